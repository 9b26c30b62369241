package oracle.wlm.dbwlm.srvm;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Nearly every query and change here declares both CommunicationException and
 * StateChangeException, so callers must handle both. getSeqNumber declares only
 * CommunicationException. The config policy methods declare IllegalArgumentException,
 * CommunicationException and InfrastructureException, and never StateChangeException.
 * removeUnmanagedDatabases declares only InfrastructureException. Keep these throws clauses in
 * step with the callers' catch blocks. Because every method declares checked exceptions, an
 * implementation may not throw any checked exception beyond the ones listed for each method.
 */
public interface SRVMAdapter {
	/**
	 * Each pool entry passed to registerConfigPolicySet maps these keys to String values, so
	 * MIN_SIZE, MAX_SIZE and IMPORTANCE travel as text, not as ints. The getters and
	 * modifyServerPool use int for the same quantities, so callers convert between the two. Adding
	 * or renaming a constant changes which keys those maps can carry. As a member of an interface
	 * this enum is implicitly public and static.
	 */
	enum ServerPoolAttribute { NAME , MIN_SIZE , MAX_SIZE , IMPORTANCE };
	/**
	 * Get the current configuration sequence number.
	 *
	 * @return current configuration sequence number
	 */
	public long getSeqNumber()throws CommunicationException;

	/**
	 * Get all server pools created in the cluster.
	 *
	 * @return all server pool names in a set
	 */
	public Set<String> getAllServerPools() throws StateChangeException, CommunicationException;

	/**
	 * Get the maximum size of the server pool.
	 *
	 * @param poolName the name of the server pool
	 * @return the maximum size of the server pool
	 */
	public int getServerPoolMaxSize(String poolName) throws CommunicationException, StateChangeException;

	/**
	 * Get the minimum size of the server pool.
	 *
	 * @param poolName the name of the server pool
	 * @return the minimum size of the server pool
	 */
	public int getServerPoolMinSize(String poolName) throws CommunicationException, StateChangeException;

	/**
	 * Get the importance of the server pool.
	 *
	 * @param poolName the name of the server pool
	 * @return the importance of the server pool
	 */
	public int getServerPoolImportance(String poolName) throws CommunicationException, StateChangeException;

	/**
	 * Get the current size of the server pool.
	 *
	 * @param poolName the name of the server pool
	 * @return the current size of the server pool
	 */
	public int getServerPoolCurrentSize(String poolName) throws CommunicationException, StateChangeException;

	/**
	 * Set the Importance of a server pool
	 *
	 * @param poolName the name of the server pool
	 * @param importance the importance of the server pool
	 */
	public void setServerPoolImportance(String poolName, int importance) throws StateChangeException, CommunicationException;

	/**
	 * Modify the min, max sizes and importance of a server pool
	 *
	 * @param poolName the name of the server pool
	 * @param min the minimum number of servers for the server pool
	 * @param max the maximum number of servers for the server pool
	 * @param importance the importance of the server pool
	 */
	public void modifyServerPool(String poolName, int min, int max,
			int importance)  throws StateChangeException, CommunicationException;

	/**
	 * Get the names of the servers in a server pool.
	 *
	 * @param poolName the name of the server pool
	 * @return The names of the servers in a server pool.
	 */
	public Set<String> getServers(String poolName) throws StateChangeException, CommunicationException;

	/**
	 * Relocate a set of servers to destPool.
	 * @param force force relocation
	 * @param destPool destination pool name to which these servers are to be relocated
	 * @param servers  a list of servers which are being relocated
	 *
	 */
	public String[] relocateServers(boolean force, String destPool, List<String> servers)  throws StateChangeException, CommunicationException;

	/**
	 * Get the services of a server pool by database, with their service members (not PDB level services)
	 * @param spName			the server pool for which configured services are needed
	 * @param runningDbsOnly	whether to get the services of running databases only or of all of them
	 * @return Map<String, Set<String>> datatype
	 */
	public Map<String, Set<String>> getServices(String spName, boolean runningDbsOnly) throws StateChangeException, CommunicationException;

	/**
	 * Check if the database service specified is enabled
	 *
	 * @param dbName			database name
	 * @param serviceName		service name
	 * @return boolean value
	 */
	public boolean isServiceEnabled(String dbName, String serviceName) throws StateChangeException, CommunicationException;

	/**
	 * Check if the database service is enabled on a node
	 *
	 * @param dbName			database name
	 * @param serviceName		service name
	 * @param nodeName			node name
	 * @return boolean value
	 */
	public boolean isServiceEnabledOnNode(String dbName, String serviceName, String nodeName) throws StateChangeException, CommunicationException;

