/*
 * Root metrics element interface; it declares no methods.
 */
package oracle.wlm.schemas.metrics;

public interface WLMMetrics {
}
