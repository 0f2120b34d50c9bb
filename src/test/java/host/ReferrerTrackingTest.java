package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import app.session.AccessTokenManager;
import com.fenvidor.smx.misc.platform.AppServices;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stub.api.ApiStandIn;

/**
 * On a device with the Play Store, a returning user whose earlier session holds an access token:
 * the store's install-referrer broadcast reaches the app's receiver, and the referrer tracker posts
 * the referrer with the device's advertising id to the server (referrer/index), then marks it
 * tracked.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferrerTrackingTest {
    private static final String REFERRER = "utm_source=sportsapp_site&utm_medium=banner&utm_campaign=winter_cup";

    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void storeReferrerIsReportedWithTheDeviceAdId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.installStore();
        AppHost.returningUser();
        // the token the authorizer gave in the user's earlier session
        AccessTokenManager.get(app).setAccessToken("access-token-1");
        Activity screen = AppHost.launch(null, a -> a.getClass().getSimpleName().equals("MainActivity"), 20000);
        // the build sets no campaign (its utm_campaign, utm_source and utm_medium are EMPTY), so the start stores none
        assertFalse(AppServices.prefs().getString("Campaign.Id", ""), AppServices.prefs().contains("Campaign.Id"));

        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", REFERRER));
        String key = md5(REFERRER);
        String tracked = "Tracker.Referrer.Tracked." + key;
        AppHost.follow(screen, a -> report() != null
                && app.getSharedPreferences("ReferrerTracker", Context.MODE_PRIVATE).getBoolean(tracked, false), 15000);

        Map<String, String> report = report();
        assertNotNull(AppHost.requests().toString(), report);
        // the device's advertising id, as Play services gives it to any caller
        String adId = Executors.newSingleThreadExecutor()
                .submit(() -> AdvertisingIdClient.getAdvertisingIdInfo(app).getId()).get();
        assertEquals(REFERRER, report.get("referrer"));
        assertEquals(key, report.get("key"));
        assertEquals(adId, report.get("adid"));
        assertEquals("false", report.get("tracking_limited"));
        assertTrue(app.getSharedPreferences("ReferrerTracker", Context.MODE_PRIVATE).getBoolean(tracked, false));
    }

    /** The form fields of the stand-in's referrer/index request carrying the store's referrer, or null. */
    private static Map<String, String> report() {
        List<String> requests = AppHost.requests();
        for (String request : requests) {
            int form = request.indexOf(" form ");
            if (!request.contains("/referrer/index") || form < 0) {
                continue;
            }
            Map<String, String> fields = ApiStandIn.fields(request.substring(form + 6));
            if (REFERRER.equals(fields.get("referrer"))) {
                return fields;
            }
        }
        return null;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
