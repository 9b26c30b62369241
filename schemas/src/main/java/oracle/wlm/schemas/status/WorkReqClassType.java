/*
 * Marker interface with no members, implemented by status WorkReqClassTypeImpl.
 */
package oracle.wlm.schemas.status;

public interface WorkReqClassType {
}
