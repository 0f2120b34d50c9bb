package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.UserManager;
import java.util.List;
import java.util.function.Predicate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Article comments: the article's comment button opens its comments (with their replies) from the
 * article's comment URL; a like from a signed-out user asks for login and sends nothing. Signed in,
 * an empty comment is refused, a written one is posted and shown first, a like and a confirmed
 * report go to the comment operation URL with their action; opened again, the comments show the
 * posted one and the like as the server kept them. A post the server fails (500) shows the app's error
 * and is not in the list opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentsTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void commentsListWriteLikeAndReport() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch("https://sportsapp.example/fa/news/esteghlal-one-step-502",
                a -> AppHost.visibleTexts(a).contains("نیمه دوم بازی با سپاهان در جریان است."), 15000);
        RecyclerView article = (RecyclerView) screen.findViewById(
                screen.getResources().getIdentifier("newsRecyclerView", "id", screen.getPackageName()));
        // header, ad, three paragraphs, then the comment button
        article.scrollToPosition(5);
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("Leave a comment"), 5000);
        assertTrue(AppHost.tap(screen, "btn_comment"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("بازی خیلی خوبی بود"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("علی") && texts.contains("بازی خیلی خوبی بود")
                && texts.contains("موافقم، بازی تماشایی بود"));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().contains("/v8_2_0/comment/list?news_id=502&limit=25&offset=0"));

        assertTrue(AppHost.tap(screen, "iv_like"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("Login account"), 5000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("Login account"));
        assertFalse(AppHost.api().requests().toString(),
                AppHost.api().requests().stream().anyMatch(r -> r.contains("action=like")));
        AppHost.tapText(screen, "Cancel");

        // signed in (as the login screen leaves it)
        UserManager.get().setLogin(AppUser.builder().channel("").id("u1").image("http://127.0.0.1/img/u1.png")
                .name("کاربر").phone("").role("none").referralCode("").build());
        assertTrue(AppHost.tap(screen, "iv_send"));
        screen = AppHost.follow(screen, a -> "Empty comment".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("Empty comment", ShadowToast.getTextOfLatestToast());
        EditText field = (EditText) screen.findViewById(
                screen.getResources().getIdentifier("et_insert_comment", "id", screen.getPackageName()));
        field.setText("گل دوم عالی بود");
        assertTrue(AppHost.tap(screen, "iv_send"));
        // posted: the field is emptied and the comment shown first
        screen = AppHost.follow(screen, a -> field.getText().length() == 0
                && AppHost.visibleTexts(a).contains("گل دوم عالی بود"), 5000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.indexOf("گل دوم عالی بود") >= 0
                && texts.indexOf("گل دوم عالی بود") < texts.indexOf("بازی خیلی خوبی بود"));
        assertTrue(AppHost.api().requests().toString(), AppHost.api().requests().stream().anyMatch(r ->
                r.startsWith("/v8_2_0/comment/insert?news_id=502 ") && AppHost.decoded(r).contains("body=گل دوم عالی بود")));

        View first = AppHost.findText(screen.getWindow().getDecorView(), "بازی خیلی خوبی بود");
        near(first, screen, "iv_like").performClick();
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("11"), 5000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("11"));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().stream().anyMatch(r -> r.startsWith("/v8_2_0/comment/insert?news_id=502&action=like")
                        && AppHost.decoded(r).contains("comment_id=news_id=502-c1")));

        near(first, screen, "iv_report").performClick();
        screen = AppHost.follow(screen, a -> ShadowDialog.getLatestDialog() != null, 3000);
        Dialog prompt = ShadowDialog.getLatestDialog();
        AppHost.findText(prompt.getWindow().getDecorView(), "Accept").performClick();
        screen = AppHost.follow(screen, a -> false, 1500);
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().stream().anyMatch(r -> r.startsWith("/v8_2_0/comment/insert?news_id=502&action=report")
                        && AppHost.decoded(r).contains("comment_id=news_id=502-c1")));

        // opened again: the server's list has the posted comment first and the like counted
        screen.onBackPressed();
        screen = AppHost.follow(screen, a -> {
            ((RecyclerView) AppHost.view(a, "newsRecyclerView")).scrollToPosition(5);
            return AppHost.tap(a, "btn_comment");
        }, 5000);
        screen = AppHost.follow(screen, a -> AppHost.requests().stream()
                .filter(r -> r.startsWith("/v8_2_0/comment/list?news_id=502")).count() == 2
                && AppHost.visibleTexts(a).contains("گل دوم عالی بود"), 15000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.indexOf("گل دوم عالی بود") >= 0 && texts.contains("11")
                && texts.indexOf("گل دوم عالی بود") < texts.indexOf("بازی خیلی خوبی بود"));
        // a post the server fails shows the app's error and is not in the list opened again
        failedPostIsNotKept();
    }

    /** A post to news 503, whose comment posts are answered 500 (its comment/insert data file's "@status"). */
    private static void failedPostIsNotKept() {
        Predicate<Activity> comments = a -> {
            if (AppHost.view(a, "newsRecyclerView") != null) {
                ((RecyclerView) AppHost.view(a, "newsRecyclerView")).scrollToPosition(5);
            }
            return AppHost.tap(a, "btn_comment");
        };
        Activity screen = AppHost.launch("https://sportsapp.example/fa/news/503", comments, 15000);
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("داور اشتباه کرد"), 15000);
        int toasts = ShadowToast.shownToastCount();
        ((EditText) AppHost.view(screen, "et_insert_comment")).setText("پنالتی نبود");
        assertTrue(AppHost.tap(screen, "iv_send"));
        screen = AppHost.follow(screen, a -> ShadowToast.shownToastCount() > toasts, 10000);
        assertTrue(ShadowToast.shownToastCount() > toasts);
        assertEquals(AppHost.requests().toString(), 1, Shell.count("comment/insert?news_id=503"));
        screen.onBackPressed();
        screen = AppHost.follow(screen, comments, 5000);
        screen = AppHost.follow(screen, a -> Shell.count("comment/list?news_id=503") == 2
                && AppHost.visibleTexts(a).contains("داور اشتباه کرد"), 15000);
        assertFalse(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("پنالتی نبود"));
        sendThenLeave(screen);
    }

    /** Signed out, a send tapped just before leaving the comments neither crashes nor asks for login once they are gone. */
    private static void sendThenLeave(Activity screen) {
        UserManager.get().setLogout();
        assertTrue(AppHost.tap(screen, "iv_send"));
        screen.onBackPressed();
        screen = AppHost.follow(screen, a -> false, 1000);
        assertFalse(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("Login account"));
    }

    /** The view with that id name in the nearest ancestor of the given view that holds one. */
    private static View near(View view, Activity screen, String idName) {
        return AppHost.near(view, screen.getResources().getIdentifier(idName, "id", screen.getPackageName()));
    }
}
