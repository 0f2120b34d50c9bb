package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The versus button of a player page opens the comparison with the server's stats for the player
 * and the league to pick.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerCompareTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void versusButtonComparesThePlayersStats() throws Exception {
        stub.api.ApiStandIn api = AppHost.api();
        AppHost.returningUser();
        Activity screen = AppHost.launch("https://sportsapp.example/player/401",
                a -> AppHost.view(a, "iv_vs_player") != null, 15000);
        assertTrue(AppHost.tap(screen, "iv_vs_player"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("بازی"), 10000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("کاظمی") && texts.contains("Select player")
                && texts.contains("آمار فصل") && texts.contains("بازی") && texts.contains("12") && texts.contains("11"));
        assertTrue(api.requests().toString(),
                api.requests().contains("/v8_2_0/event/players-stats-compare/index?id=401&limit=20&offset=0"));
    }
}
