/*
 * Empty marker interface; ObjectFactory.createSysMetricsType returns it, backed by
 * SysMetricsTypeImpl.
 */
package oracle.wlm.schemas.wlmcommon;

public interface SysMetricsType {
}
