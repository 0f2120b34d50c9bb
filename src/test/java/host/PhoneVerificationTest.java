package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.session.AccessTokenManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A guest follows the subscribe link: the app runs the server's phone verification wizard
 * (coffin-view, check, code): a wrong code gets the server's refusal, the right one ends the
 * wizard, the server's authorization is stored and the page the server named opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    private static android.widget.TextView input(Activity a) {
        return a.findViewById(a.getResources().getIdentifier("input", "id", a.getPackageName()));
    }

    @Test
    public void guestVerifiesThePhoneNumber() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECEIVE_SMS");
        RuntimeEnvironment.getApplication().getSharedPreferences("AppServices", 0).edit()
                .putBoolean("Runtime.Initialized", true).putBoolean("Runtime.FirstRun", false)
                .putBoolean("Runtime.ShouldSeeQuickSetting", false).commit();
        Activity coffin = AppHost.launch("https://sportsapp.example/subscribeToDataModelChange",
                a -> Account.shows(a, "برای ورود شماره موبایل خود را وارد کنید"), 30000);
        assertTrue(AppHost.visibleTexts(coffin).toString(), Account.shows(coffin, "برای ورود شماره موبایل خود را وارد کنید"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("coffin/coffin-view"));
        // the home screen the link opened started the wizard
        Activity main = Account.running("MainActivity");
        Activity wizard = Account.running("UniverseCoffinActivity");

        assertTrue(AppHost.type(coffin, "input", "9121234567"));
        assertTrue(AppHost.tap(coffin, "next"));
        coffin = AppHost.follow(coffin, a -> Account.shows(a, "کد ارسال‌شده به 989121234567 را وارد کنید"), 10000);
        assertTrue(AppHost.visibleTexts(coffin).toString(), Account.shows(coffin, "کد ارسال‌شده به 989121234567 را وارد کنید"));

        assertTrue(AppHost.type(coffin, "input", "11111"));
        assertTrue(AppHost.tap(coffin, "next"));
        coffin = AppHost.follow(coffin, a -> "کد وارد شده درست نیست".equals(String.valueOf(input(a).getError())), 10000);
        assertEquals("کد وارد شده درست نیست", String.valueOf(input(coffin).getError()));
        assertTrue(AppHost.requests().toString(), AppHost.requested("coffin/otp/verify form"));

        assertTrue(AppHost.type(coffin, "input", "12345"));
        assertTrue(AppHost.tap(coffin, "next"));
        coffin = AppHost.follow(coffin, Activity::isFinishing, 10000);
        AppHost.returnResult(coffin, wizard);
        assertEquals("Bearer sa-token-989121234567",
                AccessTokenManager.get(RuntimeEnvironment.getApplication()).getAccessToken());
        // the wizard was started by the link's operation screen (request code 687)
        main = AppHost.follow(AppHost.returnResultToFragments(wizard, main, 687),
                a -> AppHost.requested("user/profile/info"), 15000);
        // the server's answer names the signed-in page (the profile), which opens and loads
        assertTrue(AppHost.requests().toString(), AppHost.requested("coffin/coffin-login/phone?msisdn=989121234567"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("user/profile/info"));
        assertTrue(AppHost.visibleTexts(main).toString(), Account.shows(main, "Logout"));
    }
}
