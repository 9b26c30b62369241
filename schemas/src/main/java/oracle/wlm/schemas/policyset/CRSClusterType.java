/*
 * Interface for the CRSClusterType schema type; it declares no methods.
 */
package oracle.wlm.schemas.policyset;

public interface CRSClusterType {
}
