package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.api.ApiStandIn;

/**
 * Editing favourites: "add" on the favourites tab opens the team search with the server's trending
 * teams, typing searches them, the star adds one and the tab shows it; edit mode's bin removes one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EditFavoritesTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void addingAndRemovingShowsInTheFavoritesTab() throws Exception {
        ApiStandIn api = AppHost.api();
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Get start"), 15000);
        assertTrue(AppHost.tap(screen, "tv_getStart"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("پرسپولیس"), 15000);
        for (int step = 0; step < 3; step++) {
            assertTrue(AppHost.tap(screen, "rl_next"));
            screen = AppHost.follow(screen, a -> false, 1500);
        }
        screen = AppHost.follow(screen, a -> a.getClass().getSimpleName().equals("MainActivity"), 15000);
        assertTrue(AppHost.tapText(screen, "Favorite"));
        screen = AppHost.follow(screen, a -> AppHost.countShown(a, "tv_team_name") == 1, 15000);
        assertEquals(1, AppHost.countShown(screen, "tv_team_name"));

        // add: the search sheet for teams, first the server's trending teams, then the typed search
        assertTrue(AppHost.tap(screen, "iv_add"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("Trending"), 10000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).containsAll(
                java.util.Arrays.asList("Trending", "سپاهان")));
        assertTrue(AppHost.type(screen, "et_input", "qxzv"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("No result found"), 10000);
        assertTrue(AppHost.visibleTexts(screen).toString(), !AppHost.visibleTexts(screen).contains("سپاهان"));
        assertTrue(AppHost.type(screen, "et_input", "پرسپولیس"));
        screen = AppHost.follow(screen, a -> api.requests().stream()
                .anyMatch(r -> AppHost.decoded(r).endsWith("/search/search-favorite?category=team&query=پرسپولیس")), 10000);
        screen = AppHost.follow(screen, a -> !AppHost.visibleTexts(a).contains("Trending")
                && AppHost.countShown(a, "iv_favorite") > 0, 5000);
        assertTrue(AppHost.visibleTexts(screen).contains("پرسپولیس")
                && !AppHost.visibleTexts(screen).contains("No result found"));

        // the first result's star makes team 201 a favourite: the tab fetches and shows it
        assertTrue(AppHost.tap(screen, "iv_favorite"));
        screen = AppHost.follow(screen, a -> AppHost.countShown(a, "tv_team_name") == 2, 10000);
        assertEquals(2, AppHost.countShown(screen, "tv_team_name"));
        assertTrue(api.requests().toString(),
                api.requests().stream().anyMatch(r -> r.endsWith("/favorite/team?id=201")));
        screen.onBackPressed();
        screen = AppHost.follow(screen, a -> false, 1000);

        // edit mode: the bin removes the first team, done leaves edit mode
        assertTrue(AppHost.tap(screen, "iv_edit"));
        assertTrue(AppHost.tap(screen, "iv_bin"));
        screen = AppHost.follow(screen, a -> AppHost.countShown(a, "tv_team_name") == 1, 10000);
        assertEquals(1, AppHost.countShown(screen, "tv_team_name"));
        assertTrue(AppHost.tap(screen, "tv_done"));
        assertTrue(AppHost.countShown(screen, "iv_edit") == 1);
    }
}
