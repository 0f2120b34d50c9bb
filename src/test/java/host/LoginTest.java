package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.lanravia.medal.misc.user.UserManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Sign-in from the welcome screen: "Sign in" offers the phone button, which loads the server's
 * phone sign-in (coffin-view) and opens its wizard; an empty number is refused, a number gets the
 * server's code screen, the code signs the user in (coffin-login) and the app goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void phoneSignInFromTheWelcomeScreen() throws Exception {
        // the user lets the app read the code SMS when asked
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECEIVE_SMS");
        Activity boot = AppHost.launch(null, a -> Account.shows(a, "Sign in"), 15000);
        assertTrue(AppHost.tap(boot, "tv_signIn"));
        boot = AppHost.follow(boot, a -> Account.shows(a, "Phone"), 5000);
        assertTrue(AppHost.visibleTexts(boot).toString(), AppHost.tap(boot, "phone_login_group"));

        Activity coffin = AppHost.follow(boot, a -> Account.shows(a, "برای ورود شماره موبایل خود را وارد کنید"), 15000);
        // the sign-in screen started the wizard, which opened its first step
        Activity wizard = Account.running("UniverseCoffinActivity");
        assertTrue(AppHost.visibleTexts(coffin).toString(), Account.shows(coffin, "برای ورود شماره موبایل خود را وارد کنید"));
        assertTrue(AppHost.requests().toString(),
                AppHost.requests().stream().anyMatch(r -> r.contains("coffin/coffin-view")));

        // no number: the wizard refuses it with the server's wording
        assertTrue(AppHost.tap(coffin, "next"));
        TextView input = coffin.findViewById(coffin.getResources().getIdentifier("input", "id", coffin.getPackageName()));
        assertEquals("شماره موبایل درست نیست", String.valueOf(input.getError()));

        assertTrue(AppHost.type(coffin, "input", "9121234567"));
        assertTrue(AppHost.tap(coffin, "next"));
        coffin = AppHost.follow(coffin, a -> Account.shows(a, "کد ارسال‌شده به 989121234567 را وارد کنید"), 10000);
        assertTrue(AppHost.visibleTexts(coffin).toString(), Account.shows(coffin, "کد ارسال‌شده به 989121234567 را وارد کنید"));

        assertTrue(AppHost.type(coffin, "input", "12345"));
        assertTrue(AppHost.tap(coffin, "next"));
        coffin = AppHost.follow(coffin, Activity::isFinishing, 10000);
        assertTrue(coffin.isFinishing());
        AppHost.returnResult(coffin, wizard);
        assertEquals("Bearer sa-token-989121234567", app.session.AccessTokenManager.get(RuntimeEnvironment.getApplication()).getAccessToken());
        // the sign-in screen started the wizard for its phone sign-in (request code 1096)
        Activity home = Account.followTo(AppHost.returnResultToFragments(wizard, boot, 1096), "MainActivity", 15000);

        assertTrue(home.getClass().getSimpleName() + AppHost.visibleTexts(home) + AppHost.requests(),
                home.getClass().getSimpleName().equals("MainActivity"));
        assertTrue(AppHost.requests().toString(), AppHost.requests().stream()
                .anyMatch(r -> r.contains("coffin/coffin-login/phone?msisdn=989121234567")));
        assertTrue(UserManager.get().isLogin());
        assertEquals("کاربر 989121234567", UserManager.get().getUser().getValue().name());
    }
}
