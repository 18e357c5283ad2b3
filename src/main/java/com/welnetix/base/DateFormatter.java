/*
 * Static helpers that turn server date and time strings into display text, each parsing with one
 * SimpleDateFormat pattern and formatting with another. They share one failure path: dateObj is
 * set to the current moment before parsing, so on a ParseException the trace is printed and the
 * current time is formatted instead. Null is returned only if formatting throws, and a null input
 * string makes parse throw a NullPointerException to the caller. Some methods take a locale,
 * formatDayOfMonth and formatMonthYear build one from CMSManager's stored language, and the rest
 * use the device default.
 */
package com.welnetix.base;

import com.torbeza.CMSManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import library.com.core23library.utilities.DateUtils;

public class DateFormatter {

    public static String formatDayMonthYear(String currentDate, Locale locale) {


        String string;
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd", locale);

        Date dateObj = null;
        try {

            dateObj = new Date();
            dateObj = curFormater.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // Full weekday name, two-digit day, short month name and two-digit year, in the given
            // locale's language.
            SimpleDateFormat postFormater = new SimpleDateFormat("EEEE dd MMM yy", locale);
            string = postFormater.format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
            string = null;
        }
        return string;
    }

    public static String formatDayMonthYearLong(String currentDate, Locale locale) {

        String string;
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd", locale);

        Date dateObj = null;
        try {

            dateObj = new Date();
            dateObj = curFormater.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // Two-digit day, full month name and two-digit year.
            SimpleDateFormat postFormater = new SimpleDateFormat("dd MMMM yy", locale);
            string = postFormater.format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
            string = null;
        }
        return string;
    }

    public static String formatDayOfMonth(String currentDate) {

        Locale locale = new Locale(CMSManager.getInstance().getLanguageDevice());
        String string;
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd", locale);

        Date dateObj = null;
        try {

            dateObj = new Date();
            dateObj = curFormater.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // Only the two-digit day of month is kept; month and year are dropped.
            SimpleDateFormat postFormater = new SimpleDateFormat("dd", locale);
            string = postFormater.format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
            string = null;
        }
        return string;
    }

    public static String formatMonthYear(String currentDate) {

        // Month names follow the language code CMSManager stores, not the device default.
        Locale locale = new Locale(CMSManager.getInstance().getLanguageDevice());
        String string;
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd", locale);

        Date dateObj = null;
        try {

            dateObj = new Date();
            dateObj = curFormater.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // Short month name and two-digit year.
            SimpleDateFormat postFormater = new SimpleDateFormat("MMM yy", locale);
            string = postFormater.format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
            string = null;
        }
        return string;
    }

    public static String formatDayMonthYearUtc(String currentDate) {


        String string;
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Input is read as UTC, but the output formatter uses the device's default zone, so the
        // shown day can differ: 23:30 UTC displays as the next day on a device at UTC+7.
        curFormater.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date dateObj = null;
        try {

            dateObj = new Date();
            dateObj = curFormater.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            SimpleDateFormat postFormater = new SimpleDateFormat("dd MMM yy");
            string = postFormater.format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
            string = null;
        }
        return string;
    }

    public static String formatTime(String currentDate, Locale locale) {


        String string;
        // H accepts one- or two-digit hours, and the output keeps H:mm, so 7:05:00 shows as 7:05
        // and 17:05:00 as 17:05.
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd H:mm:ss", locale);

        Date dateObj = null;
        try {

            dateObj = new Date();
            dateObj = curFormater.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            SimpleDateFormat postFormater = new SimpleDateFormat("H:mm", locale);
            string = postFormater.format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
            string = null;
        }
        return string;
    }

    public static String formatClock(String currentDate) {

        String string;
        // Input is time only; the output uses kk, which counts hours 1 to 24, so 0:15:00 displays
        // as 24:15 while 13:15:00 displays as 13:15.
        SimpleDateFormat curFormater = new SimpleDateFormat("H:mm:ss");

        Date dateObj = null;
        try {

            dateObj = new Date();
            dateObj = curFormater.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            SimpleDateFormat postFormater = new SimpleDateFormat("kk:mm");
            string = postFormater.format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
            string = null;
        }
        return string;
    }

    public static String formatDayMonth(String currentDate) {

        String string;
        // Needs a full date-time string; date-only input fails to parse here. The time part is
        // dropped, and the day and short month are shown in the default locale.
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");

        Date dateObj = null;
        try {

            dateObj = new Date();
            dateObj = curFormater.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            SimpleDateFormat postFormater = new SimpleDateFormat("dd MMM");
            string = postFormater.format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
            string = null;
        }
        return string;
    }

    public static String formatDayMonthFromDate(String currentDate) {

        String string;
        // Gives the same output as formatDayMonth but for date-only input; a string with a time
        // part still parses, because parse stops after the date and ignores the rest.
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");

        Date dateObj = null;
        try {

            dateObj = new Date();
            dateObj = curFormater.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            SimpleDateFormat postFormater = new SimpleDateFormat("dd MMM");
            string = postFormater.format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
            string = null;
        }
        return string;
    }

    /**
     * Reformats a server date to the given pattern, as DateUtils does; an empty pattern leaves the
     * text as it came.
     */
    public static String formatDate(String currentDate, String pattern) {
        return DateUtils.formatDate(currentDate, pattern);
    }
}
