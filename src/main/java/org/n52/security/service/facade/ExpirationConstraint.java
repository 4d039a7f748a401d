package org.n52.security.service.facade;

import java.util.Date;

/**
 * Lets a facade expire a given time after its creation.
 */
public class ExpirationConstraint implements FacadeConstraint {

	/** The time of expiry in milliseconds since the epoch. */
	private long m_expiresAt;

	/**
	 * @param pTimeout the time in milliseconds after which the facade expires
	 */
	public ExpirationConstraint(long pTimeout) {
		// The expiry is fixed at creation; for example, 600000 ms means ten minutes after
		// construction.
		m_expiresAt = System.currentTimeMillis() + pTimeout;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "expires " + new Date(m_expiresAt);
	}
}
