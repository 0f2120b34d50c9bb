package host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Article comments: the article's comment button opens its comments (with their replies) from the
 * article's comment URL; a like from a signed-out user asks for login and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentsTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void commentButtonListsTheCommentsAndLikeAsksForLogin() throws Exception {
        AppHost.setupDone();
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
    }
}
