/*
 * Builds metrics schema objects tied to one shared DOM document and turns a parsed root element
 * back into its object. Each create method and newInstance pass the current ownerDocument to a new
 * implementation object, while unmarshal wraps an existing parsed XMLElement instead.
 * setOwnerDocument changes the document used by later creations, so call it before making the
 * objects that should share it.
 */
package oracle.wlm.schemas.metrics;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory  {
  /**
   * Each factory starts with its own fresh empty document, so two factories hand out objects built
   * on different documents unless one is replaced.
   */
  private XMLDocument ownerDocument = new XMLDocument();
  
  public ObjectFactory() {
  }

  public PCMetricsType createPCMetricsType() {
    PCMetricsType elem = new PCMetricsTypeImpl(ownerDocument);
    return elem;
  }

  public WLMMetrics createWLMMetrics() {
    WLMMetrics elem = new WLMMetricsImpl(ownerDocument);
    return elem;
  }

  public WLMMetricsType createWLMMetricsType() {
    WLMMetricsType elem = new WLMMetricsTypeImpl(ownerDocument);
    return elem;
  }

  public SPMetricType createSPMetricType() {
    SPMetricType elem = new SPMetricTypeImpl(ownerDocument);
    return elem;
  }

  public PerfDetailType createPerfDetailType() {
    PerfDetailType elem = new PerfDetailTypeImpl(ownerDocument);
    return elem;
  }

  public PSMTrendType createPSMTrendType() {
    PSMTrendType elem = new PSMTrendTypeImpl(ownerDocument);
    return elem;
  }

  /**
   * Only the root interface is recognised, by its fully qualified name. For example,
   * WLMMetricsType.class falls through and returns null even though createWLMMetricsType exists.
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException {
    Object newInstance = null;
    String elemName = javaContentInterface.getName();
    try {
      if (elemName.equals("oracle.wlm.schemas.metrics.WLMMetrics")) {
        newInstance = new WLMMetricsImpl(ownerDocument); 
        return newInstance;
      }
    } catch (Exception e) { throw new JAXBException(e.toString()); }
    return null;
  }

  public Object getProperty(String name) {
    return null;
  }

  public void setProperty(String name, Object value) {
  }

  /**
   * If the local name is null, or the node matches but is not an XMLElement, the failure happens
   * inside the try and surfaces as UnmarshalException carrying only the exception's text.
   */
  public Object unmarshal(Node node) throws UnmarshalException {
    String elemName = node.getLocalName();
    try {
      if (elemName.equals("WLMMetrics")) {
        WLMMetrics unode = new WLMMetricsImpl((XMLElement)node);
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
  public Object getSchemaLocation() throws Exception {
    return new File("/ade_autofs/ud18_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/141125.1152/wlm/jsrc/oracle/wlm/schemas/metrics/WLMMetrics.xsd").toURI().toURL();
  }

}
