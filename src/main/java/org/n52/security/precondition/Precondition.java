package org.n52.security.precondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A precondition that a security service sets for its use, such as
 * "IdentityPrecondition" or "LicensePrecondition", with the parameters
 * telling how to meet it.
 */
public class Precondition {

	/** The type. */
	private String m_type;

	/** The parameters by name. */
	private Map<String, String> m_params = new HashMap<String, String>();

	/**
	 * @param pType the type
	 */
	private Precondition(String pType) {
		m_type = pType;
	}

	/**
	 * Reads the preconditions a service document lists, each as a
	 * <code>&lt;Precondition type=".."&gt;</code> element holding
	 * <code>&lt;Param name=".."&gt;value&lt;/Param&gt;</code> elements.
	 *
	 * @param pDocument the service's capabilities or preconditions
	 * @return the preconditions in document order
	 */
	public static ArrayList<Precondition> readAll(Element pDocument) {
		ArrayList<Precondition> lPreconditions = new ArrayList<Precondition>();
		// Matches by qualified name at any depth, so an element written with a prefix is not
		// found.
		NodeList lElements = pDocument.getElementsByTagName("Precondition");
		for (int i = 0; i < lElements.getLength(); i++) {
			Element lElement = (Element) lElements.item(i);
			// A missing type attribute gives an empty string.
			Precondition lPrecondition = new Precondition(lElement.getAttribute("type"));
			NodeList lParams = lElement.getElementsByTagName("Param");
			for (int j = 0; j < lParams.getLength(); j++) {
				Element lParam = (Element) lParams.item(j);
				// A repeated parameter name keeps the last value; a missing name attribute gives
				// the key "".
				lPrecondition.m_params.put(lParam.getAttribute("name"),
						lParam.getTextContent().trim());
			}
			lPreconditions.add(lPrecondition);
		}
		return lPreconditions;
	}

	/**
	 * @return Returns the type.
	 */
	public String getType() {
		return m_type;
	}

	/**
	 * @return Returns the parameters by name.
	 */
	public Map<String, String> getParams() {
		// The live map is returned, so changes to it change this precondition.
		return m_params;
	}
}
