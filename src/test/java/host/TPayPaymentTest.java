package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Carrier payment by texted code (TPay) from the plans page: the wizard asks the server to send the
 * code (tpay/initiate) and shows the server's wording; the code the user types is sent to the
 * server's verify address, whose refusal (the code is wrong) marks the field; the user keeps no subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class TPayPaymentTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    private static android.widget.TextView input(Activity a) {
        return a.findViewById(a.getResources().getIdentifier("input", "id", a.getPackageName()));
    }

    @Test
    public void textedCodeEndsWithTheServersAnswer() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECEIVE_SMS");
        Account.returningUser("normal");
        Activity screen = AppHost.launch("https://sportsapp.example/subscribeToDataModelChange",
                Account::openPlans, 30000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tapText(screen, "پرداخت با کد پیامکی اپراتور"));

        Activity coffin = Account.followTo(screen, "CoffinActivity", 10000);
        coffin = AppHost.follow(coffin, a -> Account.shows(a, "برای خرید اشتراک هفتگی کد پیامک‌شده را وارد کنید"), 10000);
        assertTrue(AppHost.visibleTexts(coffin).toString(), Account.shows(coffin, "برای خرید اشتراک هفتگی کد پیامک‌شده را وارد کنید"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("coffin/check form plan=tpay"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("coffin/tpay/initiate form"));

        assertTrue(AppHost.type(coffin, "input", "11111"));
        assertTrue(AppHost.tap(coffin, "next"));
        coffin = AppHost.follow(coffin, a -> AppHost.requested("coffin/tpay/verify form")
                && input(a).getError() != null, 10000);
        assertTrue(AppHost.requests().toString(), AppHost.requests().stream()
                .anyMatch(r -> r.contains("coffin/tpay/verify form") && r.contains("otp-code=11111")));
        assertEquals(AppHost.visibleTexts(coffin).toString(), "کد تایید اشتباه است", String.valueOf(input(coffin).getError()));
        assertEquals(Role.NORMAL, UserManager.get().getUserRole());
    }
}
