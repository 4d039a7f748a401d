package org.n52.security.service.gatekeeper.precondition;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.n52.security.authentication.LicenseReference;
import org.n52.security.authentication.SAMLTicket;
import org.n52.security.precondition.Precondition;
import org.n52.security.service.base.ServiceException;
import org.n52.security.service.client.ServiceConnection;
import org.n52.security.service.gatekeeper.client.GatekeeperSecurityClient;
import org.w3c.dom.Element;

/**
 * Meets the license precondition of a gatekeeper: obtains a license reference
 * for the identified user and the license model from the license service that
 * the precondition's parameter {@value #LICENSE_SERVICE_URL} names.
 */
public class LicenseReferencePreconditionHandler {

	/** The parameter naming the license service. */
	public static final String LICENSE_SERVICE_URL = "license.service.url";

	/** The logger. */
	private static Logger sLogger = Logger.getLogger(LicenseReferencePreconditionHandler.class);

	/** The license precondition. */
	private Precondition m_precondition;

	/** The client whose identity handler holds the user's ticket. */
	private GatekeeperSecurityClient m_client;

	/** The license model. */
	private LicenseModel m_licenseModel = new LicenseModel();

	/** The license reference, null until licensed. */
	private LicenseReference m_licRef;

	/**
	 * @param pPrecondition the license precondition
	 * @param pClient the client whose identity handler holds the user's ticket
	 */
	public LicenseReferencePreconditionHandler(Precondition pPrecondition,
			GatekeeperSecurityClient pClient) {
		m_precondition = pPrecondition;
		m_client = pClient;
	}

	/**
	 * @return Returns the license model.
	 */
	public LicenseModel getLicenseModel() {
		return m_licenseModel;
	}

	/**
	 * Asks for the license. Afterwards {@link #getLicRef()} gives the license
	 * reference, or null when the service refused.
	 *
	 * @throws ServiceException if the service cannot be reached or answers
	 *         neither a license reference nor a refusal
	 */
	public void handle() throws ServiceException {
		Map<String, String> lParams = new LinkedHashMap<String, String>();
		// The ticket is sent only once the identity handler exists and has a ticket; otherwise the
		// request goes out without one.
		if (m_client.getIdPrecHandler() != null && m_client.getIdPrecHandler().getSamlTicket() != null) {
			SAMLTicket lTicket = m_client.getIdPrecHandler().getSamlTicket();
			// asBase64String breaks its output into 76-character lines joined by CRLF. Removing
			// the breaks gives a one-line parameter value.
			lParams.put("ticket", lTicket.asBase64String().replaceAll("\r\n", ""));
		}
		// Added after the ticket, so a configuration parameter named "ticket" would replace it; in
		// the map's order the ticket stays first.
		lParams.putAll(m_licenseModel.getConfigurationParameters());
		Element lAnswer = ServiceConnection.post(
				m_precondition.getParams().get(LICENSE_SERVICE_URL), lParams);
		// A refusal is an ExceptionReport root. Setting the reference to null drops one from an
		// earlier call.
		if ("ExceptionReport".equals(lAnswer.getLocalName())) {
			sLogger.info("Licensing refused: " + lAnswer.getTextContent().trim());
			m_licRef = null;
		} else {
			m_licRef = new LicenseReference(lAnswer);
			sLogger.debug("Received license reference " + m_licRef);
		}
	}

	/**
	 * @return Returns the license reference, null when not licensed.
	 */
	public LicenseReference getLicRef() {
		return m_licRef;
	}
}
