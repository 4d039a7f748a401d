package org.n52.security.common.xml;

/**
 * Options of a {@link DOMSerializer}. Instances are immutable: each option
 * method returns new options.
 */
public class DOMSerializerOptions {

	/** Whether the XML declaration is left out. */
	private boolean m_omitXMLDeclaration;

	private DOMSerializerOptions(boolean pOmitXMLDeclaration) {
		m_omitXMLDeclaration = pOmitXMLDeclaration;
	}

	/**
	 * @return the default options, which write the XML declaration
	 */
	public static DOMSerializerOptions getDefaultOptions() {
		// Returns new options on each call; the instances never change.
		return new DOMSerializerOptions(false);
	}

	/**
	 * @return these options, but without the XML declaration
	 */
	public DOMSerializerOptions omitXMLDeclaration() {
		// There is only one option, so the result always omits the declaration and leaves these
		// options untouched.
		return new DOMSerializerOptions(true);
	}

	/**
	 * @return Returns whether the XML declaration is left out.
	 */
	public boolean isOmitXMLDeclaration() {
		return m_omitXMLDeclaration;
	}
}
