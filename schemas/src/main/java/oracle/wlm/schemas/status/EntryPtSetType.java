/*
 * Marker interface with no members, implemented by EntryPtSetTypeImpl.
 */
package oracle.wlm.schemas.status;

public interface EntryPtSetType {
}
