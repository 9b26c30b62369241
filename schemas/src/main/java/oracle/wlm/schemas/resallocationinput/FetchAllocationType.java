/*
 * Marker interface with no members, implemented by FetchAllocationTypeImpl.
 */
package oracle.wlm.schemas.resallocationinput;

public interface FetchAllocationType {
}
