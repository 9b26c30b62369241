/*
 * Interface for the KnobType schema type; it declares no methods.
 */
package oracle.wlm.schemas.policyset;

public interface KnobType {
}
