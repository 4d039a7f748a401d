package org.n52.security.service.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.n52.security.common.xml.DOMParser;
import org.n52.security.service.base.ServiceException;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Sends requests to security services and reads their XML answers.
 */
public class ServiceConnection {

	private ServiceConnection() {
	}

	/**
	 * @param pURL the URL to get
	 * @return the root element of the answer
	 * @throws ServiceException if the service cannot be reached or answers no XML
	 */
	public static Element get(String pURL) throws ServiceException {
		try {
			// A malformed URL is an IOException too, so it is also reported as "ServiceError".
			return read(pURL, new URL(pURL).openConnection());
		} catch (IOException e) {
			throw new ServiceException("Could not reach " + pURL + ": " + e, "ServiceError", e);
		}
	}

	/**
	 * @param pURL the URL to post to
	 * @param pParams the form parameters to post
	 * @return the root element of the answer
	 * @throws ServiceException if the service cannot be reached or answers no XML
	 */
	public static Element post(String pURL, Map<String, String> pParams) throws ServiceException {
		try {
			StringBuffer lBody = new StringBuffer();
			for (Map.Entry<String, String> lParam : pParams.entrySet()) {
				if (lBody.length() > 0) {
					lBody.append("&");
				}
				// The body is form-encoded, so "a b" becomes "a+b"; parameters follow the map's
				// iteration order, for example "x=1&y=2".
				lBody.append(URLEncoder.encode(lParam.getKey(), "UTF-8")).append("=")
						.append(URLEncoder.encode(lParam.getValue(), "UTF-8"));
			}
			URLConnection lConnection = new URL(pURL).openConnection();
			// Enables the request body; for HTTP, this makes the request a POST.
			lConnection.setDoOutput(true);
			Writer lWriter = new OutputStreamWriter(lConnection.getOutputStream(), StandardCharsets.UTF_8);
			lWriter.write(lBody.toString());
			// The body must be complete before read asks for the answer.
			lWriter.close();
			return read(pURL, lConnection);
		} catch (IOException e) {
			throw new ServiceException("Could not reach " + pURL + ": " + e, "ServiceError", e);
		}
	}

	private static Element read(String pURL, URLConnection pConnection)
			throws IOException, ServiceException {
		// For HTTP, an error status throws an IOException here, which the callers report as
		// "ServiceError".
		InputStream lIn = pConnection.getInputStream();
		try {
			return DOMParser.createNew().parse(new InputSource(lIn)).getDocumentElement();
		} catch (SAXException e) {
			throw new ServiceException("No XML from " + pURL + ": " + e.getMessage(), "ServiceError", e);
		} finally {
			// The stream is closed whether parsing succeeds or fails.
			lIn.close();
		}
	}
}
