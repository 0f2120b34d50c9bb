package app.analytics5;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

/** A match's bell settings reported to analytics as short codes. */
public class BellKeyFormatterTest {
    @Test
    public void codesFollowTheFixedOrderNotTheMapsOrder() {
        Map<String, String> bell = new LinkedHashMap<>();
        bell.put("News", "1");
        bell.put("Unknown", "1");
        bell.put("Goal", "0");
        assertEquals("g_g,e_n", BellKeyFormatter.INSTANCE.bellArrangement(bell));
    }

    @Test
    public void nothingKnownGivesAnEmptyCode() {
        assertEquals("", BellKeyFormatter.INSTANCE.bellArrangement(new LinkedHashMap<>()));
        Map<String, String> bell = new LinkedHashMap<>();
        bell.put("g_g", "1");
        assertEquals("", BellKeyFormatter.INSTANCE.bellArrangement(bell));
    }
}
