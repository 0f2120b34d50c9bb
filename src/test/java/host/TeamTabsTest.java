package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.lanravia.medal.universe.teamdetail.transfer.TransferProgressBar;
import com.lanravia.medal.universe.teamdetail.transfer.VoteType;
import java.time.Duration;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A team link opens the team page with every tab the server sends; each tab, tapped in turn, shows
 * its own content from the team's page (overview, matches, squad, trophies, info) or from the URL
 * the page names (news, standings, transfers). A signed-in user's vote on a transfer is sent and
 * its like/dislike buttons give way to the vote's percentages, also when the team is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTabsTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void eachTeamTabShowsItsContent() throws Exception {
        Account.returningUser("normal");
        Activity screen = AppHost.launch("https://sportsapp.example/team/202",
                a -> AppHost.textsOnScreen(a).contains("About team"), 15000);
        List<String> texts = AppHost.textsOnScreen(screen);
        // the overview tab opens first: the next match (309, against Tractor) and the wiki
        assertTrue(texts.toString(), texts.contains("استقلال") && texts.contains("Overview") && texts.contains("Next match")
                && texts.contains("تراکتور") && texts.contains("About team"));
        assertTrue(texts.toString(), texts.toString().contains("۱۴۰۵")); // 309's date, 16 Dec 2026
        assertTrue(AppHost.requests().toString(), AppHost.requests().contains("/v8_2_0/team/division?id=202"));

        screen = visit(screen, "Team detail matches", "Upcoming");
        assertTrue(AppHost.tapText(screen, "Finished"));
        screen = shows(screen, "1 - 2");
        // the finished row's date: year, month and day all in two or four Farsi digits
        assertTrue(AppHost.textsOnScreen(screen).toString(), AppHost.textsOnScreen(screen).stream()
                .anyMatch(t -> t.replace("\u200b", "").matches("[۰-۹]{4}/[۰-۹]{2}/[۰-۹]{2}")));
        assertTrue(AppHost.textsOnScreen(screen).toString(), AppHost.textsOnScreen(screen).contains("پرسپولیس"));

        // the news tab's own pager (covered by TeamDetailTest) lists the team's news
        screen = visit(screen, "News", "Latest");
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("استقلال یک گام تا صدر فاصله دارد"), 8000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("استقلال یک گام تا صدر فاصله دارد"));
        assertTrue(AppHost.requested("/v8_2_0/news/list/tag?tag=team-202"));

        screen = visit(screen, "Standings", "سپاهان");
        texts = AppHost.textsOnScreen(screen);
        assertTrue(texts.toString(), texts.lastIndexOf("پرسپولیس") < texts.lastIndexOf("استقلال") && texts.contains("24"));
        assertTrue(AppHost.requested("/v8_2_0/team/standing?id=202&league=101"));

        screen = visit(screen, "Players", "رستمی");
        assertTrue(AppHost.textsOnScreen(screen).toString(), AppHost.textsOnScreen(screen).contains("نادری"));

        screen = visit(screen, "Trophies", "Last title: 1401-1402");

        // the season the transfer page names heads its summary
        screen = visit(screen, "Transfer", "1404-1405");
        assertTrue(AppHost.requested("/v8_2_0/team/transfer?id=202"));
        // a like on 403's transfer (12 likes, 3 dislikes) is sent, then the row shows 13 to 3, with no buttons left
        screen = AppHost.follow(toTransferRow(screen), a -> AppHost.view(a, "iv_transfer_like") != null, 8000);
        assertTrue(AppHost.tap(screen, "iv_transfer_like"));
        screen = AppHost.follow(screen, a -> AppHost.requested("/v8_2_0/team/transfer/vote?transferId=t-403&type=like"), 8000);
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("% 81"), 8000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).containsAll(List.of("% 81", "% 18")));
        assertTrue(AppHost.requests().toString(), AppHost.requested("/v8_2_0/team/transfer/vote?transferId=t-403&type=like"));
        assertFalse(AppHost.tap(screen, "iv_transfer_dislike"));
        assertFalse(AppHost.requested("type=dislike"));
        // the row's vote bar bound again keeps a single bar
        TransferProgressBar bar = (TransferProgressBar) AppHost.view(screen, "sp_transfer");
        bar.bind(81, VoteType.LIKE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, bar.getChildCount());
        likeBarEndsAtTheRightEdge(bar);

        screen = visit(screen, "Info", "آزادی");
        assertTrue(AppHost.textsOnScreen(screen).toString(), AppHost.textsOnScreen(screen).contains("Venue"));

        // the team opened again asks for its transfers again: the row carries the kept vote, 13 to 3
        screen = AppHost.launch("https://sportsapp.example/team/202", a -> AppHost.textsOnScreen(a).contains("About team"), 15000);
        screen = AppHost.follow(toTransferRow(visit(screen, "Transfer", "1404-1405")), a -> AppHost.visibleTexts(a).contains("% 81"), 8000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).containsAll(List.of("% 81", "% 18")));
        assertFalse(AppHost.tap(screen, "iv_transfer_like"));
        assertEquals(2, AppHost.requests().stream().filter(r -> r.contains("/team/transfer?id=202")).count());
    }

    /** A like bar bound in a right-to-left layout, where it starts at the right, slides in to end at the right edge. */
    private static void likeBarEndsAtTheRightEdge(TransferProgressBar bar) {
        bar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        bar.bind(81, VoteType.LIKE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View like = bar.getChildAt(0);
        assertEquals(bar.getWidth(), Math.round(like.getX()) + like.getWidth());
    }

    /** Scrolls the transfer tab's list to its first transfer row. */
    private static Activity toTransferRow(Activity screen) {
        View row = AppHost.findText(screen.getWindow().getDecorView(), "Transfers of 1404-1405");
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ((RecyclerView) row).scrollToPosition(1);
        return screen;
    }

    /** Taps the tab and waits until the screen shows the text its content brings. */
    private static Activity visit(Activity screen, String tab, String text) {
        assertTrue(tab, AppHost.tapText(screen, tab));
        return shows(screen, text);
    }

    private static Activity shows(Activity screen, String text) {
        screen = AppHost.follow(screen, a -> AppHost.textsOnScreen(a).contains(text), 8000);
        assertTrue(text + " in " + AppHost.textsOnScreen(screen), AppHost.textsOnScreen(screen).contains(text));
        return screen;
    }
}
