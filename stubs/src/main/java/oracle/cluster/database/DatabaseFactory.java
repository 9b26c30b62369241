/*
 * Stand-in for the cluster manager's database factory, which cannot be had: it holds the
 * databases of the one cluster in memory (see CRSFactory).
 */
package oracle.cluster.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.crs.CRSFactory;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerGroup;

public class DatabaseFactory {
    private static final DatabaseFactory s_instance = new DatabaseFactory();

    private static final Map<String, Database> s_dbs = new LinkedHashMap<String, Database>();

    public static DatabaseFactory getInstance() {
        return s_instance;
    }

    public static void reset() {
        s_dbs.clear();
    }

    public Database createDatabase(String name, String domain, ServerGroup... serverGroups) {
        Database db = new Database(name, domain, Arrays.asList(serverGroups));
        s_dbs.put(name, db);
        CRSFactory.changed();
        return db;
    }

    public Database getDatabase(String name) throws DatabaseException {
        CRSFactory.reach(DatabaseException::new);
        if (!s_dbs.containsKey(name))
            throw new DatabaseException("database " + name + " does not exist", false);
        return s_dbs.get(name);
    }

    public List<Database> getDatabases() throws DatabaseException {
        CRSFactory.reach(DatabaseException::new);
        return new ArrayList<Database>(s_dbs.values());
    }

    public ServiceArgs getArgs(Service service) throws ServiceException {
        CRSFactory.reach(ServiceException::new);
        return new ServiceArgs(service.m_cardinality);
    }

    // For ServerPool: the services of the databases in a server group
    public static List<Service> services(ServerGroup group) {
        List<Service> services = new ArrayList<Service>();
        for (Database db : s_dbs.values()) {
            if (db.m_serverGroups.contains(group))
                services.addAll(db.m_services);
        }
        return services;
    }

    // For ServerPool: the databases in a server group, each with its running instances on the nodes
    public static Map<Database, List<DatabaseInstance>> onlineInstances(ServerGroup group, List<Node> nodes) {
        Map<Database, List<DatabaseInstance>> map = new HashMap<Database, List<DatabaseInstance>>();
        for (Database db : s_dbs.values()) {
            if (!db.m_serverGroups.contains(group))
                continue;
            List<DatabaseInstance> instances = new ArrayList<DatabaseInstance>();
            for (DatabaseInstance instance : db.m_instances) {
                if (instance.m_running && nodes.contains(instance.m_node))
                    instances.add(instance);
            }
            map.put(db, instances);
        }
        return map;
    }
}
