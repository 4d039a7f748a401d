package org.n52.security.authentication.principals;

import java.security.Principal;

/**
 * A principal naming a user by its username.
 */
public class UsernameIDPrincipal implements Principal {

	/** The username. */
	private String m_name;

	/**
	 * @param pName the username
	 */
	public UsernameIDPrincipal(String pName) {
		m_name = pName;
	}

	/* (non-Javadoc)
	 * @see java.security.Principal#getName()
	 */
	public String getName() {
		return m_name;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object pOther) {
		// Equality is by name only and case-sensitive; the name must not be null, because this
		// dereferences it.
		return (pOther instanceof UsernameIDPrincipal)
				&& m_name.equals(((UsernameIDPrincipal) pOther).m_name);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Consistent with equals, so a principal set holds each username once.
		return m_name.hashCode();
	}
}
