/*
 * Checks every generated factory with one shared set of assertions, driven by the FACTORIES table,
 * so a row added there is covered by all tests. Each test loads a factory by package name, then
 * calls its methods by name. The tests cover which document created elements belong to,
 * newInstance and unmarshal for the root element, the text written by the wlmcommon message
 * parameters, and the schema location and property defaults.
 */
package oracle.wlm.schemas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.xml.bind.UnmarshalException;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.wlm.schemas.wlmcommon.MsgPartType;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.junit.Test;
import org.w3c.dom.Node;

/**
 * Runs the nine factories through reflection, each as its package, root interface and root element.
 */
public class ObjectFactoryTest {
    /**
     * A null root interface marks a factory with no root element, wlmcommon, whose newInstance and
     * unmarshal return null for everything; the third column is the expected element name, which
     * differs from the interface name in three rows, such as RescAlloc_Input.
     */
    private static final String[][] FACTORIES = {
        {"metrics", "WLMMetrics", "WLMMetrics" },
        {"policyset", "WLMPolicySet", "WLMPolicySet" },
        {"recommendations", "WLMRecommendations", "WLMRecommendations" },
        {"resallocationinput", "RescAllocInput", "RescAlloc_Input" },
        {"resallocationset", "RescAllocSet", "RescAllocSet" },
        {"status", "WLMSystemStatus", "WLMSystemStatus" },
        {"whatifinput", "WhatIfInput", "WhatIf_Input" },
        {"whatifoutput", "WhatIfResults", "WhatIf_Results" },
        {"wlmcommon", null, null } };

    private static Object factory(String pkg) throws Exception {
        // The class name is built from the package column, so a wrong entry fails with
        // ClassNotFoundException; the factory needs a public no-argument constructor.
        return Class.forName("oracle.wlm.schemas." + pkg + ".ObjectFactory").getConstructor().newInstance();
    }

    private static Object call(Object factory, String method, Class<?> type, Object arg) throws Exception {
        try {
            return factory.getClass().getMethod(method, type).invoke(factory, arg);
        } catch (InvocationTargetException e) {
            // Unwrapping lets a test catch the factory's own exception, such as
            // UnmarshalException, directly instead of the reflective wrapper.
            throw (Exception) e.getCause();
        }
    }

    @Test
    public void createsElementsOfTheOwnerDocument() throws Exception {
        // Counts zero-argument create methods across all factories; wlmcommon alone contributes
        // 19, so the other eight must give 62 to reach 81.
        int created = 0;
        for (String[] f : FACTORIES) {
            Object factory = factory(f[0]);
            XMLDocument first = (XMLDocument) factory.getClass().getMethod("getOwnerDocument").invoke(factory);
            XMLElement earlier = null;
            for (Method create : factory.getClass().getMethods()) {
                // The value-taking builders such as createMsgPartTypeStrParm(String) fail this
                // filter; their output is checked in writesTheMessageParametersAsText.
                if (create.getName().startsWith("create") && create.getParameterCount() == 0) {
                    Object elem = create.invoke(factory);
                    assertTrue(create.getName(), create.getReturnType().isInstance(elem));
                    assertSame(create.getName(), first, ((XMLElement) elem).getOwnerDocument());
                    // Ends as the last element made before the switch, so the check below can show
                    // that switching documents leaves existing elements where they were.
                    earlier = (XMLElement) elem;
                    created++;
                }
            }
            XMLDocument second = new XMLDocument();
            // The new document only affects elements created from now on.
            call(factory, "setOwnerDocument", XMLDocument.class, second);
            for (Method create : factory.getClass().getMethods()) {
                if (create.getName().startsWith("create") && create.getParameterCount() == 0) {
                    assertSame(create.getName(), second, ((XMLElement) create.invoke(factory)).getOwnerDocument());
                }
            }
            assertSame(first, earlier.getOwnerDocument());
        }
        assertEquals(81, created);
    }

