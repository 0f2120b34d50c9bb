package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.fenvidor.smx.misc.platform.AppServices;
import launch.LaunchManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Night mode in the side menu: the switch saves the other theme and recreates MainActivity in it,
 * which loads its tabs again from the server. (The language row shows only when more than one
 * language is installed; MedalApp installs Farsi alone.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class NightModeTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void nightModeRecreatesHomeInTheOtherTheme() throws Exception {
        AppHost.setupDone();
        Activity screen = AppHost.launch(null, a -> a.getClass().getSimpleName().equals("MainActivity")
                && Shell.view(a, "iv_menu") != null && Shell.view(a, "iv_menu").isShown(), 20000);
        assertTrue(AppHost.tap(screen, "iv_menu"));
        Shell.draw(screen, 1000);

        boolean wasDark = AppServices.ThemeManager.isDark();
        long campaignLoads = Shell.count("campaign/home");
        assertTrue(AppHost.tap(screen, "setting_theme_switch"));
        Activity before = screen;
        screen = AppHost.follow(screen, a -> LaunchManager.getCurrent() != before, 10000);
        Activity after = (Activity) LaunchManager.getCurrent();
        assertNotSame(before, after);
        assertEquals(!wasDark, AppServices.ThemeManager.isDark());
        AppHost.follow(after, a -> Shell.count("campaign/home")
                > campaignLoads, 10000);
        assertTrue(Shell.count("campaign/home") > campaignLoads);
    }
}