	/**
	 * Check if the database service is top level service or PDB level service
	 *
	 * @param dbName			database name
	 * @param serviceName		service name
	 * @return boolean value
	 */
	public boolean isServiceCounted(String dbName, String serviceName) throws StateChangeException, CommunicationException;
	/**
	 * Check if the service specified is singleton or uniform.
	 *
	 * @param dbName            database name
	 * @param serviceName               service name
	 * @return boolean value
	 * @throws StateChangeException
	 * @throws CommunicationException
	 */
	public boolean isServiceSingleton(String dbName, String serviceName) throws StateChangeException, CommunicationException;

	/**
	 * Get domain name of a database
	 *
	 * @param dbName					the name of a database
	 * @return the domain name
	 * @throws StateChangeException
	 * @throws CommunicationException
	 */
	public String getDatabaseDomain(String dbName) throws StateChangeException, CommunicationException;

	/**
	 * Get the node name where the database instance is running
	 *
	 * @param instanceName							the instance name of a database
	 * @param dbName								the name of a database
	 * @return the node name
	 * @throws StateChangeException
	 * @throws CommunicationException
	 */
	public String getInstNodeName(String dbName, String instanceName) throws StateChangeException, CommunicationException;



	/**
	 * Get all database instance names from the clusterware for a specified database name
	 *
	 * @param dbName									the name of a database
	 * @return a set of instance name strings
	 * @throws StateChangeException
	 * @throws CommunicationException
	 */
	public Set<String> getDatabaseInstances(String dbName) throws StateChangeException, CommunicationException;

	/**
	 * Get the prefix for userName attribute value
	 * @return the connection string prefix
	 * @throws CommunicationException
	 * @throws StateChangeException
	 */
	public String getConnectionStringPrefix() throws CommunicationException, StateChangeException;

	/**
	 * Get the names of all the servers where the specified service is running
	 * @param dbName
	 * @param serviceName
	 */
	public Set<String> getServersRunningService(String dbName,String serviceName) throws StateChangeException, CommunicationException;

	/**
	 * Get the ONLINE database instances of a server pool, by database
	 *
	 * @param spName  server pool name
	 */
	public Map<String, Set<String>> getOnlineDBInstances(String spName) throws StateChangeException,CommunicationException;

	/**
	 * Start the service on specified list of servers
	 * @param dbName
	 * @param service
	 * @param servers
	 */
	public void startService(String dbName,String service,List<String> servers) throws StateChangeException, CommunicationException;

	/**
	 * Stop the service on specified list of servers
	 * @param dbName
	 * @param service
	 * @param servers
	 */
	public void stopService(String dbName,String service,List<String> servers) throws StateChangeException, CommunicationException;

	/**
	 * Get the list of Free servers available to start the service for dbName
	 * @param dbName
	 * @throws StateChangeException
	 * @throws CommunicationException
	 */
	public Set<String> getCandidateServersForSP(String dbName) throws StateChangeException, CommunicationException;

	/**
	 * Get DB Unique Names that are configured in the cluster
	 * @throws StateChangeException
	 * @throws CommunicationException
	 */
	public Set<String> getConfiguredDbNames() throws StateChangeException, CommunicationException;

	/**
	 * Get a map of service-to-DB mappings
	 * @throws StateChangeException
	 * @throws CommunicationException
	 */
	public Map<String,String> getServiceToDbMap() throws StateChangeException, CommunicationException;

	/**
	 * register config policy set
	 *
	 * @param policySetName
	 * @param serverpoolattribs
	 * @param dbLimits
	 * @throws IllegalArgumentException
	 * @throws CommunicationException
	 * @throws InfrastructureException
	 */
	public void registerConfigPolicySet(String policySetName, Map<String, List<Map<ServerPoolAttribute, String>>> serverpoolattribs, Map<String, Map<String, Integer>> dbLimits) throws IllegalArgumentException, CommunicationException, InfrastructureException ;


	/**
	 * activate config policy set
	 * @param policySetName
	 * @throws IllegalArgumentException
	 * @throws CommunicationException
	 * @throws InfrastructureException
	 */
	public void activateConfigPolicy(String policySetName) throws IllegalArgumentException, CommunicationException, InfrastructureException;

	/**
	 * This is the only method here that declares no checked exception. Callers need no try block,
	 * and an implementation cannot report a CommunicationException or StateChangeException from it
	 * except by wrapping it in an unchecked exception. Adding a checked exception later would
	 * break every caller that relies on this.
	 */
	public String getFreeSPName();

	/**
	 * Get the services of the running Generic pool databases that are enabled on a node
	 * @param nodeName							the node in the Generic pool for which services are needed
	 * @throws StateChangeException
	 * @throws CommunicationException
	 */
	public Map<String, Set<String>> getAdminDbServices(String nodeName) throws CommunicationException, StateChangeException;

	/**
	 * Remove any dbs being managed but no longer configured
	 * @throws InfrastructureException
	 */
	void removeUnmanagedDatabases() throws InfrastructureException;
}
