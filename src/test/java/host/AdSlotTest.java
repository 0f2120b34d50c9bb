package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.UserManager;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import stub.api.ApiStandIn;

/**
 * The leagues tab puts an ad slot after the trending leagues: the slot asks the ad library
 * (Tapsell's stand-in, which has no ad) and shows nothing; once the user is privileged the slot
 * is hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void leaguesTabSlotAsksForAnAdAndHidesForPrivilegedUsers() throws Exception {
        AppServices.RuntimeFlags.disableFirstRun();
        AppServices.RuntimeFlags.disableQuickSetting();
        ApiStandIn api = AppHost.api();
        Activity screen = AppHost.launch(null, a -> a.getClass().getSimpleName().equals("MainActivity")
                && AppHost.visibleTexts(a).contains("Leagues"), 15000);
        assertTrue(tapText(screen.getWindow().getDecorView(), "Leagues"));
        screen = AppHost.follow(screen, a -> banner(a.getWindow().getDecorView()) != null
                && adAnswered("leagueTab.afterTrending"), 15000);

        TapsellBannerView banner = banner(screen.getWindow().getDecorView());
        assertNotNull(banner);
        assertTrue(api.requests().toString(), api.requests().stream().anyMatch(r -> r.contains("tournament/list")));
        assertTrue(adAnswered("leagueTab.afterTrending"));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());

        UserManager.get().setLogin(AppUser.builder().id("9001").name("Reza").image("http://127.0.0.1/img/u.png")
                .channel("user-9001").role("privileged").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    private static boolean adAnswered(String unitId) {
        return ShadowLog.getLogsForTag("Mdl").stream()
                .anyMatch(l -> l.msg.contains("unit ID " + unitId + ", cause: noAdAvailable"));
    }

    private static TapsellBannerView banner(View view) {
        if (view instanceof TapsellBannerView) {
            return (TapsellBannerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TapsellBannerView found = banner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean tapText(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
