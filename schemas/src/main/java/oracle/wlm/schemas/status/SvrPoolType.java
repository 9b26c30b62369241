/*
 * Marker interface with no members, implemented by status SvrPoolTypeImpl.
 */
package oracle.wlm.schemas.status;

public interface SvrPoolType {
}
