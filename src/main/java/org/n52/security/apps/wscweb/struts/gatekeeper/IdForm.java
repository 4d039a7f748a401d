package org.n52.security.apps.wscweb.struts.gatekeeper;

import org.apache.struts.action.ActionForm;

/**
 * Form bean holding username and password for the identification at a
 * gatekeeper.
 */
public class IdForm extends ActionForm {
	/**
	 * Fixed so that serialized forms stay readable while the fields keep their shape.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Both values are held as posted and are null until set.
	 */
	private String m_username;
	private String m_password;

	/**
	 * @return Returns the username.
	 */
	public String getUsername() {
		return m_username;
	}

	/**
	 * @param pUsername The username to set.
	 */
	public void setUsername(String pUsername) {
		m_username = pUsername;
	}

	/**
	 * @return Returns the password.
	 */
	public String getPassword() {
		return m_password;
	}

	/**
	 * @param pPassword The password to set.
	 */
	public void setPassword(String pPassword) {
		m_password = pPassword;
	}
}
