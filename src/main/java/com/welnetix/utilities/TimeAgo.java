/*
 * Splits a millisecond duration into whole days, hours, minutes and seconds, and renders it either
 * as a coarse "ago" phrase or as a day count.
 */
package com.welnetix.utilities;

public class TimeAgo {
    public long days = 0;
    public long hours = 0;
    public long minutes = 0;
    public long seconds = 0;
    public long totalSeconds = 0;
    public long timestamp = 0;

    public TimeAgo(long unixTimestamp) {
        timestamp = unixTimestamp;
        totalSeconds = timestamp / 1000;
        long remaining = totalSeconds;
        long diff[] = new long[]{0, 0, 0, 0};

        // Each unit is the remainder left after dividing out the smaller units. For example,
        // 90061000 ms is 90061 s, which gives 1 second, 1 minute, 1 hour and 1 day.
        diff[3] = (remaining >= 60 ? remaining % 60 : remaining);
        diff[2] = (remaining = (remaining / 60)) >= 60 ? remaining % 60 : remaining;
        diff[1] = (remaining = (remaining / 60)) >= 24 ? remaining % 24 : remaining;
        diff[0] = (remaining = (remaining / 24));

        days = diff[0];
        hours = diff[1];
        minutes = diff[2];
        seconds = diff[3];
    }


    public String getTimeAgoText() {

        // Reports only the largest non-zero unit, so 1 day and 23 hours reads as "1 days ago.",
        // and anything under a minute gives the seconds phrase.
        if (days > 0)
            return days + " days ago.";
        else if (hours > 0)
            return hours + " hours ago.";
        else if (minutes > 0)
            return minutes + " minutes ago.";
        else
            return "a few seconds ago.";
    }

    public String getDaysText() {
        String result = "";
        if (days > 0)
            result = days + "";
        else if (days < 0)
            result = "-1";
        else
            result = "0";
        return result;
    }
}
