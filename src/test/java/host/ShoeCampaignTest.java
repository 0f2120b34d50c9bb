package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A /landing/messi link opens the shoe campaign with the server's options (the header totals the
 * user's points); a guest tapping "introduce to friends" is sent to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoeCampaignTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void shoeCampaignShowsTheServersPointsAndSendsAGuestToSignIn() throws Exception {
        AppHost.setupDone();
        Activity screen = AppHost.launch("https://sportsapp.example/landing/messi/1",
                a -> AppHost.visibleTexts(a).contains("Messi shoe introduce medal to friends"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        // 5 + 0 + 0 + 0 + 12 user points over the five options; 5 and 15 points for two of them
        assertTrue(texts.toString(), texts.contains("17") && texts.contains("Messi shoe install medal")
                && texts.contains("5") && texts.contains("15"));
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("campaign/details?campaign_id=1"));

        assertTrue(AppHost.tap(screen, "si_introduction"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("Sign in with"), 15000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("Sign in with"));
    }
}
