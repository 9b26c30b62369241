/*
 * Turns the cluster-management factories for CRS, servers, SCAN and databases into name-based
 * queries about server pools, services, databases, instances and nodes, and returns plain strings,
 * sets and maps. Subclasses supply how pools, databases and the full database list are found, and
 * the methods here build on those lookups. Per-name caches of instances, services, databases and
 * nodes sit in front of them; once filled for a name, the instance and service maps are only ever
 * added to. Most public methods map library exceptions to CommunicationException or
 * StateChangeException through isCommunicationIssue, which trusts the exception's own connection
 * flag and otherwise probes the CRS sequence number. The Generic pool is handled apart: its
 * databases are found by scanning running databases whose first server group's first parent is
 * that pool.
 */
package oracle.wlm.dbwlm.srvm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSFactory;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseInstance;
import oracle.cluster.database.InstanceException;
import oracle.cluster.database.Service;
import oracle.cluster.database.ServiceArgs;
import oracle.cluster.database.ServiceCardinality;
import oracle.cluster.database.ServiceException;
import oracle.cluster.database.StartOptions;
import oracle.cluster.database.StopOptions;
import oracle.cluster.resources.PrCpMsgID;
import oracle.cluster.resources.PrCsMsgID;
import oracle.cluster.scan.ScanFactory;
import oracle.cluster.scan.ScanListenerException;
import oracle.cluster.scan.ScanVIP;
import oracle.cluster.scan.ScanVIPException;
import oracle.cluster.server.Node;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Left abstract so that subclasses decide how a server pool, a database and the set of all
 * databases are obtained; everything else here is written on top of those three lookups.
 */
abstract class SRVMAdapterBase implements SRVMAdapter{
  protected final CRSFactory m_CRSFactory;
  protected final ServerFactory m_ServerFactory;
  protected final ScanFactory m_ScanFactory;
  protected final DatabaseFactory m_DatabaseFactory;
  
  protected static final String GENERIC_SRV_GRP_NAME = "Generic";
  private static final String CRS_FREE_POOL_NAME = "Free";

  protected final StartOptions[] m_serviceStartOpts = new StartOptions[] {StartOptions.OPEN};
  protected final StopOptions[]  m_serviceStopOpts  = new StopOptions[] {StopOptions.NORMAL};

  // a cache of server pools, by name
  protected final Map<String,ServerPool> m_serverPools = new HashMap<String,ServerPool>();

  // a cache of database instances, per db name
  protected final Map<String, Map<String,DatabaseInstance>> m_dbInsts = new HashMap<String, Map<String, DatabaseInstance>>();
  // a cache of services, per db name
  protected final Map<String, Map<String,Service>> m_services = new HashMap<String, Map<String, Service>>();
  // a cache of db, by name
  protected final Map<String, Database> m_dbs = new HashMap<String, Database>();
  // a cache of nodes, by name
  protected final Map<String, Node> m_nodes = new HashMap<String, Node>();

  /**
   * All four factory singletons are obtained here, and a failure in any of them aborts
   * construction with an InfrastructureException that wraps the cause, so an adapter never exists
   * with an unassigned factory field.
   */
  SRVMAdapterBase() throws InfrastructureException
  {
    try
    {
      m_CRSFactory = CRSFactory.getInstance();
      m_ServerFactory = ServerFactory.getInstance();
      m_ScanFactory = ScanFactory.getInstance();
      m_DatabaseFactory = DatabaseFactory.getInstance();
    }
    catch (CRSException crse)
    {
      throw new InfrastructureException(crse);
    }
    catch (ServerException se)
    {
      throw new InfrastructureException(se);
    }
    catch (SoftwareModuleException sme)
    {
      throw new InfrastructureException(sme);
    }
  }
  
  /**
   * Name lookups supplied by subclasses. The instance and service maps below call getDatabase, and
   * each server pool query calls getServerPool, so the StateChangeException or
   * CommunicationException these throw passes through the callers unchanged.
   */
  abstract ServerPool getServerPool(String spName) throws StateChangeException, CommunicationException;
  abstract Database getDatabase(String dbUniqueName) throws StateChangeException, CommunicationException;

