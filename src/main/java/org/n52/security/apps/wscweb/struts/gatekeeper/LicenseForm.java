package org.n52.security.apps.wscweb.struts.gatekeeper;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Form bean holding the license conditions chosen at a gatekeeper: WCS
 * GetCapabilities, DescribeCoverage and GetCoverage.
 */
public class LicenseForm extends ActionForm {
	private static final long serialVersionUID = 1L;
	/**
	 * Defaults of FALSE keep the getters from returning null before the first reset.
	 */
	private Boolean m_condition1 = Boolean.FALSE;
	private Boolean m_condition2 = Boolean.FALSE;
	private Boolean m_condition3 = Boolean.FALSE;

	/*
	 * (non-Javadoc)
	 *
	 * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	public void reset(ActionMapping pMapping, HttpServletRequest pRequest) {
		// Struts calls reset before copying the request parameters, so only boxes that were sent
		// turn a condition back to true.
		super.reset(pMapping, pRequest);
		// an unchecked box is not sent
		m_condition1 = Boolean.FALSE;
		m_condition2 = Boolean.FALSE;
		m_condition3 = Boolean.FALSE;
	}

	/**
	 * @return Returns whether WCS GetCapabilities is licensed.
	 */
	public Boolean getCondition1() {
		return m_condition1;
	}

	/**
	 * @param pCondition1 Whether WCS GetCapabilities is licensed.
	 */
	public void setCondition1(Boolean pCondition1) {
		m_condition1 = pCondition1;
	}

	/**
	 * @return Returns whether WCS DescribeCoverage is licensed.
	 */
	public Boolean getCondition2() {
		return m_condition2;
	}

	/**
	 * @param pCondition2 Whether WCS DescribeCoverage is licensed.
	 */
	public void setCondition2(Boolean pCondition2) {
		m_condition2 = pCondition2;
	}

	/**
	 * @return Returns whether WCS GetCoverage is licensed.
	 */
	public Boolean getCondition3() {
		return m_condition3;
	}

	/**
	 * @param pCondition3 Whether WCS GetCoverage is licensed.
	 */
	public void setCondition3(Boolean pCondition3) {
		m_condition3 = pCondition3;
	}
}
