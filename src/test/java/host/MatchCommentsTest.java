package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.fenvidor.smx.misc.platform.AppServices;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * On a match's detail screen (opened by its link) the Comments tab lists the comments the server
 * gives for that match, each with its writer, and its next page (limit, offset) repeats none of them;
 * a guest's like asks them to log in. Signed in, a comment written goes first, and the rows it moves
 * down show no other comment's reply.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchCommentsTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void commentsTabListsTheMatchComments() throws Exception {
        AppServices.RuntimeFlags.disableFirstRun();
        AppServices.RuntimeFlags.disableQuickSetting();
        Activity screen = AppHost.launch("https://sportsapp.example/match/306",
                a -> AppHost.visibleTexts(a).contains("Comments"), 20000);
        assertTrue(AppHost.tapText(screen, "Comments"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("بازی خیلی خوبی بود"), 20000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("بازی خیلی خوبی بود") && texts.contains("علی"));
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("/v8_2_0/comment/list?match_id=306"));
        // scrolled to the end, the tab asks for the next page by limit and offset: it repeats none of them
        RecyclerView list = AppHost.view(screen, "comments_list").findViewById(
                screen.getResources().getIdentifier("recycler", "id", screen.getPackageName()));
        int rows = list.getAdapter().getItemCount();
        for (int i = 0; i < 4; i++) {
            list.scrollBy(0, 3000);
            screen = AppHost.follow(screen, a -> false, 1000);
        }
        assertTrue(AppHost.requests().toString(), AppHost.requested("/v8_2_0/comment/list?match_id=306&limit=10&offset=11"));
        assertEquals(rows, list.getAdapter().getItemCount());
        // Liking needs an account: a guest's tap on like asks them to log in.
        assertTrue(AppHost.tap(screen, "iv_like"));
        AppHost.follow(screen, a -> ShadowDialog.getLatestDialog() != null, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing()
                && AppHost.findText(dialog.getWindow().getDecorView(), "Login account") != null);

        // signed in, a comment written goes first: the rows move down one, and the first comment's row
        // (the second's before, which has a reply) shows no reply
        dialog.dismiss();
        Account.returningUser("none");
        list.scrollBy(0, -10000);
        assertTrue(AppHost.tap(screen, "fab_icon"));
        screen = AppHost.follow(screen, a -> AppHost.type(a, "et_input", "گل دوم عالی بود"), 5000);
        assertTrue(AppHost.tap(screen, "tv_positive"));
        screen = AppHost.follow(screen, a -> AppHost.view(a, "tv_positive") == null
                && AppHost.visibleTexts(a).contains("گل دوم عالی بود"), 10000);
        View first = AppHost.findText(screen.getWindow().getDecorView(), "بازی خیلی خوبی بود");
        assertNull(AppHost.visibleTexts(screen).toString(), AppHost.findText(AppHost.near(first, list.getId()), "حق با توست"));
    }
}
