/*
 * STAND-IN, not part of the product. The WSS, the gatekeepers, the license
 * broker, the authentication service and the license service are servers of
 * their own that cannot be had here; this plain JDK HTTP server does their work
 * from its input, for local runs and the tests:
 *   GET  /wss/{open|licensed|password}/WSS   WSS capabilities (wauthns; a license
 *                                            precondition; only a password method)
 *   POST /broker (WSS, ticket)               license references for the ticket's user
 *   GET  /gatekeeper/{idlicense|id|none}     gatekeeper preconditions
 *   POST /authn (username, password)         SAML ticket for a user of the users file
 *   POST /license (ticket, ACTION_...=true)  license reference for user and granted actions
 * Refusals are OWS ExceptionReports. URLs in the answers use the request's host.
 * Start: java stubs/StubServer.java <port> [users file, default stubs/users.properties]
 */
package stubs;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class StubServer {

	static final String SAML = "urn:oasis:names:tc:SAML:1.0:assertion";
	static final String LICENSE = "urn:n52:security:license";
	static final String WAUTHNS = "urn:opengeospatial:authNMethod:OWS:1.0:wauthns";
	static final String PASSWORD = "urn:opengeospatial:authNMethod:OWS:1.0:password";

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]),
				Paths.get(args.length > 1 ? args[1] : "stubs/users.properties"));
		System.out.println("Stand-in services on http://localhost:" + server.getAddress().getPort() + "/");
	}

	/** Starts the stand-in on the port (0: any free one) of the loopback address. */
	public static HttpServer start(int port, Path usersFile) throws IOException {
		Properties users = new Properties();
		try (Reader reader = Files.newBufferedReader(usersFile)) {
			users.load(reader);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/wss/", StubServer::wss);
		server.createContext("/broker", StubServer::broker);
		server.createContext("/gatekeeper/", StubServer::gatekeeper);
		server.createContext("/authn", exchange -> authn(exchange, users));
		server.createContext("/license", StubServer::license);
		server.start();
		return server;
	}

	static void wss(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/");
		String kind = path.length == 4 && path[3].equals("WSS") ? path[2] : "";
		if (!kind.matches("open|licensed|password")) {
			send(exchange, 404, exceptionReport("NoSuchService", "No WSS at " + exchange.getRequestURI()));
			return;
		}
		StringBuilder caps = new StringBuilder("<Capabilities><SupportedAuthenticationMethod method=\"")
				.append(kind.equals("password") ? PASSWORD : WAUTHNS).append("\"/>");
		if (kind.equals("licensed")) {
			caps.append(precondition("LicensePrecondition", "wss.license.sso.url", base(exchange) + "/broker"));
		}
		send(exchange, 200, caps.append("</Capabilities>").toString());
	}

	static void broker(HttpExchange exchange) throws IOException {
		Map<String, String> form = form(exchange);
		String user = userOf(form.get("ticket"));
		String wss = form.get("WSS");
		if (user == null || wss == null) {
			send(exchange, 200, exceptionReport("InvalidTicket", "A WSS and a readable SAML ticket are required"));
			return;
		}
		StringBuilder refs = new StringBuilder("<LicenseReferences>");
		for (String grant : new String[] {"view", "download"}) {
			refs.append(licenseReference(user, grant, wss));
		}
		send(exchange, 200, refs.append("</LicenseReferences>").toString());
	}

	static void gatekeeper(HttpExchange exchange) throws IOException {
		String kind = exchange.getRequestURI().getPath().substring("/gatekeeper/".length());
		if (!kind.matches("idlicense|id|none")) {
			send(exchange, 404, exceptionReport("NoSuchService", "No gatekeeper at " + exchange.getRequestURI()));
			return;
		}
		StringBuilder precs = new StringBuilder("<Preconditions>");
		if (kind.startsWith("id")) {
			precs.append(precondition("IdentityPrecondition", "authn.service.url", base(exchange) + "/authn"));
		}
		if (kind.endsWith("license")) {
			precs.append(precondition("LicensePrecondition", "license.service.url", base(exchange) + "/license"));
		}
		send(exchange, 200, precs.append("</Preconditions>").toString());
	}

	static void authn(HttpExchange exchange, Properties users) throws IOException {
		Map<String, String> form = form(exchange);
		String user = form.get("username");
		if (user == null || !users.containsKey(user) || !users.getProperty(user).equals(form.get("password"))) {
			send(exchange, 200, exceptionReport("AuthenticationFailed", "Wrong username or password"));
			return;
		}
		send(exchange, 200, "<saml:Assertion xmlns:saml=\"" + SAML + "\" MajorVersion=\"1\" MinorVersion=\"1\""
				+ " AssertionID=\"_" + UUID.randomUUID() + "\" Issuer=\"" + esc(base(exchange)) + "/authn\""
				+ " IssueInstant=\"" + Instant.now() + "\"><saml:AttributeStatement><saml:Subject>"
				+ "<saml:NameIdentifier>" + esc(user) + "</saml:NameIdentifier></saml:Subject>"
				+ "<saml:Attribute AttributeName=\"username\" AttributeNamespace=\"urn:n52:security:authentication\">"
				+ "<saml:AttributeValue>" + esc(user) + "</saml:AttributeValue></saml:Attribute>"
				+ "</saml:AttributeStatement></saml:Assertion>");
	}

	static void license(HttpExchange exchange) throws IOException {
		Map<String, String> form = form(exchange);
		String user = userOf(form.get("ticket"));
		StringBuilder grant = new StringBuilder();
		for (Map.Entry<String, String> param : form.entrySet()) {
			if (param.getKey().startsWith("ACTION_") && param.getValue().equals("true")) {
				grant.append(grant.length() > 0 ? " " : "").append(param.getKey());
			}
		}
		if (user == null) {
			send(exchange, 200, exceptionReport("InvalidTicket", "A readable SAML ticket is required"));
		} else if (grant.length() == 0) {
			send(exchange, 200, exceptionReport("NoActionGranted", "No action was chosen"));
		} else {
			send(exchange, 200, licenseReference(user, grant.toString(), null));
		}
	}

	/** The username of a Base64 encoded SAML ticket, null if unreadable. */
	static String userOf(String ticket) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(
					Base64.getMimeDecoder().decode(ticket))).getDocumentElement();
			NodeList attributes = root.getElementsByTagNameNS(SAML, "Attribute");
			for (int i = 0; SAML.equals(root.getNamespaceURI()) && i < attributes.getLength(); i++) {
				Element attribute = (Element) attributes.item(i);
				if (attribute.getAttribute("AttributeName").equals("username")) {
					return attribute.getElementsByTagNameNS(SAML, "AttributeValue").item(0).getTextContent().trim();
				}
			}
		} catch (Exception e) {
			// unreadable: no user
		}
		return null;
	}

	static String licenseReference(String user, String grant, String service) {
		return "<LicenseReference xmlns=\"" + LICENSE + "\" id=\"" + UUID.randomUUID() + "\" user=\"" + esc(user)
				+ "\" grant=\"" + esc(grant) + "\"" + (service == null ? "" : " service=\"" + esc(service) + "\"")
				+ "/>";
	}

	static String precondition(String type, String param, String value) {
		return "<Precondition type=\"" + type + "\"><Param name=\"" + param + "\">" + esc(value)
				+ "</Param></Precondition>";
	}

	static String exceptionReport(String code, String text) {
		return "<ExceptionReport><Exception exceptionCode=\"" + code + "\"><ExceptionText>" + esc(text)
				+ "</ExceptionText></Exception></ExceptionReport>";
	}

	static String base(HttpExchange exchange) {
		return "http://" + exchange.getRequestHeaders().getFirst("Host");
	}

	static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new LinkedHashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	static String esc(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static void send(HttpExchange exchange, int status, String xml) throws IOException {
		byte[] body = xml.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
