package org.n52.security.apps.wscweb.struts;

import javax.servlet.ServletContext;

import org.apache.struts.action.Action;
import org.n52.security.service.facade.FacadeDispatcher;

/**
 * Base of the actions that create facades: gives them the web application's
 * one {@link FacadeDispatcher}.
 */
public abstract class FacadeAction extends Action {

	/** The servlet context attribute holding the facade dispatcher. */
	public static final String FACADE_DISPATCHER = FacadeDispatcher.class.getName();

	/**
	 * @return the facade dispatcher of the web application, created on first
	 *         use with the default facade timeout given in web.xml
	 */
	protected FacadeDispatcher getFacadeService() {
		ServletContext lContext = getServlet().getServletContext();
		// Locking the context makes the lookup and the store one step, so two concurrent first
		// requests cannot each create a dispatcher.
		synchronized (lContext) {
			FacadeDispatcher lDispatcher = (FacadeDispatcher) lContext.getAttribute(FACADE_DISPATCHER);
			if (lDispatcher == null) {
				// The timeout is in milliseconds; a missing or non-numeric init parameter makes
				// Long.parseLong throw NumberFormatException.
				lDispatcher = new FacadeDispatcher(
						Long.parseLong(lContext.getInitParameter("defaultFacadeTimeout")));
				lContext.setAttribute(FACADE_DISPATCHER, lDispatcher);
			}
			return lDispatcher;
		}
	}
}
