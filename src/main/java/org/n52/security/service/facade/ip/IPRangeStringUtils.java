package org.n52.security.service.facade.ip;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.n52.security.service.base.ServiceException;

/**
 * Reads IP ranges from text such as "10.0.0.1, 192.168.0.1-192.168.0.255":
 * single IPv4 addresses or ranges written from-to. No names are looked up.
 */
public class IPRangeStringUtils {

	private IPRangeStringUtils() {
	}

	/**
	 * @param pText the ranges, may be null or empty
	 * @param pSeparator the literal separator between the ranges
	 * @return the ranges, empty for null or empty text
	 * @throws ServiceException if a range is malformed
	 */
	public static List<IPRange> parseRanges(String pText, String pSeparator)
			throws ServiceException {
		List<IPRange> lRanges = new ArrayList<IPRange>();
		if (pText == null || pText.trim().length() == 0) {
			return lRanges;
		}
		for (String lItem : pText.split(Pattern.quote(pSeparator), -1)) {
			String[] lBounds = lItem.split("-", -1);
			if (lBounds.length > 2) {
				throw new ServiceException("Malformed IP range: " + lItem, "InvalidFormat");
			}
			long lFrom = parseAddress(lBounds[0]);
			long lTo = lBounds.length == 2 ? parseAddress(lBounds[1]) : lFrom;
			// Equal bounds are allowed and give a single address.
			if (lFrom > lTo) {
				throw new ServiceException("IP range ends before it starts: " + lItem, "InvalidFormat");
			}
			lRanges.add(new IPRange(lFrom, lTo));
		}
		return lRanges;
	}

	private static long parseAddress(String pAddress) throws ServiceException {
		String[] lParts = pAddress.trim().split("\\.", -1);
		if (lParts.length != 4) {
			throw new ServiceException("Malformed IP address: " + pAddress, "InvalidFormat");
		}
		long lAddress = 0;
		for (String lPart : lParts) {
			// Each part has one to three digits and is at most 255; "256" and "1234" fail, and
			// "010" is read as 10.
			if (!lPart.matches("\\d{1,3}") || Integer.parseInt(lPart) > 255) {
				throw new ServiceException("Malformed IP address: " + pAddress, "InvalidFormat");
			}
			lAddress = (lAddress << 8) | Integer.parseInt(lPart);
		}
		return lAddress;
	}
}
