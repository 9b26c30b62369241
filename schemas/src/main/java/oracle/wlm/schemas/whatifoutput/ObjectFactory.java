/*
 * Builds and reads the what-if results model: WhatIfResults is the root element and
 * WhatIfResultsType is its content type. Factory-made objects share the ownerDocument field, so
 * set it first when they must belong to a given document. unmarshal wraps an existing XMLElement
 * named WhatIf_Results.
 */
package oracle.wlm.schemas.whatifoutput;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory {
    public WhatIfResults createWhatIfResults() {
        WhatIfResults elem = new WhatIfResultsImpl(ownerDocument);
        return elem;
    }

    public WhatIfResultsType createWhatIfResultsType() {
        WhatIfResultsType elem = new WhatIfResultsTypeImpl(ownerDocument);
        return elem;
    }

    public Object newInstance(Class javaContentInterface) throws JAXBException {
        Object newInstance = null;
        String elemName = javaContentInterface.getName();
        try {
            // Only the WhatIfResults root is created; the type class and any other class give
            // null.
            if  (!elemName.equals("oracle.wlm.schemas.whatifoutput.WhatIfResults")) return null;
            newInstance = new WhatIfResultsImpl(ownerDocument);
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
            if (!elemName.equals("WhatIf_Results")) return null;
            unode = new WhatIfResultsImpl((XMLElement)node);
            return unode;
        } catch (Exception e) {
            // Exceptions thrown by the cast or the implementation constructor are reported only
            // through their toString text.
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
          return (new File("/ade_autofs/ud18_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/141125.1152/wlm/jsrc/oracle/wlm/schemas/whatifoutput/WhatIf_Output.xsd")).toURI().toURL();
    }

    /**
     * Each factory starts with its own empty document, so objects from separate factories never
     * share one unless the same document is set on both.
     */
    private XMLDocument ownerDocument = new XMLDocument();
}
