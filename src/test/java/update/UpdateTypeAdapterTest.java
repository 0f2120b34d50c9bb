package update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.network.SwordSystem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's Update-Available header: short or long keys, and the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTypeAdapterTest {
    private static final String TARGET = "{\"atom\":\"TeamDetailNetwork\",\"network_atom\":\"TeamDetail\","
            + "\"url\":\"https://ws.scoreapp.example/v8_2_0/team/division?id=201\"}";

    private static UpdateHandler.Update read(String json) {
        return SwordSystem.get().gson().fromJson(json, UpdateHandler.Update.class);
    }

    @Test
    public void readsTheShortAndTheLongKeysAndNeedsAScreen() {
        UpdateHandler.Update update = read("{\"f\":true,\"t\":" + TARGET + "}");
        assertTrue(update.force());
        assertNotNull(update.target());
        update = read("{\"force\":null,\"target\":" + TARGET + ",\"extra\":[1]}");
        assertFalse(update.force());
        assertNotNull(update.target());

        // without a screen to open the update fails to parse (UpdateHandler then shows nothing);
        // one test, as the app starts once per JVM
        try {
            read("{\"f\":true}");
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
