package org.n52.security.service.wss.client;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.n52.security.precondition.Precondition;
import org.n52.security.service.base.ServiceException;
import org.n52.security.service.client.SecurityClient;
import org.n52.security.service.client.ServiceConnection;
import org.n52.security.service.wss.capabilities.SupportedAuthenticationMethod;
import org.n52.security.service.wss.precondition.IdentifyPreconditionHandler;
import org.n52.security.service.wss.precondition.LicenseReferencePreconditionHandler;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Client of a WSS, set up from the WSS's capabilities: the authentication
 * methods it supports and the preconditions it sets.
 */
public class WSSSecurityClient implements SecurityClient {

	/** The URL of the WSS. */
	private URL m_serviceURL;

	/** The supported authentication methods. */
	private List<SupportedAuthenticationMethod> m_authnMethods =
			new ArrayList<SupportedAuthenticationMethod>();

	/** The handler of the identification. */
	private IdentifyPreconditionHandler m_identifyPreconditionHandler =
			new IdentifyPreconditionHandler();

	/** The handler of the license precondition, null if there is none. */
	private LicenseReferencePreconditionHandler m_licenseReferencePreconditionHandler;

	/**
	 * @param pServiceURL the URL of the WSS
	 * @throws ServiceException if the capabilities cannot be read
	 */
	public WSSSecurityClient(URL pServiceURL) throws ServiceException {
		m_serviceURL = pServiceURL;
		// The query is appended after "?", so pServiceURL is expected to carry no query of its
		// own.
		String lCapabilitiesURL = pServiceURL + "?SERVICE=WSS&REQUEST=GetCapabilities";
		Element lCapabilities = ServiceConnection.get(lCapabilitiesURL);
		// Any other root, such as an ExceptionReport, fails construction with the error code
		// "ServiceError".
		if (!"Capabilities".equals(lCapabilities.getLocalName())) {
			throw new ServiceException("No WSS capabilities at " + lCapabilitiesURL, "ServiceError");
		}
		// This matches the tag name as written, including any prefix, and searches all descendants
		// in document order, unlike the local-name check above.
		NodeList lMethods = lCapabilities.getElementsByTagName("SupportedAuthenticationMethod");
		for (int i = 0; i < lMethods.getLength(); i++) {
			m_authnMethods.add(new SupportedAuthenticationMethod(
					((Element) lMethods.item(i)).getAttribute("method")));
		}
		// Preconditions of other types are skipped. With several LicensePreconditions the last one
		// read replaces the earlier handlers.
		for (Precondition lPrecondition : Precondition.readAll(lCapabilities)) {
			if ("LicensePrecondition".equals(lPrecondition.getType())) {
				m_licenseReferencePreconditionHandler =
						new LicenseReferencePreconditionHandler(lPrecondition);
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.n52.security.service.client.SecurityClient#getServiceURL()
	 */
	public URL getServiceURL() {
		return m_serviceURL;
	}

	/**
	 * @return Returns the authentication methods the WSS supports.
	 */
	public List<SupportedAuthenticationMethod> getSupportedAuthenticationMethods() {
		return m_authnMethods;
	}

	/**
	 * @return Returns the handler of the identification.
	 */
	public IdentifyPreconditionHandler getIdentifyPreconditionHandler() {
		return m_identifyPreconditionHandler;
	}

	/**
	 * @return whether the WSS sets a license precondition
	 */
	public boolean hasLicensePrecondition() {
		// True only if the capabilities listed a LicensePrecondition; the identify handler exists
		// in every case.
		return m_licenseReferencePreconditionHandler != null;
	}

	/**
	 * @return Returns the handler of the license precondition, null if there is none.
	 */
	public LicenseReferencePreconditionHandler getLicenseReferencePreconditionHandler() {
		return m_licenseReferencePreconditionHandler;
	}
}
