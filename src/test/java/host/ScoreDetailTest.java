package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user's own row in the leaderboard opens the score detail with the server's scores by
 * period; "answer more" goes back to the daily question.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreDetailTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void ownLeaderboardRowOpensTheScoreDetail() throws Exception {
        Account.returningUser("normal");
        AppHost.pauseFrames();
        Activity screen = AppHost.launch("https://sportsapp.example/daily-question",
                a -> AppHost.visibleTexts(a).contains("جدول امتیازات"), 15000);
        assertTrue(AppHost.tap(screen, "ll_score_table"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("سینا کریمی")
                && AppHost.view(a, "tv_detail") != null, 15000);
        assertTrue(AppHost.tap(screen, "tv_detail"));
        String score = RuntimeEnvironment.getApplication().getString(com.lanravia.medal.R.string.mdl_score_table_score);
        String total = RuntimeEnvironment.getApplication().getString(com.lanravia.medal.R.string.mdl_score_detail_total_score);
        screen = AppHost.follow(screen, a -> Shell.top(a).equals("ScoreDetailController")
                && AppHost.visibleTexts(a).contains(total + ": 160"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        // today, week, month and from friends, as the server sent them
        assertTrue(texts.toString(), texts.contains(total + ": 160") && texts.contains("15 " + score)
                && texts.contains("40 " + score) && texts.contains("95 " + score) && texts.contains("10 " + score));
        assertTrue(AppHost.requests().toString(), AppHost.requested("questions_package/scores/user"));

        // "answer more" takes the user back to the daily question, loaded again
        assertTrue(AppHost.tap(screen, "tv_answerMore"));
        screen = AppHost.follow(screen, a -> Shell.top(a).equals("QuestionOfDayController")
                && Shell.count("questions_package/packages/index") == 2, 15000);
        assertEquals(AppHost.requests().toString(), 2, Shell.count("questions_package/packages/index"));
        assertEquals("QuestionOfDayController", Shell.top(screen));
    }
}
