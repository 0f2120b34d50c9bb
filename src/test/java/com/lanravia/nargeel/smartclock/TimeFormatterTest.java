package com.lanravia.nargeel.smartclock;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** "3 hours ago" / "2 days remaining" under news and countdowns, in English and Farsi. */
public class TimeFormatterTest {
    private static final long NOW = 1_700_000_000_000L;

    @Test
    public void theLargestWholeUnitWithItsTense() {
        assertEquals("3 hours ago", TimeFormatter.getDiffSingleEnglish(NOW - 3 * TimeFormatter.HOUR - 5, NOW));
        assertEquals("1 day remaining", TimeFormatter.getDiffSingleEnglish(NOW + TimeFormatter.DAY + 10, NOW));
        assertEquals("12 months ago", TimeFormatter.getDiffSingleEnglish(NOW - 364L * TimeFormatter.DAY, NOW));
        assertEquals("1 year ago", TimeFormatter.getDiffSingleEnglish(NOW - 400L * TimeFormatter.DAY, NOW));
    }

    @Test
    public void underAMinuteReadsAsOneAndEqualTimesAsRemaining() {
        assertEquals("1 minute remaining", TimeFormatter.getDiffSingleEnglish(NOW, NOW));
        assertEquals("1 minute ago", TimeFormatter.getDiffSingleEnglish(NOW - 20 * TimeFormatter.SECOND, NOW));
    }

    @Test
    public void farsiUsesPersianDigitsAndNoPlural() {
        assertEquals("۲ هفته گذشته", TimeFormatter.getDiffSinglePersian(NOW - 15L * TimeFormatter.DAY, NOW));
        assertEquals("۱۰ ساعت مانده", TimeFormatter.getDiffSinglePersian(NOW + 10L * TimeFormatter.HOUR, NOW));
    }
}
