package app.datetime2;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Farsi dates under matches and winners: the solar calendar, its month names and Persian digits. */
public class PersianDateFormatterTest {
    private TimeZone zone;

    @Before
    public void utc() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void theNewYearStartsAtFarvardinFirst() {
        PersianDateFormatter formatter = new PersianDateFormatter();
        // 2024-03-20 12:00 UTC, then a day before
        assertEquals("\u200b01 فروردین 1403\u200b", formatter.matchRowBasicDateTime(1710936000000L));
        assertEquals("\u200b29 اسفند 1402\u200b", formatter.matchRowBasicDateTime(1710936000000L - 86400000L));
        assertEquals("فروردین 1403\u200b", formatter.headToHeadDateTime(1710936000000L));
    }

    @Test
    public void winnerTimesUsePersianDigits() {
        assertEquals("\u200b۰۱ فروردین ۱۴۰۳\u200b \u200b- ۱۲:۰۰\u200b",
                new PersianDateFormatter().winnerRowDateTime(1710936000000L));
    }
}
