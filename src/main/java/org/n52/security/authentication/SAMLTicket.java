package org.n52.security.authentication;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import javax.security.auth.Subject;

import org.apache.commons.codec.binary.Base64;
import org.n52.security.authentication.principals.UsernameIDPrincipal;
import org.n52.security.common.xml.DOMParser;
import org.n52.security.service.base.ServiceException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * A SAML 1.1 assertion issued by an authentication service. The users it
 * asserts are named by its attributes called {@value #USERNAME_ATTRIBUTE}.
 */
public class SAMLTicket {

	/** The namespace of SAML 1.x assertions. */
	public static final String SAML_NAMESPACE = "urn:oasis:names:tc:SAML:1.0:assertion";

	/** The name of the attribute holding a username. */
	public static final String USERNAME_ATTRIBUTE = "username";

	/** The assertion as text. */
	private String m_xml;

	/** The parsed assertion. */
	private Element m_assertion;

	/**
	 * @param pXml the SAML assertion as XML text
	 * @throws ServiceException if the text is not a SAML assertion
	 */
	public SAMLTicket(String pXml) throws ServiceException {
		try {
			// Parsing at construction makes a malformed ticket fail at once and lets asSubject
			// work on the parsed tree.
			m_assertion = DOMParser.createNew().parse(
					new InputSource(new StringReader(pXml))).getDocumentElement();
		} catch (Exception e) {
			throw new ServiceException("Ticket is not XML: " + e.getMessage(), "InvalidSAMLResponse", e);
		}
		// Only the root is checked; the SAML 1.0 namespace also covers 1.1 assertions.
		if (!SAML_NAMESPACE.equals(m_assertion.getNamespaceURI())
				|| !"Assertion".equals(m_assertion.getLocalName())) {
			throw new ServiceException("Ticket is not a SAML assertion", "InvalidSAMLResponse");
		}
		// The original text is kept, so asBase64String encodes exactly what was received.
		m_xml = pXml;
	}

	/**
	 * @return a subject holding a {@link UsernameIDPrincipal} for each username
	 *         the ticket asserts
	 */
	public Subject asSubject() {
		Subject lSubject = new Subject();
		// Finds Attribute elements at any depth below the root.
		NodeList lAttributes = m_assertion.getElementsByTagNameNS(SAML_NAMESPACE, "Attribute");
		for (int i = 0; i < lAttributes.getLength(); i++) {
			Element lAttribute = (Element) lAttributes.item(i);
			// getAttribute returns an empty string when the attribute is absent, so unnamed
			// attributes are skipped.
			if (USERNAME_ATTRIBUTE.equals(lAttribute.getAttribute("AttributeName"))) {
				NodeList lValues = lAttribute.getElementsByTagNameNS(SAML_NAMESPACE, "AttributeValue");
				for (int j = 0; j < lValues.getLength(); j++) {
					// Values are trimmed; repeated usernames collapse into one principal because
					// the principal set is a set and equality is by name.
					lSubject.getPrincipals().add(
							new UsernameIDPrincipal(lValues.item(j).getTextContent().trim()));
				}
			}
		}
		return lSubject;
	}

	/**
	 * @return the ticket Base64 encoded, in lines of 76 characters each ending
	 *         with "\r\n"
	 */
	public String asBase64String() {
		// Example: 100 bytes give 136 Base64 characters, written as lines of 76 and 60 characters,
		// each followed by "\r\n", 140 characters in all.
		return new String(Base64.encodeBase64Chunked(m_xml.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.US_ASCII);
	}
}
