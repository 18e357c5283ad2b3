/*
 * Static helper that trims a registration number and puts one space between its letters and its
 * trailing digits.
 */
package com.welnetix.features.format;

/**
 * Formats a car registration number for display: the trailing run of digits is set apart from the
 * letters before it by one space, e.g. "1กข1234" becomes "1กข 1234". A null number shows as "".
 */
public class CarNumberFormatter {

    public static String format(String registerNumber) {
        if (registerNumber == null) {
            return "";
        }
        String number = registerNumber.trim();
        int digitsStart = number.length();
        // Walks back from the end while the characters are digits. For "1กข1234" (length 7) it
        // stops at 3, because index 2 is a letter, so the digit run is "1234". For "1234" it
        // reaches 0 and returns the text as it is.
        while (digitsStart > 0 && Character.isDigit(number.charAt(digitsStart - 1))) {
            digitsStart--;
        }
        // Only digits, only letters, or already separated: shown as it is.
        if (digitsStart == 0 || digitsStart == number.length()
                || Character.isWhitespace(number.charAt(digitsStart - 1))) {
            return number;
        }
        return number.substring(0, digitsStart) + " " + number.substring(digitsStart);
    }
}
