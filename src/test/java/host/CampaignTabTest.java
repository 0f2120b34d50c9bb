package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The campaign tab of the home screen lists the server's campaigns; tapping the winners row opens
 * the daily winners list the server sends.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignTabTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void campaignTabListsTheServersCampaignsAndOpensTheWinners() throws Exception {
        AppHost.setupDone();
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Campaign"), 15000);
        assertTrue(AppHost.tapText(screen, "Campaign"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("برندگان دیروز"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("سوال روز") && texts.contains("بسته سوالات فوتبال ایران"));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().stream().anyMatch(r -> r.contains("campaign/home")));

        assertTrue(AppHost.tapText(screen, "برندگان دیروز"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("علی رضایی"), 15000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("علی رضایی") && texts.contains("مریم احمدی"));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().stream().anyMatch(r -> r.contains("daily_question/winners/index")));
    }
}
