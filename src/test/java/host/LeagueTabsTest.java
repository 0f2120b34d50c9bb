package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A league's page (from the leagues tab) shows each of its tabs from the server: about, standings,
 * matches (its finished sub-tab on a tap), news, player stats, league history and players.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueTabsTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void leagueTabsShowTheServersContent() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Leagues"), 15000);
        assertTrue(AppHost.tapText(screen, "Leagues"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("لیگ برتر ایران"), 15000);
        assertTrue(AppHost.tapText(screen, "لیگ برتر ایران"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("League history"), 15000);

        String[][] tabs = {
            {"About league", "tournament/about?id=101", "پرافتخارترین"},
            {"Standings", "tournament/ranking?id=101", "صعود به لیگ نخبگان آسیا"},
            {"Matches", "tournament/matches?id=101&type=future", "هفته ۱۳"},
            {"News", "news/list/tag?tag=league-101", "استقلال یک گام تا صدر فاصله دارد"},
            {"Player stats", "tournament/player-stats?id=101", "گلزنان"},
            {"League history", "tournament/history?id=101", "۱۴۰۳-۱۴۰۲"},
            {"Players", "tournament/division?id=101", "رستمی"},
        };
        for (String[] tab : tabs) {
            assertTrue(tab[0], AppHost.tapText(screen, tab[0]));
            screen = AppHost.follow(screen, a -> AppHost.requested(tab[1]) && AppHost.visibleTexts(a).contains(tab[2]), 10000);
            List<String> texts = AppHost.visibleTexts(screen);
            assertTrue(tab[0] + " " + AppHost.requests(), AppHost.requested(tab[1]));
            assertTrue(tab[0] + " " + texts, texts.contains(tab[2]));
        }
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("کاظمی") && texts.indexOf("کاظمی") < texts.indexOf("نادری"));

        assertTrue(AppHost.tapText(screen, "Matches"));
        assertTrue(AppHost.tapText(screen, "Finished"));
        screen = AppHost.follow(screen, a -> AppHost.requested("type=past") && AppHost.visibleTexts(a).contains("هفته ۱۱"), 10000);
        assertTrue(AppHost.requests().toString(), AppHost.requested("tournament/matches?id=101&type=past"));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("هفته ۱۱"));
    }
}