  // Get the map of database instances for a database, keyed by instance user assigned name
  protected Map<String, DatabaseInstance> getDBInstanceMap(String dbUniqueName) throws DatabaseException, StateChangeException, CommunicationException
  {
    // Built on first use only; later calls return the cached map even if instances have since been
    // added or removed.
    Map<String, DatabaseInstance> map = m_dbInsts.get(dbUniqueName);
    if (map == null)
    {
      map = new HashMap<String, DatabaseInstance>();
      // Keys are user assigned instance names, so if two instances reported the same name only the
      // last one would remain in the map.
      for (DatabaseInstance di : getDatabase(dbUniqueName).instances())
        map.put(di.getUserAssignedName(), di);
      m_dbInsts.put(dbUniqueName, map);
    }
    return map;
  }

  protected DatabaseInstance getDatabaseInstance(String dbUniqueName, String instName) throws DatabaseException, StateChangeException, CommunicationException
  {
    Map<String, DatabaseInstance> inst = getDBInstanceMap(dbUniqueName);
    DatabaseInstance di = inst.get(instName);
    // An unknown name surfaces as a StateChangeException with no cause. Because the map is built
    // once, an instance created afterwards is found only if getOnlineDBInstances has merged it in.
    if (di == null)
      throw new StateChangeException();
    return di;
  }

  // Get the map of services for a database, keyed by service user assigned name
  private Map<String, Service> getServiceMap(String dbUniqueName) throws StateChangeException, CommunicationException, DatabaseException
  {
    Map<String, Service> map = m_services.get(dbUniqueName);
    // Filled on the first request for a database and never rebuilt, so services added or removed
    // later are not reflected by later calls for that database.
    if (map == null)
    {
      map = new HashMap<String, Service>();
      Database d = getDatabase(dbUniqueName);
      for (Service s : d.services())
        map.put(s.getUserAssignedName(), s);
      m_services.put(dbUniqueName, map);
    }
    return map;
  } 
  
  protected Service getService(String dbUniqueName, String serviceName) throws DatabaseException, StateChangeException, CommunicationException
  {
    Map<String, Service> map = getServiceMap(dbUniqueName);
    Service service = map.get(serviceName);
    // A missing service is reported as a StateChangeException without a cause, the same signal the
    // catch blocks give for failures that are not communication problems.
    if (service == null)
      throw new StateChangeException();
    return service;
  }

  protected final Node getNode(String nodeName) throws NodeException
  {
    Node n = m_nodes.get(nodeName);
    if (n == null)
    {
      n = m_ServerFactory.getNode(nodeName);
      // The entry is stored under the name the node reports about itself, so a later call finds it
      // in the cache only when nodeName matches that name exactly.
      m_nodes.put(n.getName(), n);
    }
    return n;
  }
  
  
  protected boolean isCommunicationIssue(ManageableEntityException mee)
  {
    // A flagged connection problem settles the matter. Otherwise, including when mee is null, a
    // round trip to CRS decides: if fetching the sequence number fails, the cluster is treated as
    // unreachable, so any failure seen while CRS is down is reported as a communication problem.
    if (mee != null && mee.hasCRSConnectionIssue())
      return true;
    
    // else test sequence number
    try
    {
      m_CRSFactory.getSeqNumber();
      return false;
    }
    catch (CRSException crse)
    {
      return true;
    }
  }
  
