/*
 * Turns the cluster manager's server, database and CRS factories into the adapter's calls. Server
 * pools and databases looked up by name are kept in the maps m_serverPools and m_dbs. The factory
 * builds a new adapter per call, so these maps last only as long as one adapter. Every cluster
 * exception is sorted by isCommunicationIssue into CommunicationException or StateChangeException.
 * The two policy calls first test isParameterValidationIssue and send what is left to
 * InfrastructureException.
 */
package oracle.wlm.dbwlm.srvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.crs.CRSException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseInstance;
import oracle.cluster.database.Service;
import oracle.cluster.database.ServiceException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.server.ServerPool;

/**
 * The SRVM adapter over the cluster manager's API: pools and databases are looked up by name and
 * cached, and every cluster exception is mapped as SRVMAdapterBase does.
 */
class SRVMAdapterImpl extends SRVMAdapterBase
{
  SRVMAdapterImpl() throws InfrastructureException
  {
    super();
  }

  /**
   * Looks in m_serverPools first and asks the server factory only on a miss. A
   * ServerGroupException becomes a CommunicationException when isCommunicationIssue says so;
   * otherwise it becomes a StateChangeException, such as for a name the cluster does not know.
   */
  ServerPool getServerPool(String spName) throws StateChangeException, CommunicationException
  {
    ServerPool sp = m_serverPools.get(spName);
    if (sp == null)
    {
      try
      {
        sp = m_ServerFactory.getServerPool(spName);
      }
      catch (ServerGroupException sge)
      {
        if (isCommunicationIssue(sge))
          throw new CommunicationException(sge);
        else
          throw new StateChangeException(sge);
      }
      // Reached only after a lookup succeeds, so a name that failed is asked for again on the next
      // call instead of being remembered.
      m_serverPools.put(spName, sp);
    }
    return sp;
  }

  /**
   * Same cache-then-factory path as getServerPool, over m_dbs and DatabaseException.
   */
  Database getDatabase(String dbUniqueName) throws StateChangeException, CommunicationException
  {
    Database db = m_dbs.get(dbUniqueName);
    if (db == null)
    {
      try
      {
        db = m_DatabaseFactory.getDatabase(dbUniqueName);
      }
      catch (DatabaseException de)
      {
        if (isCommunicationIssue(de))
          throw new CommunicationException(de);
        else
          throw new StateChangeException(de);
      }
      m_dbs.put(dbUniqueName, db);
    }
    return db;
  }

  Set<Database> getDbs() throws CommunicationException, StateChangeException
  {
    try
    {
      // Not cached: each call asks the factory again and copies the answer into a new HashSet, so
      // the caller holds a set of its own.
      return new HashSet<Database>(m_DatabaseFactory.getDatabases());
    }
    catch (DatabaseException de)
    {
      if (isCommunicationIssue(de))
        throw new CommunicationException(de);
      else
        throw new StateChangeException(de);
    }
  }

