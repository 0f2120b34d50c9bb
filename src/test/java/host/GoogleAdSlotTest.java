package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * A tournament's forecast packages (a /forecast/packages/103/ link): a package whose detail carries
 * a Google banner slot puts the ad library's banner in its ad container and shows what the
 * library answers; one whose detail carries a Google interstitial slot asks the library for it.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleAdSlotTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void packageDetailsAskForTheirGoogleAds() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch("https://sportsapp.example/forecast/packages/103/all",
                a -> AppHost.visibleTexts(a).contains("بسته پیش‌بینی فینال آسیا"), 15000);
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("event/package/index?tournamentId=103"));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tapText(screen, "بسته پیش‌بینی فینال آسیا"));
        screen = AppHost.follow(screen, a -> AppHost.requested("event/package/detail?id=803")
                && AppHost.visibleTexts(a).contains("Advertisement") && adLog("Failed to load banner"), 15000);

        // the banner stands in the package's ad slot, and the slot shows the library's answer (no ad here)
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("event/package/detail?id=803"));
        View slot = AppHost.view(screen, "ads_container");
        assertTrue(slot instanceof ViewGroup && banner(slot) != null);
        assertTrue(adLog("Failed to load banner advertisement with unit ID 'ca-app-pub-0000000000000000/0000000000'"));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("Advertisement"));

        // back to the list; the other package's slot asks the library for an interstitial
        screen.onBackPressed();
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("بسته پیش‌بینی نیمه‌نهایی آسیا"), 10000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tapText(screen, "بسته پیش‌بینی نیمه‌نهایی آسیا"));
        screen = AppHost.follow(screen, a -> AppHost.requested("event/package/detail?id=804")
                && adLog("interstitial advertisement"), 15000);
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("event/package/detail?id=804"));
        assertTrue(adLog("Failed to load interstitial advertisement with unit ID 'ca-app-pub-0000000000000000/0000000000'"));
    }

    private static boolean adLog(String part) {
        return ShadowLog.getLogsForTag("Mdl_ADS").stream().anyMatch(l -> l.msg.contains(part));
    }

    private static AdView banner(View view) {
        if (view instanceof AdView) {
            return (AdView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdView found = banner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
