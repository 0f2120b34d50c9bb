package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A signed-in user on a match's Comments tab replies to a comment (the reply screen) and writes a
 * new one (the insert screen): the reply goes to the server's comment operation URL with
 * &action=reply and the comment id and is shown under that comment; an empty comment is refused,
 * a written one is posted to the operation URL and shown first.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentReplyTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void signedInUserRepliesAndComments() throws Exception {
        Account.returningUser("none");
        Activity screen = AppHost.launch("https://sportsapp.example/match/306",
                a -> AppHost.visibleTexts(a).contains("Comments"), 20000);
        assertTrue(AppHost.tapText(screen, "Comments"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("بازی خیلی خوبی بود"), 20000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("بازی خیلی خوبی بود"));

        View first = AppHost.findText(screen.getWindow().getDecorView(), "بازی خیلی خوبی بود");
        near(first, screen, "iv_replay").performClick();
        screen = AppHost.follow(screen, a -> AppHost.view(a, "iv_send") != null, 5000);
        assertTrue(AppHost.type(screen, "et_input", "موافقم، داور خوب بود"));
        assertTrue(AppHost.tap(screen, "iv_send"));
        // sent: the reply screen closes and the reply is shown under the comment, with the user's name
        screen = AppHost.follow(screen, a -> AppHost.view(a, "iv_send") == null
                && AppHost.visibleTexts(a).contains("موافقم، داور خوب بود") && AppHost.requested("action=reply"), 10000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), AppHost.view(screen, "iv_send") == null && texts.contains("علی رضایی")
                && texts.indexOf("بازی خیلی خوبی بود") < texts.indexOf("موافقم، داور خوب بود"));
        assertTrue(AppHost.requests().toString(), AppHost.requests().stream().anyMatch(r ->
                r.startsWith("/v8_2_0/comment/insert?match_id=306&action=reply ")
                        && AppHost.decoded(r).contains("body=موافقم، داور خوب بود") && AppHost.decoded(r).contains("comment_id=match_id=306-c1")));

        assertTrue(AppHost.tap(screen, "fab_icon"));
        screen = AppHost.follow(screen, a -> AppHost.view(a, "tv_positive") != null, 5000);
        assertTrue(AppHost.tap(screen, "tv_positive"));
        screen = AppHost.follow(screen, a -> "Leave a comment".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("Leave a comment", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.type(screen, "et_input", "گل دوم عالی بود"));
        assertTrue(AppHost.tap(screen, "tv_positive"));
        // posted: the insert screen closes and the comment is shown first
        screen = AppHost.follow(screen, a -> AppHost.view(a, "tv_positive") == null
                && AppHost.visibleTexts(a).contains("گل دوم عالی بود"), 10000);
        texts = AppHost.visibleTexts(screen);
        int mine = texts.indexOf("گل دوم عالی بود");
        assertTrue(texts.toString(), mine >= 0 && (texts.indexOf("بازی خیلی خوبی بود") < 0
                || mine < texts.indexOf("بازی خیلی خوبی بود")));
        // the new comment has no replies: its row shows none of the row it took over
        int reply = texts.indexOf("موافقم، داور خوب بود");
        assertTrue(texts.toString(), reply < 0 || texts.indexOf("بازی خیلی خوبی بود") >= 0 && reply > texts.indexOf("بازی خیلی خوبی بود"));
        assertTrue(AppHost.requests().toString(), AppHost.requests().stream().anyMatch(r ->
                r.startsWith("/v8_2_0/comment/insert?match_id=306 ") && AppHost.decoded(r).contains("body=گل دوم عالی بود")));
    }

    private static View near(View view, Activity screen, String idName) {
        return AppHost.near(view, screen.getResources().getIdentifier(idName, "id", screen.getPackageName()));
    }
}
