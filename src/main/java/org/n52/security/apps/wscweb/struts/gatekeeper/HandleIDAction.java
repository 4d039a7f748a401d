package org.n52.security.apps.wscweb.struts.gatekeeper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.n52.security.apps.wscweb.struts.FacadeAction;
import org.n52.security.authentication.UsernamePasswordCredential;
import org.n52.security.service.base.ServiceException;
import org.n52.security.service.facade.ExpirationConstraint;
import org.n52.security.service.facade.Facade;
import org.n52.security.service.facade.FacadeConstraint;
import org.n52.security.service.facade.FacadeDispatcher;
import org.n52.security.service.facade.IPFilterConstraint;
import org.n52.security.service.gatekeeper.client.GatekeeperSecurityClient;
import org.n52.security.service.gatekeeper.precondition.IDPreconditionHandler;

/**
 * Struts Action for handling identification precondition.
 */
public class HandleIDAction extends FacadeAction {

	/** The logger. */
	private static Logger sLogger = Logger
			.getLogger(HandleIDAction.class);
	
	/** <b>MethodSignature</b>
	 * <br>public {@link org.apache.struts.action.ActionForward ActionForward} execute({@link org.apache.struts.action.ActionMapping ActionMapping} mapping,
	 * {@link org.apache.struts.action.ActionForm ActionForm} form,
	 * {@link javax.servlet.http.HttpServletRequest HttpServletRequest} request,
	 * {@link javax.servlet.http.HttpServletResponse HttpServletResponse} response) throws Exception
	 * <p><b>Description</b>
	 * <br> Execute the login action.
	 */
	public ActionForward execute(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception {
		
		// get security framework from session
		GatekeeperSecurityClient securityClient = (GatekeeperSecurityClient)
		request.getSession().getAttribute("securityClient");

		IdForm idForm = (IdForm) form;
		String username = idForm.getUsername();
		String password = idForm.getPassword();
		// The client is stored in the session by StartAction; if the session has none, this call
		// throws NullPointerException.
		IDPreconditionHandler idHandler = securityClient.getIdPrecHandler();

		// create new username password credential and set in id handler
		idHandler.setCredential(
				new UsernamePasswordCredential(username,password));
		// The credential must be set before handle() runs; success is then judged only by whether
		// a SAML ticket is present.
		idHandler.handle();

		// set username to session
		request.getSession(true).setAttribute("username",username);

		// The username is already in the session here, so it stays there even when authentication
		// fails.
		if(idHandler.getSamlTicket()!=null){
			// authentication succeeded, check for license precondition
			sLogger.debug("Authentication sucessfull!");
			Boolean hasLicensePrecondition = (Boolean) request.getSession().
					getAttribute("hasLicensePrecondition");
			// StartAction sets this flag only when both ID and license preconditions exist; a
			// missing flag means no license step, and the default avoids a NullPointerException
			// when unboxing below.
			if(hasLicensePrecondition==null){
				hasLicensePrecondition = Boolean.FALSE;
			}
			if(hasLicensePrecondition){
				// forward to licensing page
				sLogger.debug("Forwarding to license handling.");
				return mapping.findForward("licenseHandling");
			}else{
				// no more preconditions, create facade
				sLogger.debug("No further preconditions found. Starting to create facade.");
				FacadeDispatcher facadeDispatcher = getFacadeService();
				Facade facade = new Facade(
						securityClient.getDesiredFacadeName(),securityClient);
				facade.addFacadeConstraint(
						new ExpirationConstraint(
								facadeDispatcher.getDefaultFacadeTimeout()));
				// Reuses the IP filter StartAction built from the form's client IP ranges; this
				// facade creation mirrors HandleLicenseAction.
				FacadeConstraint ipFilterConstraint = 
					(IPFilterConstraint) request.getSession().
					getAttribute("ipFilterConstraint");
				facade.addFacadeConstraint(ipFilterConstraint);
				facadeDispatcher.addFacade(facade);
				sLogger.info("Successfully created facade " + facade);
				return mapping.findForward("success");
			}
		}else{
			// authentication failed
			sLogger.debug("No SAML ticket received.");
			// Failure leaves as an exception, not as a failure forward.
			throw new ServiceException("Authentication failed","AuthenticationFailed");
		}
	}
}
