package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.api.ApiStandIn;

/**
 * A search link (https://sportsapp.example/search?keyword=...) tapped after the first run opens the
 * full search for its keyword with the server's results, and a result opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SearchLinkTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void searchLinkOpensTheFullSearch() throws Exception {
        ApiStandIn api = AppHost.api();
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Get start"), 15000);
        assertTrue(AppHost.tap(screen, "tv_getStart"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("پرسپولیس"), 15000);
        for (int step = 0; step < 3; step++) {
            assertTrue(AppHost.tap(screen, "rl_next"));
            screen = AppHost.follow(screen, a -> false, 1500);
        }
        AppHost.follow(screen, a -> a.getClass().getSimpleName().equals("MainActivity"), 15000);

        // the keyword لیگ: the leagues whose names hold it, not the cup
        screen = AppHost.launch("https://sportsapp.example/search?keyword=لیگ",
                a -> AppHost.visibleTexts(a).contains("لیگ نخبگان آسیا"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Search result for \"لیگ\"",
                "Leagues", "لیگ برتر ایران", "لیگ نخبگان آسیا")) && !texts.contains("جام حذفی"));
        assertTrue(api.requests().stream().anyMatch(r -> r.endsWith("/search/division/index2")));

        // the league result opens the league's page
        assertTrue(AppHost.tapText(screen, "لیگ نخبگان آسیا"));
        screen = AppHost.follow(screen, a -> api.requests().stream()
                .anyMatch(r -> r.contains("/tournament/division?id=103")), 10000);
        assertTrue(api.requests().toString(),
                api.requests().stream().anyMatch(r -> r.contains("/tournament/division?id=103")));
    }
}
