/*
 * Marker interface whose only member is a nested AllocationType marker interface.
 */
package oracle.wlm.schemas.wlmcommon;

public interface CGMappingType {
    public interface AllocationType {
    }
}
