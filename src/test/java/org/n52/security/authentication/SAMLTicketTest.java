/*
 * Checks the rules of SAMLTicket and LicenseReference: which principals a ticket's subject holds,
 * the line-broken Base64 form, and the error codes for input that is refused.
 */
package org.n52.security.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.n52.security.authentication.principals.UsernameIDPrincipal;
import org.n52.security.service.base.ServiceException;

/**
 * The rules of SAML tickets and license references.
 */
public class SAMLTicketTest {

	/**
	 * Every assertion built here holds a role attribute plus one username attribute per argument,
	 * so the tests show that only username attributes become UsernameIDPrincipals.
	 */
	private static String assertion(String... pUsernames) {
		StringBuilder lXml = new StringBuilder("<saml:Assertion xmlns:saml=\"urn:oasis:names:tc:SAML:1.0:assertion\">"
				+ "<saml:AttributeStatement><saml:Attribute AttributeName=\"role\">"
				+ "<saml:AttributeValue>admin</saml:AttributeValue></saml:Attribute>");
		for (String lUsername : pUsernames) {
			lXml.append("<saml:Attribute AttributeName=\"username\"><saml:AttributeValue>").append(lUsername)
					.append("</saml:AttributeValue></saml:Attribute>");
		}
		return lXml.append("</saml:AttributeStatement></saml:Assertion>").toString();
	}

	/**
	 * A sorted set makes the comparison independent of principal order.
	 */
	private static Set<String> usernames(SAMLTicket pTicket) {
		Set<String> lNames = new TreeSet<String>();
		for (UsernameIDPrincipal lPrincipal : pTicket.asSubject().getPrincipals(UsernameIDPrincipal.class)) {
			lNames.add(lPrincipal.getName());
		}
		return lNames;
	}

	@Test
	public void subjectHoldsAPrincipalPerUsernameAttribute() throws Exception {
		assertEquals(Set.of("alice"), usernames(new SAMLTicket(assertion("alice"))));
		assertEquals(Set.of("alice", "bob"), usernames(new SAMLTicket(assertion("alice", "bob"))));
		// An assertion without username attributes is accepted and yields an empty set.
		assertEquals(Set.of(), usernames(new SAMLTicket(assertion())));
	}

	@Test
	public void base64FormDecodesToTheTicketInLinesOf76() throws Exception {
		String lXml = assertion("alice");
		String lBase64 = new SAMLTicket(lXml).asBase64String();

		// The Base64 form breaks lines after 76 characters with CRLF, so the first break sits at
		// index 76; the MIME decoder skips the breaks and gives back the exact XML.
		assertEquals(76, lBase64.indexOf("\r\n"));
		assertEquals(lXml, new String(java.util.Base64.getMimeDecoder().decode(lBase64), "UTF-8"));
	}

	@Test
	public void refusesWhatIsNotSaml() {
		// An Assertion element outside the SAML namespace and text that is not XML are both
		// refused with InvalidSAMLResponse.
		for (String lXml : new String[] {"<Assertion/>", "not xml"}) {
			try {
				new SAMLTicket(lXml);
				fail("accepted " + lXml);
			} catch (ServiceException e) {
				assertEquals("InvalidSAMLResponse", e.getErrorCode());
			}
		}
	}

	@Test
	public void licenseReferenceRefusesOtherContent() throws Exception {
		String lOther = java.util.Base64.getEncoder().encodeToString("<LicenseReference/>".getBytes("UTF-8"));
		// A LicenseReference element without the license namespace and a second Base64 value are
		// both refused with InvalidFormat.
		for (String lBase64 : new String[] {lOther, "bm90IHhtbA=="}) {
			try {
				LicenseReference.createFrom(lBase64);
				fail("accepted " + lBase64);
			} catch (ServiceException e) {
				assertEquals("InvalidFormat", e.getErrorCode());
			}
		}
		// With the namespace the reference is read, and its string form keeps the user and grant
		// attributes.
		String lReference = "<LicenseReference xmlns=\"urn:n52:security:license\" user=\"alice\" grant=\"view\"/>";
		String lRead = LicenseReference.createFrom(
				java.util.Base64.getEncoder().encodeToString(lReference.getBytes("UTF-8"))).toString();
		assertTrue(lRead, lRead.contains("user=\"alice\"") && lRead.contains("grant=\"view\""));
	}
}