  protected final boolean isParameterValidationIssue(ManageableEntityException mee) {
    String msg = mee.getMessage();
    
    // The check works on message text only. It is true when the message holds the upper-cased PrCs
    // facility together with one of four pool-attribute message IDs, or the upper-cased PrCp
    // facility together with the invalid-parameter or policy-set validation ID. An ID that appears
    // without its facility gives false.
    if ((msg.contains(PrCsMsgID.facility.getFacility().toUpperCase()) && 
        (msg.contains(PrCsMsgID.INVALID_NAME.getID()) || 
         msg.contains(PrCsMsgID.INVALID_MIN_SIZE.getID()) || 
         msg.contains(PrCsMsgID.INVALID_MAX_SIZE.getID()) || 
         msg.contains(PrCsMsgID.INVALID_IMPORTANCE.getID() ))) ||
        (msg.contains(PrCpMsgID.facility.getFacility().toUpperCase()) && 
         (msg.contains(PrCpMsgID.INVALID_PARAMETER.getID()) || msg.contains(PrCpMsgID.POLICYSET_INPUT_VALIDATION_FAILED.getID()))))
      return true;
    
    return false;
  }
  
  
  //
  // CRSFactory
  //
  
  public final long getSeqNumber() throws CommunicationException
  {
    // This is the same call isCommunicationIssue uses as its probe; here any failure is reported
    // as a CommunicationException with no further check.
    try
    {
      return m_CRSFactory.getSeqNumber();
    }
    catch (CRSException crse)
    {
      throw new CommunicationException(crse);
    }
  }
  
  //
  // ServerPool
  // 
  public int getServerPoolMaxSize(String spName) throws CommunicationException, StateChangeException
  {
    // The four pool-attribute getters share one pattern: look the pool up through the subclass,
    // read one value, and map a ServerGroupException by whether CRS still answers.
    try
    {
      return getServerPool(spName).getMaxSize();
    }
    catch (ServerGroupException sge)
    {
      if (isCommunicationIssue(sge))
        throw new CommunicationException(sge);
      else
        throw new StateChangeException(sge);
    }
  }

  public int getServerPoolMinSize(String spName) throws CommunicationException, StateChangeException
  {
    try
    {
      return getServerPool(spName).getMinSize();
    }
    catch (ServerGroupException sge)
    {
      if (isCommunicationIssue(sge))
        throw new CommunicationException(sge);
      else
        throw new StateChangeException(sge);
    }
  }

  public int getServerPoolImportance(String spName) throws CommunicationException, StateChangeException
  {
    try
    {
      return getServerPool(spName).getImportance();
    }
    catch (ServerGroupException sge)
    {
      if (isCommunicationIssue(sge))
        throw new CommunicationException(sge);
      else
        throw new StateChangeException(sge);
    }
  }

  public int getServerPoolCurrentSize(String spName) throws CommunicationException, StateChangeException
  {
    try
    {
      return getServerPool(spName).getCurrentSize();
    }
    catch (ServerGroupException sge)
    {
      if (isCommunicationIssue(sge))
        throw new CommunicationException(sge);
      else
        throw new StateChangeException(sge);
    }
  }

  //
  // Service
  //

  public boolean isServiceEnabled(String dbUniqueName, String serviceName) throws StateChangeException, CommunicationException
  {
    try
    {
      // getService goes through the per-database service map, so only the first request for a
      // database builds that map; the enabled flag is then asked of the cached Service object.
      return getService(dbUniqueName, serviceName).isEnabled();
    }
    catch (DatabaseException de)
    {
      if (isCommunicationIssue(de))
        throw new CommunicationException(de);
      else
        throw new StateChangeException(de);
    }
    catch (SoftwareModuleException sme)
    {
      if (isCommunicationIssue(sme))
        throw new CommunicationException(sme);
      else
        throw new StateChangeException(sme);
    }
  }

