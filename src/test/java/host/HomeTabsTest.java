package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home: MainActivity opens on the tab MedalApp marks default (campaign); tapping a bottom tab
 * shows that tab's page and opens its screen, which asks the server for its content.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void bottomTabsOpenTheirScreens() throws Exception {
        AppHost.setupDone();
        Activity screen = AppHost.launch(null, a -> a.getClass().getSimpleName().equals("MainActivity")
                && Shell.requested("campaign/home"), 20000);
        assertEquals("MainActivity", screen.getClass().getSimpleName());
        assertEquals(2, pager(screen).getCurrentItem());
        assertTrue(AppHost.api().requests().toString(), Shell.requested("campaign/home?has_messi_campaign=true"));

        assertTrue(AppHost.tapText(screen, "News"));
        screen = AppHost.follow(screen, a -> Shell.requested("home-division"), 10000);
        assertEquals(1, pager(screen).getCurrentItem());
        assertTrue(AppHost.api().requests().toString(), Shell.requested("home-division"));

        assertTrue(AppHost.tapText(screen, "Favorite"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("علاقه‌مندی‌ها"), 10000);
        assertEquals(3, pager(screen).getCurrentItem());
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("علاقه‌مندی‌ها"));

        assertTrue(AppHost.tapText(screen, "Campaign"));
        screen = AppHost.follow(screen, a -> false, 500);
        assertEquals(2, pager(screen).getCurrentItem());
    }

    private static ViewPager pager(Activity screen) {
        return (ViewPager) Shell.view(screen, "content");
    }
}
