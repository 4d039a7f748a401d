package org.n52.security.service.gatekeeper.precondition;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The terms of a license to ask for, as configuration parameters such as
 * "ACTION_service.wcs::GetCoverage" = "true".
 */
public class LicenseModel {

	/** The configuration parameters. */
	private Map<String, String> m_configurationParameters = new LinkedHashMap<String, String>();

	/**
	 * @return Returns the configuration parameters, to be filled by the caller.
	 */
	public Map<String, String> getConfigurationParameters() {
		// The live map is returned; handle() in LicenseReferencePreconditionHandler posts every
		// entry put here as a request parameter.
		return m_configurationParameters;
	}
}
