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
 * Search from the news tab: the search screen opens with the server's trending teams, typing asks
 * for suggestions (the rows that hold the name; none: "No result found"), clearing the field brings
 * the trending list back, the search key opens the full search with a tab per kind of result, and a
 * result opens its page. A query the server fails (500) shows the empty view, and the next one answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SearchTest {
    private static final String NEWS_501 = "پرسپولیس در دربی پیروز شد";

    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void suggestionsThenFullSearchThenAResult() throws Exception {
        ApiStandIn api = AppHost.api();
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Get start"), 15000);
        assertTrue(AppHost.tap(screen, "tv_getStart"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("پرسپولیس"), 15000);
        for (int step = 0; step < 3; step++) {
            assertTrue(AppHost.tap(screen, "rl_next"));
            screen = AppHost.follow(screen, a -> false, 1500);
        }
        screen = AppHost.follow(screen, a -> a.getClass().getSimpleName().equals("MainActivity"), 15000);
        assertTrue(AppHost.tapText(screen, "News"));
        screen = AppHost.follow(screen, a -> false, 1000);

        assertTrue(AppHost.tap(screen, "iv_search"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("Trending"), 10000);
        assertTrue(AppHost.visibleTexts(screen).toString(),
                AppHost.visibleTexts(screen).containsAll(Arrays.asList("Trending", "سپاهان")));
        screen = failedSearch(screen);

        // typing: the server's suggestions for the name, its team, player and matches, no other team
        assertTrue(AppHost.type(screen, "et_input", "تراکتور"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("سپاهان - تراکتور"), 10000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("سپاهان - تراکتور", "تراکتور - استقلال"))
                && !texts.contains("الهلال") && !texts.contains("Trending"));
        assertTrue(api.requests().stream().anyMatch(r -> AppHost.decoded(r).endsWith("/search/search-favorite?query=تراکتور")));

        // a text that names nothing: "No result found" alone; then a name: its rows alone
        assertTrue(AppHost.type(screen, "et_input", "qxzv"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("No result found"), 10000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("No result found") && !texts.contains("سپاهان - تراکتور"));
        assertTrue(AppHost.type(screen, "et_input", "سپاهان"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("سپاهان - تراکتور"), 10000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("سپاهان - تراکتور") && !texts.contains("No result found"));

        // a name that a news title holds: the news row shows its title
        assertTrue(AppHost.type(screen, "et_input", "نادری"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("امید نادری: برای قهرمانی آمده‌ام"), 10000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("امید نادری: برای قهرمانی آمده‌ام"));

        // an emptied field shows the trending list again without asking the server
        long searches = api.requests().stream().filter(r -> r.contains("/search/")).count();
        assertTrue(AppHost.type(screen, "et_input", ""));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("Trending"), 5000);
        assertTrue(AppHost.visibleTexts(screen).contains("Trending"));
        assertTrue(api.requests().stream().filter(r -> r.contains("/search/")).count() == searches);

        // the search key: the full search, one tab per kind that has rows, with its count
        assertTrue(AppHost.type(screen, "et_input", "پرسپولیس"));
        assertTrue(AppHost.pressSearchKey(screen, "et_input"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains(NEWS_501)
                && AppHost.visibleTexts(a).contains("Search result for \"پرسپولیس\""), 10000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Search result for \"پرسپولیس\"",
                "Teams", "Players", "News", "Matches", NEWS_501)) && !texts.contains("Leagues"));
        assertTrue(api.requests().stream().anyMatch(r -> r.endsWith("/search/division/index2")));

        // a result opens its page: the news article
        assertTrue(AppHost.tapText(screen, NEWS_501));
        screen = AppHost.follow(screen, a -> api.requests().stream()
                .anyMatch(r -> r.endsWith("/news/detail/index?news_id=501")), 10000);
        assertTrue(api.requests().toString(),
                api.requests().stream().anyMatch(r -> r.endsWith("/news/detail/index?news_id=501")));
    }

    /** The server answers 500 to "outage" (its data file's "@status"): the app's empty view; the search goes on. */
    private static Activity failedSearch(Activity screen) {
        assertTrue(AppHost.type(screen, "et_input", "outage"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("No result found"), 10000);
        assertTrue(AppHost.visibleTexts(screen).contains("No result found"));
        return screen;
    }
}
