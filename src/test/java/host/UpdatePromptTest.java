package host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The update prompt: a reply carrying the Update-Available header (news 597) opens the update
 * screen over the article, showing the server's title, message and buttons; its "later" button closes it.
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

        // "later" (its target the Close atom) closes the update screen, back to the article
        assertTrue(AppHost.tap(screen, "tv_negative"));
        screen = AppHost.follow(screen, a -> !AppHost.visibleTexts(a).contains(TITLE), 5000);
        assertFalse(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains(TITLE));
    }
}
