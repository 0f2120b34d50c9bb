package app.userstate;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The user-state stamps: year, month, day and hour from the server's epoch seconds. */
public class DateUtilsTest {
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
    public void secondsBecomeAPaddedHourStamp() {
        // 2024-03-05 09:30:00 UTC
        assertEquals("2024030509", DateUtils.convertToDate("1709631000"));
        assertEquals("1970010100", DateUtils.convertToDate(""));
    }

    @Test(expected = NumberFormatException.class)
    public void aStampThatIsNotANumberFails() {
        DateUtils.convertToDate("soon");
    }
}
