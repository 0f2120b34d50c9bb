package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The server's popups and maintenance: a reply carrying an HtmlPopUp header (news 596) opens that
 * web popup over the screen, which its close button closes; a reply of HTTP 470 (news 599) closes
 * the current screen and shows the under-construction screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceUpdateTest {
    private static final String POPUP = "https://sportsapp.example/webview/popup/league-final";

    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void serverPopupThenMaintenanceScreen() throws Exception {
        AppHost.setupDone();
        Activity screen = AppHost.launch("https://sportsapp.example/fa/news/596", a -> popup(a) != null, 20000);
        assertTrue(AppHost.api().requests().toString(), Shell.requested("news_id=596"));
        assertEquals(POPUP, shadowOf(popup(screen)).getLastLoadedUrl());
        assertTrue(AppHost.tap(screen, "back_close"));
        screen = AppHost.follow(screen, a -> popup(a) == null, 5000);
        assertNull(popup(screen));

        screen = AppHost.launch("https://sportsapp.example/fa/news/599",
                a -> a.getClass().getSimpleName().equals("UnderConstructionActivity"), 20000);
        assertTrue(AppHost.api().requests().toString(), Shell.requested("news_id=599"));
        assertEquals("UnderConstructionActivity", screen.getClass().getSimpleName());
        assertTrue(Shell.view(screen, "iv_image").isShown());
    }

    private static WebView popup(Activity activity) {
        View view = Shell.view(activity, "web");
        return view instanceof WebView && view.isShown() && POPUP.equals(shadowOf((WebView) view).getLastLoadedUrl())
                ? (WebView) view : null;
    }
}
