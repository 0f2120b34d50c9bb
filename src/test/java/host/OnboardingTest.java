package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** First run: the splash routes to the welcome screen, and "get started" opens the quick setup with the server's teams. */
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
    }
}