  public boolean isServiceEnabledOnNode(String dbUniqueName, String serviceName, String nodeName) 
                                                                    throws StateChangeException, CommunicationException
  {
    try
    {
      // The node is resolved through the node cache before the service is asked whether it is
      // enabled there.
      return getService(dbUniqueName, serviceName).isEnabled(getNode(nodeName));
    }
    catch (DatabaseException de)
    {
      if (isCommunicationIssue(de))
        throw new CommunicationException(de);
      else
        throw new StateChangeException(de);
    }
    catch (SoftwareModuleException sme)
    {
      if (isCommunicationIssue(sme))
        throw new CommunicationException(sme);
      else
        throw new StateChangeException(sme);
    }
    catch (NodeException ne)
    {
      // The node failure is not passed to the check, so only the sequence-number probe decides
      // whether it is reported as a communication problem.
      if (isCommunicationIssue(null))
        throw new CommunicationException(ne);
      else
        throw new StateChangeException(ne);
    }
  }

  public boolean isServiceCounted(String dbUniqueName, String serviceName) throws StateChangeException, CommunicationException
  {
    try
    {
      // Cardinality is read from the argument object that the database factory returns for the
      // cached service, and getArgs is called again on every request.
      ServiceArgs args = m_DatabaseFactory.getArgs(getService(dbUniqueName, serviceName));
      return args.getServiceCardinality() == ServiceCardinality.COUNTED;
    }
    catch (ServiceException se)
    {
      if (isCommunicationIssue(se))
        throw new CommunicationException(se);
      else
        throw new StateChangeException(se);
    }
    catch (DatabaseException de)
    {
      if (isCommunicationIssue(de))
        throw new CommunicationException(de);
      else
        throw new StateChangeException(de);
    }
  }

  public boolean isServiceSingleton(String dbUniqueName, String serviceName) throws StateChangeException, CommunicationException
  { 
    try
    {
      ServiceArgs args = m_DatabaseFactory.getArgs(getService(dbUniqueName, serviceName));
      // Same lookup as isServiceCounted, but testing for SINGLETON.
      return args.getServiceCardinality() == ServiceCardinality.SINGLETON;
    }
    catch (ServiceException se)
    {
      if (isCommunicationIssue(se))
        throw new CommunicationException(se);
      else
        throw new StateChangeException(se);
    }
    catch (DatabaseException de)
    {
      if (isCommunicationIssue(de))
        throw new CommunicationException(de);
      else
        throw new StateChangeException(de);
    }
  }

  //
  // Server
  //

  public Set<String> getServers(String spName) throws StateChangeException, CommunicationException
  {
    try
    {
      // Collects user assigned server names; a pool with no servers gives an empty set, not an
      // error.
      Set<String> set = new HashSet<String>();
      ServerPool sp = getServerPool(spName);
      for (Server s : sp.servers())
        set.add(s.getUserAssignedName());
      return set;
    }
    catch (ServerGroupException sge)
    {
      if (isCommunicationIssue(sge))
        throw new CommunicationException(sge);
      else
        throw new StateChangeException(sge);
    }
  }

  public Set<String> getServersRunningService(String dbUniqueName, String svcName) throws StateChangeException, CommunicationException
  {
    try
    {
      Set<String> svrs = new HashSet<String>();
      Service svc = getService(dbUniqueName, svcName);
      // Only instances that provide the service are checked. The result holds node names, so two
      // running instances on one node add a single entry.
      for (DatabaseInstance inst: svc.getProviderInstances())
      {
        Node node = inst.node();
        if (svc.isRunning(node))
          svrs.add(node.getName());
      }
      return svrs;
    }
    catch(DatabaseException de)
    {
      if (isCommunicationIssue(de))
        throw new CommunicationException(de);
      else
        throw new StateChangeException(de);
    }
    catch(ServiceException se)
    {
      if (isCommunicationIssue(se))
        throw new CommunicationException(se);
      else
        throw new StateChangeException(se);
    }
    catch (InstanceException ie)
    {
      if (isCommunicationIssue(ie))
        throw new CommunicationException(ie);
      else
        throw new StateChangeException(ie);
    }
    catch (SoftwareModuleException sme)
    {
      if (isCommunicationIssue(sme))
        throw new CommunicationException(sme);
      else
        throw new StateChangeException(sme);
    }
    catch (NodeException ne)
    {
      if (isCommunicationIssue(null))
        throw new CommunicationException(ne);
      else
        throw new StateChangeException(ne);
    }
  }

