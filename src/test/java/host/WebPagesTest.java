package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import com.lanravia.universe.conductor.base.ConductorActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * About and FAQ: the side menu's "about us" opens the app's web page screen (AppWebView) on the
 * about page for the current theme, sent with the app's headers; back returns, and "FAQ" opens the
 * FAQ page; a terms link opens the terms page in the web popup (HtmlPopUpFragment).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class WebPagesTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void aboutAndFaqOpenTheirWebPages() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch(null, a -> a.getClass().getSimpleName().equals("MainActivity")
                && Shell.view(a, "iv_menu") != null && Shell.view(a, "iv_menu").isShown(), 20000);

        Activity main = screen;
        assertTrue(AppHost.tap(main, "iv_menu"));
        Shell.draw(main, 1000);
        assertTrue(AppHost.tapText(main, "About us"));
        screen = AppHost.follow(main, a -> Shell.web(a) != null, 10000);
        WebView web = Shell.web(screen);
        assertTrue(screen.getClass().getName(), web != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://sportsapp.example/webview/about/app/fa/"));
        assertEquals("fa", shadowOf(web).getLastAdditionalHttpHeaders().get("Lang"));
        assertEquals("Android", shadowOf(web).getLastAdditionalHttpHeaders().get("Platform"));

        // back leaves the page (its own activity, or the page and then the drawer on home)
        if (screen != main) {
            screen.onBackPressed();
        }
        for (int i = 0; i < 2 && (Shell.web(main) != null || ((ConductorActivity) main).isDrawerOpen()); i++) {
            main.onBackPressed();
            Shell.draw(main, 1000);
        }
        screen = main;
        assertTrue(AppHost.tap(screen, "iv_menu"));
        Shell.draw(screen, 1000);
        assertTrue(AppHost.tapText(screen, "Faq"));
        screen = AppHost.follow(screen, a -> Shell.web(a) != null
                && "http://appsite.example/faq".equals(shadowOf(Shell.web(a)).getLastLoadedUrl()), 10000);
        assertEquals("http://appsite.example/faq", shadowOf(Shell.web(screen)).getLastLoadedUrl());

        // a terms link opens the terms page in the app's web popup
        String terms = "https://sportsapp.example/webview/terms/sportsapp/fa";
        screen = AppHost.launch(terms, a -> Shell.view(a, "web") instanceof WebView && Shell.view(a, "web").isShown()
                && terms.equals(shadowOf((WebView) Shell.view(a, "web")).getLastLoadedUrl()), 20000);
        assertEquals(terms, shadowOf((WebView) Shell.view(screen, "web")).getLastLoadedUrl());
    }
}
