/*
 * Interface for the PSMTrendType schema type; it declares no methods.
 */
package oracle.wlm.schemas.metrics;

public interface PSMTrendType {
}
