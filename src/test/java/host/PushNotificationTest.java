package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import app.richnews.RichNewsController;
import com.fenvidor.smx.content.pushnotification.FCMMessagingService;
import com.fenvidor.smx.misc.platform.AppServices;
import com.wonderpush.sdk.WonderPush;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stub.api.ApiStandIn;

/**
 * A push naming a news article, delivered to the app's Firebase messaging service as the system
 * delivers it once the app runs: the push SDK shows its notification, and opening that opens the
 * article screen with the stand-in's article. The quick setup subscribed the push topics (tags) on
 * the way.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void pushShowsNotificationThatOpensTheArticle() throws Exception {
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Get start"), 15000);
        AppHost.tap(screen, "tv_getStart");
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("پرسپولیس"), 15000);
        for (int step = 0; step < 3; step++) {
            AppHost.tap(screen, "rl_next");
            screen = AppHost.follow(screen, a -> false, 1500);
        }
        screen = AppHost.follow(screen, a -> a.getClass().getSimpleName().equals("MainActivity"), 15000);
        screen = AppHost.follow(screen, a -> WonderPush.getTags().contains("public-soccer"), 10000);
        assertTrue(WonderPush.getTags().toString(), WonderPush.getTags().contains("public-soccer"));

        Bundle data = new Bundle();
        data.putString("from", "/topics/public-soccer");
        data.putString("_wp", "{\"type\":\"simple\",\"alert\":{\"title\":\"خبر فوری\",\"text\":\"استقلال یک گام تا صدر\"}}");
        data.putString("alert", "استقلال یک گام تا صدر");
        data.putString("custom", "{\"data\":{\"type\":\"general\",\"send_time\":1797626400,\"payload\":{"
                + "\"title\":\"خبر فوری\",\"body\":\"استقلال یک گام تا صدر\",\"SMTarget\":{\"atom\":\"SelriVelNetwork\","
                + "\"network_atom\":\"SelriVel\",\"url\":\"https://ws.sportsapp.example/v8_2_0/news/detail/index?news_id=502\"}}}}");
        Intent received = new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(data);
        Robolectric.buildService(FCMMessagingService.class, received).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("خبر فوری", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        shown.get(0).contentIntent.send();
        ApiStandIn api = AppHost.api();
        screen = AppHost.follow(screen, a -> AppServices.ControllerHolder.getCurrentController() instanceof RichNewsController
                && AppHost.visibleTexts(a).contains("استقلال یک گام تا صدر فاصله دارد"), 20000);
        assertTrue(AppHost.visibleTexts(screen).toString(),
                AppHost.visibleTexts(screen).contains("استقلال یک گام تا صدر فاصله دارد"));
        assertTrue(String.valueOf(AppServices.ControllerHolder.getCurrentController()),
                AppServices.ControllerHolder.getCurrentController() instanceof RichNewsController);
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().stream().anyMatch(r -> r.contains("news/detail/index?news_id=502")));
    }
}
