/*
 * Marker interface with no members, implemented by WhatIfInputTypeImpl.
 */
package oracle.wlm.schemas.whatifinput;

public interface WhatIfInputType {
}
