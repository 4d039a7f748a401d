/*
 * Handles an SSO login by decoding the Base64 SAML ticket from the form, building a WSS security
 * client that authenticates with it, registering a facade with the dispatcher and replying with a
 * small XML SSOLoginResponse document. When the WSS requires a license and the form carries no
 * license reference, it posts the WSS URL and ticket to the license broker URL named in the
 * precondition instead. It then returns that broker's license references with status
 * license_required, so the client can retry with one. Otherwise the facade gets expiration, IP
 * filter and optional referrer constraints, and the reply carries the facade URL with status ok. A
 * ServiceException raised once the response writer is obtained becomes a failed reply rather than
 * propagating.
 */
package org.n52.security.apps.wscweb.struts;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Set;
import java.util.regex.PatternSyntaxException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.ResponseUtils;
import org.n52.security.authentication.Credential;
import org.n52.security.authentication.LicenseReference;
import org.n52.security.authentication.SAMLCredential;
import org.n52.security.authentication.SAMLTicket;
import org.n52.security.authentication.principals.UsernameIDPrincipal;
import org.n52.security.common.xml.DOMParser;
import org.n52.security.common.xml.DOMSerializer;
import org.n52.security.common.xml.DOMSerializerOptions;
import org.n52.security.service.base.ServiceException;
import org.n52.security.service.facade.ExpirationConstraint;
import org.n52.security.service.facade.Facade;
import org.n52.security.service.facade.FacadeDispatcher;
import org.n52.security.service.facade.FacadeTools;
import org.n52.security.service.facade.IPFilterConstraint;
import org.n52.security.service.facade.ReferrerConstraint;
import org.n52.security.service.facade.ip.IPRangeStringUtils;
import org.n52.security.service.wss.capabilities.SupportedAuthenticationMethod;
import org.n52.security.service.wss.client.WSSSecurityClient;
import org.n52.security.service.wss.precondition.IdentifyPreconditionHandler;
import org.n52.security.service.wss.precondition.LicenseReferencePreconditionHandler;
import org.safehaus.uuid.UUIDGenerator;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Creates a facade for a WSS protected service using a SAML ticket and writes
 * the result as an XML SSOLoginResponse to the response.
 */
public class SSOLoginAction extends FacadeAction {

    private static Logger sLogger = Logger.getLogger(SSOLoginAction.class);

    /**
     * Posts reqBody to urlString and parses the reply as XML, returning its root element; the body
     * is written with the platform default charset and the output is closed before getInputStream
     * reads the reply.
     */
    private Element sendRequest(String urlString, String reqBody)
    		throws IOException, ServiceException {

      	URL url = new URL(urlString);
      	URLConnection conn = url.openConnection();
      	// On an HTTP URL this makes the connection send a POST with the form data as body.
      	conn.setDoOutput(true);
      	try (OutputStreamWriter wr =
      			new OutputStreamWriter(conn.getOutputStream())) {
      		wr.write(reqBody);
      		wr.flush();
      	}

      	try (InputStream is = conn.getInputStream()) {
      		return this.createDocumentFromInputStream(is);
      	}
    }

    /**
     * Any parse or I/O failure becomes a ServiceException with code ServiceError and the original
     * message, so callers deal with one exception type.
     */
    private Element createDocumentFromInputStream(InputStream is)
    		throws ServiceException {
    	Element root =null;
    	try {
			Document doc = DOMParser.
    				createNew().parse(new InputSource(is));
			 root = doc.getDocumentElement();
    	}
    	catch (Exception e ) {
    		throw new ServiceException(e.getMessage(), "ServiceError");
    	}
		return root;
    }

