package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanravia.nargeel.analytics.core.Trigger;
import com.wonderpush.sdk.WonderPush;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Analytics on a user's actions: opening a news article (a /fa/news/503 link) and sharing it send
 * the app's news view and news share events through its analytics trackers (analytics.EventTracker)
 * to the push SDK's event tracking (the WonderPush stand-in), with the article's id and their
 * attributes typed as the tracker writes them.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {
    private static final String TITLE = "برنامه یک هشتم جام حذفی اعلام شد";

    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void newsViewAndShareReachTheAnalyticsStandIn() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch("https://sportsapp.example/fa/news/503",
                a -> AppHost.visibleTexts(a).contains(TITLE) && tracked("view_item", "\"string_item_id\":\"503\""), 20000);
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("news_id=503"));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains(TITLE));
        assertTrue(WonderPush.getTrackedEvents().toString(), tracked("view_item",
                "\"string_item_category\":\"news\"", "\"string_item_id\":\"503\"", "\"string_item_name\":\"unknown\""));
        assertTrue(WonderPush.getTrackedEvents().toString(), !tracked("share"));

        assertTrue(AppHost.tap(screen, "share_btn"));
        screen = AppHost.follow(screen, a -> tracked("share", "\"string_item_id\":\"503\""), 5000);
        assertTrue(WonderPush.getTrackedEvents().toString(),
                tracked("share", "\"string_content_type\":\"news\"", "\"string_item_id\":\"503\""));

        // the generic search's team list view logs the category form of the other result lists
        new app.analytics.GenericSearchAnalytics().genericSearchTeamResults();
        List<String> logged = FirebaseAnalytics.getInstance(screen).getLoggedEvents();
        assertTrue(logged.toString(), logged.stream().anyMatch(e -> e.startsWith("view_item_list")
                && e.contains("item_category=generic_search_team_results}")));

        // triggers compare without case, so a server's "Click" is the same set entry as CLICK
        Trigger click = Trigger.create("Click");
        assertTrue(click.equals(Trigger.CLICK) && new java.util.HashSet<>(List.of(Trigger.CLICK)).contains(click));
    }

    /** Whether the stand-in kept an event of that type whose attributes hold every part. */
    private static boolean tracked(String type, String... parts) {
        List<String> events = WonderPush.getTrackedEvents();
        return events.stream().anyMatch(e -> {
            if (!e.startsWith(type + " ") && !e.equals(type)) {
                return false;
            }
            for (String part : parts) {
                if (!e.contains(part)) {
                    return false;
                }
            }
            return true;
        });
    }
}
