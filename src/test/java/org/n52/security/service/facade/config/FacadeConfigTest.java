/*
 * Tests the XML binding of the facade configuration. Each document type is parsed from text or
 * created, then read back through its getters. Constraints are also edited through their list
 * accessors and optional-element accessors. Fragments bind the c prefix to the configuration
 * namespace, so a type can be parsed without its own root element. The tests expect each Factory
 * to return the Impl classes and expect list indexes out of range to throw
 * IndexOutOfBoundsException.
 */
package org.n52.security.service.facade.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.n52.security.service.facade.config.impl.PathInfoDocumentImpl;
import org.n52.security.service.facade.config.impl.TAuthnMethodImpl;
import org.n52.security.service.facade.config.impl.TConstraintsImpl;
import org.n52.security.service.facade.config.impl.TCredentialsImpl;

/**
 * The facade configuration XML binding.
 */
public class FacadeConfigTest {

	/**
	 * Default namespace attribute added to a root element so that it binds to the configuration
	 * schema.
	 */
	private static final String NS = "xmlns=\"http://config.facade.service.security.n52.org\"";

	/**
	 * Open start tag of an xml-fragment; each caller adds its own attributes and closes the tag.
	 */
	private static final String FRAGMENT = "<xml-fragment xmlns:c=\"http://config.facade.service.security.n52.org\"";

	@Test
	public void parsesAndReadsBackConfigurationDocuments() throws Exception {
		PathInfoDocument lPath = PathInfoDocument.Factory.parse("<PathInfo " + NS + ">/wms</PathInfo>");
		assertTrue(lPath instanceof PathInfoDocumentImpl);
		assertEquals("/wms", lPath.getPathInfo());

		LicenseReferenceDocument lLicense = LicenseReferenceDocument.Factory.newInstance();
		lLicense.setLicenseReference("ref".getBytes("UTF-8"));
		// The license reference holds bytes and is written as Base64, so the three bytes of ref
		// are written as cmVm.
		assertTrue(lLicense.xmlText(), lLicense.xmlText().contains(">cmVm<"));
		// Parsing the written text must give back the same bytes, so the value survives a write
		// and a read.
		assertArrayEquals("ref".getBytes("UTF-8"),
				LicenseReferenceDocument.Factory.parse(lLicense.xmlText()).getLicenseReference());

		// Root elements with no content still give non-null constraint objects.
		assertNotNull(IPAccessConstraintDocument.Factory.parse("<IPAccessConstraint " + NS + "/>")
				.getIPAccessConstraint());
		assertNotNull(ReferrerConstraintDocument.Factory.parse("<ReferrerConstraint " + NS + "/>")
				.getReferrerConstraint());

		// id is an attribute, while the service name, URL and anonymous-login flag are child
		// elements; the flag text true reads back and prints as true.
		TAuthnMethod lMethod = TAuthnMethod.Factory.parse(FRAGMENT + " id=\"a1\"><c:AuthnServiceName>WAS</c:AuthnServiceName>"
				+ "<c:AuthnServiceUrl>http://was</c:AuthnServiceUrl><c:AuthnAnonymousLogin>true</c:AuthnAnonymousLogin></xml-fragment>");
		assertTrue(lMethod instanceof TAuthnMethodImpl);
		assertEquals("a1 WAS http://was true", lMethod.getId() + " " + lMethod.getAuthnServiceName() + " "
				+ lMethod.getAuthnServiceUrl() + " " + lMethod.getAuthnAnonymousLogin());

		// authnMethod is an attribute, here reusing a1, and the element text is the credential
		// value.
		TCredentials lCredentials = TCredentials.Factory.parse(FRAGMENT + " authnMethod=\"a1\">secret</xml-fragment>");
		assertTrue(lCredentials instanceof TCredentialsImpl);
		assertEquals("a1 secret", lCredentials.getAuthnMethod() + " " + lCredentials.getStringValue());
	}

	@Test
	public void constraintsKeepTheirListsAndOptionalExpiration() throws Exception {
		TConstraints lConstraints = TConstraints.Factory.parse(FRAGMENT + "><c:IPAccessConstraint/>"
				+ "<c:IPAccessConstraint/><c:ReferrerConstraint/></xml-fragment>");
		assertTrue(lConstraints instanceof TConstraintsImpl);
		// Repeated IPAccessConstraint elements form an array of two, and the single
		// ReferrerConstraint forms an array of one.
		assertEquals(2, lConstraints.sizeOfIPAccessConstraintArray());
		assertEquals(1, lConstraints.getReferrerConstraintArray().length);

		// The expiration constraint is optional: while absent it reads as null, adding it places
		// it after the other children, and unsetting removes it again.
		assertFalse(lConstraints.isSetExpirationConstraint());
		assertNull(lConstraints.getExpirationConstraint());
		lConstraints.addNewExpirationConstraint();
		assertTrue(lConstraints.isSetExpirationConstraint());
		assertTrue(lConstraints.xmlText(), lConstraints.xmlText().endsWith("<c:ExpirationConstraint/></xml-fragment>"));
		lConstraints.unsetExpirationConstraint();
		assertFalse(lConstraints.isSetExpirationConstraint());

		// After index 0 is removed, one element is left, so index 1 is past the end.
		lConstraints.removeIPAccessConstraint(0);
		assertEquals(1, lConstraints.sizeOfIPAccessConstraintArray());
		try {
			lConstraints.getIPAccessConstraintArray(1);
			fail("read past the end");
		} catch (IndexOutOfBoundsException e) {
			// expected
		}
		try {
			// Setting by index does not grow the array, and only index 0 exists among the referrer
			// constraints.
			lConstraints.setReferrerConstraintArray(1, lConstraints.getReferrerConstraintArray(0));
			fail("set past the end");
		} catch (IndexOutOfBoundsException e) {
			// expected
		}
	}
}