  //
  // Database Service
  //

  public Map<String, Set<String>> getServices(String spName, boolean runningDbsOnly) throws StateChangeException, CommunicationException
  {
    try
    {
      Trace.out("Called DB services for Server pool %s\n ", spName);

      Map<String, Set<String>> map = new HashMap<String, Set<String>>();
      ServerPool sp = getServerPool(spName);
      for (Service s : sp.services())
      {
        String dbUniqueName = s.database().getUserAssignedName();
        // With runningDbsOnly set, a service is skipped when its database's CRS resource is not
        // ONLINE_ONLINE, and the check is repeated for each service of the same database. Example:
        // services a and b of running database orcl and service c of stopped database test give
        // {orcl=[a,b]}; with the flag off, test=[c] is added as well.
        if (runningDbsOnly && !isRunning(s.database()))
          continue;
        Set<String> svcs = map.get(dbUniqueName);
        if (svcs == null)
          map.put(dbUniqueName, svcs = new HashSet<String>());
        svcs.add(s.getUserAssignedName());
      }
      return map;
    }
    catch (ServerGroupException sge)
    {
      if (isCommunicationIssue(sge))
        throw new CommunicationException(sge);
      else
        throw new StateChangeException(sge);
    }
    catch (ServiceException se)
    {
      if (isCommunicationIssue(se))
        throw new CommunicationException(se);
      else
        throw new StateChangeException(se);
    }
  }

  public String getDatabaseDomain(String dbUniqueName) throws StateChangeException, CommunicationException
  {
    try
    {
      return getDatabase(dbUniqueName).getDomain();
    }
    catch (DatabaseException de)
    {
      if (isCommunicationIssue(de))
        throw new CommunicationException(de);
      else
        throw new StateChangeException(de);
    }
  }
  
  
  //
  //  Admin  pool 
  //
  public Map<String, Set<String>> getAdminDbServices(String nodeName) throws StateChangeException, CommunicationException
  {
    Trace.out("getAdminDbServices() called for Generic server pool on node %s\n", nodeName);
    Map<String, Set<String>> retMap = new HashMap<String, Set<String>> ();
    try
    {
      // Check if the specified node is part of the "Generic" pool
      ServerPool sp = getServerPool(GENERIC_SRV_GRP_NAME);
      // Membership is checked by exact comparison of each server's user assigned name with
      // nodeName. A node outside the Generic pool is reported as a StateChangeException before any
      // database is scanned.
      boolean found = false;
      for (Server server : sp.servers())
      {
        if (server.getUserAssignedName().equals(nodeName))
        {
          found = true;
         break; 
        }
      }
      
      if (!found)
      {
        throw new StateChangeException();
      }
      // Only running databases attached to the Generic pool are included; see getRunningAdminDbs
      // for how attachment is decided.
      Map<Database, List<Service>> dbServiceMap  = getAdminDbServiceMap();
      
      for (Database db : dbServiceMap.keySet())
      {
        Set<String> serviceNames = new HashSet<String>();
        List<Service> serviceList = dbServiceMap.get(db);
        for (Service svc: serviceList)
        {
          // if the service is enabled on the current node, add to the list of services
          if (isServiceEnabledOnNode(db.getUserAssignedName(), svc.getUserAssignedName(), nodeName))
          {
            Trace.out("SRVM_TRACE", "getAdminDbServices(), service %s  added to list of services for server %s\n", svc.getUserAssignedName(), nodeName);
            serviceNames.add(svc.getUserAssignedName());
          }
        }
        
        // A database with no service enabled on this node is left out, so the result may be empty
        // but never holds an empty set.
        if (!serviceNames.isEmpty())
          retMap.put(db.getUserAssignedName(), serviceNames);
      }
      
      return retMap;
    }
    catch (ServerGroupException se)
    {
      if (isCommunicationIssue(se))
        throw new CommunicationException(se);
      else
        throw new StateChangeException(se);
    }

  }
  
