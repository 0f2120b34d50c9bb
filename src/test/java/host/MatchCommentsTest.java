package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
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
 * a guest's like asks them to log in.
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
    }
}
