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

/**
 * Card payment (MPL) from the plans page: the wizard gets the payment from the server
 * (mpl/initiate), opens the bank's payment screen, sends its result to the server (mpl/sync) and
 * shows the server's refusal with a retry; the user stays without the subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class BankPaymentTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void cardPaymentEndsWithTheServersAnswer() throws Exception {
        Account.returningUser("normal");
        Activity screen = AppHost.launch("https://sportsapp.example/subscribeToDataModelChange",
                Account::openPlans, 30000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tapText(screen, "پرداخت با کارت بانکی"));

        Activity bank = Account.followTo(screen, "PaymentInitiator", 15000);
        Activity coffin = Account.running("CoffinActivity");
        assertEquals("PaymentInitiator", bank.getClass().getSimpleName());
        assertTrue(AppHost.requests().toString(), AppHost.requests().stream()
                .anyMatch(r -> r.contains("coffin/mpl/initiate")));
        bank = AppHost.follow(bank, Activity::isFinishing, 5000);
        coffin = AppHost.returnResult(bank, coffin);
        coffin = AppHost.follow(coffin, a -> AppHost.requests().stream()
                .anyMatch(r -> r.contains("coffin/mpl/sync")) && AppHost.visibleTexts(a).size() > 1, 10000);

        assertTrue(AppHost.requests().toString(), AppHost.requests().stream()
                .anyMatch(r -> r.contains("coffin/mpl/sync") && r.contains("mpl-order-id=7001")));
        assertTrue(AppHost.visibleTexts(coffin).toString(), coffin.findViewById(coffin.getResources()
                .getIdentifier("next", "id", coffin.getPackageName())).isEnabled());
        assertEquals(Role.NORMAL, UserManager.get().getUserRole());
    }
}
