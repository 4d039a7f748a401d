package org.n52.security.service.wss.precondition;

import org.n52.security.authentication.Credential;
import org.n52.security.service.wss.capabilities.SupportedAuthenticationMethod;

/**
 * Meets the identification that a WSS requires: holds the credential, the
 * format it is sent in and the authentication method it is sent with.
 */
public class IdentifyPreconditionHandler {

	/** The credential. */
	private Credential m_credential;

	/** The selected authentication method. */
	private SupportedAuthenticationMethod m_selectedAuthnMethod;

	/** The URN of the credential format. */
	private String m_credentialFormat;

	/**
	 * @param pCredential the credential
	 */
	public void setCredential(Credential pCredential) {
		// None of the setters checks its argument; null is stored like any value and stays until
		// the setter is called again.
		m_credential = pCredential;
	}

	/**
	 * @param pSelectedAuthnMethod the authentication method
	 */
	public void setSelectedAuthnMethod(SupportedAuthenticationMethod pSelectedAuthnMethod) {
		m_selectedAuthnMethod = pSelectedAuthnMethod;
	}

	/**
	 * @param pCredentialFormat the URN of the credential format
	 */
	public void setCredentialFormat(String pCredentialFormat) {
		m_credentialFormat = pCredentialFormat;
	}
}
