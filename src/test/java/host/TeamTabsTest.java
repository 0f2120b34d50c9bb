package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A team link opens the team page with every tab the server sends; each tab, tapped in turn, shows
 * its own content from the team's page (overview, matches, squad, trophies, info) or from the URL
 * the page names (news, standings, transfers).
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTabsTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void eachTeamTabShowsItsContent() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch("https://sportsapp.example/team/202",
                a -> AppHost.textsOnScreen(a).contains("About team"), 15000);
        List<String> texts = AppHost.textsOnScreen(screen);
        // the overview tab opens first: the next match (309, against Tractor) and the wiki
        assertTrue(texts.toString(), texts.contains("استقلال") && texts.contains("Overview") && texts.contains("Next match")
                && texts.contains("تراکتور") && texts.contains("About team"));
        assertTrue(texts.toString(), texts.toString().contains("۱۴۰۵")); // 309's date, 16 Dec 2026
        assertTrue(AppHost.requests().toString(), AppHost.requests().contains("/v8_2_0/team/division?id=202"));

        screen = visit(screen, "Team detail matches", "Upcoming");
        assertTrue(AppHost.tapText(screen, "Finished"));
        screen = shows(screen, "1 - 2");
        assertTrue(AppHost.textsOnScreen(screen).toString(), AppHost.textsOnScreen(screen).contains("پرسپولیس"));

        // the news tab's own pager (covered by TeamDetailTest) lists the team's news
        screen = visit(screen, "News", "Latest");
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("استقلال یک گام تا صدر فاصله دارد"), 8000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("استقلال یک گام تا صدر فاصله دارد"));
        assertTrue(AppHost.requested("/v8_2_0/news/list/tag?tag=team-202"));

        screen = visit(screen, "Standings", "سپاهان");
        texts = AppHost.textsOnScreen(screen);
        assertTrue(texts.toString(), texts.lastIndexOf("پرسپولیس") < texts.lastIndexOf("استقلال") && texts.contains("24"));
        assertTrue(AppHost.requested("/v8_2_0/team/standing?id=202&league=101"));

        screen = visit(screen, "Players", "رستمی");
        assertTrue(AppHost.textsOnScreen(screen).toString(), AppHost.textsOnScreen(screen).contains("نادری"));

        screen = visit(screen, "Trophies", "Last title: 1401-1402");

        // the season the transfer page names heads its summary
        screen = visit(screen, "Transfer", "1404-1405");
        assertTrue(AppHost.requested("/v8_2_0/team/transfer?id=202"));

        screen = visit(screen, "Info", "آزادی");
        assertTrue(AppHost.textsOnScreen(screen).toString(), AppHost.textsOnScreen(screen).contains("Venue"));
    }

    /** Taps the tab and waits until the screen shows the text its content brings. */
    private static Activity visit(Activity screen, String tab, String text) {
        assertTrue(tab, AppHost.tapText(screen, tab));
        return shows(screen, text);
    }

    private static Activity shows(Activity screen, String text) {
        screen = AppHost.follow(screen, a -> AppHost.textsOnScreen(a).contains(text), 8000);
        assertTrue(text + " in " + AppHost.textsOnScreen(screen), AppHost.textsOnScreen(screen).contains(text));
        return screen;
    }
}
