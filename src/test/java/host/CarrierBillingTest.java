package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Carrier billing from the plans page: the server's check answers with the operator's billing
 * (its product and the user's number), the wizard opens the operator's purchase screen, whose
 * billing stand-in answers unpaid; the purchase is cancelled, nothing is sent for syncing and the
 * user keeps no subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class CarrierBillingTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void carrierPurchaseEndsUnpaid() throws Exception {
        Account.returningUser("normal");
        Activity screen = AppHost.launch("https://sportsapp.example/subscribeToDataModelChange",
                Account::openPlans, 30000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tapText(screen, "پرداخت با قبض تلفن همراه"));

        Activity carrier = Account.followTo(screen, "TalvedorClassicActivity", 15000);
        Activity coffin = Account.running("CoffinActivity");
        assertEquals("TalvedorClassicActivity", carrier.getClass().getSimpleName());
        assertTrue(AppHost.requests().toString(), AppHost.requests().stream()
                .anyMatch(r -> r.contains("coffin/check form plan=carrier")));
        carrier = AppHost.follow(carrier, Activity::isFinishing, 10000);
        assertTrue(carrier.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(carrier).getResultCode());
        AppHost.returnResult(carrier, coffin);
        AppHost.follow(coffin, a -> false, 2000);

        assertFalse(AppHost.requests().toString(), AppHost.requests().stream()
                .anyMatch(r -> r.contains("coffin/talvedor/sync")));
        assertEquals(Role.NORMAL, UserManager.get().getUserRole());
    }
}
