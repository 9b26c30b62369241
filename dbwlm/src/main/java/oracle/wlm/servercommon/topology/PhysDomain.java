package oracle.wlm.servercommon.topology;

/**
 * A physical domain, such as one cluster, and the ids of its server pools.
 */
public interface PhysDomain {
    public String getId();

    // The id of the named server pool; getSpName gives the name back
    public String getSpId(String spName);

    public String getSpName(String spId);
}
