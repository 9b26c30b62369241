/*
 * Stand-in for the cluster manager, which cannot be had: one cluster held in memory. This class
 * holds its name, its sequence number, which every change raises, whether it can be reached, and
 * its policy set; ServerFactory, DatabaseFactory and ScanFactory hold its servers, pools,
 * databases and SCAN VIPs. While the cluster cannot be reached, every call fails.
 */
package oracle.cluster.crs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.resources.PrCpMsgID;
import oracle.cluster.scan.ScanFactory;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.server.ServerPool;

public class CRSFactory {
    private static final CRSFactory s_instance = new CRSFactory();

    private static String s_clusterName = "cluster";

    private static long s_seqNumber = 1;

    private static boolean s_reachable = true;

    // per policy, the attributes (NAME, MIN_SIZE, MAX_SIZE, IMPORTANCE) of its pools
    private static Map<String, List<Map<String, String>>> s_policyPools = new HashMap<String, List<Map<String, String>>>();

    // per policy, the limit of each database
    private static Map<String, Map<String, Integer>> s_policyDbLimits = new HashMap<String, Map<String, Integer>>();

    public static CRSFactory getInstance() throws CRSException {
        return s_instance;
    }

    /**
     * Empties the cluster and names it: it holds only the pools Free and Generic, and can be
     * reached.
     */
    public static void reset(String clusterName) {
        s_clusterName = clusterName;
        s_reachable = true;
        s_policyPools.clear();
        s_policyDbLimits.clear();
        ServerFactory.reset();
        DatabaseFactory.reset();
        ScanFactory.reset();
        changed();
    }

    public static void setReachable(boolean reachable) {
        s_reachable = reachable;
    }

    /**
     * Throws the exception that the given constructor makes when the cluster cannot be reached.
     */
    public static <E extends Exception> void reach(BiFunction<String, Boolean, E> exception) throws E {
        if (!s_reachable)
            throw exception.apply("CRS-0001: cannot communicate with the cluster " + s_clusterName, true);
    }

    public static void changed() {
        s_seqNumber++;
    }

    public long getSeqNumber() throws CRSException {
        reach(CRSException::new);
        return s_seqNumber;
    }

    public String getClusterName() throws CRSException {
        reach(CRSException::new);
        return s_clusterName;
    }

    /**
     * Replaces the policy set. Each pool must exist, its sizes and importance be numbers and its
     * minimum size not exceed its maximum (-1 being unbounded); each database must exist.
     */
    public void registerPolicySet(Map<String, List<Map<String, String>>> policyPools,
        Map<String, Map<String, Integer>> policyDbLimits) throws CRSException {
        reach(CRSException::new);
        try {
            for (List<Map<String, String>> pools : policyPools.values()) {
                for (Map<String, String> attrs : pools) {
                    ServerFactory.getInstance().getServerPool(attrs.get("NAME"));
                    int min = Integer.parseInt(attrs.get("MIN_SIZE"));
                    int max = Integer.parseInt(attrs.get("MAX_SIZE"));
                    Integer.parseInt(attrs.get("IMPORTANCE"));
                    if (max != -1 && min > max)
                        throw new IllegalArgumentException("pool " + attrs.get("NAME") + ": min size " + min
                            + " exceeds max size " + max);
                }
            }
            for (Map<String, Integer> limits : policyDbLimits.values()) {
                for (String dbName : limits.keySet())
                    DatabaseFactory.getInstance().getDatabase(dbName);
            }
        } catch (Exception e) {
            throw new CRSException(PrCpMsgID.POLICYSET_INPUT_VALIDATION_FAILED.message(e.getMessage()), false);
        }
        s_policyPools = new HashMap<String, List<Map<String, String>>>(policyPools);
        s_policyDbLimits = new HashMap<String, Map<String, Integer>>(policyDbLimits);
        changed();
    }

    /**
     * The pools take the policy's sizes and importance, the databases its limits.
     */
    public void activatePolicy(String policyName) throws CRSException {
        reach(CRSException::new);
        if (!s_policyPools.containsKey(policyName))
            throw new CRSException(PrCpMsgID.INVALID_PARAMETER.message("no policy " + policyName), false);
        try {
            for (Map<String, String> attrs : s_policyPools.get(policyName)) {
                ServerPool sp = ServerFactory.getInstance().getServerPool(attrs.get("NAME"));
                sp.modify(Integer.parseInt(attrs.get("MIN_SIZE")), Integer.parseInt(attrs.get("MAX_SIZE")),
                    Integer.parseInt(attrs.get("IMPORTANCE")));
            }
            Map<String, Integer> limits = s_policyDbLimits.get(policyName);
            if (limits != null) {
                for (String dbName : limits.keySet())
                    DatabaseFactory.getInstance().getDatabase(dbName).setLimit(limits.get(dbName));
            }
        } catch (Exception e) {
            throw new CRSException(e.getMessage(), false);
        }
    }
}
