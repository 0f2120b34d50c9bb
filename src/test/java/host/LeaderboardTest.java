package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The daily question's score table row opens the leaderboard with the server's daily standings;
 * the weekly tab asks for and shows the weekly ones.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void scoreTableShowsDailyThenWeeklyStandings() throws Exception {
        AppHost.returningUser();
        AppHost.pauseFrames();
        Activity screen = AppHost.launch("https://sportsapp.example/daily-question",
                a -> AppHost.visibleTexts(a).contains("جدول امتیازات"), 15000);
        assertTrue(AppHost.tap(screen, "ll_score_table"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("سینا کریمی"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("علی رضایی") && texts.contains("سینا کریمی") && texts.contains("120"));
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("questions_package/scores/table/?type=daily"));

        assertTrue(AppHost.tapText(screen, "Score table weekly"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("امید دعوتی"), 15000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("امید دعوتی") && texts.contains("760") && !texts.contains("سینا کریمی"));
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("questions_package/scores/table/?type=weekly"));
        sameRankHashesAlike();
    }

    /** Two rows of one rank compare equal (Standing.equals), so their hash codes agree. */
    private static void sameRankHashesAlike() {
        app.quiz.Standing a = app.quiz.Standing.builder().rank("1").name("علی رضایی").score("120").build();
        app.quiz.Standing b = app.quiz.Standing.builder().rank("1").name("امید دعوتی").score("760").build();
        assertTrue(a.equals(b));
        assertTrue(a.hashCode() == b.hashCode());
    }
}