  abstract Set<Database> getDbs() throws CommunicationException, StateChangeException;

  public Set<String> getConfiguredDbNames() throws CommunicationException, StateChangeException
  {
    Set<String> configuredDbs = new HashSet<String>();
    // Each call refreshes m_dbs with the databases the subclass reports, replacing entries by
    // name; entries for databases no longer reported stay in the cache.
    for (Database db : getDbs())
    {
      String UADbName = db.getUserAssignedName();
      configuredDbs.add(UADbName);    
      // Update the database cache
      m_dbs.put(UADbName, db); 
    }
      

    return configuredDbs;
  }

  // Map from configuration defined service names (dbname + ":" + servicename) to the dbname
  public Map<String, String> getServiceToDbMap() throws CommunicationException, StateChangeException
  {
    Map<String, String> serviceToDbMap = new HashMap<String, String>();
    try
    {
      for (Database db : getDbs())
      {
        String UADbName = db.getUserAssignedName();
        // Keys join the database and service names with a colon, so service sales of database orcl
        // gives the entry orcl:sales mapped to orcl. Services are read from each database
        // directly, not from the service cache.
        for (Service service : db.services())
          serviceToDbMap.put(UADbName + ":" +  service.getUserAssignedName(), UADbName);
      }
      return serviceToDbMap;
    }
    catch (DatabaseException de)
    {
      if (isCommunicationIssue(de))
        throw new CommunicationException(de);
      else
        throw new StateChangeException(de);
    }
  }

  private boolean isRunning(Database db) throws StateChangeException, CommunicationException
  {
    try
    {
       Trace.out("Scanning status of database %s \n", db.getUserAssignedName());
       Trace.out("Status of DB is, %s \n", db.crsResource().getStatus());
       // A database counts as running only when its CRS resource status is exactly ONLINE_ONLINE.
       // Any other status, including partial or intermediate states, gives false.
       return (db.crsResource().getStatus() == CRSResource.ResourceStatus.ONLINE_ONLINE);
    }
    catch (ManageableEntityException e)
    {
      if (isCommunicationIssue(e))
        throw new CommunicationException(e);
      else
        throw new StateChangeException(e);
    }
  }

  private Map<String, Database> getRunningAdminDbs() throws CommunicationException, StateChangeException 
  {
    Map<String, Database> retMap = new HashMap<String, Database> ();
    Set<Database> allDbs = getDbs();
    try
    {
      // The result is keyed by user assigned database name and holds only databases that are
      // running at the time of the scan.
      for (Database db : allDbs)
      {
        // Only running databases are considered
        if (isRunning(db))
        {
          Trace.out("Scanning all databases for Generic, database %s \n", db.getUserAssignedName());
          List<ServerGroup> sgList = db.serverGroups();


          List<ServerGroup> parentList = null;
          // Only the database's first server group, and that group's first parent, are examined. A
          // database counts as a Generic pool database when that parent's user assigned name is
          // Generic. A database with no server groups, or whose first group has no parent, is left
          // out.
          if (!sgList.isEmpty())
          {
            Trace.out("SRVM_TRACE", "Database %s has non-zero list of sgs\n", db.getUserAssignedName());
              parentList = sgList.get(0).parents();
              Trace.out("SRVM_TRACE", "Parent list is %s  \n", Arrays.toString(parentList.toArray()));
              if ((!parentList.isEmpty()) && (parentList.get(0).getUserAssignedName().equals(GENERIC_SRV_GRP_NAME)))
                retMap.put(db.getUserAssignedName(), db);
          }
        }
      }


      return retMap;
    }
    catch(ServerGroupException sge)
    {
      if (isCommunicationIssue(sge))
        throw new CommunicationException(sge);
      else
        throw new StateChangeException(sge);
    }
  }

  
  public Map<String, Set<String>> getOnlineDBInstances(String spName) throws StateChangeException, CommunicationException
  {
    try
    {
      Map<String, Set<String>> map = new HashMap<String, Set<String>>();
      Map<Database, List<DatabaseInstance>> rdbis = null;
      
      // Any pool except Generic is asked directly for its online instances through the subclass
      // lookup.
      if (!spName.equals(GENERIC_SRV_GRP_NAME))
      {
        ServerPool sp = getServerPool(spName);
        rdbis = sp.getOnlineDatabaseInstances();
      }
      else
      {
        // Generic pool databases are found by scanning all running databases
        rdbis = getGenericOnlineDatabaseInstances();
      }
      
      for (Database db : rdbis.keySet())
      {
        String dbName = db.getUserAssignedName();
        Trace.out("getOnlineDBInstances got %s database\n", dbName);
        // Online instances are merged into the full instance cache without replacing entries
        // already there. The returned sets list only online instance names.
        Map<String, DatabaseInstance> dbiMap = getDBInstanceMap(dbName);
        Set<String> dbis = new HashSet<String>();
        for (DatabaseInstance dbi : rdbis.get(db))
        {
          String dbiName = dbi.getUserAssignedName();
          dbis.add(dbiName);
          if (!dbiMap.containsKey(dbiName))
            dbiMap.put(dbiName, dbi);
        }
        // A database whose online instance list is empty still gets an entry, with an empty set.
        map.put(dbName, dbis);
      }
      return map;
    }
    catch (ServerGroupException sge)
    {
      if (isCommunicationIssue(sge))
        throw new CommunicationException(sge);
      else
        throw new StateChangeException(sge);
    }
    catch (DatabaseException de)
    {
      if (isCommunicationIssue(de))
        throw new CommunicationException(de);
      else
        throw new StateChangeException(de);
    }
  }

