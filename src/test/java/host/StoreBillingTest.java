package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Store in-app billing from the plans page, with the store (Cafe Bazaar) installed: the wizard gets
 * the product from the server (iab/init), binds the store's billing service, whose stand-in answers
 * that nothing can be bought, and shows the server's wording for it; the purchase check stays
 * unpassed and the user keeps no subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreBillingTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void storePurchaseEndsUnpaid() throws Exception {
        installStore("com.farsitel.bazaar", "ir.cafebazaar.pardakht.InAppBillingService.BIND");
        Account.returningUser("normal");
        Activity screen = AppHost.launch("https://sportsapp.example/subscribeToDataModelChange",
                Account::openPlans, 30000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tapText(screen, "خرید از فروشگاه"));

        Activity coffin = Account.followTo(screen, "CoffinActivity", 10000);
        coffin = AppHost.follow(coffin, a -> Account.shows(a, "فروشگاه این خرید را انجام نداد؛ اشتراک فعال نشد"), 10000);
        assertTrue(AppHost.visibleTexts(coffin).toString(),
                Account.shows(coffin, "فروشگاه این خرید را انجام نداد؛ اشتراک فعال نشد"));
        assertTrue(AppHost.requests().toString(), AppHost.requests().stream()
                .anyMatch(r -> r.contains("coffin/iab/init")));
        assertEquals(Role.NORMAL, UserManager.get().getUserRole());
    }

    /** The device has the store app, whose billing service the app binds by action and package. */
    private static void installStore(String storePackage, String bindAction) {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = storePackage;
        info.serviceInfo.name = storePackage + ".InAppBillingService";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(bindAction).setPackage(storePackage), info);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(storePackage, info.serviceInfo.name), new Binder());
    }
}
