/*
 * Checks how TimeFormatter.getTimeFormatted renders seconds: mm:ss under an hour, hh:mm:ss up to a
 * full day, then days plus whole hours.
 */
package de.norlefen.android.holidayresortmanager.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatterTest {

    @Test
    public void minutesAndSecondsUpToAnHour() {
        assertEquals("00:00", TimeFormatter.getTimeFormatted(0));
        assertEquals("00:00", TimeFormatter.getTimeFormatted(-5));
        assertEquals("05:07", TimeFormatter.getTimeFormatted(307));
        assertEquals("59:59", TimeFormatter.getTimeFormatted(3599));
    }

    @Test
    public void hoursMinutesAndSecondsUpToADay() {
        assertEquals("01:00:00", TimeFormatter.getTimeFormatted(3600));
        assertEquals("01:01:01", TimeFormatter.getTimeFormatted(3661));
        // Exactly 86400 s stays in hour form as 24:00:00 rather than switching to days.
        assertEquals("24:00:00", TimeFormatter.getTimeFormatted(86400));
    }

    @Test
    public void daysAndWholeHoursBeyondADay() {
        assertEquals("1 d 01h", TimeFormatter.getTimeFormatted(90061));
        assertEquals("1 d 23h", TimeFormatter.getTimeFormatted(172799));
        // 172800 s is exactly two days, so the hour part is left off.
        assertEquals("2 d", TimeFormatter.getTimeFormatted(172800));
    }
}
