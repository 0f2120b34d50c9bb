package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.atom.Universe;
import app.factory2.DensityUtils;
import com.lanravia.universe.text.TextEntity;
import com.lanravia.universe.text.tagview.TagView;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * News article: a news link (…/news/<slug>-<id>) opens the article the stand-in sends for that id,
 * and a tap on a related news row at its end opens that article.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsArticleTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void newsLinkOpensTheArticleAndItsRelatedNews() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch("https://sportsapp.example/fa/news/esteghlal-one-step-502",
                a -> AppHost.visibleTexts(a).contains("نیمه دوم بازی با سپاهان در جریان است."), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("استقلال یک گام تا صدر فاصله دارد")
                && texts.contains("نیمه دوم بازی با سپاهان در جریان است."));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().contains("/v8_2_0/news/detail/index?news_id=502"));

        RecyclerView article = (RecyclerView) screen.findViewById(
                screen.getResources().getIdentifier("newsRecyclerView", "id", screen.getPackageName()));
        article.scrollToPosition(article.getAdapter().getItemCount() - 1);
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("برنامه یک هشتم جام حذفی اعلام شد"), 5000);
        assertTrue(AppHost.tapText(screen, "برنامه یک هشتم جام حذفی اعلام شد"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("تراکتور و استقلال در تبریز."), 15000);
        assertTrue(AppHost.visibleTexts(screen).toString(),
                AppHost.visibleTexts(screen).contains("تراکتور و استقلال در تبریز."));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().contains("/v8_2_0/news/detail/index?news_id=503"));

        // a tag view takes the height it computed, 50dp before any tags are laid out
        TagView tags = new TagView(screen);
        tags.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(DensityUtils.toPx(50F), tags.getMeasuredHeight());
        tagsWrappingIntoTwoRowsTakeTwoLineHeights(screen);
    }

    // two short tags share the first row and a long one wraps into a second row
    private static void tagsWrappingIntoTwoRowsTakeTwoLineHeights(Activity screen) {
        TagView tags = new TagView(screen);
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(tags,
                new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 400; i++) {
            longText.append('x');
        }
        tags.addTags(Arrays.asList(tag("a"), tag("b"), tag(longText.toString())));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tags.getChildCount());
        int lineHeight = ((TextView) ((ViewGroup) tags.getChildAt(0)).getChildAt(0)).getLineHeight();
        assertTrue(lineHeight > 0);
        assertEquals(2 * lineHeight, tags.getMeasuredHeight());
    }

    private static TextEntity tag(String text) {
        return TextEntity.builder().atom(Universe.atom("TextTitle")).text(text).build();
    }
}
