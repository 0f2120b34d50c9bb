package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import com.bluelinelabs.conductor.RouterTransaction;
import com.lanravia.universe.conductor.base.ConductorActivity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Links the app accepts (BuildConfig's hosts) go through BootActivity, HomeTabDeeplinks and
 * DeepLinkResolver to the screen their pattern names: a news article, the news tab, the favourites
 * tab and the FAQ page;
 * a link of another host opens plain home.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void linksReachTheScreensTheirPatternsName() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch("https://sportsapp.example/fa/news/501",
                a -> Shell.top(a).equals("RichNewsController") && AppHost.requested("news_id=501"), 20000);
        assertEquals("RichNewsController", Shell.top(screen));
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("news/detail/index?news_id=501"));

        screen = AppHost.launch("https://sportsapp.example/fa/news",
                a -> a.getClass().getSimpleName().equals("MainActivity") && AppHost.requested("home-division"), 20000);
        assertEquals(1, ((ViewPager) Shell.view(screen, "content")).getCurrentItem());
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("home-division"));

        screen = AppHost.launch("https://sportsapp.example/fa/favorite",
                a -> a.getClass().getSimpleName().equals("MainActivity") && AppHost.visibleTexts(a).contains("علاقه‌مندی‌ها"), 20000);
        assertEquals(3, ((ViewPager) Shell.view(screen, "content")).getCurrentItem());

        screen = AppHost.launch("https://sportsapp.example/fa/faq", a -> Shell.web(a) != null, 20000);
        assertEquals("https://sportsapp.example/fa/faq", shadowOf(Shell.web(screen)).getLastLoadedUrl());

        screen = AppHost.launch("https://elsewhere.example/fa/match/306",
                a -> a.getClass().getSimpleName().equals("MainActivity") && AppHost.visibleTexts(a).contains("Campaign"), 20000);
        assertEquals("HomeController", Shell.top(screen));
    }
}