  public Set<String> getDatabaseInstances(String dbUniqueName) throws StateChangeException, CommunicationException
  {
    try
    {
      // The returned set is a live key view of the cached map. Later merges by
      // getOnlineDBInstances show up in it, and removing an element from it removes that cache
      // entry.
      return getDBInstanceMap(dbUniqueName).keySet();
    }
    catch (DatabaseException de)
    {
      if (isCommunicationIssue(de))
        throw new CommunicationException(de);
      else
        throw new StateChangeException(de);
    }
  }

  // Return the name of the node of the instance
  public String getInstNodeName(String dbUniqueName, String instName) throws StateChangeException, CommunicationException
  {
    try
    {
      // An unknown instance name gives a StateChangeException from getDatabaseInstance before any
      // node is read.
      return getDatabaseInstance(dbUniqueName, instName).node().getName();
    }
    catch (InstanceException ie)
    {
      if (isCommunicationIssue(ie))
        throw new CommunicationException(ie);
      else
        throw new StateChangeException(ie);
    }
    catch (DatabaseException de)
    {
      if (isCommunicationIssue(de))
        throw new CommunicationException(de);
      else
        throw new StateChangeException(de);
    }
    catch (NodeException ne)
    {
      if (isCommunicationIssue(null))
        throw new CommunicationException(ne);
      else
        throw new StateChangeException(ne);
    }
  }

