package de.norlefen.android.holidayresortmanager.utils;

import java.text.DecimalFormat;

/**
 * A Class with a couple of methods to format a String depending on given long value to a format either used as days/hours or as hours:minutes:seconds
 */
public class TimeFormatter {
    
    /**
     * formats a timeString either with days/hours format or with hh:mm:ss format depending on given seconds.
     */
    public static String getTimeFormatted(long remainingSeconds) {
        // The comparison is strict, so exactly 86400 seconds takes the other branch and gives
        // "24:00:00".
        if(remainingSeconds > 86400) { // 86400 seconds = 1 day
            return getTimeFormattedInDaysHours(remainingSeconds);
        } else {
            return getTimeFormattedInHMS(remainingSeconds);
        }
    }
    
    /**
     * formats a timeString in format "x d" and, if hours remain after the full days, "x d yyh".
     */
    private static String getTimeFormattedInDaysHours(long remainingSeconds) {
        long remainingDays = remainingSeconds / (24 * 60 * 60);
        // Holds the whole hours left after full days, and minutes and seconds are dropped.
        // Example: 90061 gives "1 d 01h" and 172800 gives "2 d".
        long remainingHours = (remainingSeconds - (remainingDays * 24 * 60 * 60)) / (60 * 60);
        
        String days = remainingDays + " d";
        if(remainingHours > 0) {
            return days + " " + new DecimalFormat("00").format(remainingHours) + "h";
        } else {
            return days;
        }
    }
    
    /**
     * formats a timeString in format "mm:ss". Hours are prepended ("hh:mm:ss") only if the total seconds are more
     * than 3599. Non-positive values give "00:00".
     */
    private static String getTimeFormattedInHMS(long remainingSeconds) {
        
        long hoursTotal = 0;
        long minutesRemaining = 0;
        long secondsRemaining = 0;
        // Zero or negative input leaves every part at 0.
        if(remainingSeconds > 0) {
            secondsRemaining = remainingSeconds % 60;
            minutesRemaining = (remainingSeconds / 60) % 60;
            // Whole hours. Example: 3661 gives "01:01:01".
            hoursTotal = remainingSeconds / 3600;
        }
        DecimalFormat twoDigits = new DecimalFormat("00"); // number formatting for all three values
        StringBuffer stringBuffer = new StringBuffer();
        if (remainingSeconds > 3599) {
            stringBuffer.append(twoDigits.format(hoursTotal));
            stringBuffer.append(":");
        }
        return stringBuffer
                .append(twoDigits.format(minutesRemaining)).append(":")
                .append(twoDigits.format(secondsRemaining)).toString();
    }
}
