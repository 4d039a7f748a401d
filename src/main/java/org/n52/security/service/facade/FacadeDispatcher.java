package org.n52.security.service.facade;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the facades of the web application by name.
 */
public class FacadeDispatcher {

	/** The facades by name. */
	private Map<String, Facade> m_facades = new ConcurrentHashMap<String, Facade>();

	/** The default facade timeout in milliseconds. */
	private long m_defaultFacadeTimeout;

	/**
	 * @param pDefaultFacadeTimeout the default facade timeout in milliseconds
	 */
	public FacadeDispatcher(long pDefaultFacadeTimeout) {
		m_defaultFacadeTimeout = pDefaultFacadeTimeout;
	}

	/**
	 * @return Returns the default facade timeout in milliseconds.
	 */
	public long getDefaultFacadeTimeout() {
		return m_defaultFacadeTimeout;
	}

	/**
	 * Adds a facade, replacing one of the same name.
	 *
	 * @param pFacade the facade
	 */
	public void addFacade(Facade pFacade) {
		// A ConcurrentHashMap, so a facade named null throws NullPointerException.
		m_facades.put(pFacade.getFacadeName(), pFacade);
	}

	/**
	 * @param pFacadeName the facade name
	 * @return the facade of that name, or null
	 */
	public Facade getFacade(String pFacadeName) {
		// A null name also throws NullPointerException.
		return m_facades.get(pFacadeName);
	}
}
