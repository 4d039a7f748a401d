package org.n52.security.service.wss.precondition;

import org.n52.security.authentication.LicenseReference;
import org.n52.security.precondition.Precondition;

/**
 * Meets the license precondition of a WSS with a license reference.
 */
public class LicenseReferencePreconditionHandler {

	/** The license precondition. */
	private Precondition m_precondition;

	/** The license reference. */
	private LicenseReference m_licenseReference;

	/**
	 * @param pPrecondition the license precondition of the WSS
	 */
	public LicenseReferencePreconditionHandler(Precondition pPrecondition) {
		// WSSSecurityClient creates one of these for each LicensePrecondition it reads from the
		// capabilities.
		m_precondition = pPrecondition;
	}

	/**
	 * @return Returns the license precondition, whose parameter
	 *         "wss.license.sso.url" names the license broker.
	 */
	public Precondition getPrecondition() {
		return m_precondition;
	}

	/**
	 * @param pLicenseReference the license reference
	 */
	public void setLicenseReference(LicenseReference pLicenseReference) {
		// Stored unchecked, so null is accepted.
		m_licenseReference = pLicenseReference;
	}
}
