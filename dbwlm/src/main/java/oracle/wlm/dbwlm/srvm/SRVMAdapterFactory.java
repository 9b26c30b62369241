package oracle.wlm.dbwlm.srvm;

/**
 * Gives the SRVM adapter for the cluster; a new one on each call, so that a caller starts afresh
 * after a communication failure.
 */
public class SRVMAdapterFactory {
    public SRVMAdapter getSRVMAdapter() throws InfrastructureException {
        return new SRVMAdapterImpl();
    }
}
