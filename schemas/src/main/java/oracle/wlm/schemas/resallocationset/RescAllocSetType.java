/*
 * Marker interface with no members, implemented by RescAllocSetTypeImpl.
 */
package oracle.wlm.schemas.resallocationset;

public interface RescAllocSetType {
}
