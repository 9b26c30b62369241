/*
 * Marker interface with no members, implemented by CurSvrPoolTypeImpl.
 */
package oracle.wlm.schemas.status;

public interface CurSvrPoolType {
}
