package org.n52.security.apps.wscweb.struts;

import java.net.CookieManager;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Collections;

import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.webapp.WebAppContext;
import org.n52.security.service.facade.FacadeDispatcher;

import stubs.StubServer;

/**
 * Runs the web application from src/main/webapp in an embedded Jetty under
 * /wscweb, and once more at the root context, beside the stand-in services of
 * stubs/, once for all tests.
 */
public final class WebAppFixture {

	private static String sStubBase;
	private static String sAppBase;
	private static String sRootBase;
	private static WebAppContext sContext;

	private WebAppFixture() {
	}

	/** Starts both servers on free loopback ports, once. */
	public static synchronized void start() throws Exception {
		// Test classes share the fixture, so later calls return at once. synchronized keeps
		// concurrent callers from starting it twice.
		if (sContext != null) {
			return;
		}
		// Port 0 lets the system pick a free port; the chosen port is read back from the address.
		sStubBase = "http://localhost:" + StubServer.start(0, Paths.get("stubs/users.properties"))
				.getAddress().getPort();
		// The server binds to the loopback address only, again on a port the system picks.
		Server lServer = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
		sContext = newContext("/wscweb");
		// The same web application is served twice. Each context has its own ServletContext, and
		// dispatcher() reads only the /wscweb one.
		lServer.setHandler(new ContextHandlerCollection(sContext, newContext("/")));
		lServer.start();
		// The connector's real port is known only after start().
		sRootBase = "http://localhost:" + ((ServerConnector) lServer.getConnectors()[0]).getLocalPort();
		sAppBase = sRootBase + "/wscweb";
	}

	private static WebAppContext newContext(String pContextPath) {
		WebAppContext lContext = new WebAppContext("src/main/webapp", pContextPath);
		// Classes are looked up in the parent (test) class path first, before WEB-INF/lib.
		lContext.setParentLoaderPriority(true);
		// Limits the scanned container jars to struts-taglib, so its tag library descriptors are
		// found for the JSPs.
		lContext.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
				".*/struts-taglib-[^/]*\\.jar$");
		// Registers Jasper for JSP support; the starter bean below runs this initializer when the
		// context starts.
		lContext.setAttribute("org.eclipse.jetty.containerInitializers",
				Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		lContext.addBean(new ServletContainerInitializersStarter(lContext), true);
		return lContext;
	}

	/** @return the base URL of the stand-in services */
	public static String stub() {
		return sStubBase;
	}

	/** @return the base URL of the web application at the root context */
	public static String root() {
		return sRootBase;
	}

	/** @return the web application's one facade dispatcher */
	public static FacadeDispatcher dispatcher() {
		return (FacadeDispatcher) sContext.getServletContext().getAttribute(FacadeAction.FACADE_DISPATCHER);
	}

	/** @return a client keeping its session cookie */
	public static HttpClient newClient() {
		// The CookieManager keeps the session cookie, so multi-step flows stay in one session;
		// each new client starts a new session.
		return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
	}

	/**
	 * Posts a form to the web application or the stand-in.
	 *
	 * @param pClient the client
	 * @param pUrl a path under /wscweb, or a full URL
	 * @param pParams names and values, alternating
	 * @return the body of the answer
	 */
	public static String post(HttpClient pClient, String pUrl, String... pParams) throws Exception {
		StringBuilder lBody = new StringBuilder();
		// Parameters alternate name and value, so an odd count throws
		// ArrayIndexOutOfBoundsException. Only values are URL-encoded: ("a", "x y") gives "a=x+y".
		for (int i = 0; i < pParams.length; i += 2) {
			lBody.append(i > 0 ? "&" : "").append(pParams[i]).append('=')
					.append(URLEncoder.encode(pParams[i + 1], StandardCharsets.UTF_8));
		}
		// Anything starting with "http" is used as a full URL; any other value is a path under
		// /wscweb.
		HttpRequest lRequest = HttpRequest.newBuilder(URI.create(pUrl.startsWith("http") ? pUrl : sAppBase + pUrl))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(lBody.toString())).build();
		// The status code is ignored; callers see only the body.
		return pClient.send(lRequest, HttpResponse.BodyHandlers.ofString()).body();
	}
}
