/*
 * Tests how IP filter and referrer constraints are parsed. IPRangeStringUtils.parseRanges is
 * expected to turn separated text into single addresses and from-to ranges, and to reject
 * malformed text with a ServiceException coded InvalidFormat. ReferrerConstraint.parseFrom is
 * expected to split patterns on the separator and let a bad regular expression throw.
 */
package org.n52.security.service.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.regex.PatternSyntaxException;

import org.junit.Test;
import org.n52.security.service.base.ServiceException;
import org.n52.security.service.facade.ip.IPRangeStringUtils;

/**
 * The parsing of the IP filter and referrer constraints.
 */
public class FacadeConstraintsTest {

	@Test
	public void parsesSingleAddressesAndRanges() throws Exception {
		// Blanks around addresses, separators and the hyphen do not show in the printed list.
		assertEquals("[192.168.0.1, 10.0.0.1-10.0.1.255]",
				IPRangeStringUtils.parseRanges(" 192.168.0.1 , 10.0.0.1 - 10.0.1.255", ",").toString());
		// Null and blank input both give an empty list, not an error.
		assertEquals("[]", IPRangeStringUtils.parseRanges(null, ",").toString());
		assertEquals("[]", IPRangeStringUtils.parseRanges(" ", ",").toString());
	}

	@Test
	public void refusesMalformedRanges() {
		// The cases are a host name, an octet above 255, only three octets, a trailing separator,
		// a descending range and a range with two hyphens.
		for (String lText : new String[] {"localhost", "10.0.0.256", "10.0.0", "10.0.0.1,", "10.0.0.9-10.0.0.1",
				"1.1.1.1-2.2.2.2-3.3.3.3"}) {
			try {
				IPRangeStringUtils.parseRanges(lText, ",");
				fail("accepted " + lText);
			} catch (ServiceException e) {
				assertEquals("InvalidFormat", e.getErrorCode());
			}
		}
	}

	@Test
	public void referrerPatternsAreSplitOnTheLiteralSeparator() {
		// The || is taken literally, so the single | in a|b stays inside one pattern, and the
		// escaped dot and .* are kept as written.
		assertEquals("referrer matching [http://a\\.org/.*, a|b, x]",
				ReferrerConstraint.parseFrom("http://a\\.org/.*||a|b||x", "||").toString());
	}

	@Test(expected = PatternSyntaxException.class)
	public void invalidReferrerPatternThrows() {
		// [a opens a character class that is never closed, so it cannot compile, even though ok
		// before it is valid.
		ReferrerConstraint.parseFrom("ok||[a", "||");
	}
}