    /**
     * Concatenates the serialized element children of the broker reply without XML declarations,
     * so they can be embedded inside SSOLoginResponse; text children are skipped, but a newline
     * follows each element unless it is the very last child node.
     */
    private String getLicenseReferencesAsString(Element licClientResp) {
    	 StringBuffer sb = new StringBuffer();
    	 NodeList nl = licClientResp.getChildNodes();
    	 for (int i=0; i<nl.getLength(); i++) {
    		 if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) {
    			 DOMSerializerOptions lOptions =
    				DOMSerializerOptions.getDefaultOptions().omitXMLDeclaration();
    			 String nodeString = DOMSerializer.
    				createNew(lOptions).serializeToString(nl.item(i));
    			 sb.append(nodeString);
    			 if (i < (nl.getLength() -1)) {
    				 sb.append("\n");
    			 }
    		 }
    	 }
    	 return sb.toString();
    }

	/**
	 * Passes silently unless the root is named ExceptionReport; then it throws with the text of
	 * the first element child of the first element child, or "undefined" if there is none. The
	 * catch rewraps that exception with the same message and code.
	 */
	private void checkForErrors(Element licClientResp)
			throws ServiceException {
		try {
			String exceptionText = "undefined";
	   	 	if (licClientResp.getNodeName().equals("ExceptionReport")) {
	   	 		NodeList nl = licClientResp.getChildNodes();
	   	 		for (int i=0; i<nl.getLength(); i++) {
	   	 			if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) {
	   	 				NodeList snl = nl.item(i).getChildNodes();
	   	 				for (int j=0; j<snl.getLength(); j++) {
	   	 					if (snl.item(j).getNodeType() == Node.ELEMENT_NODE) {
	   	 						exceptionText = snl.item(j).getTextContent();
	   	 						break;
	   	 					}
	   	 				}
	   	 				break;
	   	 			}
	   	 		}
	   	 		throw new ServiceException(exceptionText, "ServiceError");
	   	 	}
	   	}
		catch (Exception e) {
	   		throw new ServiceException(e.getMessage(), "ServiceError");
		}
	}

	/* (non-Javadoc)
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        SSOLoginForm loginForm = (SSOLoginForm) form;
        FacadeDispatcher facadeDispatcher = getFacadeService();

        String wssUrlString = loginForm.getWssURL();
        String pathInfo = "";
        // split the path following the WSS endpoint off the URL
        if (wssUrlString != null && wssUrlString.length() > 0 && wssUrlString.indexOf("/WSS/") > -1) {
        	int lIndex = wssUrlString.lastIndexOf("/WSS/") + 4;
        	pathInfo = wssUrlString.substring(lIndex);
        	wssUrlString = wssUrlString.substring(0, lIndex);
        }
        String lSamlTicketBaseEnc = loginForm.getTicket();
        String lGateName = loginForm.getFacadeName();
        String ipFilter = loginForm.getIPFilter();
        String referrerAcceptPattern = loginForm.getReferrerAcceptPattern();
        String lLicenseReferenceBaseEnc = loginForm.getLicenseReference();
        // Filtering is enabled only for a non-empty filter string; the constraint is built and
        // added below either way.
        boolean ipFilterEnabled = (ipFilter != null) && !ipFilter.equals("");

        // The form value is Base64 of the SAML ticket XML; the decoded bytes are read as UTF-8.
        String samlTicketDecoded = new String(Base64.decodeBase64(lSamlTicketBaseEnc.getBytes()), "UTF-8");
        SAMLTicket lSAMLTicket = new SAMLTicket(samlTicketDecoded);
        String lCredentialsFormat = "urn:opengeospatial:authNMethod:OWS:1.0:samlresponse";
        Credential lCred = new SAMLCredential(lSAMLTicket);
        String lPreferredAuthMethodUrn = "urn:opengeospatial:authNMethod:OWS:1.0:wauthns";

        String prependedUsername = "";
        // Prefixes the facade name with the ticket's username so facades of different users stay
        // apart; with no username a random UUID is used, and with several the iterator's first
        // pick wins.
        Set princSet = lSAMLTicket.asSubject().getPrincipals(UsernameIDPrincipal.class);
        if (princSet.size() < 1) {
        	sLogger.warn("Could not get username from SAML ticket.");
        	prependedUsername = UUIDGenerator.getInstance().generateRandomBasedUUID().toString();
        }
        else {
        	if (princSet.size() > 1) {
        		sLogger.warn("Found more than one username attribute in saml ticket. Selection will be undetermined");
        	}
        	prependedUsername = ((UsernameIDPrincipal)princSet.iterator().next()).getName();
        }

        if (sLogger.isDebugEnabled()) {
            sLogger.debug(new StringBuffer("Prepending ").append(prependedUsername).append(" to facade name").toString());
        }
        // For username "user1" and form name "map" the facade is named "user1-map".
        lGateName = new StringBuffer(prependedUsername).append("-").append(lGateName).toString();

        // Taken before the try so the ServiceException handler can still write a failed reply.
        Writer lRespWriter = response.getWriter();
        try {
            URL wssUrl = new URL(wssUrlString);
            // The chosen method, the SAML credential and its format configure the identify
            // precondition, so the client presents the ticket to the WSS.
            SupportedAuthenticationMethod lSelectedAuthMethod =
               FacadeTools.selectAuthenticationMethod(wssUrl, lPreferredAuthMethodUrn, lCred, lCredentialsFormat);

            WSSSecurityClient securityClient = new WSSSecurityClient(wssUrl);
            IdentifyPreconditionHandler idPrecHandler = securityClient.getIdentifyPreconditionHandler();
            idPrecHandler.setCredential(lCred);
            idPrecHandler.setSelectedAuthnMethod(lSelectedAuthMethod);
            idPrecHandler.setCredentialFormat(lCredentialsFormat);

            if (securityClient.hasLicensePrecondition()) {
            	LicenseReferencePreconditionHandler licRefPrecHandler =
            			securityClient.getLicenseReferencePreconditionHandler();
            	// No license reference from the client: fetch the available ones from the broker
            	// and stop without creating a facade.
            	if (lLicenseReferenceBaseEnc == null || lLicenseReferenceBaseEnc.length() == 0) {
            		// The broker URL comes from the precondition parameter wss.license.sso.url.
            		String licenseBrokerClientURL =
            				licRefPrecHandler.getPrecondition().getParams().
            					get("wss.license.sso.url").toString();
            		String ticketString = lSAMLTicket.asBase64String();
            		// replace line breaks from BASE64 encoding
            		ticketString = ticketString.replaceAll("\r\n", "").trim();
            		// Builds the url-encoded body "WSS=<wss url>&ticket=<ticket>", using the WSS
            		// URL after any path info was split off.
            		String data =
            			URLEncoder.encode("WSS", "UTF-8") + "=" +
            			URLEncoder.encode(wssUrlString, "UTF-8");
            		data += "&" + URLEncoder.encode("ticket", "UTF-8") + "=" +
            			URLEncoder.encode(ticketString, "UTF-8");

            		Element licClientResp = null;
            		try {
            			licClientResp = sendRequest(licenseBrokerClientURL, data);
            		} catch (MalformedURLException e) {
            			sLogger.error("Error while retrieving license references from "+
            					licenseBrokerClientURL+"!", e);
            			throw new ServiceException(e.getMessage(), "ServiceError", e);
            		} catch (IOException e) {
            			sLogger.error("Error while retrieving license references from "+
            					licenseBrokerClientURL+"!", e);
            			throw new ServiceException(e.getMessage(), "ServiceError", e);
            		}

            		// An ExceptionReport from the broker ends here in a failed reply.
            		checkForErrors(licClientResp);

        	   	 	String licRefList = getLicenseReferencesAsString(licClientResp);
        	   	 	StringBuffer output = new StringBuffer();
        	   	 	// Unlike the ok and failed replies, this one declares a namespace.
        	   	 	output.append("<SSOLoginResponse ").
        	   	 		append("xmlns=\"http://tempuri.org/52north/facade/response\" ").
        	   	 		append("status=\"license_required\">");
        	   	 	output.append(licRefList);
        	   	 	output.append("</SSOLoginResponse>");
        	   	 	lRespWriter.write(output.toString());
        	   	 	lRespWriter.flush();
        	   	 	lRespWriter.close();
        	   	 	response.flushBuffer();
        	   	 	// Returning null tells Struts the reply is already complete, so no forward
        	   	 	// follows.
        	   	 	return null;
                }
            	else {
		           	try {
		           		// The client sends back a Base64 license reference; decoding failures of
		           		// any kind become a ServiceException and thus a failed reply.
		           		LicenseReference licenseReference =
		           				LicenseReference.createFrom(lLicenseReferenceBaseEnc);
		           		licRefPrecHandler.setLicenseReference(licenseReference);
		           	} catch (Exception e) {
        		        sLogger.error("Error while creating license reference from Base64 encoded String!", e);
        		        throw new ServiceException(e.getMessage(), "ServiceError", e);
           			}
            	}
            }

            Facade facade = new Facade(lGateName, securityClient);
            // Every facade expires after the dispatcher's default timeout.
            facade.addFacadeConstraint(new ExpirationConstraint(facadeDispatcher.getDefaultFacadeTimeout()));
            if ((pathInfo != null) && (pathInfo.length() > 0)) {
            	// Calls to the facade are then aimed at this path below the WSS endpoint.
            	facade.setPathInfo(pathInfo);
            }
            IPFilterConstraint ipFilterConstraint = new IPFilterConstraint(ipFilterEnabled);
            // Ranges are separated by commas in the form value.
            List rangesList = IPRangeStringUtils.parseRanges(ipFilter, ",");
            ipFilterConstraint.addIPRanges(rangesList);
            facade.addFacadeConstraint(ipFilterConstraint);

            // Alternative referrer patterns are separated by "||"; a bad regular expression
            // becomes a failed reply naming the pattern.
            if (referrerAcceptPattern != null && !referrerAcceptPattern.equals("")) {
	            ReferrerConstraint referrerConstraint;
	            try {
					referrerConstraint =
						ReferrerConstraint.parseFrom(referrerAcceptPattern, "||");
				} catch (PatternSyntaxException e) {
					throw new ServiceException(
							"Invalid pattern in "+referrerAcceptPattern, "ServiceError", e);
				}
	            facade.addFacadeConstraint(referrerConstraint);
            }

            // Registered only after all constraints are attached.
            facadeDispatcher.addFacade(facade);
            String lFacadeServletPath = this.getServlet().getServletContext().getInitParameter("facadeServletPath");
            String lFacadePrefix = new StringBuffer(
                    request.getRequestURL().substring(0, request.getRequestURL().lastIndexOf("/"))).append(
                            lFacadeServletPath).append("/").toString();
            sLogger.info(new StringBuffer("Successfully created facade ").append(facade).toString());
            String facadeUrl = new StringBuffer(lFacadePrefix).append(facade.getFacadeName()).toString();
            if ((pathInfo != null) && (pathInfo.length() > 0)) {
            	facadeUrl = new StringBuffer(facadeUrl).append(pathInfo).toString();
            }

            // The session records the facade name; the username attribute is a fixed text because
            // a SAML login supplies no password username.
            request.getSession(true).setAttribute("username", "identified by SAML ticket");
            request.getSession(true).setAttribute("facadeName", facade.getFacadeName());
            lRespWriter.write(
            		new StringBuffer("<SSOLoginResponse status=\"ok\">").
            		append(ResponseUtils.filter(facadeUrl)).append("</SSOLoginResponse>").toString());
            lRespWriter.flush();
            lRespWriter.close();
            response.flushBuffer();
            return null;
        } catch (ServiceException e) {
            // Logged at info level with the exception, since a failure here is reported back to
            // the client as a normal reply.
            sLogger.info(new StringBuffer(
            		"Facade creation failed for WSS ").append(wssUrlString).append(
            		", gatename ").
					append(lGateName).toString(), e);
            // The failed reply body is "<error code>: <message>", both escaped.
            lRespWriter.write(
            		new StringBuffer("<SSOLoginResponse status=\"failed\">").
                append(ResponseUtils.filter(e.getErrorCode())).append(": ").append(ResponseUtils.filter(e.getMessage())).
                append("</SSOLoginResponse>").toString());
            lRespWriter.flush();
            lRespWriter.close();
            response.flushBuffer();
            return null;
		}
    }
}
