package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.bluelinelabs.conductor.RouterTransaction;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.universe.conductor.base.ConductorActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Side menu: the menu button opens the drawer with the items a guest gets (home, sign in, FAQ,
 * night mode, about; no profile or subscription, and no language row while Farsi is the only
 * language installed), "home" closes it; a signed-in user of the normal role gets profile,
 * subscription and "more chance" instead of sign in; signed out again, "sign in" opens the sign-in
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class SideMenuTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void drawerOffersAGuestsItemsAndOpensThem() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch(null, a -> a.getClass().getSimpleName().equals("MainActivity")
                && Shell.view(a, "iv_menu") != null && Shell.view(a, "iv_menu").isShown(), 20000);
        ConductorActivity main = (ConductorActivity) screen;

        assertTrue(AppHost.tap(screen, "iv_menu"));
        Shell.draw(screen, 1000);
        assertTrue(main.isDrawerOpen());
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "Drawer home", "Sign in up", "Faq", "Night mode", "About us")));
        // no profile or subscription for a guest, and no language row while Farsi is the only one
        assertFalse(texts.toString(), texts.contains("Profile") || texts.contains("Subscription") || texts.contains("Language"));

        assertTrue(AppHost.tapText(screen, "Drawer home"));
        Shell.draw(screen, 1000);
        assertFalse(main.isDrawerOpen());

        // a signed-in user of the normal role gets profile, subscription and "more chance" instead
        UserManager.get().setLogin(AppUser.builder().id("7001").role("normal").name("علی رضایی")
                .image("http://127.0.0.1/img/user-7001.png").build());
        assertTrue(AppHost.tap(screen, "iv_menu"));
        Shell.draw(screen, 1000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "علی رضایی", "Drawer home", "Profile", "Subscription", "More chance", "Faq", "Night mode", "About us")));
        assertFalse(texts.toString(), texts.contains("Sign in up"));
        assertTrue(AppHost.tapText(screen, "Drawer home"));
        Shell.draw(screen, 1000);

        UserManager.get().setLogout();
        assertTrue(AppHost.tap(screen, "iv_menu"));
        Shell.draw(screen, 1000);
        assertTrue(AppHost.tapText(screen, "Sign in up"));
        screen = AppHost.follow(screen, a -> Shell.top(a).endsWith("LoginController"), 10000);
        assertEquals("LoginController", Shell.top(screen));
    }
}
