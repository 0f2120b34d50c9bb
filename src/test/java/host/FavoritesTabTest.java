package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ads.favorites.FavorableController;
import android.app.Activity;
import app.favorite.data.SubscriptionFactory;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.Request;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.api.ApiStandIn;

/**
 * The favourites tab: after the quick setup, whose team becomes a favourite, the Favorite tab
 * shows that team with its last and next match as the server sends them, and its sub-tabs
 * (teams, players, leagues, matches) switch on a tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FavoritesTabTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void favoriteTabShowsTheFavoriteTeamsMatches() throws Exception {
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
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("تراکتور"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        // favorite/team: the team, its finished match (پرسپولیس 2 - 1 استقلال) and its next one
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "Teams", "Players", "Leagues", "پرسپولیس", "2", "استقلال", "1", "تراکتور")));
        assertTrue(AppHost.countShown(screen, "tv_team_name") == 1);
        assertTrue(api.requests().toString(),
                api.requests().stream().anyMatch(r -> r.contains("/favorite/team?id=")));

        // the players sub-tab has no favourite yet: its empty view offers to add one
        assertTrue(AppHost.tapText(screen, "Players"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("No data"), 5000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("No data"));
        noRequestLeavesTheNextLoadFree();
    }

    /** A favourite whose model has no request to send loads again on the next access, not never. */
    private static void noRequestLeavesTheNextLoadFree() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        FavorableController<Object> model = new FavorableController<Object>(
                SubscriptionFactory.INSTANCE.create("201", "team", true)) {
            public Request createRequest() {
                asked.incrementAndGet();
                return null;
            }

            public Type type() {
                return Object.class;
            }
        };
        for (int load = 1; load <= 2; load++) {
            model.dataModel();
            for (int i = 0; i < 40 && asked.get() < load; i++) {
                Thread.sleep(50);
            }
            assertEquals(load, asked.get());
        }
    }
}
