package host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * News tab: the bottom tab opens the server's news tabs, each a news list; the top-news list
 * shows the stand-in's first page and, scrolled to its end, the page its pagination names next.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void newsTabShowsTheServersTabsAndPagesDown() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("News"), 15000);
        assertTrue(AppHost.tapText(screen, "News"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("استقلال یک گام تا صدر فاصله دارد"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("برترین‌ها", "نقل و انتقالات", "ویدیو")));
        assertTrue(AppHost.api().requests().toString(), AppHost.api().requests().contains("/v8_2_0/home-division")
                && AppHost.api().requests().contains("/v8_2_0/news/list/sport?id=1"));

        // the top-news list (its first row is only there) scrolled down shows the second page
        View row = AppHost.findText(screen.getWindow().getDecorView(), "استقلال یک گام تا صدر فاصله دارد");
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row;
        assertNotNull(list.getAdapter());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        screen = AppHost.follow(screen, a -> AppHost.findText(list, "سپاهان به دنبال جذب یک وینگر") != null, 10000);
        assertNotNull(AppHost.findText(list, "سپاهان به دنبال جذب یک وینگر"));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().contains("/v8_2_0/news/list/sport?page=2&id=1"));

        // the big news cover atom's layout holds the title its binder requires
        assertNotNull(app.news.binder.ReminderBadgeBinder.create(
                android.view.LayoutInflater.from(screen).inflate(com.lanravia.medal.R.layout.m_big_news_cover, null)).title());
    }
}
