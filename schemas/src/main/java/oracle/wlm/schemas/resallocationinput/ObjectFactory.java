/*
 * Creates resource allocation input objects on a shared owner document and wraps a parsed root
 * element as a RescAllocInput. The two routes spell the root differently: newInstance matches the
 * Java interface name, while unmarshal matches an element name that contains an underscore.
 */
package oracle.wlm.schemas.resallocationinput;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory  {
  private XMLDocument ownerDocument = new XMLDocument();
  
  public ObjectFactory() {
  }

  public SGAllocationType createSGAllocationType() {
    SGAllocationType elem = new SGAllocationTypeImpl(ownerDocument);
    return elem;
  }

  public RescAllocInput createRescAllocInput() {
    RescAllocInput elem = new RescAllocInputImpl(ownerDocument);
    return elem;
  }

  public RescAllocInputType createRescAllocInputType() {
    RescAllocInputType elem = new RescAllocInputTypeImpl(ownerDocument);
    return elem;
  }

  public CGMapAllocationType createCGMapAllocationType() {
    CGMapAllocationType elem = new CGMapAllocationTypeImpl(ownerDocument);
    return elem;
  }

  public FetchAllocationType createFetchAllocationType() {
    FetchAllocationType elem = new FetchAllocationTypeImpl(ownerDocument);
    return elem;
  }

  public Object newInstance(Class javaContentInterface) throws JAXBException {
    Object newInstance = null;
    String elemName = javaContentInterface.getName();
    try {
      // Matches the full class name, so RescAllocInputType.class returns null even though
      // createRescAllocInputType exists.
      if (elemName.equals("oracle.wlm.schemas.resallocationinput.RescAllocInput")) {
        newInstance = new RescAllocInputImpl(ownerDocument); 
        return newInstance;
      }
    } catch (Exception e) { throw new JAXBException(e.toString()); }
    return null;
  }

  public Object getProperty(String name) {
    return null;
  }

  /**
   * Ignores both arguments and stores nothing, so a later getProperty still returns null.
   */
  public void setProperty(String name, Object value) {
  }

  public Object unmarshal(Node node) throws UnmarshalException {
    String elemName = node.getLocalName();
    try {
      // A node whose local name is RescAlloc_Input yields a RescAllocInputImpl, while one named
      // RescAllocInput returns null.
      if (elemName.equals("RescAlloc_Input")) {
        RescAllocInput unode = new RescAllocInputImpl((XMLElement)node);
        return unode;
      }
    } catch (Exception e) { throw new UnmarshalException(e.toString()); }
    return null;
  }
 
  public void setOwnerDocument(XMLDocument doc) {
    ownerDocument = doc;
  }

  public XMLDocument getOwnerDocument () {
    return ownerDocument;
  }
  /**
   * The URL comes from a fixed absolute path and does not depend on ownerDocument or on any
   * unmarshalled node.
   */
  public Object getSchemaLocation() throws Exception {
    return new File("/ade_autofs/ud18_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/141125.1152/wlm/jsrc/oracle/wlm/schemas/resallocationinput/RescAlloc_Input.xsd").toURI().toURL();
  }

}
