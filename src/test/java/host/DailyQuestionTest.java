package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A /daily-question link opens the daily question's home with the sections the server sent;
 * its winners row opens the week's winners.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyQuestionTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void dailyQuestionLinkShowsTheServersSectionsAndOpensTheWinners() throws Exception {
        AppHost.setupDone();
        Activity screen = AppHost.launch("https://sportsapp.example/daily-question",
                a -> AppHost.visibleTexts(a).contains("جدول امتیازات"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        // the medal Q / plus cards and the rows show only for what the server sent
        assertTrue(texts.toString(), texts.contains("مدال کیو") && texts.contains("مدال پلاس")
                && texts.contains("برندگان") && texts.contains("جدول امتیازات"));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().stream().anyMatch(r -> r.contains("questions_package/packages/index")));

        assertTrue(AppHost.tap(screen, "ll_winners"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("برندگان هفته پنجاهم"), 15000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("برندگان هفته پنجاهم") && texts.contains("علی رضایی"));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().stream().anyMatch(r -> r.contains("questions_package/winners/index")));
    }
}
