package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import app.atom.Universe;
import app.loading2.LoadingDialog;
import app.loading2.LoadingDialogView;
import com.lanravia.universe.olddialog.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A signed-in user without the gold subscription follows the subscribe link: the plans page
 * (subscribe-landing) opens, "get gold" lists the server's plans, and picking one starts the
 * subscription wizard with that plan (coffin-view, then the check for it).
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPlansTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void plansPageListsTheServersPlansAndStartsTheWizard() throws Exception {
        Account.returningUser("normal");
        Activity screen = AppHost.launch("https://sportsapp.example/subscribeToDataModelChange",
                Account::openPlans, 30000);
        assertTrue(screen.getClass().getSimpleName() + AppHost.visibleTexts(screen) + AppHost.requests(), Account.shows(screen, "پرداخت با کارت بانکی")
                && Account.shows(screen, "خرید از فروشگاه") && Account.shows(screen, "پرداخت با قبض تلفن همراه"));
        assertTrue(AppHost.requests().stream().anyMatch(r -> r.contains("subscribe-landing")));
        tapOutsideClosesOnlyADialogCanceledOnTouchOutside(screen);

        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tapText(screen, "پرداخت با کارت بانکی"));
        screen = Account.followTo(screen, "CoffinActivity", 10000);
        screen = AppHost.follow(screen, a -> AppHost.requests().stream()
                .anyMatch(r -> r.contains("coffin/check form plan=card")), 10000);
        assertTrue(AppHost.requests().toString(), AppHost.requests().stream()
                .anyMatch(r -> r.contains("coffin/coffin-view?plan=card")));
        assertTrue(AppHost.requests().toString(), AppHost.requests().stream()
                .anyMatch(r -> r.contains("coffin/check form plan=card")));
    }

    /** A tap outside a loading dialog's card that the dialog does not allow (false or unset) closes nothing. */
    private static void tapOutsideClosesOnlyADialogCanceledOnTouchOutside(Activity screen) {
        String top = Shell.top(screen);
        for (Boolean canceled : new Boolean[] {false, null}) {
            View view = LayoutInflater.from(screen).inflate(R.layout.uv_loading_dialog, null);
            LoadingDialogView binder = LoadingDialogView.create(view);
            binder.construct();
            binder.bind(LoadingDialog.builder().atom(Universe.atom("OldLoadingDialog")).state(LoadingDialog.STATE_LOADING)
                    .canceledOnTouchOutside(canceled).build());
            view.findViewById(R.id.loading_dialog).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(top, Shell.top(screen));
        }
    }
}
