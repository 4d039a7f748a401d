/*
 * Holds the SSO request parameters that SSOLoginAction reads: WSS URL, Base64 SAML ticket, facade
 * name, IP filter, referrer pattern and Base64 license reference. reset gives each request a
 * random UUID facade name and empty optional fields, and validate checks only the ticket and the
 * WSS URL.
 */
package org.n52.security.apps.wscweb.struts;

import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.safehaus.uuid.UUIDGenerator;

/**
 * Form bean holding the parameters for the SSO based creation of a gate.
 */
public class SSOLoginForm extends ActionForm {
	private static final long serialVersionUID = -7525570368644358685L;
	private String m_wssURL;
    private String m_samlTicketBaseEnc;
    /**
     * The action prefixes this name with the ticket's username and a hyphen.
     */
    private String m_gateName;
	private String m_ipFilter;
	private String m_referrerAcceptPattern;
	private String m_licenseReferenceBaseEnc;
	
	/**
	 * Comma-separated IP ranges; an empty value leaves IP filtering disabled.
	 */
	public String getIPFilter() {
		return m_ipFilter;
	}
	
	public void	setIPFilter(String pFilter) {
		this.m_ipFilter = pFilter;
	}
	

    /*
     * (non-Javadoc)
     * 
     * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        // Errors from the superclass are kept, and a null result is replaced so both checks below
        // can add to it.
        ActionErrors errors = super.validate(mapping, request);

        if (errors == null) {
            errors = new ActionErrors();
        }

        // A missing ticket is reported under the key "username" with the username message.
        if ((m_samlTicketBaseEnc == null) || ("".equals(m_samlTicketBaseEnc))) {
            errors.add("username", new ActionMessage("error.username.required"));
        }

        if ((m_wssURL == null) || ("".equals(m_wssURL))) {
            errors.add("wssURL", new ActionMessage("error.wssURL.required"));
        }
        else {
        	try {
        		// Only checks the syntax; the URL object is discarded and no connection is made.
        		new URL(m_wssURL);
        	} catch(MalformedURLException e) {
        		errors.add("wssURL", new ActionMessage("error.wssURL.incorrect"));
        	}
        }
        return errors;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping, request);
        // A fresh random name per request, used when the client sends none; the action still
        // prefixes it with the username.
        m_gateName = UUIDGenerator.getInstance().generateRandomBasedUUID().toString();
        m_samlTicketBaseEnc = "";
        m_ipFilter = "";
        m_licenseReferenceBaseEnc = "";
        m_referrerAcceptPattern = "";
    }

    /**
     * @return Returns the wssURL.
     */
    public String getWssURL() {
        return m_wssURL;
    }

    /**
     * @param wssURL The wssURL to set.
     */
    public void setWssURL(String wssURL) {
        this.m_wssURL = wssURL;
    }

    /**
     * @return Returns the gateName.
     */
    public String getFacadeName() {
        return m_gateName;
    }

    /**
     * @param pGateName The gateName to set.
     */
    public void setFacadeName(String pGateName) {
        m_gateName = pGateName;
    }

    /**
     * @return Returns the Base64 encoded SAML ticket.
     */
    public String getTicket() {
        return m_samlTicketBaseEnc;
    }

    /**
     * @param pSamlTicketBaseEnc The Base64 encoded SAML ticket to set.
	 */
    public void setTicket(String pSamlTicketBaseEnc) {
        m_samlTicketBaseEnc = pSamlTicketBaseEnc;
    }

	/**
	 * @return the licenseReference
	 */
	public String getLicenseReference() {
		return m_licenseReferenceBaseEnc;
	}

	/**
	 * @param licenseReference the licenseReference to set
	 */
	public void setLicenseReference(String licenseReference) {
		this.m_licenseReferenceBaseEnc = licenseReference;
	}

	/**
	 * Alternative patterns are separated by "||" and parsed as regular expressions by the action.
	 */
	public void setReferrerAcceptPattern(String referrerAcceptPattern) {
		this.m_referrerAcceptPattern = referrerAcceptPattern;
	}

	public String getReferrerAcceptPattern() {
		return m_referrerAcceptPattern;
	}
}
