package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The update prompt's update button (#24): on a device with the store the server names (Google
 * Play), the update screen that a reply's Update-Available header opens (news 597) sends its
 * "update" button's SelfUpdate target to that store's page of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateButtonTest {
    private static final String TITLE = "نسخه جدید مدال";

    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void updateButtonOpensTheStore() throws Exception {
        AppHost.installStore();
        AppHost.returningUser();
        Activity screen = AppHost.launch("https://sportsapp.example/fa/news/597",
                a -> AppHost.visibleTexts(a).contains(TITLE), 20000);
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("news_id=597"));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("به‌روزرسانی"));

        assertTrue(AppHost.tap(screen, "tv_positive"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (opened == null) {
            opened = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("com.android.vending", opened.getPackage());
        assertEquals("market://details?id=com.lanravia.medal", String.valueOf(opened.getData()));
    }
}
