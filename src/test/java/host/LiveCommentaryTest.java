package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.fenvidor.smx.misc.platform.AppServices;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live match's detail (306, opened by its link) has a "Live action" tab; it loads the match's
 * live tracker (widget and commentary) and lists the server's commentary, newest first, with the
 * goal's scorer; tapping the scorer opens his player page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCommentaryTest {
    /** The server's commentary rows (newest first) with the goal's time and scorer. */
    private static final List<String> COMMENTARY = Arrays.asList("سپاهان برای گل تساوی فشار می‌آورد",
            "کارت زرد برای حامد یزدانی", "23", "Goal", "گل! امید نادری استقلال را پیش انداخت", "نادری", "بازی آغاز شد");

    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void theLiveTabListsTheCommentary() throws Exception {
        AppServices.RuntimeFlags.disableFirstRun();
        AppServices.RuntimeFlags.disableQuickSetting();
        Activity screen = AppHost.launch("https://sportsapp.example/match/306",
                a -> AppHost.visibleTexts(a).contains("Live action"), 20000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tapText(screen, "Live action"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).containsAll(COMMENTARY), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(COMMENTARY));
        assertTrue(AppHost.requests().toString(), AppHost.requested("/v8_2_0/event/live-tracker?id=306")
                && AppHost.requested("/v8_2_0/event/commentary?id=306"));

        assertTrue(AppHost.tapText(screen, "نادری"));
        screen = AppHost.follow(screen, a -> Shell.top(a).equals("PlayerDetailController")
                && AppHost.visibleTexts(a).contains("امید نادری"), 15000);
        assertTrue(AppHost.requests().toString(), AppHost.requested("/player/division?id=403"));
        assertTrue(Shell.top(screen), Shell.top(screen).equals("PlayerDetailController"));
    }
}
