package org.n52.security.service.gatekeeper.client;

import java.net.URL;
import java.util.ArrayList;

import org.n52.security.precondition.Precondition;
import org.n52.security.service.base.ServiceException;
import org.n52.security.service.client.SecurityClient;
import org.n52.security.service.client.ServiceConnection;
import org.n52.security.service.gatekeeper.precondition.IDPreconditionHandler;
import org.n52.security.service.gatekeeper.precondition.LicenseReferencePreconditionHandler;
import org.w3c.dom.Element;

/**
 * Client of a gatekeeper: reads the preconditions the gatekeeper sets and
 * keeps the handlers that meet them.
 */
public class GatekeeperSecurityClient implements SecurityClient {

	/** The URL of the gatekeeper. */
	private URL m_serviceURL;

	/** The name the user wants for the facade. */
	private String m_desiredFacadeName;

	/** The preconditions of the gatekeeper. */
	private ArrayList<Precondition> m_preconditions;

	/** The handler of the identity precondition, null until made. */
	private IDPreconditionHandler m_idPrecHandler;

	/** The handler of the license precondition, null until made. */
	private LicenseReferencePreconditionHandler m_licensePrecHandler;

	/**
	 * @param pServiceURL the URL of the gatekeeper
	 * @param pDesiredFacadeName the name the user wants for the facade
	 * @throws ServiceException if the preconditions cannot be read
	 */
	public GatekeeperSecurityClient(URL pServiceURL, String pDesiredFacadeName)
			throws ServiceException {
		m_serviceURL = pServiceURL;
		m_desiredFacadeName = pDesiredFacadeName;
		// The parameter is appended after "?", so the URL must not already carry a query.
		String lPreconditionsURL = pServiceURL + "?REQUEST=GetPreconditions";
		// Contacts the gatekeeper during construction, so an unreachable service makes the
		// constructor throw.
		Element lPreconditions = ServiceConnection.get(lPreconditionsURL);
		// Only the local name is checked, in any namespace.
		if (!"Preconditions".equals(lPreconditions.getLocalName())) {
			throw new ServiceException("No gatekeeper preconditions at " + lPreconditionsURL,
					"ServiceError");
		}
		// Read once, here; later changes at the gatekeeper are not seen.
		m_preconditions = Precondition.readAll(lPreconditions);
	}

	/* (non-Javadoc)
	 * @see org.n52.security.service.client.SecurityClient#getServiceURL()
	 */
	public URL getServiceURL() {
		return m_serviceURL;
	}

	/**
	 * @return Returns the name the user wants for the facade.
	 */
	public String getDesiredFacadeName() {
		return m_desiredFacadeName;
	}

	/**
	 * @return Returns the preconditions of the gatekeeper.
	 */
	public ArrayList<Precondition> getPreconditions() {
		return m_preconditions;
	}

	/**
	 * Makes the handler that meets a precondition; {@link #getIdPrecHandler()}
	 * and {@link #getLicensePrecHandler()} give it back later.
	 *
	 * @param pPrecondition the precondition
	 * @return the handler, null for a precondition of unknown type
	 */
	public Object getPreconditionHandler(Precondition pPrecondition) {
		// Types match without regard to case; every call makes a new handler, replacing the one
		// kept from an earlier call.
		if ("IdentityPrecondition".equalsIgnoreCase(pPrecondition.getType())) {
			m_idPrecHandler = new IDPreconditionHandler(pPrecondition);
			return m_idPrecHandler;
		}
		if ("LicensePrecondition".equalsIgnoreCase(pPrecondition.getType())) {
			// Gets this client so that the handler can reach the gatekeeper's URL and facade name.
			m_licensePrecHandler = new LicenseReferencePreconditionHandler(pPrecondition, this);
			return m_licensePrecHandler;
		}
		// Unknown types get no handler, so callers must check for null.
		return null;
	}

	/**
	 * @return Returns the handler of the identity precondition.
	 */
	public IDPreconditionHandler getIdPrecHandler() {
		// Null until getPreconditionHandler has been called with an identity precondition.
		return m_idPrecHandler;
	}

	/**
	 * @return Returns the handler of the license precondition.
	 */
	public LicenseReferencePreconditionHandler getLicensePrecHandler() {
		// Null until getPreconditionHandler has been called with a license precondition.
		return m_licensePrecHandler;
	}
}
