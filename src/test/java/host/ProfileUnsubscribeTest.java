package host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import app.profile.ProfilePresenter;
import app.profile.ProfileRepositoryImpl;
import app.profile.ProfileView2;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import response.ApiResponse;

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
        replyWithoutMessageStopsLoading();
    }

    /** An unsubscribe reply that carries no message still stops the loading shown for it. */
    private static void replyWithoutMessageStopsLoading() {
        List<String> calls = new ArrayList<>();
        ProfileView2 view = (ProfileView2) Proxy.newProxyInstance(ProfileView2.class.getClassLoader(),
                new Class<?>[] {ProfileView2.class}, (p, m, a) -> calls.add(m.getName()));
        ProfileRepositoryImpl repo = new ProfileRepositoryImpl();
        repo.new UnsubscribeCallback(new ProfilePresenter(view, "", repo)).onResponse(app.network.SwordSystem.get().gson()
                .fromJson("{\"status\":200,\"code\":200,\"data\":null}", new TypeToken<ApiResponse<String>>() {}.getType()));
        assertTrue(calls.toString(), calls.contains("stopLoading"));
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && AppHost.findText(dialog.getWindow().getDecorView(), text) != null;
    }
}
