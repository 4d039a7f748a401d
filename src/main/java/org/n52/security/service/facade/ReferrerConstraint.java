package org.n52.security.service.facade;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Limits the use of a facade to requests whose referrer matches one of the
 * given patterns.
 */
public class ReferrerConstraint implements FacadeConstraint {

	/** The accepted referrer patterns. */
	private List<Pattern> m_patterns = new ArrayList<Pattern>();

	/**
	 * @param pPatterns regular expressions separated by pSeparator
	 * @param pSeparator the literal separator
	 * @return the constraint accepting the patterns
	 * @throws java.util.regex.PatternSyntaxException if a pattern is invalid
	 */
	public static ReferrerConstraint parseFrom(String pPatterns, String pSeparator) {
		ReferrerConstraint lConstraint = new ReferrerConstraint();
		// The separator is quoted and so taken literally; trailing empty items are dropped by
		// split, but leading or inner empty items become empty patterns.
		for (String lPattern : pPatterns.split(Pattern.quote(pSeparator))) {
			lConstraint.m_patterns.add(Pattern.compile(lPattern));
		}
		return lConstraint;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "referrer matching " + m_patterns;
	}
}
