package org.n52.security.common.xml;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * Writes DOM nodes as XML text.
 */
public class DOMSerializer {

	/** The options. */
	private DOMSerializerOptions m_options;

	private DOMSerializer(DOMSerializerOptions pOptions) {
		m_options = pOptions;
	}

	/**
	 * @param pOptions the options to write with
	 * @return a new serializer
	 */
	public static DOMSerializer createNew(DOMSerializerOptions pOptions) {
		return new DOMSerializer(pOptions);
	}

	/**
	 * @param pNode the node to write
	 * @return the node as XML text
	 */
	public String serializeToString(Node pNode) {
		try {
			// A new transformer on each call, so one serializer holds no state besides its
			// options.
			Transformer lTransformer = TransformerFactory.newInstance().newTransformer();
			// Maps the option to the "yes" or "no" value that the output property expects.
			lTransformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,
					m_options.isOmitXMLDeclaration() ? "yes" : "no");
			StringWriter lWriter = new StringWriter();
			lTransformer.transform(new DOMSource(pNode), new StreamResult(lWriter));
			return lWriter.toString();
		} catch (TransformerException e) {
			// Turns the checked failure into an unchecked one, naming the node.
			throw new IllegalStateException("Could not serialize " + pNode.getNodeName(), e);
		}
	}
}
