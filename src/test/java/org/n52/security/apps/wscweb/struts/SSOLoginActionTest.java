/*
 * Drives the SSO login action of the web application over HTTP and checks both its XML answer and
 * the facade it registers in the application's dispatcher. The class setup logs in once at the
 * stub authentication service and keeps the cookie-keeping client and the Base64 ticket in static
 * fields, so every test depends on it having run first. Each test then posts wssURL and ticket,
 * plus its own name/value pairs, to /ssoLogin.do. Each test uses its own facade name, so lookups
 * in the shared dispatcher cannot hit another test's facade.
 */
package org.n52.security.apps.wscweb.struts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpClient;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.n52.security.service.facade.Facade;

/**
 * SSO facade creation through the web application against the stand-in
 * WSS, license broker and authentication service.
 */
public class SSOLoginActionTest {

	/**
	 * One client for all tests, so the session cookie of the web application is kept between
	 * posts.
	 */
	private static HttpClient sClient;
	/**
	 * The SAML answer of the authentication service, plain Base64 encoded without line breaks, as
	 * sent in the ticket field.
	 */
	private static String sTicket;

	@BeforeClass
	public static void start() throws Exception {
		WebAppFixture.start();
		sClient = WebAppFixture.newClient();
		// The stub authentication service answers a valid login with the SAML assertion as the
		// response body.
		String lSaml = WebAppFixture.post(sClient, WebAppFixture.stub() + "/authn",
				"username", "alice", "password", "secret");
		sTicket = Base64.getEncoder().encodeToString(lSaml.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The parameter array is wssURL and ticket first, followed by pMore in its order; pMore must
	 * have an even length because WebAppFixture.post reads names and values in pairs. For example,
	 * login("/wss/licensed/WSS", "facadeName", "licensed") builds six entries.
	 */
	private static String login(String pWss, String... pMore) throws Exception {
		String[] lParams = new String[4 + pMore.length];
		lParams[0] = "wssURL";
		lParams[1] = WebAppFixture.stub() + pWss;
		lParams[2] = "ticket";
		lParams[3] = sTicket;
		System.arraycopy(pMore, 0, lParams, 4, pMore.length);
		return WebAppFixture.post(sClient, "/ssoLogin.do", lParams);
	}

	@Test
	public void createsAndRegistersFacadeWithPathInfo() throws Exception {
		// The WSS URL carries a path after /WSS and a query, and the expected facade URL keeps
		// both. The referrer parameter holds two patterns joined by ||.
		String lResponse = login("/wss/open/WSS/wms/v1?SERVICE=WMS&REQUEST=GetCapabilities", "facadeName", "demo",
				"IPFilter", "127.0.0.1", "referrerAcceptPattern", "http://a\\.org/.*||http://b\\.org/.*");

		// The facade name is the ticket's user joined to facadeName ("alice-demo"); \d+ matches
		// the free port the fixture picked, and &amp; is the query's & escaped in XML.
		assertTrue(lResponse, lResponse.matches(
				"<SSOLoginResponse status=\"ok\">http://localhost:\\d+/wscweb/facade/alice-demo/wms/v1"
				+ "\\?SERVICE=WMS&amp;REQUEST=GetCapabilities</SSOLoginResponse>"));
		Facade lFacade = WebAppFixture.dispatcher().getFacade("alice-demo");
		assertNotNull(lFacade);
		String lDescription = lFacade.toString();
		assertTrue(lDescription, lDescription.contains("/wss/open/WSS/wms/v1"));
		assertTrue(lDescription, lDescription.contains("expires"));
		assertTrue(lDescription, lDescription.contains("IP filter enabled [127.0.0.1]"));
		// The || separated value appears as a list of two patterns.
		assertTrue(lDescription, lDescription.contains("referrer matching [http://a\\.org/.*, http://b\\.org/.*]"));
	}

	@Test
	public void asksForLicenseThenAcceptsOneOfTheReferences() throws Exception {
		// Without a licenseReference the answer carries status license_required and one or more
		// LicenseReference elements for the ticket's user.
		String lResponse = login("/wss/licensed/WSS", "facadeName", "licensed");
		assertTrue(lResponse, lResponse.contains("status=\"license_required\""));
		Matcher lReference = Pattern.compile("<LicenseReference [^>]*/>").matcher(lResponse);
		assertTrue(lResponse, lReference.find());
		assertTrue(lResponse, lReference.group().contains("user=\"alice\""));

		// The chosen reference is sent back Base64 encoded in the licenseReference field, and only
		// then is the facade created.
		String lLicense = Base64.getEncoder().encodeToString(lReference.group().getBytes(StandardCharsets.UTF_8));
		lResponse = login("/wss/licensed/WSS", "facadeName", "licensed", "licenseReference", lLicense);

		assertTrue(lResponse, lResponse.matches(
				"<SSOLoginResponse status=\"ok\">http://localhost:\\d+/wscweb/facade/alice-licensed</SSOLoginResponse>"));
		assertNotNull(WebAppFixture.dispatcher().getFacade("alice-licensed"));
	}

	@Test
	public void failsOnUnreadableLicenseReference() throws Exception {
		// A Base64 element that is not a license reference yields a failed answer, and no facade
		// is registered under its name.
		String lResponse = login("/wss/licensed/WSS", "facadeName", "badlicense", "licenseReference",
				Base64.getEncoder().encodeToString("<Grant/>".getBytes(StandardCharsets.UTF_8)));

		assertTrue(lResponse, lResponse.startsWith("<SSOLoginResponse status=\"failed\">ServiceError: "));
		assertEquals(null, WebAppFixture.dispatcher().getFacade("alice-badlicense"));
	}

	@Test
	public void failsWhenWssLacksTheAuthenticationMethod() throws Exception {
		// This WSS does not list the wauthns method, and the error names that method's URN.
		String lResponse = login("/wss/password/WSS");

		assertTrue(lResponse, lResponse.startsWith("<SSOLoginResponse status=\"failed\">ServiceError: "));
		assertTrue(lResponse, lResponse.contains("urn:opengeospatial:authNMethod:OWS:1.0:wauthns"));
	}

	@Test
	public void failsWithBrokersExceptionForTicketWithoutUser() throws Exception {
		// A SAML assertion with no username attribute is refused with this exact message before
		// any facade name is built.
		String lTicket = Base64.getEncoder().encodeToString(
				"<Assertion xmlns=\"urn:oasis:names:tc:SAML:1.0:assertion\"/>".getBytes(StandardCharsets.UTF_8));
		String lResponse = WebAppFixture.post(sClient, "/ssoLogin.do",
				"wssURL", WebAppFixture.stub() + "/wss/licensed/WSS", "ticket", lTicket);

		assertEquals("<SSOLoginResponse status=\"failed\">ServiceError: "
				+ "A WSS and a readable SAML ticket are required</SSOLoginResponse>", lResponse);
	}

	@Test
	public void failsOnInvalidReferrerPattern() throws Exception {
		// The unbalanced parenthesis makes the second pattern invalid, and the message echoes the
		// whole parameter with & escaped as &amp;.
		String lResponse = login("/wss/open/WSS", "facadeName", "badpattern", "referrerAcceptPattern",
				"ok||http://a\\.org/\\?x=1&y=(");

		assertEquals("<SSOLoginResponse status=\"failed\">ServiceError: "
				+ "Invalid pattern in ok||http://a\\.org/\\?x=1&amp;y=(</SSOLoginResponse>", lResponse);
	}

	@Test
	public void showsTheFormErrorsForEmptyTicketAndURL() throws Exception {
		// Empty fields fail form validation, so the answer is the form page listing both errors
		// instead of an SSOLoginResponse.
		String lResponse = WebAppFixture.post(sClient, "/ssoLogin.do", "wssURL", "", "ticket", "");

		assertTrue(lResponse, lResponse.contains("<form action=\"ssoLogin.do\""));
		assertTrue(lResponse, lResponse.contains("<li>A Base64 encoded SAML ticket is required.</li>"));
		assertTrue(lResponse, lResponse.contains("<li>The URL of the service is required.</li>"));
	}
}
