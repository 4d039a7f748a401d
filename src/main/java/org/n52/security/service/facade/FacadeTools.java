package org.n52.security.service.facade;

import java.net.URL;

import org.n52.security.authentication.Credential;
import org.n52.security.service.base.ServiceException;
import org.n52.security.service.wss.capabilities.SupportedAuthenticationMethod;
import org.n52.security.service.wss.client.WSSSecurityClient;

/**
 * Tools for the creation of facades.
 */
public class FacadeTools {

	private FacadeTools() {
	}

	/**
	 * Selects the authentication method with which a credential is presented
	 * to a WSS.
	 *
	 * @param pWssUrl the URL of the WSS
	 * @param pPreferredMethodUrn the URN of the wanted method
	 * @param pCredential the credential to present
	 * @param pCredentialFormat the URN of the credential's format
	 * @return the method, as the WSS's capabilities list it
	 * @throws ServiceException if the capabilities cannot be read or do not
	 *         list the method
	 */
	public static SupportedAuthenticationMethod selectAuthenticationMethod(URL pWssUrl,
			String pPreferredMethodUrn, Credential pCredential, String pCredentialFormat)
			throws ServiceException {
		// The capabilities are fetched from the WSS on every call; the first method whose URN
		// matches exactly, with case counting, wins.
		for (SupportedAuthenticationMethod lMethod
				: new WSSSecurityClient(pWssUrl).getSupportedAuthenticationMethods()) {
			if (lMethod.getMethod().equals(pPreferredMethodUrn)) {
				return lMethod;
			}
		}
		// Also thrown when the WSS lists no methods at all.
		throw new ServiceException("The WSS " + pWssUrl + " does not support the authentication method "
				+ pPreferredMethodUrn + " for " + pCredentialFormat + " credentials", "ServiceError");
	}
}
