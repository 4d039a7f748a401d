package org.n52.security.service.client;

import java.net.URL;

/**
 * A client of a security service (a WSS or a gatekeeper) through which a
 * facade reaches the protected service.
 */
public interface SecurityClient {

	/**
	 * @return the URL of the security service
	 */
	URL getServiceURL();
}
