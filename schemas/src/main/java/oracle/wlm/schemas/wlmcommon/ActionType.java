/*
 * Marker interface with no members, implemented by ActionTypeImpl.
 */
package oracle.wlm.schemas.wlmcommon;

public interface ActionType {
}
