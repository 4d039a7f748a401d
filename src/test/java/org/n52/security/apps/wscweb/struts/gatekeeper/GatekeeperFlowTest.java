/*
 * Walks the session-bound gatekeeper flow of the web application against the stub gatekeepers and
 * the authentication and license services. A flow is start.do, which reads the gatekeeper, then
 * handleID.do for username and password, then handleLicense.do for the chosen license conditions.
 * Which step comes next depends on the gatekeeper's preconditions, and the state between steps
 * lives in the session, so each test makes a new cookie-keeping client and posts every step of one
 * flow through it. Results are read from the page text and from the dispatcher, under facade names
 * unique to each test.
 */
package org.n52.security.apps.wscweb.struts.gatekeeper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.n52.security.apps.wscweb.struts.WebAppFixture;

/**
 * The gatekeeper flow through the web application against the
 * stand-in gatekeepers, authentication service and license service.
 */
public class GatekeeperFlowTest {

	/**
	 * The fixture starts its servers only on the first call, so this is cheap when another test
	 * class already started them.
	 */
	@BeforeClass
	public static void start() throws Exception {
		WebAppFixture.start();
	}

	/**
	 * Always enables the IP filter with one address and one range, and the created facade's
	 * description repeats that list verbatim.
	 */
	private static String start(HttpClient pClient, String pGatekeeper, String pFacadeName) throws Exception {
		return WebAppFixture.post(pClient, "/gatekeeper/start.do", "wssURL", WebAppFixture.stub() + pGatekeeper,
				"facadeName", pFacadeName, "IPFilterEnabled", "true", "clientIP", "127.0.0.1, 10.0.0.1-10.0.0.9");
	}

	@Test
	public void identifiesLicensesAndCreatesFacade() throws Exception {
		HttpClient lClient = WebAppFixture.newClient();
		// This gatekeeper requires identity, so the first page is the login form.
		assertTrue(start(lClient, "/gatekeeper/idlicense", "gk-full").contains("name=\"username\""));

		String lPage = WebAppFixture.post(lClient, "/gatekeeper/handleID.do", "username", "alice", "password", "secret");
		// After login, this gatekeeper's license page offers conditions as fields named
		// condition1, condition2 and so on.
		assertTrue(lPage, lPage.contains("name=\"condition1\""));

		// Choosing two of the conditions is enough to be licensed, and the facade is created.
		lPage = WebAppFixture.post(lClient, "/gatekeeper/handleLicense.do", "condition1", "true", "condition3", "true");
		assertTrue(lPage, lPage.contains("The facade gk-full has been created."));
		String lFacade = WebAppFixture.dispatcher().getFacade("gk-full").toString();
		assertTrue(lFacade, lFacade.contains("expires"));
		assertTrue(lFacade, lFacade.contains("IP filter enabled [127.0.0.1, 10.0.0.1-10.0.0.9]"));
	}

	@Test
	public void licensesAtTheRootContext() throws Exception {
		HttpClient lClient = WebAppFixture.newClient();
		// The same flow works at the root context, here without the IP filter parameters.
		WebAppFixture.post(lClient, WebAppFixture.root() + "/gatekeeper/start.do",
				"wssURL", WebAppFixture.stub() + "/gatekeeper/idlicense", "facadeName", "gk-root");
		WebAppFixture.post(lClient, WebAppFixture.root() + "/gatekeeper/handleID.do",
				"username", "alice", "password", "secret");

		// A single chosen condition also suffices.
		String lPage = WebAppFixture.post(lClient, WebAppFixture.root() + "/gatekeeper/handleLicense.do",
				"condition2", "true");

		assertTrue(lPage, lPage.contains("The facade gk-root has been created."));
	}

	@Test
	public void refusesLicenseWithoutChosenAction() throws Exception {
		HttpClient lClient = WebAppFixture.newClient();
		start(lClient, "/gatekeeper/idlicense", "gk-nothing");
		WebAppFixture.post(lClient, "/gatekeeper/handleID.do", "username", "bob", "password", "builder");

		// Posting no condition leads to a licensing failure page, and no facade is registered.
		String lPage = WebAppFixture.post(lClient, "/gatekeeper/handleLicense.do");

		assertTrue(lPage, lPage.contains("Facade creation failed") && lPage.contains("Licensing failed"));
		assertNull(WebAppFixture.dispatcher().getFacade("gk-nothing"));
	}

	@Test
	public void wrongPasswordEndsOnFailurePage() throws Exception {
		HttpClient lClient = WebAppFixture.newClient();
		// This gatekeeper requires identity only, so a wrong password ends the flow on the failure
		// page.
		start(lClient, "/gatekeeper/id", "gk-wrong");

		String lPage = WebAppFixture.post(lClient, "/gatekeeper/handleID.do", "username", "alice", "password", "nope");

		assertTrue(lPage, lPage.contains("Facade creation failed") && lPage.contains("Authentication failed"));
		assertNull(WebAppFixture.dispatcher().getFacade("gk-wrong"));
	}

	@Test
	public void identityOnlyCreatesFacadeAfterLogin() throws Exception {
		HttpClient lClient = WebAppFixture.newClient();
		// the same session started a gatekeeper asking for a license before
		start(lClient, "/gatekeeper/idlicense", "gk-before");
		start(lClient, "/gatekeeper/id", "gk-id");

		// The later start replaces the earlier flow, so login alone creates the facade with no
		// license page.
		String lPage = WebAppFixture.post(lClient, "/gatekeeper/handleID.do", "username", "bob", "password", "builder");

		assertTrue(lPage, lPage.contains("The facade gk-id has been created."));
		assertNotNull(WebAppFixture.dispatcher().getFacade("gk-id"));
	}

	@Test
	public void gatekeeperWithoutPreconditionsCreatesFacadeAtOnce() throws Exception {
		// Without preconditions, start.do itself creates the facade.
		String lPage = start(WebAppFixture.newClient(), "/gatekeeper/none", "gk-open");

		assertTrue(lPage, lPage.contains("The facade gk-open has been created."));
		assertNotNull(WebAppFixture.dispatcher().getFacade("gk-open"));
	}

	@Test
	public void unreachableOrMalformedGatekeeperEndsOnFailurePage() throws Exception {
		// An unknown gatekeeper path and a value that is not a URL both end on the same failure
		// page, and neither registers a facade.
		String lPage = WebAppFixture.post(WebAppFixture.newClient(), "/gatekeeper/start.do",
				"wssURL", WebAppFixture.stub() + "/gatekeeper/unknown", "facadeName", "gk-none");
		assertTrue(lPage, lPage.contains("The facade could not be created."));

		lPage = WebAppFixture.post(WebAppFixture.newClient(), "/gatekeeper/start.do",
				"wssURL", "no url", "facadeName", "gk-none");
		assertTrue(lPage, lPage.contains("The facade could not be created."));
		assertNull(WebAppFixture.dispatcher().getFacade("gk-none"));
	}
}