  // A mutable set: callers edit it
  public Set<String> getAllServerPools() throws StateChangeException, CommunicationException
  {
    try
    {
      Set<String> set = new HashSet<String>();
      // Keeps only each pool's user-assigned name, so two pools sharing a name would fold into one
      // entry.
      for (ServerPool sp : m_ServerFactory.getServerPools())
        set.add(sp.getUserAssignedName());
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

  /**
   * Reads the pool's current min and max and passes them back with the new importance, so only the
   * importance changes. getServerPool's own checked exceptions pass through; the catch maps only
   * ServerGroupException from the pool calls.
   */
  public void setServerPoolImportance(String poolName, int importance) throws StateChangeException, CommunicationException
  {
    try
    {
      ServerPool sp = getServerPool(poolName);
      sp.modify(sp.getMinSize(), sp.getMaxSize(), importance);
    }
    catch (ServerGroupException sge)
    {
      if (isCommunicationIssue(sge))
        throw new CommunicationException(sge);
      else
        throw new StateChangeException(sge);
    }
  }

  public void modifyServerPool(String poolName, int min, int max, int importance) throws StateChangeException, CommunicationException
  {
    try
    {
      // Sets min, max and importance in one modify, on the pool object cached for this adapter.
      getServerPool(poolName).modify(min, max, importance);
    }
    catch (ServerGroupException sge)
    {
      if (isCommunicationIssue(sge))
        throw new CommunicationException(sge);
      else
        throw new StateChangeException(sge);
    }
  }

  // Returns the cluster's messages about the relocation
  public String[] relocateServers(boolean force, String destPool, List<String> servers) throws StateChangeException, CommunicationException
  {
    try
    {
      // The destination name is resolved through the pool cache first. force goes straight to the
      // cluster, and the cluster's messages are returned as they came.
      return m_ServerFactory.relocateServers(servers, getServerPool(destPool), force);
    }
    catch (ServerGroupException sge)
    {
      if (isCommunicationIssue(sge))
        throw new CommunicationException(sge);
      else
        throw new StateChangeException(sge);
    }
  }

  public void startService(String dbName, String service, List<String> servers) throws StateChangeException, CommunicationException
  {
    // The flag selects start, with m_serviceStartOpts, over stop, with m_serviceStopOpts; the path
    // is the same for both.
    startStopService(dbName, service, servers, true);
  }

  public void stopService(String dbName, String service, List<String> servers) throws StateChangeException, CommunicationException
  {
    startStopService(dbName, service, servers, false);
  }

  // The list holds instance names, as the service manager passes them
  private void startStopService(String dbName, String serviceName, List<String> instNames, boolean start) throws StateChangeException, CommunicationException
  {
    try
    {
      // Every instance is resolved before the service or the start/stop call, so a bad instance
      // name fails with nothing started or stopped. An empty name list still reaches start or stop
      // with an empty list.
      List<DatabaseInstance> insts = new ArrayList<DatabaseInstance>();
      for (String instName : instNames)
        insts.add(getDatabaseInstance(dbName, instName));
      Service service = getService(dbName, serviceName);
      if (start)
        service.start(insts, m_serviceStartOpts);
      else
        service.stop(insts, m_serviceStopOpts);
    }
    catch (DatabaseException de)
    {
      if (isCommunicationIssue(de))
        throw new CommunicationException(de);
      else
        throw new StateChangeException(de);
    }
    catch (ServiceException se)
    {
      // ServiceException is sorted the same way as DatabaseException: communication first, state
      // change otherwise.
      if (isCommunicationIssue(se))
        throw new CommunicationException(se);
      else
        throw new StateChangeException(se);
    }
  }

  // The servers of the Free pool; an unknown database is a state change
  public Set<String> getCandidateServersForSP(String dbName) throws StateChangeException, CommunicationException
  {
    // The lookup's result is discarded; the call is there only to check the database before any
    // servers are read, and it leaves the database cached in m_dbs.
    getDatabase(dbName);
    // The candidates come from the Free pool whichever database asks, so two databases get the
    // same set.
    return getServers(getFreeSPName());
  }

  /**
   * Rebuilds the nested attribute maps with each enum key replaced by its name(), keeping the
   * policy names, the pool order within each list and the values; an attribute constant A with
   * value "1" becomes the entry "A" → "1". The result is registered together with dbLimits as
   * given.
   */
  public void registerConfigPolicySet(String policySetName, Map<String, List<Map<ServerPoolAttribute, String>>> serverpoolattribs,
      Map<String, Map<String, Integer>> dbLimits) throws IllegalArgumentException, CommunicationException, InfrastructureException
  {
    // The cluster takes the pool attributes by their names
    Map<String, List<Map<String, String>>> policyPools = new HashMap<String, List<Map<String, String>>>();
    for (String policy : serverpoolattribs.keySet())
    {
      List<Map<String, String>> pools = new ArrayList<Map<String, String>>();
      for (Map<ServerPoolAttribute, String> attribs : serverpoolattribs.get(policy))
      {
        Map<String, String> attrs = new HashMap<String, String>();
        for (ServerPoolAttribute attr : attribs.keySet())
          attrs.put(attr.name(), attribs.get(attr));
        pools.add(attrs);
      }
      policyPools.put(policy, pools);
    }
    try
    {
      m_CRSFactory.registerPolicySet(policyPools, dbLimits);
    }
    catch (CRSException crse)
    {
      // Validation is tested before communication, so a CRSException matching both becomes
      // IllegalArgumentException with the cluster's message; anything matching neither becomes
      // InfrastructureException.
      if (isParameterValidationIssue(crse))
        throw new IllegalArgumentException(crse.getMessage(), crse);
      else if (isCommunicationIssue(crse))
        throw new CommunicationException(crse);
      else
        throw new InfrastructureException(crse);
    }
  }

  /**
   * Maps a CRSException in the same order as registerConfigPolicySet.
   */
  public void activateConfigPolicy(String policySetName) throws IllegalArgumentException, CommunicationException, InfrastructureException
  {
    try
    {
      m_CRSFactory.activatePolicy(policySetName);
    }
    catch (CRSException crse)
    {
      if (isParameterValidationIssue(crse))
        throw new IllegalArgumentException(crse.getMessage(), crse);
      else if (isCommunicationIssue(crse))
        throw new CommunicationException(crse);
      else
        throw new InfrastructureException(crse);
    }
  }
}
