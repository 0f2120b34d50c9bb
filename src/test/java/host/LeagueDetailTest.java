package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.lanravia.medal.misc.medalviews.SimpleProgressBar;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A league tapped on the leagues tab opens its page; its teams tab shows the server's teams (most wins first);
 * tapping a team opens that team's page.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueDetailTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void leagueFromTheLeaguesTabShowsItsTeams() throws Exception {
        stub.api.ApiStandIn api = AppHost.api();
        AppHost.returningUser();
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Leagues"), 15000);
        assertTrue(AppHost.tapText(screen, "Leagues"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("لیگ برتر ایران"), 15000);
        assertTrue(AppHost.tapText(screen, "لیگ برتر ایران"));
        // the league has more tabs than its teams since the league tabs' job: open the teams tab
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("Teams"), 15000);
        progressBarRebinds(screen);
        assertTrue(AppHost.tapText(screen, "Teams"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("گل‌گهر"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Teams") && texts.contains("سپاهان") && texts.contains("گل‌گهر"));
        assertTrue(texts.toString(), texts.indexOf("استقلال") < texts.indexOf("پرسپولیس"));
        assertTrue(api.requests().toString(), api.requests().contains("/v8_2_0/tournament/division?id=101&tournamentType=league")
                && api.requests().stream().anyMatch(r -> r.contains("tournament/teams?id=101")));

        assertTrue(AppHost.tapText(screen, "پرسپولیس"));
        screen = AppHost.follow(screen, a -> api.requests().contains("/v8_2_0/team/division?id=201")
                && AppHost.visibleTexts(a).contains("پرسپولیس در دربی پیروز شد"), 10000);
        assertTrue(api.requests().toString(), api.requests().contains("/v8_2_0/team/division?id=201"));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("پرسپولیس در دربی پیروز شد"));
    }

    /** The overview's league progress bar bound again keeps a single bar. */
    private static void progressBarRebinds(Activity screen) {
        screen = AppHost.follow(screen, a -> AppHost.view(a, "leagueProgressBar") != null, 8000);
        SimpleProgressBar bar = (SimpleProgressBar) AppHost.view(screen, "leagueProgressBar");
        bar.bind(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, bar.getChildCount());
    }
}
