package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A league's player stats tab: a category's "show all" opens the full ranking of that stat from
 * the server (PlayerStatDetailNetwork); tapping a player there opens the player's page.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerStatDetailTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void showAllOpensTheStatsRanking() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Leagues"), 15000);
        assertTrue(AppHost.tapText(screen, "Leagues"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("لیگ برتر ایران"), 15000);
        assertTrue(AppHost.tapText(screen, "لیگ برتر ایران"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("Player stats"), 15000);
        assertTrue(AppHost.tapText(screen, "Player stats"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("گلزنان"), 15000);
        View header = AppHost.findText(screen.getWindow().getDecorView(), "گلزنان");
        View showMore = AppHost.near(header, screen.getResources().getIdentifier("showMore", "id", screen.getPackageName()));
        assertEquals("Show more", String.valueOf(((android.widget.TextView) showMore).getText()));
        showMore.performClick();
        screen = AppHost.follow(screen, a -> AppHost.requested("event/player-stats/index") && Shell.top(a).equals("PlayerStatDetailHolder")
                && AppHost.visibleTexts(a).contains("یزدانی"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(AppHost.requests().toString(), AppHost.requested("event/player-stats/index?tournament_id=101&stat=goal"));
        assertEquals("PlayerStatDetailHolder", Shell.top(screen));
        assertTrue(texts.toString(), texts.contains("یزدانی") && texts.contains("فرهادی")
                && texts.indexOf("کاظمی") < texts.indexOf("یزدانی"));

        assertTrue(AppHost.tapText(screen, "فرهادی"));
        screen = AppHost.follow(screen, a -> AppHost.requested("player/division?id=406")
                && Shell.top(a).equals("PlayerDetailController"), 15000);
        assertTrue(AppHost.requests().toString(), AppHost.requested("player/division?id=406"));
        assertEquals("PlayerDetailController", Shell.top(screen));
    }
}
