package org.n52.security.authentication;

/**
 * A credential made of a SAML ticket.
 */
public class SAMLCredential implements Credential {

	/** The ticket. */
	private SAMLTicket m_ticket;

	/**
	 * @param pTicket the SAML ticket
	 */
	public SAMLCredential(SAMLTicket pTicket) {
		// Stored as given; null is not rejected.
		m_ticket = pTicket;
	}
}
