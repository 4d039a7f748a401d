package org.n52.security.authentication;

import java.io.ByteArrayInputStream;

import org.apache.commons.codec.binary.Base64;
import org.n52.security.common.xml.DOMParser;
import org.n52.security.common.xml.DOMSerializer;
import org.n52.security.common.xml.DOMSerializerOptions;
import org.n52.security.service.base.ServiceException;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * A reference to a license that a license service granted a user: a
 * <code>LicenseReference</code> element in the namespace {@value #NAMESPACE},
 * whose attributes name the user and the grant.
 */
public class LicenseReference {

	/** The namespace of license references. */
	public static final String NAMESPACE = "urn:n52:security:license";

	/** The license reference element. */
	private Element m_element;

	/**
	 * @param pElement the license reference element
	 * @throws ServiceException if the element is not a license reference
	 */
	public LicenseReference(Element pElement) throws ServiceException {
		// Checked by namespace URI and local name, so any prefix is accepted; an element without a
		// local name fails the check.
		if (!NAMESPACE.equals(pElement.getNamespaceURI())
				|| !"LicenseReference".equals(pElement.getLocalName())) {
			throw new ServiceException("Not a license reference: " + pElement.getNodeName(),
					"InvalidFormat");
		}
		m_element = pElement;
	}

	/**
	 * @param pBase64 a Base64 encoded license reference element
	 * @return the license reference
	 * @throws ServiceException if the text is not a license reference
	 */
	public static LicenseReference createFrom(String pBase64) throws ServiceException {
		Element lElement;
		try {
			// The decoded bytes go to the parser as a stream, so the parser takes the encoding
			// from the XML itself.
			lElement = DOMParser.createNew().parse(new InputSource(
					new ByteArrayInputStream(Base64.decodeBase64(pBase64)))).getDocumentElement();
		} catch (Exception e) {
			throw new ServiceException("License reference is not XML: " + e.getMessage(),
					"InvalidFormat", e);
		}
		// Well-formed XML with the wrong root still fails, through the constructor's check.
		return new LicenseReference(lElement);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Gives the element as XML without a declaration.
		return DOMSerializer.createNew(DOMSerializerOptions.getDefaultOptions().omitXMLDeclaration())
				.serializeToString(m_element);
	}
}