    @Test
    public void makesTheRootOnlyAsANewInstance() throws Exception {
        for (String[] f : FACTORIES) {
            Object factory = factory(f[0]);
            if (f[1] != null) {
                Class<?> root = Class.forName("oracle.wlm.schemas." + f[0] + "." + f[1]);
                Object elem = call(factory, "newInstance", Class.class, root);
                assertTrue(f[1], root.isInstance(elem));
                assertEquals(f[2], ((XMLElement) elem).getLocalName());
            }
            // MsgPartType is no factory's root interface, so every factory, wlmcommon included,
            // must return null rather than throw.
            assertNull(f[0], call(factory, "newInstance", Class.class, MsgPartType.class));
        }
    }

    @Test
    public void unmarshalsTheRootElement() throws Exception {
        for (String[] f : FACTORIES) {
            Object factory = factory(f[0]);
            XMLDocument doc = new XMLDocument();
            // wlmcommon has no root name, so it gets AllocationType, a type it can create, and
            // must still return null.
            XMLElement parsed = (XMLElement) doc.createElement(f[1] == null ? "AllocationType" : f[2]);
            parsed.setAttribute("id", "7");
            // The attribute and child text let the checks below tell that unmarshal keeps the
            // parsed content instead of building an empty element.
            parsed.appendChild(doc.createElement("Child")).appendChild(doc.createTextNode("text"));
            Object root = call(factory, "unmarshal", Node.class, parsed);
            if (f[1] == null) {
                assertNull(root);
                continue;
            }
            assertTrue(f[1], Class.forName("oracle.wlm.schemas." + f[0] + "." + f[1]).isInstance(root));
            XMLElement elem = (XMLElement) root;
            assertEquals(f[2], elem.getLocalName());
            assertEquals("7", elem.getAttribute("id"));
            assertEquals("text", elem.getFirstChild().getTextContent());
            // The result stays in the parsed node's document, not the factory's own one.
            assertSame(doc, elem.getOwnerDocument());

            // A non-root element name gives null, not an exception.
            assertNull(call(factory, "unmarshal", Node.class, doc.createElement("Other")));
            // Same element name, but built by the JAXP default builder, which the test expects not
            // to be an XMLElement; that case must raise UnmarshalException.
            Node notXMLElement = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
                .createElementNS(null, f[2]);
            try {
                call(factory, "unmarshal", Node.class, notXMLElement);
                fail(f[0] + ": not an XMLElement");
            } catch (UnmarshalException expected) {
            }
        }
    }

    @Test
    public void writesTheMessageParametersAsText() {
        oracle.wlm.schemas.wlmcommon.ObjectFactory factory = new oracle.wlm.schemas.wlmcommon.ObjectFactory();
        GregorianCalendar time = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // 86400000 ms is exactly one day after the epoch, so in UTC the expected text is midnight
        // on 1970-01-02 with a Z suffix.
        time.setTimeInMillis(86400000L);
        assertEquals("x", ((XMLElement) factory.createMsgPartTypeStrParm("x")).getTextContent());
        assertEquals("2.5", ((XMLElement) factory.createMsgPartTypeNumParm(2.5)).getTextContent());
        assertEquals("1970-01-02T00:00:00Z", ((XMLElement) factory.createMsgPartTypeDTParm(time)).getTextContent());
    }

    @Test
    public void givesTheSchemaLocationAndNoProperties() throws Exception {
        for (String[] f : FACTORIES) {
            Object factory = factory(f[0]);
            // Only the URL's shape is checked, a file protocol and an .xsd path; the test never
            // opens the file.
            URL location = (URL) factory.getClass().getMethod("getSchemaLocation").invoke(factory);
            assertEquals("file", location.getProtocol());
            assertTrue(location.getPath().endsWith(".xsd"));
            assertNull(call(factory, "getProperty", String.class, "any"));
        }
    }
}
