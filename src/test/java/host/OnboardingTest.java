package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * First run: the splash routes to the welcome screen, "get started" opens the quick setup with the
 * server's teams, and its last step opens the home screen with its bottom tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void firstRunWelcomesThenOffersTheServersTeams() throws Exception {
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Get start"), 15000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("Get start"));

        assertTrue(AppHost.tap(screen, "tv_getStart"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("پرسپولیس"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("پرسپولیس") && texts.contains("استقلال"));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().stream().anyMatch(r -> r.contains("trend-participants")));

        // next through popular teams and players, then done: home with the tabs MedalApp installs
        for (int step = 0; step < 3; step++) {
            assertTrue(AppHost.tap(screen, "rl_next"));
            screen = AppHost.follow(screen, a -> false, 1500);
        }
        screen = AppHost.follow(screen, a -> a.getClass().getSimpleName().equals("MainActivity"), 15000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), screen.getClass().getSimpleName().equals("MainActivity")
                && texts.containsAll(java.util.Arrays.asList("Matches", "News", "Campaign", "Favorite", "Leagues")));
    }
}
