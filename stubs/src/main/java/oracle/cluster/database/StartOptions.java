/*
 * Stand-in for the cluster manager's start options, which cannot be had.
 */
package oracle.cluster.database;

public enum StartOptions { OPEN }
