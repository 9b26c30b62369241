/*
 * Creates and reads the WLMSystemStatus document model, in which WLMSystemStatus is the only root
 * element and every other class is a nested status type. Every create method hands the current
 * ownerDocument to a new implementation object, so all objects built between two setOwnerDocument
 * calls share one document. newInstance and unmarshal are the generic entry points, and both
 * recognise only the root. unmarshal adopts an existing parsed element rather than building into
 * ownerDocument.
 */
package oracle.wlm.schemas.status;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory {
    /**
     * Each create method returns a fresh, unpopulated object on every call; nothing is cached, so
     * two calls give two distinct instances.
     */
    public DBClassifierType createDBClassifierType() {
        DBClassifierType elem = new DBClassifierTypeImpl(ownerDocument);
        return elem;
    }

    public ASClassifierType createASClassifierType() {
        ASClassifierType elem = new ASClassifierTypeImpl(ownerDocument);
        return elem;
    }

    public CurCRSClusterType createCurCRSClusterType() {
        CurCRSClusterType elem = new CurCRSClusterTypeImpl(ownerDocument);
        return elem;
    }

    public CurMASFarmType createCurMASFarmType() {
        CurMASFarmType elem = new CurMASFarmTypeImpl(ownerDocument);
        return elem;
    }

    public SupportedType createSupportedType() {
        SupportedType elem = new SupportedTypeImpl(ownerDocument);
        return elem;
    }

    public SvrPoolType createSvrPoolType() {
        SvrPoolType elem = new SvrPoolTypeImpl(ownerDocument);
        return elem;
    }

    public WRCEnabledType createWRCEnabledType() {
        WRCEnabledType elem = new WRCEnabledTypeImpl(ownerDocument);
        return elem;
    }

    public CurSvrPoolType createCurSvrPoolType() {
        CurSvrPoolType elem = new CurSvrPoolTypeImpl(ownerDocument);
        return elem;
    }

    public EntryPtSetType createEntryPtSetType() {
        EntryPtSetType elem = new EntryPtSetTypeImpl(ownerDocument);
        return elem;
    }

    public WLMSystemStatusType createWLMSystemStatusType() {
        WLMSystemStatusType elem = new WLMSystemStatusTypeImpl(ownerDocument);
        return elem;
    }

    public WorkReqClassType createWorkReqClassType() {
        WorkReqClassType elem = new WorkReqClassTypeImpl(ownerDocument);
        return elem;
    }

    /**
     * The root element has its own factory method here as well as being the one class newInstance
     * accepts.
     */
    public WLMSystemStatus createWLMSystemStatus() {
        WLMSystemStatus elem = new WLMSystemStatusImpl(ownerDocument);
        return elem;
    }

    public CRSResourceType createCRSResourceType() {
        CRSResourceType elem = new CRSResourceTypeImpl(ownerDocument);
        return elem;
    }

    public CurSysStructureType createCurSysStructureType() {
        CurSysStructureType elem = new CurSysStructureTypeImpl(ownerDocument);
        return elem;
    }

    public Object newInstance(Class javaContentInterface) throws JAXBException {
        Object newInstance = null;
        String elemName = javaContentInterface.getName();
        try {
            // Any class other than the WLMSystemStatus interface, including its
            // WLMSystemStatusType content type, yields null.
            if  (!elemName.equals("oracle.wlm.schemas.status.WLMSystemStatus")) return null;
            newInstance = new WLMSystemStatusImpl(ownerDocument);
            return newInstance;
        } catch (Exception e) {
            // Only the exception's toString text is carried into the JAXBException message.
            throw new JAXBException(e.toString());
        }
    }

    /**
     * No properties are kept: every name reads back as null and setProperty discards its
     * arguments.
     */
    public Object getProperty(String name) {
        return null;
    }

    public void setProperty(String name, Object value) {
    }

    public Object unmarshal(Node node) throws UnmarshalException {
        String elemName = node.getLocalName();
        Object unode = null;
        try {
            // The comparison uses the DOM local name, so a namespace prefix on the element does
            // not affect the match; a null local name throws inside the try and becomes an
            // UnmarshalException.
            if (!elemName.equals("WLMSystemStatus")) return null;
            unode = new WLMSystemStatusImpl((XMLElement)node);
            return unode;
        } catch (Exception e) {
            throw new UnmarshalException(e.toString());
        }
    }

    /**
     * Replacing the document affects only objects created afterwards; objects already built were
     * given the earlier reference.
     */
    public void setOwnerDocument(XMLDocument doc) {
        this.ownerDocument = doc;
    }

    public XMLDocument getOwnerDocument() {
        return this.ownerDocument;
    }

    /**
     * Resolves a fixed absolute file path to a file URL; building the URL does not check that the
     * schema file exists.
     */
    public Object getSchemaLocation() throws Exception {
          return (new File("/ade_autofs/ud18_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/141125.1152/wlm/jsrc/oracle/wlm/schemas/status/WLMStatus.xsd")).toURI().toURL();
    }

    private XMLDocument ownerDocument = new XMLDocument();
}
