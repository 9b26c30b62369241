package oracle.wlm.servercommon.util;

/**
 * The places in the code where a test hook can be invoked.
 */
public enum TestHookLocation {
    ServiceMgrMoveServersBeforeGetAdapter,
    ServiceMgrMoveServersBeforeRelocate,
    ServiceMgrClientRetryAfterSleep,
    ServiceMgrSnapshotStartTimeoutNeeded,
    ServiceMgrSnapshotTimeoutExceeded,
    ServiceMgrSnapshotTimeoutNotExceeded,
    ServiceMgrBuildInstDataSet_1,
    ServiceMgrMachineBuild
}