  // Builds an address list from the SCAN VIPs: all of them by IP, or only the first by SCAN name
  public String getConnectionStringPrefix() throws CommunicationException, StateChangeException
  {
    try
    {
      StringBuilder addrListBuf = new StringBuilder();
      for (ScanVIP sv : m_ScanFactory.getScanVIPs())
      {
        // When use_scan_IP is set, the host is the address's string form minus its first
        // character. Otherwise it is the SCAN name, and the loop stops after the first VIP.
        String host = s_useScanIP ? sv.address().toString().substring(1) : sv.getScanName();
        // Example: two VIPs on port 1521 with IP hosts h1 and h2 give
        // (ADDRESS=(PROTOCOL=tcp)(HOST=h1)(PORT=1521))(ADDRESS=(PROTOCOL=tcp)(HOST=h2)(PORT=1521)),
        // back to back with no separator. An empty VIP list gives an empty string.
        addrListBuf.append("(ADDRESS=(PROTOCOL=tcp)(HOST=").append(host).append(")(PORT=").append(sv.listener().getPort()).append("))");
        if (!s_useScanIP)
          break;
      }
      return addrListBuf.toString();
    }
    catch (ScanVIPException sve)
    {
      if (isCommunicationIssue(sve))
        throw new CommunicationException(sve);
      else
        throw new StateChangeException(sve);
    } 
    catch (ScanListenerException sle)
    {
      if (isCommunicationIssue(sle))
        throw new CommunicationException(sle);
      else
        throw new StateChangeException(sle);
    } 
    catch (NotExistsException nee)
    {
      // A missing SCAN configuration is always reported as a state change, without the
      // communication probe.
      throw new StateChangeException(nee);
    }
  }

  public String getFreeSPName()
  {
      // Returns the fixed name Free; no cluster lookup is made.
      return (CRS_FREE_POOL_NAME);
  }

  private Map<Database,List<DatabaseInstance> > getGenericOnlineDatabaseInstances() throws CommunicationException, StateChangeException
  {
    Map<Database,List<DatabaseInstance> > retMap = new HashMap<Database, List<DatabaseInstance>>();
    /* Goal is to find the databases registered with the "Generic"/"Admin" pool and for each database
     * determine the list of running database instances
     */

    try
    {
      // getRunningAdminDbs has already kept only running databases, so this second check catches a
      // database that stopped in between and turns the whole call into a StateChangeException.
      for (Database db : getRunningAdminDbs().values())
      {
        if (!isRunning(db))
          throw new StateChangeException();
        List<DatabaseInstance> curInstList = db.instances();
        List<DatabaseInstance> retInstList = new ArrayList<DatabaseInstance> ();

        // Only instances that report themselves running are kept, so a running database whose
        // instances are all down still maps to an empty list.
        for (DatabaseInstance dbi : curInstList)
        {
          if (dbi.isRunning())
            retInstList.add(dbi);
        }

        retMap.put(db, retInstList);
      }
    }
    catch (DatabaseException de)
    {
      if (isCommunicationIssue(de))
        throw new CommunicationException(de);
      else
        throw new StateChangeException(de);

    }
    catch (InstanceException ie)
    {
      if (isCommunicationIssue(ie))
        throw new CommunicationException(ie);
      else
        throw new StateChangeException(ie);

    }
    catch (SoftwareModuleException sme)
    {
      if (isCommunicationIssue(sme))
        throw new CommunicationException(sme);
      else
        throw new StateChangeException(sme);
    }

    Trace.out(2, "Exiting getOnlineDBInstances for Generic server pool, retMap %s\n", retMap.toString());
    return retMap;
  }

  private Map<Database, List<Service>> getAdminDbServiceMap() throws StateChangeException, CommunicationException
  {
      Map<Database, List<Service>> dbServiceMap = new HashMap<Database, List<Service>> ();

      try
      {
        for (Database db : getRunningAdminDbs().values())
        {
          // Service lists come straight from each database, not from the per-database service
          // cache, although isServiceEnabledOnNode later resolves each of them through that cache
          // by name.
          dbServiceMap.put(db, db.services());
        }

        return dbServiceMap;
      }
      catch (DatabaseException de)
      {
        if (isCommunicationIssue(de))
          throw new CommunicationException(de);
        else
          throw new StateChangeException(de);
      }

  }
  
  public void removeUnmanagedDatabases() throws InfrastructureException
  {
    // do nothing
  }
  
  /**
   * Set once, when the class is initialised. Boolean.getBoolean is true only if the system
   * property use_scan_IP equals true, ignoring case. The static block runs after the false
   * initializer, so the property value wins, and changing the property later has no effect.
   */
  private static boolean s_useScanIP = false;
  static
  {
    s_useScanIP = Boolean.getBoolean("use_scan_IP");
  }
}
