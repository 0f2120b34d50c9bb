package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics3.UserPropertiesManager;
import android.app.Activity;
import android.content.Context;
import app.userstate.UserStats;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stub.api.ApiStandIn;

/**
 * A returning signed-in user opens the app: the home screen sends the local user statistics to the
 * server (user/user-properties/index) and takes the server's reply as the user's statistics, which
 * the analytics user properties are then set from.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPropertiesSyncTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void homeSyncsTheSignedInUsersStatistics() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("AppServices", Context.MODE_PRIVATE).edit()
                .putBoolean("Runtime.FirstRun", false).putBoolean("Runtime.ShouldSeeQuickSetting", false).commit();
        app.getSharedPreferences("Medal", Context.MODE_PRIVATE).edit().putBoolean("IS_LOGIN", true)
                .putString("name", "Reza").putString("id", "9001").putString("image", "http://127.0.0.1/img/u.png")
                .putString("role", "normal").putString("channel", "user-9001").commit();

        ApiStandIn api = AppHost.api();
        Activity screen = AppHost.launch(null, a -> a.getClass().getSimpleName().equals("MainActivity")
                && api.requests().stream().anyMatch(r -> r.contains("user/user-properties/index"))
                && "7".equals(UserPropertiesManager.INSTANCE.restoreTotalUserProperties().referral().inviteCount()), 20000);

        assertEquals("MainActivity", screen.getClass().getSimpleName());
        assertTrue(api.requests().toString(),
                api.requests().stream().anyMatch(r -> r.contains("user/user-properties/index")));
        UserStats stats = UserPropertiesManager.INSTANCE.restoreTotalUserProperties();
        assertEquals("7", stats.referral().inviteCount());
        assertEquals("25", stats.news().newsCount());
    }
}
