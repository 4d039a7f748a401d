package org.n52.security.authentication;

/**
 * A credential made of username and password.
 */
public class UsernamePasswordCredential implements Credential {

	/** The username. */
	private String m_username;

	/** The password. */
	private String m_password;

	/**
	 * @param pUsername the username
	 * @param pPassword the password
	 */
	public UsernamePasswordCredential(String pUsername, String pPassword) {
		// Kept as given; neither null nor empty values are rejected.
		m_username = pUsername;
		m_password = pPassword;
	}

	/**
	 * @return Returns the username.
	 */
	public String getUsername() {
		return m_username;
	}

	/**
	 * @return Returns the password.
	 */
	public String getPassword() {
		return m_password;
	}
}
