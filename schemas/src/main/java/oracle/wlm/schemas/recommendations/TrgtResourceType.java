/*
 * Marker interface with no members, implemented by TrgtResourceTypeImpl.
 */
package oracle.wlm.schemas.recommendations;

public interface TrgtResourceType {
}
