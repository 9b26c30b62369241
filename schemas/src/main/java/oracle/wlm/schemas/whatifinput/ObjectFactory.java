/*
 * Builds and reads the what-if input model, whose root element is WhatIfInput and whose content is
 * described by the WhatIfInputType and DemandType objects. New objects are bound to the factory's
 * ownerDocument, which starts as an empty XMLDocument and can be swapped with setOwnerDocument.
 * unmarshal instead wraps an element parsed elsewhere.
 */
package oracle.wlm.schemas.whatifinput;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory {
    public DemandType createDemandType() {
        DemandType elem = new DemandTypeImpl(ownerDocument);
        return elem;
    }

    public WhatIfInputType createWhatIfInputType() {
        WhatIfInputType elem = new WhatIfInputTypeImpl(ownerDocument);
        return elem;
    }

    public WhatIfInput createWhatIfInput() {
        WhatIfInput elem = new WhatIfInputImpl(ownerDocument);
        return elem;
    }

    public Object newInstance(Class javaContentInterface) throws JAXBException {
        Object newInstance = null;
        String elemName = javaContentInterface.getName();
        try {
            // Only the root interface name is accepted; all other classes give null.
            if  (!elemName.equals("oracle.wlm.schemas.whatifinput.WhatIfInput")) return null;
            newInstance = new WhatIfInputImpl(ownerDocument);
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
            // The element name checked is WhatIf_Input, with an underscore, while the interface is
            // WhatIfInput. A node with any other local name gives null. A node that is not an
            // XMLElement, or has a null name, becomes an UnmarshalException.
            if (!elemName.equals("WhatIf_Input")) return null;
            unode = new WhatIfInputImpl((XMLElement)node);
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
          return (new File("/ade_autofs/ud18_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/141125.1152/wlm/jsrc/oracle/wlm/schemas/whatifinput/WhatIf_Input.xsd")).toURI().toURL();
    }

    private XMLDocument ownerDocument = new XMLDocument();
}
