package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.lanravia.medal.misc.user.UserManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A signed-in user opens the profile link: the screen shows the server's profile (user/profile/info),
 * a changed name is saved to the server (user/profile/update), whose answer is confirmed, and a
 * confirmed logout makes the app forget the user.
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
        assertTrue(screen.getClass().getSimpleName() + AppHost.visibleTexts(screen) + AppHost.requests(),
                Account.shows(screen, "علی رضایی") && Account.shows(screen, "09121234567"));
        assertTrue(AppHost.requests().stream().anyMatch(r -> r.contains("user/profile/info")));

        assertTrue(AppHost.type(screen, "fullName", "علی رضایی‌نژاد"));
        assertTrue(AppHost.tap(screen, "btnSave"));
        screen = AppHost.follow(screen, a -> AppHost.requests().stream()
                .anyMatch(r -> r.contains("user/profile/update")), 10000);
        assertTrue(AppHost.requests().toString(),
                AppHost.requests().stream().anyMatch(r -> r.contains("user/profile/update")));

        // the server's answer (code 200) is confirmed to the user
        String done = RuntimeEnvironment.getApplication().getString(
                com.lanravia.medal.R.string.mdl_st_common_sentence_error_successful_operation);
        AppHost.follow(screen, a -> done.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(done, ShadowToast.getTextOfLatestToast());

        // saving left the page; from the side menu's profile entry, a confirmed logout makes the app
        // forget the signed-in user
        String profile = RuntimeEnvironment.getApplication().getString(com.lanravia.medal.R.string.mdl_st_common_profile);
        screen = AppHost.follow(screen, a -> AppHost.view(a, "iv_menu") != null, 10000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tap(screen, "iv_menu"));
        Shell.draw(screen, 1000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tapText(screen, profile));
        Shell.draw(screen, 1000);
        // the drawer stays open over the opened profile; back closes it, as a user does
        screen.onBackPressed();
        Shell.draw(screen, 1000);
        screen = AppHost.follow(screen, a -> AppHost.view(a, "tvLogout") != null, 10000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tap(screen, "tvLogout"));
        String yes = RuntimeEnvironment.getApplication().getString(com.lanravia.medal.R.string.mdl_st_common_yes);
        screen = AppHost.follow(screen, a -> ShadowDialog.getLatestDialog() != null
                && AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes) != null, 10000);
        AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes).performClick();
        // the logout runs on its own thread: the flag clears before the user is forgotten
        AppHost.follow(screen, a -> !UserManager.get().isLogin()
                && "none".equals(UserManager.get().getUser().getValue().role()), 10000);
        assertFalse(UserManager.get().isLogin());
        assertEquals("none", UserManager.get().getUser().getValue().role());
    }
}
