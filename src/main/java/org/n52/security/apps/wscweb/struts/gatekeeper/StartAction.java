/*
 * Starts a gatekeeper session from the submitted start form. It builds an IP filter constraint
 * from the client IP field, contacts the gatekeeper at the given URL through a new
 * GatekeeperSecurityClient, and asks it for preconditions. With none, it registers a facade at
 * once and forwards to "success". With identity or license preconditions, it stores the client,
 * the constraint and the facade name in the session and forwards to "idHandling" or
 * "licenseHandling", where HandleIDAction and HandleLicenseAction read those attributes back to
 * finish the facade. Any exception inside the main block becomes a "failure" forward with a
 * login-failed message.
 */
package org.n52.security.apps.wscweb.struts.gatekeeper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.n52.security.apps.wscweb.struts.FacadeAction;
import org.n52.security.precondition.Precondition;
import org.n52.security.service.base.ServiceException;
import org.n52.security.service.facade.ExpirationConstraint;
import org.n52.security.service.facade.Facade;
import org.n52.security.service.facade.FacadeDispatcher;
import org.n52.security.service.facade.IPFilterConstraint;
import org.n52.security.service.facade.ip.IPRangeStringUtils;
import org.n52.security.service.gatekeeper.client.GatekeeperSecurityClient;

/**
 * Struts action for starting precondition handling. Forwards to
 * identification or license handling when user preconditions are existing.
 * Otherwise directly creates a new facade.
 */
public class StartAction extends FacadeAction {

	/** The logger. */
	private static Logger sLogger = Logger.getLogger(StartAction.class);

	/** <b>MethodSignature</b>
	 * <br>public {@link org.apache.struts.action.ActionForward ActionForward} execute({@link org.apache.struts.action.ActionMapping ActionMapping} mapping,
	 * {@link org.apache.struts.action.ActionForm ActionForm} form,
	 * {@link javax.servlet.http.HttpServletRequest HttpServletRequest} request,
	 * {@link javax.servlet.http.HttpServletResponse HttpServletResponse} response) throws Exception
	 * <p><b>Description</b>
	 * <br> Start action.
	 */
	public ActionForward execute(ActionMapping mapping, 
			ActionForm form, 
			HttpServletRequest request, 
			HttpServletResponse response)
	throws Exception {

		StartForm startForm = (StartForm) form;
		String gkUrlString = startForm.getWssURL();
		String desiredFacadeName = startForm.getFacadeName();
		GatekeeperSecurityClient securityClient = null;
		Facade facade = null;

		// create new ip filter constraint
		IPFilterConstraint ipFilterConstraint = 
			new IPFilterConstraint(startForm.isIPFilterEnabled());
		// The client IP field is split on commas into ranges. This runs before the try block, so
		// an exception while parsing leaves execute instead of reaching the failure forward.
		List rangesList = IPRangeStringUtils.parseRanges(startForm.getClientIP(),",");
		ipFilterConstraint.addIPRanges(rangesList);

		try 
		{
			// create client
			securityClient = new GatekeeperSecurityClient(new URL(gkUrlString),
					desiredFacadeName);
			// get preconditions
			ArrayList precsList = securityClient.getPreconditions();

			// check if preconditions exist
			if(!precsList.isEmpty()){
				// set preconditions
				boolean hasIdPrecondition = false;
				boolean hasLicensePrecondition = false;
				// The type of each precondition sets the flags and is compared case-insensitively.
				// For example, [IdentityPrecondition, LicensePrecondition] sets both flags, and
				// [LicensePrecondition] sets only the license flag. Any other type throws, and the
				// catch below turns that into the failure forward, so one unknown entry aborts the
				// whole start.
				for(int i=0;i<precsList.size();i++)
				{
					Precondition tempPrecondition = (Precondition) precsList.get(i);
					securityClient.getPreconditionHandler(tempPrecondition);

					if(tempPrecondition.getType().equalsIgnoreCase("IdentityPrecondition"))
					{
						hasIdPrecondition = true;
					}else if(tempPrecondition.getType().equalsIgnoreCase("LicensePrecondition")){
						hasLicensePrecondition = true;
					}else{
						throw new ServiceException("Unknown precondition found.",
								"InvalidFormat");
					}
				}
				// put security client to session
				request.getSession(true).setAttribute("securityClient",securityClient);
				// The follow-up actions read "securityClient" and "ipFilterConstraint" from the
				// session, so both must be stored before forwarding.
				request.getSession(true).setAttribute("ipFilterConstraint",ipFilterConstraint);
				request.getSession(true).setAttribute("facadeName", securityClient.getDesiredFacadeName());
				if(hasIdPrecondition){
					// indicate if there are more preconditions
					request.getSession(true).removeAttribute("hasLicensePrecondition");
					if(hasLicensePrecondition){
						request.getSession(true).setAttribute("hasLicensePrecondition",
								hasLicensePrecondition);
					}
					// Identity handling comes first when both preconditions exist; HandleIDAction
					// forwards on to license handling after it succeeds.
					return mapping.findForward("idHandling");
				}else if(hasLicensePrecondition){
					return mapping.findForward("licenseHandling");
				}else{
					throw new ServiceException("No more preconditions found, but there should be..",
							"ServiceError");
				}
			}else{
				sLogger.info("No preconditions found. Starting to create facade.");
				FacadeDispatcher facadeDispatcher = getFacadeService();
				// This path passes the form's facade name directly, while the precondition paths
				// use the client's getDesiredFacadeName().
				facade = new Facade(desiredFacadeName,securityClient);
				facade.addFacadeConstraint(
						new ExpirationConstraint(
								facadeDispatcher.getDefaultFacadeTimeout()));
				facade.addFacadeConstraint(ipFilterConstraint);
				facadeDispatcher.addFacade(facade);
				sLogger.info("Successfully created facade "+
						facade);
			}
		} catch (Exception e) 
		{
			// report login failure and forward to failure page
			ActionMessages lErrors = new ActionMessages();
			lErrors.add("login.failed",
					new ActionMessage("failure.text.loginFailed"));
			saveErrors(request, lErrors);
			sLogger.info("Facade creation failed at "+gkUrlString+" and gatename " +
					desiredFacadeName,e);
			return mapping.findForward("failure");
		}

		// Only the no-precondition path reaches this line, because every precondition branch
		// returns or throws inside the try, so facade is non-null here.
		request.getSession(true).setAttribute("facadeName", 
				facade.getFacadeName());
		
		return mapping.findForward("success");
	}
}
