package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The versus button of a player page opens the comparison with the server's stats for the player
 * and the league to pick; picking a second player or a league shows the server's figures for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PlayerCompareTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
        // a spinner's choice reaches its listener once, from layout, as on a device (by default
        // Robolectric's setSelection also calls the listener at once)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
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
                && texts.contains("آمار فصل") && texts.contains("بازی") && texts.containsAll(List.of("12", "9")));
        assertTrue(api.requests().toString(),
                api.requests().contains("/v8_2_0/event/players-stats-compare/index?id=401&limit=20&offset=0"));

        // the second player is picked from the search's trending players: the reply's figures for
        // the pair (401 and 403, each in his first league) fill every row
        assertTrue(AppHost.tap(screen, "tv_selectPlayer"));
        screen = AppHost.follow(screen, a -> AppHost.findText(a.getWindow().getDecorView(), "نادری") != null, 10000);
        assertTrue(AppHost.tapText(screen, "نادری"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("15"), 10000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("نادری") && !texts.contains("Select player")
                && texts.containsAll(List.of("12", "9", "3", "15", "7", "5")));

        // a league chosen for player 1 then shows his figures there (8, 6, 1) beside 403's, asked
        // for the pair by the league's link; the league stays chosen
        Spinner leagues = (Spinner) AppHost.view(screen, "sp_player1_leagues");
        leagues.setSelection(1);
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("8"), 10000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("لیگ نخبگان آسیا", "8", "6", "1", "15", "7", "5")) && !texts.contains("12"));
        assertTrue(api.requests().toString(), api.requests().contains(
                "/v8_2_0/event/players-stats-compare/index?id=401&id2=403&tournament_id=103&limit=20&offset=0"));
        assertEquals(1, leagues.getSelectedItemPosition());
        assertEquals(api.requests().toString(), 1, api.requests().stream().filter(r -> r.contains("tournament_id=")).count());

        // one chosen for player 2 shows 403's figures there (6, 2, 2), player 1's league kept
        Spinner leagues2 = (Spinner) AppHost.view(screen, "sp_player2_leagues");
        leagues2.setSelection(1);
        screen = AppHost.follow(screen, a -> !AppHost.visibleTexts(a).contains("15"), 10000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("8", "6", "1", "2")) && !texts.contains("7"));
        assertEquals(1, leagues2.getSelectedItemPosition());
    }
}
