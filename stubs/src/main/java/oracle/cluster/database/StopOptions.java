/*
 * Stand-in for the cluster manager's stop options, which cannot be had.
 */
package oracle.cluster.database;

public enum StopOptions { NORMAL }
