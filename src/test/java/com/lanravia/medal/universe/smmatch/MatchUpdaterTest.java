package com.lanravia.medal.universe.smmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model3.MatchItem;
import app.network.SwordSystem;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import android.util.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A live update merged into a match row: what changed is taken and reported, the rest stays. */
@RunWith(RobolectricTestRunner.class)
public class MatchUpdaterTest {
    private static JsonObject liveMatch() throws Exception {
        String day = new String(Files.readAllBytes(Paths.get("stubs/data/event/day.json")), StandardCharsets.UTF_8)
                .replace("\"{{time}}\"", "1765800000");
        return new JsonParser().parse(day).getAsJsonObject().getAsJsonArray("groups").get(0).getAsJsonObject()
                .getAsJsonArray("matches").get(1).getAsJsonObject();
    }

    private static MatchItem item(JsonObject json) {
        return SwordSystem.get().gson().fromJson(json, MatchItem.class);
    }

    @Test
    public void aGoalAndTheFinalWhistleAreTakenTheSameDataIsNoChange() throws Exception {
        JsonObject json = liveMatch();
        MatchItem before = item(json);
        JsonObject basic = json.getAsJsonObject("basic_match");
        basic.getAsJsonObject("match_score").getAsJsonObject("home").addProperty("score", "2");
        basic.addProperty("status", "FINAL");

        Pair<Boolean, MatchItem> merged = MatchUpdater.INSTANCE.updateMatchInfo(before, item(json));
        assertTrue(merged.first);
        assertEquals("2", merged.second.smBasicMatch().score().homeScore().score());
        assertEquals("0", merged.second.smBasicMatch().score().awayScore().score());
        assertEquals("FINAL", merged.second.smBasicMatch().status());

        // the same data again is no change (the app starts once per JVM, hence one test)
        merged = MatchUpdater.INSTANCE.updateMatchInfo(before, item(liveMatch()));
        assertFalse(merged.first);
        assertEquals("1", merged.second.smBasicMatch().score().homeScore().score());
    }
}
