package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import com.fenvidor.smx.misc.platform.AppServices;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * On a device with the Play store, a user who adds a favourite from the favourites tab's add
 * button is asked to rate the app; "leave a comment" closes the prompt, marks the app rated and
 * opens the app's store page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class RatePromptTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void addingAFavouriteAsksForARatingThatOpensTheStore() throws Exception {
        AppHost.installStore();
        RuntimeEnvironment.getApplication().getSharedPreferences("AppServices", 0).edit()
                .putBoolean("Runtime.Initialized", true).putBoolean("Runtime.FirstRun", false)
                .putBoolean("Runtime.ShouldSeeQuickSetting", false).commit();
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Favorite"), 20000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tapText(screen, "Favorite"));
        // the shown page (teams) has listed its favourites: none yet, its empty view is on screen
        screen = AppHost.follow(screen, a -> AppHost.view(a, "iv_add") != null && emptyOnScreen(a), 10000);
        assertTrue(emptyOnScreen(screen));

        // add: the server's trending teams; the first one's star makes it a favourite
        assertTrue(AppHost.tap(screen, "iv_add"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("سپاهان")
                && AppHost.countShown(a, "iv_favorite") > 0, 10000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tap(screen, "iv_favorite"));

        // the new favourite brings the rate prompt
        screen = AppHost.follow(screen, a -> AppHost.view(a, "tv_send_comment") != null, 10000);
        assertNotNull(AppHost.visibleTexts(screen).toString(), AppHost.view(screen, "tv_send_comment"));
        assertEquals("RateDialogController", Shell.top(screen));

        assertTrue(AppHost.tap(screen, "tv_send_comment"));
        Intent market = Shadows.shadowOf(screen).getNextStartedActivity();
        assertNotNull(market);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + screen.getPackageName(), String.valueOf(market.getData()));
        assertTrue(AppServices.AppRateHandler.isUserRateToApp());
        screen = AppHost.follow(screen, a -> !"RateDialogController".equals(Shell.top(a)), 5000);
        assertTrue(Shell.top(screen), !"RateDialogController".equals(Shell.top(screen)));
    }

    /** Whether a favourites page's empty view is shown within the screen (not a page beside it). */
    private static boolean emptyOnScreen(Activity a) {
        return emptyOnScreen(a.getWindow().getDecorView(),
                a.getResources().getIdentifier("empty_content", "id", a.getPackageName()));
    }

    private static boolean emptyOnScreen(View view, int id) {
        if (!view.isShown()) {
            return false;
        }
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (emptyOnScreen(((ViewGroup) view).getChildAt(i), id)) {
                    return true;
                }
            }
        }
        return false;
    }
}
