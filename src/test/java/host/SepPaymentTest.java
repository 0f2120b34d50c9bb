package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;
import ir.sep.mobilepayment.binder.SepPaymentService;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * SEP card payment from the plans page: the wizard gets the merchant's payment from the server
 * (sepmpl/initiate), binds the app's SEP payment service (its stand-in, set by this test to answer
 * paid), sends the payment's references to the server's sync address (sepmpl/sync) and shows the
 * server's refusal with a retry, which syncs again; the user stays without the subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class SepPaymentTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void sepPaymentEndsWithTheServersAnswer() throws Exception {
        bindsSepService();
        SepPaymentService.answerPaidForTest("sep-user-ref-88", "sep-merchant-ref-99");
        Account.returningUser("normal");
        Activity screen = AppHost.launch("https://sportsapp.example/subscribeToDataModelChange",
                Account::openPlans, 30000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tapText(screen, "پرداخت با درگاه سپ"));

        Activity coffin = Account.followTo(screen, "CoffinActivity", 10000);
        coffin = AppHost.follow(coffin, a -> Account.shows(a, "پرداخت تأیید نشد؛ اشتراک فعال نشد"), 10000);
        assertTrue(AppHost.visibleTexts(coffin).toString(), Account.shows(coffin, "پرداخت تأیید نشد؛ اشتراک فعال نشد"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("coffin/check form plan=sep"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("coffin/sepmpl/initiate form"));
        assertTrue(AppHost.requests().toString(), AppHost.requests().stream().anyMatch(r -> r.contains("coffin/sepmpl/sync form")
                && r.contains("sepmpl-user-ref=sep-user-ref-88") && r.contains("sepmpl-merchant-ref=sep-merchant-ref-99")));

        assertTrue(AppHost.tap(coffin, "next"));
        coffin = AppHost.follow(coffin, a -> AppHost.requests().stream().filter(r -> r.contains("coffin/sepmpl/sync")).count() == 2
                && Account.shows(a, "پرداخت تأیید نشد؛ اشتراک فعال نشد"), 10000);
        assertEquals(AppHost.requests().toString(), 2, AppHost.requests().stream().filter(r -> r.contains("coffin/sepmpl/sync")).count());
        assertTrue(AppHost.visibleTexts(coffin).toString(), Account.shows(coffin, "پرداخت تأیید نشد؛ اشتراک فعال نشد"));
        assertEquals(Role.NORMAL, UserManager.get().getUserRole());
    }

    /** As Android does for the service the app declares: a bind by its component gets the service's binder. */
    private static void bindsSepService() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        ComponentName component = new ComponentName(app, SepPaymentService.class.getName());
        Intent bind = new Intent("ir.sep.mobilepayment.action.paymentrequest").setComponent(component).setPackage(app);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, component, Robolectric.buildService(SepPaymentService.class, bind).create().get().onBind(bind));
    }
}
