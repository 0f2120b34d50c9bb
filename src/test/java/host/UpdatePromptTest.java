package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The update prompt: a reply carrying the Update-Available header (news 597) opens the update
 * screen over the article, showing the server's title, message and buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    private static final String TITLE = "نسخه جدید مدال";
    private static final String MESSAGE = "نسخه ۸.۳ با جدول زنده لیگ آماده است";

    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void updateHeaderShowsUpdateScreen() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch("https://sportsapp.example/fa/news/597",
                a -> AppHost.visibleTexts(a).contains(TITLE), 20000);
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("news_id=597"));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains(TITLE));
        assertTrue(AppHost.visibleTexts(screen).contains(MESSAGE));
    }
}
