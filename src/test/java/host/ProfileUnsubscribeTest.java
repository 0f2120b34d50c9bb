package host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A subscribed (privileged) user opens the profile link: the server's profile (user/profile/info)
 * carries an unsubscribe link, the unsubscribe entry asks with the server's message, and Yes calls
 * the link (user/profile/unsubscribe), whose answer is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileUnsubscribeTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void subscribedUserUnsubscribesThroughTheServersLink() throws Exception {
        Account.returningUser("privileged");
        Activity screen = AppHost.launch("https://sportsapp.example/user/profile",
                a -> Account.shows(a, "09121234567") && AppHost.view(a, "tvSubscribe") != null, 30000);
        assertTrue(AppHost.visibleTexts(screen).toString() + AppHost.requests(),
                Account.shows(screen, "09121234567") && AppHost.view(screen, "tvSubscribe") != null);

        assertTrue(AppHost.tap(screen, "tvSubscribe"));
        String ask = "آیا می‌خواهید اشتراک طلایی را لغو کنید؟";
        screen = AppHost.follow(screen, a -> dialogShows(ask), 10000);
        assertTrue(dialogShows(ask));

        String yes = RuntimeEnvironment.getApplication().getString(com.lanravia.medal.R.string.mdl_st_common_yes);
        View yesButton = AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes);
        assertNotNull(yesButton);
        yesButton.performClick();

        String done = "اشتراک شما لغو شد";
        screen = AppHost.follow(screen, a -> AppHost.requested("user/profile/unsubscribe") && dialogShows(done), 10000);
        assertTrue(AppHost.requests().toString(), AppHost.requested("user/profile/unsubscribe"));
        assertTrue(dialogShows(done));
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && AppHost.findText(dialog.getWindow().getDecorView(), text) != null;
    }
}
