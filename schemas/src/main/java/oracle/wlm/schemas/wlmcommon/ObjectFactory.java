/*
 * Creates the shared building-block types used by the other WLM schema packages, such as
 * allocations, metrics, messages and results, each bound to the factory's ownerDocument. Unlike
 * the root-element factories, it has no root element of its own: newInstance and unmarshal
 * recognise nothing and return null. Message parts are built from MsgPartType and its StrParm,
 * NumParm and DTParm parameter types. Each parameter type can be created empty or with a value
 * already set.
 */
package oracle.wlm.schemas.wlmcommon;

import java.io.File;
import java.util.Calendar;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;

public class ObjectFactory {
    public SysMetricsType createSysMetricsType() {
        SysMetricsType elem = new SysMetricsTypeImpl(ownerDocument);
        return elem;
    }

    public PCProjectionsType createPCProjectionsType() {
        PCProjectionsType elem = new PCProjectionsTypeImpl(ownerDocument);
        return elem;
    }

    public AllocationSetType createAllocationSetType() {
        AllocationSetType elem = new AllocationSetTypeImpl(ownerDocument);
        return elem;
    }

    public SliceCPUCountType createSliceCPUCountType() {
        SliceCPUCountType elem = new SliceCPUCountTypeImpl(ownerDocument);
        return elem;
    }

    public ActionType createActionType() {
        ActionType elem = new ActionTypeImpl(ownerDocument);
        return elem;
    }

    public CGMappingType createCGMappingType() {
        CGMappingType elem = new CGMappingTypeImpl(ownerDocument);
        return elem;
    }

    /**
     * Nested interface types are created through the nested Impl class of their outer
     * implementation, here CGMappingTypeImpl.AllocationTypeImpl. This is distinct from the
     * top-level AllocationType made by createAllocationType.
     */
    public CGMappingType.AllocationType createCGMappingTypeAllocationType() {
        CGMappingType.AllocationType elem = new CGMappingTypeImpl.AllocationTypeImpl(ownerDocument);
        return elem;
    }

    public PerfObjectiveType createPerfObjectiveType() {
        PerfObjectiveType elem = new PerfObjectiveTypeImpl(ownerDocument);
        return elem;
    }

    public RsrcMetricType createRsrcMetricType() {
        RsrcMetricType elem = new RsrcMetricTypeImpl(ownerDocument);
        return elem;
    }

    public RcmdAllocationType createRcmdAllocationType() {
        RcmdAllocationType elem = new RcmdAllocationTypeImpl(ownerDocument);
        return elem;
    }

    public ErrorMsgType createErrorMsgType() {
        ErrorMsgType elem = new ErrorMsgTypeImpl(ownerDocument);
        return elem;
    }

    public SvrPoolSizeType createSvrPoolSizeType() {
        SvrPoolSizeType elem = new SvrPoolSizeTypeImpl(ownerDocument);
        return elem;
    }

    public MsgType createMsgType() {
        MsgType elem = new MsgTypeImpl(ownerDocument);
        return elem;
    }

    public MsgPartType createMsgPartType() {
        MsgPartType elem = new MsgPartTypeImpl(ownerDocument);
        return elem;
    }

    /**
     * Equivalent to calling the no-argument overload and then setValue with the given string.
     */
    public MsgPartType.StrParm createMsgPartTypeStrParm(String value) {
        MsgPartType.StrParm elem = new MsgPartTypeImpl.StrParmImpl(ownerDocument);
        elem.setValue(value);
        return elem;
    }

    public MsgPartType.StrParm createMsgPartTypeStrParm() {
        MsgPartType.StrParm elem = new MsgPartTypeImpl.StrParmImpl(ownerDocument);
        return elem;
    }

    /**
     * Same pattern for a numeric parameter; no range check is made here, so NaN or infinities are
     * passed straight to setValue.
     */
    public MsgPartType.NumParm createMsgPartTypeNumParm(double value) {
        MsgPartType.NumParm elem = new MsgPartTypeImpl.NumParmImpl(ownerDocument);
        elem.setValue(value);
        return elem;
    }

    public MsgPartType.NumParm createMsgPartTypeNumParm() {
        MsgPartType.NumParm elem = new MsgPartTypeImpl.NumParmImpl(ownerDocument);
        return elem;
    }

    /**
     * Same pattern for a date-time parameter, passing the Calendar to setValue.
     */
    public MsgPartType.DTParm createMsgPartTypeDTParm(Calendar value) {
        MsgPartType.DTParm elem = new MsgPartTypeImpl.DTParmImpl(ownerDocument);
        elem.setValue(value);
        return elem;
    }

    public MsgPartType.DTParm createMsgPartTypeDTParm() {
        MsgPartType.DTParm elem = new MsgPartTypeImpl.DTParmImpl(ownerDocument);
        return elem;
    }

    public ResultsType createResultsType() {
        ResultsType elem = new ResultsTypeImpl(ownerDocument);
        return elem;
    }

    public AllocationType createAllocationType() {
        AllocationType elem = new AllocationTypeImpl(ownerDocument);
        return elem;
    }

    /**
     * Returns null for every class, since no content interface of this package is created here. A
     * null class argument throws NullPointerException from getName rather than a JAXBException.
     */
    public Object newInstance(Class javaContentInterface) throws JAXBException {
        javaContentInterface.getName();
        return null;
    }

    public Object getProperty(String name) {
        return null;
    }

    public void setProperty(String name, Object value) {
    }

    /**
     * Returns null for every node, because no element of this package is treated as a root; a null
     * node throws NullPointerException.
     */
    public Object unmarshal(Node node) throws UnmarshalException {
        node.getLocalName();
        return null;
    }

    /**
     * Later create calls, including the StrParm, NumParm and DTParm builders, bind their objects
     * to the document set here.
     */
    public void setOwnerDocument(XMLDocument doc) {
        this.ownerDocument = doc;
    }

    public XMLDocument getOwnerDocument() {
        return this.ownerDocument;
    }

    public Object getSchemaLocation() throws Exception {
          return (new File("/ade_autofs/ud18_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/141125.1152/wlm/jsrc/oracle/wlm/schemas/whatifoutput/WhatIf_Output.xsd")).toURI().toURL();
    }

    private XMLDocument ownerDocument = new XMLDocument();
}
