package org.n52.security.service.facade;

import java.util.ArrayList;
import java.util.List;

/**
 * Limits the use of a facade to clients whose addresses lie in the given IP
 * ranges, when enabled.
 */
public class IPFilterConstraint implements FacadeConstraint {

	/** Whether the filter is enabled. */
	private boolean m_enabled;

	/** The IP ranges. */
	private List m_ipRanges = new ArrayList();

	/**
	 * @param pEnabled whether the filter is enabled
	 */
	public IPFilterConstraint(boolean pEnabled) {
		// Ranges are kept even when the filter is disabled, and toString shows them either way.
		m_enabled = pEnabled;
	}

	/**
	 * @param pRanges the IP ranges to add, as parsed by
	 *        {@link org.n52.security.service.facade.ip.IPRangeStringUtils}
	 */
	public void addIPRanges(List pRanges) {
		// Appends to the existing ranges; duplicates are kept.
		m_ipRanges.addAll(pRanges);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "IP filter " + (m_enabled ? "enabled " : "disabled ") + m_ipRanges;
	}
}
