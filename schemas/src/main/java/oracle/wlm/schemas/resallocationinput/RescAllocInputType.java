/*
 * Marker interface with no members, implemented by RescAllocInputTypeImpl.
 */
package oracle.wlm.schemas.resallocationinput;

public interface RescAllocInputType {
}
