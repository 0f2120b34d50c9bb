package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import com.fenvidor.smx.misc.platform.AppStateMonitor;
import com.fenvidor.smx.misc.platform.NetworkState;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Session and device plumbing: every request carries the app's headers; a reply of 421 makes the
 * app register the device and ask again, a reply of 420 makes it fetch an access token from the
 * authorizer and ask again with it (news 598 is answered 421, then 420, then the article); the
 * connectivity receiver reports a lost network.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionDeviceTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void registersDeviceFetchesTokenAndRetries() throws Exception {
        AppHost.setupDone();
        Activity screen = AppHost.launch("https://sportsapp.example/fa/news/598",
                a -> newsRequests().size() >= 3, 30000);
        List<String> requests = AppHost.api().requests();
        assertEquals(requests.toString(), 3, newsRequests().size());
        int registered = indexOf(requests, "/register-device");
        int authorized = indexOf(requests, "/authorizer");
        assertTrue(requests.toString(), registered > 0 && authorized > registered);
        assertEquals(List.of("device-token-1"), header("/register-device", "Register-Token"));
        assertEquals(List.of("access-token-1"), header("news_id=598", "X-Authorization"));

        Map<String, List<String>> headers = AppHost.api().headersOf("news_id=598");
        assertTrue(headers.toString(), headers.get("User-Agent").get(0).startsWith("medal "));
        assertEquals(List.of("fa"), headers.get("Lang"));
        assertEquals(List.of("Android"), headers.get("Platform"));
        assertEquals(List.of("3"), headers.get("marketId"));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NetworkState.NET_DISCONNECT, AppStateMonitor.INSTANCE.getAppStatus().getValue().getFirst());
    }

    private static List<String> newsRequests() {
        try {
            return AppHost.api().requests().stream().filter(r -> r.contains("news_id=598")).collect(Collectors.toList());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int indexOf(List<String> requests, String part) {
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i).contains(part)) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> header(String request, String name) throws Exception {
        Map<String, List<String>> headers = AppHost.api().headersOf(request);
        return headers == null ? null : headers.get(name);
    }
}
