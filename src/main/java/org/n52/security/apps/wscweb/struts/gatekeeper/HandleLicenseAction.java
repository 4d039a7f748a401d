/*
 * Completes the license step of the gatekeeper login. It copies three per-operation conditions
 * from the submitted form into the license model of the client held in the session, runs the
 * license handler, and registers a new facade when a license reference comes back. It relies on
 * StartAction having put "securityClient" and "ipFilterConstraint" into the session; without the
 * client, the handler lookup throws a NullPointerException. The facade gets the client's desired
 * name, an expiration constraint with the dispatcher's default timeout, and the session's IP
 * filter constraint, as in the other actions. A missing license reference ends in a
 * ServiceException instead of a forward.
 */
package org.n52.security.apps.wscweb.struts.gatekeeper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.n52.security.apps.wscweb.struts.FacadeAction;
import org.n52.security.service.base.ServiceException;
import org.n52.security.service.facade.ExpirationConstraint;
import org.n52.security.service.facade.Facade;
import org.n52.security.service.facade.FacadeConstraint;
import org.n52.security.service.facade.FacadeDispatcher;
import org.n52.security.service.facade.IPFilterConstraint;
import org.n52.security.service.gatekeeper.client.GatekeeperSecurityClient;
import org.n52.security.service.gatekeeper.precondition.LicenseReferencePreconditionHandler;

/**
 * Strus action for handling license precondition.
 */
public class HandleLicenseAction extends FacadeAction {

	/** The logger. */
	private static Logger sLogger = Logger
	.getLogger(HandleLicenseAction.class);

	/** <b>MethodSignature</b>
	 * <br>public {@link org.apache.struts.action.ActionForward ActionForward} execute({@link org.apache.struts.action.ActionMapping ActionMapping} mapping,
	 * {@link org.apache.struts.action.ActionForm ActionForm} form,
	 * {@link javax.servlet.http.HttpServletRequest HttpServletRequest} request,
	 * {@link javax.servlet.http.HttpServletResponse HttpServletResponse} response) throws Exception
	 * <p><b>Description</b>
	 * <br> Execute action.
	 */
	public ActionForward execute(ActionMapping mapping, 
			ActionForm form, 
			HttpServletRequest request, 
			HttpServletResponse response)
	throws Exception {
		
		// get form
		LicenseForm licenseForm = (LicenseForm) form;

		// get client
		GatekeeperSecurityClient securityClient = (GatekeeperSecurityClient)
		request.getSession().getAttribute("securityClient");

		// set license parameters
		LicenseReferencePreconditionHandler licenseHandler =
				securityClient.getLicensePrecHandler();

		// Each configuration parameter is keyed by a WCS operation: the form's first, second and
		// third conditions map to GetCapabilities, DescribeCoverage and GetCoverage, stored as
		// strings. All three are written before handle() runs, so the handler works with the
		// submitted values.
		licenseHandler.getLicenseModel().getConfigurationParameters().
		put("ACTION_service.wcs::GetCapabilities", licenseForm.getCondition1().toString());
		
		licenseHandler.getLicenseModel().getConfigurationParameters().
		put("ACTION_service.wcs::DescribeCoverage", licenseForm.getCondition2().toString());
		
		licenseHandler.getLicenseModel().getConfigurationParameters().
		put("ACTION_service.wcs::GetCoverage", licenseForm.getCondition3().toString());
		
		licenseHandler.handle();
		
		// A non-null license reference is the only success signal checked here.
		if(licenseHandler.getLicRef()!=null)
		{
			// licensing succeeded
			sLogger.debug("Licensing complete!");
			String facadeName = request.getContextPath().replaceFirst("^/", "");
			FacadeDispatcher facadeDispatcher = getFacadeService();
			Facade facade = new Facade(
					securityClient.getDesiredFacadeName(),securityClient);
			facade.addFacadeConstraint(
					new ExpirationConstraint(
							facadeDispatcher.getDefaultFacadeTimeout()));
			// This is read back from the session where StartAction stored it; the cast throws
			// ClassCastException if another type sits under that key.
			FacadeConstraint ipFilterConstraint = 
				(IPFilterConstraint) request.getSession().
				getAttribute("ipFilterConstraint");
			facade.addFacadeConstraint(ipFilterConstraint);
			// Both constraints are added before the facade is handed to the dispatcher.
			facadeDispatcher.addFacade(facade);
			sLogger.info("Successfully created facade " + facade);
			return mapping.findForward("success");	
		}else{
			// licenning failed
			sLogger.debug("No license ticket received.");
			throw new ServiceException("Licensing failed","InvalidSAMLResponse");
		}
	}
}
