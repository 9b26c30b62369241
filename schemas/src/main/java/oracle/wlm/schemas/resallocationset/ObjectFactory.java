/*
 * Builds and reads RescAllocSet XML objects backed by the Oracle XML parser's DOM. The create
 * methods and newInstance build empty implementation objects tied to the shared ownerDocument.
 * unmarshal instead wraps an element that already exists. Callers that want new elements placed in
 * a particular document must call setOwnerDocument before any create call.
 */
package oracle.wlm.schemas.resallocationset;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory {
    public RescAllocSet createRescAllocSet() {
        RescAllocSet elem = new RescAllocSetImpl(ownerDocument);
        return elem;
    }

    public RescAllocSetType createRescAllocSetType() {
        RescAllocSetType elem = new RescAllocSetTypeImpl(ownerDocument);
        return elem;
    }

    public Object newInstance(Class javaContentInterface) throws JAXBException {
        Object newInstance = null;
        String elemName = javaContentInterface.getName();
        try {
            // Matching is by fully qualified interface name, so only the root RescAllocSet
            // interface is created; RescAllocSetType or any other class returns null rather than
            // throwing.
            if  (!elemName.equals("oracle.wlm.schemas.resallocationset.RescAllocSet")) return null;
            newInstance = new RescAllocSetImpl(ownerDocument);
            return newInstance;
        } catch (Exception e) {
            throw new JAXBException(e.toString());
        }
    }

    public Object getProperty(String name) {
        return null;
    }

    public void setProperty(String name, Object value) {
    }

    public Object unmarshal(Node node) throws UnmarshalException {
        String elemName = node.getLocalName();
        Object unode = null;
        try {
            // A null local name makes equals throw here, inside the try, so it surfaces as
            // UnmarshalException; a node named RescAllocSet that is not an XMLElement fails the
            // cast the same way.
            if (!elemName.equals("RescAllocSet")) return null;
            unode = new RescAllocSetImpl((XMLElement)node);
            return unode;
        } catch (Exception e) {
            throw new UnmarshalException(e.toString());
        }
    }

    public void setOwnerDocument(XMLDocument doc) {
        this.ownerDocument = doc;
    }

    public XMLDocument getOwnerDocument() {
        return this.ownerDocument;
    }

    public Object getSchemaLocation() throws Exception {
          return (new File("/ade_autofs/ud18_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/141125.1152/wlm/jsrc/oracle/wlm/schemas/resallocationset/RescAllocSet.xsd")).toURI().toURL();
    }

    private XMLDocument ownerDocument = new XMLDocument();
}
