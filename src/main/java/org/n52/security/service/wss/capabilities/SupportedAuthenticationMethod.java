package org.n52.security.service.wss.capabilities;

/**
 * An authentication method that a WSS lists in its capabilities.
 */
public class SupportedAuthenticationMethod {

	/** The URN of the method. */
	private String m_method;

	/**
	 * @param pMethod the URN of the method
	 */
	public SupportedAuthenticationMethod(String pMethod) {
		// Stored as given; WSSSecurityClient passes the method attribute, which the DOM returns as
		// an empty string when it is absent.
		m_method = pMethod;
	}

	/**
	 * @return Returns the URN of the method.
	 */
	public String getMethod() {
		return m_method;
	}
}
