/*
 * Supplies objects for the policy set schema, each built on the factory's shared owner document,
 * and can wrap a parsed WLMPolicySet root element. The many create methods differ only in which
 * implementation they construct, and none of them takes input. newInstance finds the root type by
 * its class name and unmarshal finds it by its element name. Anything else returns null rather
 * than throwing. Replacing the document with setOwnerDocument affects only objects created
 * afterwards.
 */
package oracle.wlm.schemas.policyset;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory  {
  /**
   * Every create method reads this field at call time, so its value at that moment decides which
   * document the new object is built on.
   */
  private XMLDocument ownerDocument = new XMLDocument();
  
  public ObjectFactory() {
  }

  public WorkReqClassType createWorkReqClassType() {
    WorkReqClassType elem = new WorkReqClassTypeImpl(ownerDocument);
    return elem;
  }

  public KnobType createKnobType() {
    KnobType elem = new KnobTypeImpl(ownerDocument);
    return elem;
  }

  public PerfPolicyType createPerfPolicyType() {
    PerfPolicyType elem = new PerfPolicyTypeImpl(ownerDocument);
    return elem;
  }

  public SvrPoolType createSvrPoolType() {
    SvrPoolType elem = new SvrPoolTypeImpl(ownerDocument);
    return elem;
  }

  public EntryPtSetType createEntryPtSetType() {
    EntryPtSetType elem = new EntryPtSetTypeImpl(ownerDocument);
    return elem;
  }

  public SPDOverrideType createSPDOverrideType() {
    SPDOverrideType elem = new SPDOverrideTypeImpl(ownerDocument);
    return elem;
  }

  public CRSClusterType createCRSClusterType() {
    CRSClusterType elem = new CRSClusterTypeImpl(ownerDocument);
    return elem;
  }

  public DBClassifierType createDBClassifierType() {
    DBClassifierType elem = new DBClassifierTypeImpl(ownerDocument);
    return elem;
  }

  public UpdatedType createUpdatedType() {
    UpdatedType elem = new UpdatedTypeImpl(ownerDocument);
    return elem;
  }

  public PerfClassType createPerfClassType() {
    PerfClassType elem = new PerfClassTypeImpl(ownerDocument);
    return elem;
  }

  public MASFarmType createMASFarmType() {
    MASFarmType elem = new MASFarmTypeImpl(ownerDocument);
    return elem;
  }

  public TierType createTierType() {
    TierType elem = new TierTypeImpl(ownerDocument);
    return elem;
  }

  public GeneratedType createGeneratedType() {
    GeneratedType elem = new GeneratedTypeImpl(ownerDocument);
    return elem;
  }

  public WLMPolicySetType createWLMPolicySetType() {
    WLMPolicySetType elem = new WLMPolicySetTypeImpl(ownerDocument);
    return elem;
  }

  public CAMDomainType createCAMDomainType() {
    CAMDomainType elem = new CAMDomainTypeImpl(ownerDocument);
    return elem;
  }

  public SysStructureType createSysStructureType() {
    SysStructureType elem = new SysStructureTypeImpl(ownerDocument);
    return elem;
  }

  /**
   * This is the root element's interface, and it is the only type that newInstance and unmarshal
   * produce.
   */
  public WLMPolicySet createWLMPolicySet() {
    WLMPolicySet elem = new WLMPolicySetImpl(ownerDocument);
    return elem;
  }

  public AuthDirectiveType createAuthDirectiveType() {
    AuthDirectiveType elem = new AuthDirectiveTypeImpl(ownerDocument);
    return elem;
  }

  public ASClassifierType createASClassifierType() {
    ASClassifierType elem = new ASClassifierTypeImpl(ownerDocument);
    return elem;
  }

  public SPDirectiveType createSPDirectiveType() {
    SPDirectiveType elem = new SPDirectiveTypeImpl(ownerDocument);
    return elem;
  }

  /**
   * getName runs outside the try, so a null class throws NullPointerException directly instead of
   * JAXBException. For example, WLMPolicySet.class yields a WLMPolicySetImpl, while
   * WLMPolicySetType.class returns null.
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException {
    Object newInstance = null;
    String elemName = javaContentInterface.getName();
    try {
      if (elemName.equals("oracle.wlm.schemas.policyset.WLMPolicySet")) {
        newInstance = new WLMPolicySetImpl(ownerDocument); 
        return newInstance;
      }
    } catch (Exception e) { throw new JAXBException(e.toString()); }
    return null;
  }

  /**
   * Both property methods ignore the name: getProperty always returns null and setProperty stores
   * nothing.
   */
  public Object getProperty(String name) {
    return null;
  }

  public void setProperty(String name, Object value) {
  }

  /**
   * Matching uses the node's local name, so a namespace prefix plays no part. A failed cast to
   * XMLElement or a null local name becomes UnmarshalException.
   */
  public Object unmarshal(Node node) throws UnmarshalException {
    String elemName = node.getLocalName();
    try {
      if (elemName.equals("WLMPolicySet")) {
        WLMPolicySet unode = new WLMPolicySetImpl((XMLElement)node);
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
   * Builds the URL from a fixed absolute file path, so every call gives the same result. The
   * file's existence is not checked.
   */
  public Object getSchemaLocation() throws Exception {
    return new File("/ade_autofs/ud18_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/141125.1152/wlm/jsrc/oracle/wlm/schemas/policyset/WLMPolicySet.xsd").toURI().toURL();
  }

}
