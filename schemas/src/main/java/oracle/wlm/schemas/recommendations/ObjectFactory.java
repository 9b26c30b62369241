/*
 * Creates recommendation schema objects on a shared owner document and recognises the
 * WLMRecommendations root both by class and by element name. The create methods and newInstance
 * build new objects on ownerDocument, while unmarshal wraps the parsed element it is given.
 * Callers who need a particular document must call setOwnerDocument before creating objects.
 */
package oracle.wlm.schemas.recommendations;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory  {
  /**
   * getOwnerDocument returns this same instance directly rather than a copy, and only
   * setOwnerDocument replaces it.
   */
  private XMLDocument ownerDocument = new XMLDocument();
  
  public ObjectFactory() {
  }

  public ProbFoundType createProbFoundType() {
    ProbFoundType elem = new ProbFoundTypeImpl(ownerDocument);
    return elem;
  }

  public WLMRecommendations createWLMRecommendations() {
    WLMRecommendations elem = new WLMRecommendationsImpl(ownerDocument);
    return elem;
  }

  public SitAnalysisType createSitAnalysisType() {
    SitAnalysisType elem = new SitAnalysisTypeImpl(ownerDocument);
    return elem;
  }

  public TrgtPerfClassType createTrgtPerfClassType() {
    TrgtPerfClassType elem = new TrgtPerfClassTypeImpl(ownerDocument);
    return elem;
  }

  public WLMRecommendationsType createWLMRecommendationsType() {
    WLMRecommendationsType elem = new WLMRecommendationsTypeImpl(ownerDocument);
    return elem;
  }

  public AltActionsType createAltActionsType() {
    AltActionsType elem = new AltActionsTypeImpl(ownerDocument);
    return elem;
  }

  public ProposalType createProposalType() {
    ProposalType elem = new ProposalTypeImpl(ownerDocument);
    return elem;
  }

  public TrgtResourceType createTrgtResourceType() {
    TrgtResourceType elem = new TrgtResourceTypeImpl(ownerDocument);
    return elem;
  }

  public PSMType createPSMType() {
    PSMType elem = new PSMTypeImpl(ownerDocument);
    return elem;
  }

  public NoProbFoundType createNoProbFoundType() {
    NoProbFoundType elem = new NoProbFoundTypeImpl(ownerDocument);
    return elem;
  }

  /**
   * Any exception raised while constructing is rethrown as JAXBException carrying only its
   * toString text. A class other than WLMRecommendations returns null.
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException {
    Object newInstance = null;
    String elemName = javaContentInterface.getName();
    try {
      if (elemName.equals("oracle.wlm.schemas.recommendations.WLMRecommendations")) {
        newInstance = new WLMRecommendationsImpl(ownerDocument); 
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
   * When the node's local name is WLMRecommendations, the node itself is cast to XMLElement and
   * wrapped, not copied into ownerDocument. Any other name gives null.
   */
  public Object unmarshal(Node node) throws UnmarshalException {
    String elemName = node.getLocalName();
    try {
      if (elemName.equals("WLMRecommendations")) {
        WLMRecommendations unode = new WLMRecommendationsImpl((XMLElement)node);
        return unode;
      }
    } catch (Exception e) { throw new UnmarshalException(e.toString()); }
    return null;
  }
 
  /**
   * Objects created before this call were handed the previous document. Only later create and
   * newInstance calls use the new one.
   */
  public void setOwnerDocument(XMLDocument doc) {
    ownerDocument = doc;
  }

  public XMLDocument getOwnerDocument () {
    return ownerDocument;
  }
  public Object getSchemaLocation() throws Exception {
    return new File("/ade_autofs/ud18_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/141125.1152/wlm/jsrc/oracle/wlm/schemas/recommendations/Recommendations.xsd").toURI().toURL();
  }

}
