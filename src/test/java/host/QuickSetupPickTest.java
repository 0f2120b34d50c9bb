package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * First run's quick setup: tapping one of the server's teams stars it and adds it to the picked
 * strip beside the national team the setup picks itself; done saves both, so the favourites tab
 * fetches and shows both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class QuickSetupPickTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void aPickedTeamIsStarredAndSaved() throws Exception {
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Get start"), 15000);
        assertTrue(AppHost.tap(screen, "tv_getStart"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("استقلال"), 15000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("استقلال"));
        assertTrue(AppHost.requested("trend-participants"));

        // the national team comes picked (one row with its remove button in the picked strip); the
        // tap stars the team in the grid and adds it to the strip
        screen = AppHost.follow(screen, a -> AppHost.countShown(a, "remove") == 1, 5000);
        assertEquals(1, AppHost.countShown(screen, "remove"));
        View grid = AppHost.view(screen, "rv_trendItems");
        View team = AppHost.findText(grid, "استقلال");
        assertNotNull(team);
        assertTrue(AppHost.tapText(screen, "استقلال"));
        View star = AppHost.near(team, screen.getResources().getIdentifier("star", "id", screen.getPackageName()));
        screen = AppHost.follow(screen, a -> star.isShown() && AppHost.countShown(a, "remove") == 2, 5000);
        assertTrue(star.isShown());
        assertEquals(2, AppHost.countShown(screen, "remove"));

        // next, next, done: home; the favourites tab shows the national team and the picked one
        for (int step = 0; step < 3; step++) {
            assertTrue(AppHost.tap(screen, "rl_next"));
            screen = AppHost.follow(screen, a -> false, 1500);
        }
        screen = AppHost.follow(screen, a -> a.getClass().getSimpleName().equals("MainActivity"), 15000);
        assertTrue(AppHost.tapText(screen, "Favorite"));
        screen = AppHost.follow(screen, a -> AppHost.countShown(a, "tv_team_name") == 2
                && AppHost.requested("/favorite/team?id=202"), 15000);
        assertEquals(AppHost.visibleTexts(screen).toString(), 2, AppHost.countShown(screen, "tv_team_name"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("/favorite/team?id=202"));
    }
}
