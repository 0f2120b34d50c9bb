package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home: MainActivity opens on the tab MedalApp marks default (campaign); tapping a bottom tab
 * (news, favourites, leagues, back to campaign) shows that tab's page and opens its screen, which
 * asks the server for its content.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void bottomTabsOpenTheirScreens() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch(null, a -> a.getClass().getSimpleName().equals("MainActivity")
                && AppHost.requested("campaign/home"), 20000);
        assertEquals("MainActivity", screen.getClass().getSimpleName());
        assertEquals(2, pager(screen).getCurrentItem());
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("campaign/home?has_messi_campaign=true"));

        assertTrue(tapTab(screen, "News"));
        screen = AppHost.follow(screen, a -> AppHost.requested("home-division"), 10000);
        assertEquals(1, pager(screen).getCurrentItem());
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("home-division"));

        assertTrue(tapTab(screen, "Favorite"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("علاقه‌مندی‌ها"), 10000);
        assertEquals(3, pager(screen).getCurrentItem());
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("علاقه‌مندی‌ها"));

        assertTrue(tapTab(screen, "Leagues"));
        screen = AppHost.follow(screen, a -> AppHost.requested("tournament/list"), 10000);
        assertEquals(4, pager(screen).getCurrentItem());
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("tournament/list"));

        assertTrue(tapTab(screen, "Campaign"));
        screen = AppHost.follow(screen, a -> false, 500);
        assertEquals(2, pager(screen).getCurrentItem());
    }

    /** Taps the bottom bar's tab with that title. */
    private static boolean tapTab(Activity screen, String title) {
        View tab = AppHost.findText(Shell.view(screen, "v_navigation"), title);
        while (tab != null && !tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        if (tab == null) {
            return false;
        }
        tab.performClick();
        AppHost.follow(screen, a -> false, 200);
        return true;
    }

    private static ViewPager pager(Activity screen) {
        return (ViewPager) Shell.view(screen, "content");
    }
}
