/*
 * Marker interface with no members, implemented by WhatIfResultsTypeImpl.
 */
package oracle.wlm.schemas.whatifoutput;

public interface WhatIfResultsType {
}
