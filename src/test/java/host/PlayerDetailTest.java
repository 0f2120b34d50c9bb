package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A player link opens the player page with the server's profile; tapping the player's team opens
 * that team's page.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerDetailTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void playerLinkOpensTheProfileAndItsTeam() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch("https://sportsapp.example/player/401",
                a -> AppHost.visibleTexts(a).contains("شماره پیراهن"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("مهدی کاظمی") && texts.contains("About player")
                && texts.contains("مهاجم") && texts.contains("شماره پیراهن"));
        assertTrue(AppHost.api().requests().toString(), AppHost.api().requests().contains("/v8_2_0/player/division?id=401"));

        assertTrue(AppHost.tap(screen, "v_team"));
        stub.api.ApiStandIn api = AppHost.api();
        screen = AppHost.follow(screen, a -> api.requests().contains("/v8_2_0/team/division?id=201")
                && AppHost.visibleTexts(a).contains("پرسپولیس در دربی پیروز شد"), 10000);
        assertTrue(AppHost.api().requests().toString(), AppHost.api().requests().contains("/v8_2_0/team/division?id=201"));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("پرسپولیس در دربی پیروز شد"));
    }
}
