/*
 * Parses with Locale.US so digits read the same on every device, trying the full date-time form
 * first and the date-only form second. The result is formatted with the caller's pattern in the
 * default locale and time zone.
 */
package library.com.core23library.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reformats the server's dates ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") and timestamps (seconds
 * since 1970) to a display pattern. An empty pattern, or a date that does not parse, gives the
 * text back as it came.
 */
public class DateUtils {

    public static String formatDate(String date, String pattern) {
        if (pattern.length() == 0) {
            return date;
        }
        Date dateObj;
        try {
            dateObj = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
        } catch (ParseException e) {
            try {
                // Reached when the text has no time part: the first pattern then fails, and this
                // one parses the value as midnight.
                dateObj = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            } catch (ParseException e2) {
                e2.printStackTrace();
                return date;
            }
        }
        return new SimpleDateFormat(pattern).format(dateObj);
    }

    public static String formatTimestamp(String timestamp, String pattern) {
        if (pattern.length() == 0) {
            return timestamp;
        }
        Date dateObj;
        try {
            // Seconds are scaled to milliseconds, e.g. "90" becomes 90000 ms after the epoch. trim
            // lets padded numbers through, and non-numeric text comes back unchanged.
            dateObj = new Date(Long.parseLong(timestamp.trim()) * 1000L);
        } catch (NumberFormatException e) {
            return timestamp;
        }
        return new SimpleDateFormat(pattern).format(dateObj);
    }
}
