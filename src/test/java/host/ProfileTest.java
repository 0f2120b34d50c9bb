package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A signed-in user opens the profile link: the screen shows the server's profile (user/profile/info),
 * and a changed name is saved to the server (user/profile/update), whose answer is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void profileShowsTheServersDataAndSavesAChange() throws Exception {
        Account.returningUser("normal");
        Activity screen = AppHost.launch("https://sportsapp.example/user/profile",
                a -> Account.shows(a, "09121234567"), 30000);
        assertTrue(screen.getClass().getSimpleName() + AppHost.visibleTexts(screen) + Account.requests(),
                Account.shows(screen, "علی رضایی") && Account.shows(screen, "09121234567"));
        assertTrue(Account.requests().stream().anyMatch(r -> r.contains("user/profile/info")));

        assertTrue(AppHost.type(screen, "fullName", "علی رضایی‌نژاد"));
        assertTrue(AppHost.tap(screen, "btnSave"));
        screen = AppHost.follow(screen, a -> Account.requests().stream()
                .anyMatch(r -> r.contains("user/profile/update")), 10000);
        assertTrue(Account.requests().toString(),
                Account.requests().stream().anyMatch(r -> r.contains("user/profile/update")));

        // the server's answer (code 200) is confirmed to the user
        String done = RuntimeEnvironment.getApplication().getString(
                com.lanravia.medal.R.string.mdl_st_common_sentence_error_successful_operation);
        AppHost.follow(screen, a -> done.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(done, ShadowToast.getTextOfLatestToast());
    }
}
