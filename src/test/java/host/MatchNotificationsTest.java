package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.fenvidor.smx.misc.platform.AppServices;
import com.wonderpush.sdk.WonderPush;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Following a match's notifications: the bell of the match screen opens the notification settings
 * sheet with the match's channels; confirming subscribes the chosen channels as push tags of the
 * match (through the push stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchNotificationsTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void bellSubscribesTheMatchChannels() throws Exception {
        AppServices.RuntimeFlags.disableFirstRun();
        AppServices.RuntimeFlags.disableQuickSetting();
        Activity screen = AppHost.launch("https://sportsapp.example/match/306",
                a -> AppHost.visibleTexts(a).contains("سپاهان"), 20000);
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().contains("/v8_2_0/event/division?id=306"));
        assertTrue(WonderPush.getTags().toString(), WonderPush.getTags().stream().noneMatch(t -> t.contains("306")));

        assertTrue(AppHost.tap(screen, "iv_sub"));
        // the live tab's commentary shows "Goal" too: wait for the dialog's own "Done" as well
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("Goal") && AppHost.visibleTexts(a).contains("Done"), 10000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Goal") && texts.contains("Done"));

        assertTrue(AppHost.tapText(screen, "Done"));
        screen = AppHost.follow(screen, a -> WonderPush.getTags().stream().anyMatch(t -> t.contains("306")), 10000);
        assertTrue(WonderPush.getTags().toString(), WonderPush.getTags().stream().anyMatch(t -> t.contains("306")));
    }
}
