package org.n52.security.service.gatekeeper.precondition;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.n52.security.authentication.Credential;
import org.n52.security.authentication.SAMLTicket;
import org.n52.security.authentication.UsernamePasswordCredential;
import org.n52.security.common.xml.DOMSerializer;
import org.n52.security.common.xml.DOMSerializerOptions;
import org.n52.security.precondition.Precondition;
import org.n52.security.service.base.ServiceException;
import org.n52.security.service.client.ServiceConnection;
import org.w3c.dom.Element;

/**
 * Meets the identity precondition of a gatekeeper: authenticates at the
 * authentication service that the precondition's parameter
 * {@value #AUTHN_SERVICE_URL} names and keeps the SAML ticket it issues.
 */
public class IDPreconditionHandler {

	/** The parameter naming the authentication service. */
	public static final String AUTHN_SERVICE_URL = "authn.service.url";

	/** The logger. */
	private static Logger sLogger = Logger.getLogger(IDPreconditionHandler.class);

	/** The identity precondition. */
	private Precondition m_precondition;

	/** The credential, a {@link UsernamePasswordCredential}. */
	private Credential m_credential;

	/** The SAML ticket, null until authenticated. */
	private SAMLTicket m_samlTicket;

	/**
	 * @param pPrecondition the identity precondition
	 */
	public IDPreconditionHandler(Precondition pPrecondition) {
		m_precondition = pPrecondition;
	}

	/**
	 * @param pCredential the username and password to authenticate with
	 */
	public void setCredential(Credential pCredential) {
		m_credential = pCredential;
	}

	/**
	 * Authenticates with the credential. Afterwards {@link #getSamlTicket()}
	 * gives the issued ticket, or null when the service refused.
	 *
	 * @throws ServiceException if the service cannot be reached or answers
	 *         neither a ticket nor a refusal
	 */
	public void handle() throws ServiceException {
		// The cast needs a UsernamePasswordCredential; any other credential throws
		// ClassCastException, and without setCredential the getUsername call throws
		// NullPointerException.
		UsernamePasswordCredential lCredential = (UsernamePasswordCredential) m_credential;
		// LinkedHashMap keeps the parameters in insertion order, so username is posted before
		// password.
		Map<String, String> lParams = new LinkedHashMap<String, String>();
		lParams.put("username", lCredential.getUsername());
		lParams.put("password", lCredential.getPassword());
		Element lAnswer = ServiceConnection.post(
				m_precondition.getParams().get(AUTHN_SERVICE_URL), lParams);
		// A refusal arrives as an ExceptionReport root. Only the local name is compared, so a
		// namespace prefix does not matter. Any other root is taken as the ticket.
		if ("ExceptionReport".equals(lAnswer.getLocalName())) {
			sLogger.info("Authentication refused: " + lAnswer.getTextContent().trim());
			// Clears the ticket of an earlier call, so a refused retry leaves getSamlTicket null.
			m_samlTicket = null;
		} else {
			// The whole answer element is serialized for SAMLTicket, which throws a
			// ServiceException for XML that is not SAML.
			m_samlTicket = new SAMLTicket(DOMSerializer.createNew(
					DOMSerializerOptions.getDefaultOptions()).serializeToString(lAnswer));
		}
	}

	/**
	 * @return Returns the SAML ticket, null when not authenticated.
	 */
	public SAMLTicket getSamlTicket() {
		return m_samlTicket;
	}
}
