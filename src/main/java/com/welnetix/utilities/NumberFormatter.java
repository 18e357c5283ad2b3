package com.welnetix.utilities;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Formats a number with comma grouping, a dot decimal separator and at most two fraction digits;
 * for example, 1234567.891 becomes 1,234,567.89. If formatting throws, the method returns
 * String.valueOf instead.
 */
public class NumberFormatter {
	public static String formatNumber(double number) {
		try {
			DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance();
			otherSymbols.setGroupingSeparator(',');
			otherSymbols.setDecimalSeparator('.');

			DecimalFormat format = new DecimalFormat("###,###.##", otherSymbols);

			return format.format(number);
		} catch (Exception e) {
			return String.valueOf(number);
		}
	}
}
