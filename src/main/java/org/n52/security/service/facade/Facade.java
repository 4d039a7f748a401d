package org.n52.security.service.facade;

import java.util.ArrayList;
import java.util.List;

import org.n52.security.service.client.SecurityClient;

/**
 * A facade: a named access point to a protected service, reached through the
 * security client that met the service's preconditions, and limited by its
 * constraints.
 */
public class Facade {

	/** The facade name. */
	private String m_facadeName;

	/** The security client. */
	private SecurityClient m_securityClient;

	/** The constraints. */
	private List<FacadeConstraint> m_constraints = new ArrayList<FacadeConstraint>();

	/** The path following the service endpoint. */
	private String m_pathInfo = "";

	/**
	 * @param pFacadeName the facade name
	 * @param pSecurityClient the security client
	 */
	public Facade(String pFacadeName, SecurityClient pSecurityClient) {
		// Path info starts empty and constraints start as an empty list, so toString works before
		// either is set.
		m_facadeName = pFacadeName;
		m_securityClient = pSecurityClient;
	}

	/**
	 * @param pConstraint the constraint to add
	 */
	public void addFacadeConstraint(FacadeConstraint pConstraint) {
		// Constraints keep the order they were added in, and duplicates are kept.
		m_constraints.add(pConstraint);
	}

	/**
	 * @param pPathInfo the path following the service endpoint
	 */
	public void setPathInfo(String pPathInfo) {
		// Appended directly after the service URL in toString, with no separator added.
		m_pathInfo = pPathInfo;
	}

	/**
	 * @return Returns the facade name.
	 */
	public String getFacadeName() {
		return m_facadeName;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Formats "name for <service URL><path info> [constraints]"; the security client must not
		// be null.
		return new StringBuffer(m_facadeName).append(" for ").append(m_securityClient.getServiceURL())
				.append(m_pathInfo).append(" ").append(m_constraints).toString();
	}
}
