package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import com.google.android.gms.auth.api.signin.GoogleSignInPickerActivity;
import com.lanravia.medal.misc.user.UserManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Google sign-in from the welcome screen: "Sign in" offers the Google button, which asks the served
 * Google sign-in library for its sign-in screen; the library's hub opens Google Play services'
 * account picker (its stand-in). Backing out of it gets the sign-in failure message; then the user
 * picks the device's Google account, the app posts the account's credential to the server
 * (coffin-login/email-verify) and is signed in as the user the server answers, then goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleLoginTest {
    private static final String EMAIL = "sara.ahmadi@gmail.com";

    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void googleSignInFromTheWelcomeScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // the device has Google Play services (its sign-in screen) and a Google account
        ShadowPackageManager packages = shadowOf(application.getPackageManager());
        ComponentName picker = new ComponentName("com.google.android.gms", GoogleSignInPickerActivity.class.getName());
        packages.addActivityIfNotPresent(picker);
        packages.addIntentFilterForActivity(picker, new IntentFilter(GoogleSignInPickerActivity.ACTION));
        Account account = new Account(EMAIL, "com.google");
        shadowOf(AccountManager.get(application)).addAccount(account);
        AccountManager.get(application).setUserData(account, "id", "104729361028");
        AccountManager.get(application).setUserData(account, "displayName", "Sara Ahmadi");

        Activity boot = AppHost.launch(null, a -> host.Account.shows(a, "Sign in"), 15000);
        assertTrue(AppHost.tap(boot, "tv_signIn"));
        boot = AppHost.follow(boot, a -> host.Account.shows(a, "Google"), 5000);
        assertTrue(AppHost.visibleTexts(boot).toString(), AppHost.tap(boot, "gmail_login_group"));

        // the user backs out of the account picker: the sign-in screen says Google sign-in failed
        Activity hub = AppHost.openStarted(boot);
        Activity chooser = AppHost.openStarted(hub);
        chooser.onBackPressed();
        AppHost.returnResult(chooser, hub);
        hub = AppHost.follow(hub, Activity::isFinishing, 10000);
        AppHost.returnResultToFragments(hub, boot, 1099);
        boot = AppHost.follow(boot, a -> "Error operation failed google".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("Error operation failed google", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.tap(boot, "gmail_login_group"));

        // the library's sign-in hub opens Play services' account picker, which lists the account
        hub = AppHost.openStarted(boot);
        assertEquals("SignInHubActivity", hub.getClass().getSimpleName());
        chooser = AppHost.openStarted(hub);
        assertNotNull(chooser);
        chooser = AppHost.follow(chooser, a -> host.Account.shows(a, EMAIL), 5000);
        assertTrue(AppHost.visibleTexts(chooser).toString(), AppHost.tapText(chooser, EMAIL));
        assertTrue(chooser.isFinishing());

        // the hub keeps the account and hands it back to the sign-in screen
        AppHost.returnResult(chooser, hub);
        hub = AppHost.follow(hub, Activity::isFinishing, 10000);
        assertTrue(hub.isFinishing());
        Activity home = host.Account.followTo(AppHost.returnResultToFragments(hub, boot, 1099), "MainActivity", 15000);

        assertEquals("MainActivity", home.getClass().getSimpleName());
        assertTrue(AppHost.requests().toString(), AppHost.requests().stream()
                .map(AppHost::decoded)
                .anyMatch(r -> r.contains("coffin/coffin-login/email-verify") && r.contains("\"email\":\"" + EMAIL + "\"")
                        && r.contains("\"account_id\":\"104729361028\"")));
        assertTrue(UserManager.get().isLogin());
        assertEquals("سارا احمدی", UserManager.get().getUser().getValue().name());
        assertEquals("Bearer sa-token-google-104729361028",
                app.session.AccessTokenManager.get(application).getAccessToken());
    }
}
