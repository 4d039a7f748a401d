package org.n52.security.service.facade.ip;

/**
 * A range of IPv4 addresses, bounds included.
 */
public class IPRange {

	/** The first address. */
	private long m_from;

	/** The last address. */
	private long m_to;

	/**
	 * @param pFrom the first address as a number
	 * @param pTo the last address as a number
	 */
	public IPRange(long pFrom, long pTo) {
		m_from = pFrom;
		m_to = pTo;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return m_from == m_to ? toDotted(m_from) : toDotted(m_from) + "-" + toDotted(m_to);
	}

	private static String toDotted(long pAddress) {
		return (pAddress >> 24) + "." + ((pAddress >> 16) & 255) + "." + ((pAddress >> 8) & 255)
				+ "." + (pAddress & 255);
	}
}
