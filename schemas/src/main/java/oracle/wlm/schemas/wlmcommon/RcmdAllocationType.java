/*
 * Empty marker interface; ObjectFactory.createRcmdAllocationType returns it, backed by
 * RcmdAllocationTypeImpl.
 */
package oracle.wlm.schemas.wlmcommon;

public interface RcmdAllocationType {
}
