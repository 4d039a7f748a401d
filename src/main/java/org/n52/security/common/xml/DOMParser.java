package org.n52.security.common.xml;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses XML into namespace aware DOM documents.
 */
public class DOMParser {

	/** The underlying document builder. */
	private DocumentBuilder m_builder;

	private DOMParser(DocumentBuilder pBuilder) {
		m_builder = pBuilder;
	}

	/**
	 * @return a new, namespace aware parser
	 */
	public static DOMParser createNew() {
		// A new factory and builder on each call, so separate parsers share no builder state.
		DocumentBuilderFactory lFactory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness, getLocalName and getNamespaceURI return null, and the
		// checks callers make on them would fail.
		lFactory.setNamespaceAware(true);
		try {
			return new DOMParser(lFactory.newDocumentBuilder());
		} catch (ParserConfigurationException e) {
			// A missing parser is a setup error, so it is thrown unchecked.
			throw new IllegalStateException("No XML parser available", e);
		}
	}

	/**
	 * @param pSource the XML to parse
	 * @return the parsed document
	 * @throws SAXException if the input is not well formed XML
	 * @throws IOException if the input cannot be read
	 */
	public Document parse(InputSource pSource) throws SAXException, IOException {
		return m_builder.parse(pSource);
	}
}
