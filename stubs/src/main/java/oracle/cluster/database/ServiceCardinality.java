/*
 * Stand-in for the cluster manager's service cardinality, which cannot be had.
 */
package oracle.cluster.database;

public enum ServiceCardinality { SINGLETON, COUNTED }
