package org.n52.security.apps.wscweb.struts.gatekeeper;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Form bean holding the parameters for starting the creation of a facade at
 * a gatekeeper.
 */
public class StartForm extends ActionForm {
	private static final long serialVersionUID = 1L;
	/**
	 * Kept as text; nothing here checks that it is a URL.
	 */
	private String m_wssURL;
	private String m_facadeName;
	private boolean m_ipFilterEnabled;
	/**
	 * Held as entered; parsing into ranges happens elsewhere.
	 */
	private String m_clientIP;

	/*
	 * (non-Javadoc)
	 *
	 * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	public void reset(ActionMapping pMapping, HttpServletRequest pRequest) {
		// Struts calls reset before filling the form from the request, so a box absent from the
		// request leaves the filter off.
		super.reset(pMapping, pRequest);
		// an unchecked box is not sent
		m_ipFilterEnabled = false;
	}

	/**
	 * @return Returns the URL of the gatekeeper.
	 */
	public String getWssURL() {
		return m_wssURL;
	}

	/**
	 * @param pWssURL The URL of the gatekeeper to set.
	 */
	public void setWssURL(String pWssURL) {
		m_wssURL = pWssURL;
	}

	/**
	 * @return Returns the facade name.
	 */
	public String getFacadeName() {
		return m_facadeName;
	}

	/**
	 * @param pFacadeName The facade name to set.
	 */
	public void setFacadeName(String pFacadeName) {
		m_facadeName = pFacadeName;
	}

	/**
	 * @return Returns whether the IP filter is enabled.
	 */
	public boolean isIPFilterEnabled() {
		// By JavaBeans naming, this property is called IPFilterEnabled, because its first two
		// letters are capitals; the request parameter must use that name.
		return m_ipFilterEnabled;
	}

	/**
	 * @param pIPFilterEnabled Whether the IP filter is enabled.
	 */
	public void setIPFilterEnabled(boolean pIPFilterEnabled) {
		m_ipFilterEnabled = pIPFilterEnabled;
	}

	/**
	 * @return Returns the client IP ranges.
	 */
	public String getClientIP() {
		return m_clientIP;
	}

	/**
	 * @param pClientIP The client IP ranges to set.
	 */
	public void setClientIP(String pClientIP) {
		m_clientIP = pClientIP;
	}
}
