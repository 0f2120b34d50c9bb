package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import app.net.ServerSetting;
import com.fenvidor.smx.misc.platform.AppServices;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A live-action link of the live match (306) opens its "Live action" tab with the widget behind its
 * start button; a tap on start loads the server's widget page in the tab's web view (the page the
 * stand-in serves), and the full-screen button opens the same page in the landscape web screen,
 * which its close button leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWidgetTest {
    private static final String WIDGET = "https://ws.scoreapp.example/v8_2_0/event/widget?id=306";

    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void theWidgetPlaysAndGoesFullScreen() throws Exception {
        AppServices.RuntimeFlags.disableFirstRun();
        AppServices.RuntimeFlags.disableQuickSetting();
        Activity screen = AppHost.launch("https://sportsapp.example/match/306/esteghlal-sepahan/live-action",
                a -> AppHost.view(a, "ivStart") != null, 20000);
        assertTrue(AppHost.requests().toString(), AppHost.requested("/v8_2_0/event/live-tracker?id=306"));

        // the page loads as a web view's page does (Robolectric's web view only records the load)
        shadowOf(widget(screen)).performSuccessfulPageLoadClientCallbacks();
        assertTrue(AppHost.tap(screen, "ivStart"));
        screen = AppHost.follow(screen, a -> AppHost.view(a, "wv_widget") != null && AppHost.view(a, "iv_full_screen") != null
                && WIDGET.equals(shadowOf(widget(a)).getLastLoadedUrl()), 10000);
        WebView web = widget(screen);
        assertEquals(WIDGET, shadowOf(web).getLastLoadedUrl());
        assertEquals("Android", shadowOf(web).getLastAdditionalHttpHeaders().get("Platform"));
        assertTrue(web.isShown() && AppHost.view(screen, "ivStart") == null && AppHost.view(screen, "iv_full_screen") != null);

        // the page that URL names, fetched as the app's own client does (the API setting): the stand-in's widget
        try (Response page = ServerSetting.apply(new OkHttpClient.Builder()).build()
                .newCall(new Request.Builder().url(WIDGET).build()).execute()) {
            assertTrue(page.header("Content-Type"), page.header("Content-Type").startsWith("text/html"));
            assertTrue(page.body().string().contains("استقلال ۱ - ۰ سپاهان"));
        }
        assertTrue(AppHost.requests().toString(), AppHost.requested("/v8_2_0/event/widget?id=306"));

        assertTrue(AppHost.tap(screen, "iv_full_screen"));
        Activity full = AppHost.follow(screen, a -> a.getClass().getSimpleName().equals("LandScapeWebViewActivity"), 10000);
        assertEquals("LandScapeWebViewActivity", full.getClass().getSimpleName());
        WebView land = (WebView) Shell.view(full, "vw_land_scape");
        assertEquals(WIDGET, shadowOf(land).getLastLoadedUrl());
        assertTrue(AppHost.tap(full, "iv_close"));
        assertTrue(full.isFinishing());
    }

    /** The live-action tab's web view (hidden while its page loads). */
    private static WebView widget(Activity activity) {
        View view = Shell.view(activity, "wv_widget");
        return view instanceof WebView ? (WebView) view : null;
    }
}
