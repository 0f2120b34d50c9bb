package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.knockout.KnockoutRankTeamRow;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A cup (found by the leagues tab's search) shows on its standings tab the server's knockout
 * bracket: quarter-final and semi-final scores and the final's date; tapping the final opens its
 * match.
 */
@RunWith(RobolectricTestRunner.class)
public class KnockoutTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void cupStandingsShowTheKnockoutBracket() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Leagues"), 15000);
        assertTrue(AppHost.tapText(screen, "Leagues"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("لیگ برتر ایران"), 15000);
        ((EditText) AppHost.view(screen, "edittext")).setText("جام");
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("جام حذفی"), 15000);
        assertTrue(AppHost.tapText(screen, "جام حذفی"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("Standings"), 15000);
        assertTrue(AppHost.tapText(screen, "Standings"));
        screen = AppHost.follow(screen, a -> AppHost.requested("tournament/knockout?id=102")
                && finalDay(AppHost.visibleTexts(a)) >= 0, 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(AppHost.requests().toString(), AppHost.requested("tournament/ranking?id=102")
                && AppHost.requested("tournament/knockout?id=102"));
        // quarter-final 201-206 3-0 first, the final (307, not started) shows its day
        assertTrue(texts.toString(), finalDay(texts) >= 0 && texts.indexOf("3") < texts.indexOf("0")
                && texts.indexOf("3") < finalDay(texts));
        // the arrow that collapses and expands the bracket shows with it
        assertEquals(1, AppHost.countShown(screen, "toggleView"));
        aRankRowShowsItsTeamAndCup(screen);

        assertTrue(AppHost.tapText(screen, "۲۴ آذر"));
        screen = AppHost.follow(screen, a -> AppHost.requested("event/division?id=307")
                && Shell.top(a).equals("MatchDetailController"), 15000);
        assertTrue(AppHost.requests().toString(), AppHost.requested("event/division?id=307"));
        assertEquals("MatchDetailController", Shell.top(screen));
    }

    /** A ranked team's row in the final's item, bound as a rank list binds it, shows the team and its place's cup. */
    private static void aRankRowShowsItsTeamAndCup(Activity screen) {
        sports.model.Team team = app.network.SwordSystem.get().gson().fromJson(
                "{\"id\":\"201\",\"name\":\"پرسپولیس\",\"logo\":\"http://127.0.0.1/img/team-201.png\"}", sports.model.Team.class);
        KnockoutRankTeamRow row = LayoutInflater.from(screen).inflate(R.layout.m_knockout_final_item, null)
                .findViewById(R.id.firstTeamRank);
        row.bind(team, KnockoutRankTeamRow.Place.FIRST);
        assertEquals("پرسپولیس", String.valueOf(((TextView) row.findViewById(R.id.team_name)).getText()));
        assertNotNull(((ImageView) row.findViewById(R.id.cup_image)).getDrawable());
    }

    /** Where the final's day (shown with a direction mark) stands among the texts, or -1. */
    private static int finalDay(List<String> texts) {
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).contains("۲۴ آذر")) {
                return i;
            }
        }
        return -1;
    }
}
