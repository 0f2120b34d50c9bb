package host;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.lorredex.push.AdpPushClient;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The push client registers this device's installation with its server (its host is mapped to the
 * stand-in) when the app's user changes while the app is in the foreground: a signed-in user logs
 * out from the profile, the client takes a guest id, asks Firebase's instance id for a token (the
 * default Firebase app now starts; with no Play services the token's error goes along) and saves
 * the installation, which the server's answer marks registered.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void loggingOutRegistersTheDeviceAsAGuest() throws Exception {
        Account.returningUser("normal");
        Activity screen = AppHost.launch("https://sportsapp.example/user/profile",
                a -> AppHost.view(a, "tvLogout") != null, 30000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tap(screen, "tvLogout"));
        String yes = RuntimeEnvironment.getApplication().getString(com.lanravia.medal.R.string.mdl_st_common_yes);
        screen = AppHost.follow(screen, a -> ShadowDialog.getLatestDialog() != null
                && AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes) != null, 10000);
        AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes).performClick();

        AppHost.follow(screen, a -> AdpPushClient.get().isRegistered(), 20000);
        assertTrue(AppHost.requests().toString(), AppHost.requested("api/installations?access_token=medal-push"));
        assertTrue(AdpPushClient.get().isRegistered());
        assertNotEquals("u-989121234567", AdpPushClient.get().getUserId());
    }
}
