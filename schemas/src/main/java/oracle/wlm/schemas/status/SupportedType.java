/*
 * Marker interface with no members, implemented by SupportedTypeImpl.
 */
package oracle.wlm.schemas.status;

public interface SupportedType {
}
