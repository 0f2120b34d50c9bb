package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.UserManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stub.api.ApiStandIn;

/**
 * A returning signed-in user's favourites: at start the app takes a sync token and the favourites
 * list from the sync service (api/v1), keeps them in its database and the favourites tab shows
 * them (team, player and league sub-tabs); a favourite added or removed on the tab is sent to the
 * service as a batch, and a removed one stays removed at the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FavoritesSyncTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void signedInUsersFavoritesComeFromTheSyncService() throws Exception {
        ApiStandIn api = AppHost.api();
        // a returning user, signed in before: onboarding and the old favourites' migration done
        RuntimeEnvironment.getApplication().getSharedPreferences("AppServices", 0).edit()
                .putBoolean("Runtime.Initialized", true)
                .putBoolean("Runtime.FirstRun", false)
                .putBoolean("Runtime.ShouldSeeQuickSetting", false)
                .putBoolean("AWS.Migration.Done", true)
                .commit();
        UserManager.get().setLogin(AppUser.builder()
                .id("u-989121234567").name("علی رضایی").image("http://127.0.0.1/img/avatar-user.png")
                .role("normal").channel("user-989121234567").phone("989121234567").referralCode("")
                .haveParent(false).build());

        Activity screen = AppHost.launch(null, a -> a.getClass().getSimpleName().equals("MainActivity")
                && api.requests().stream().anyMatch(r -> r.startsWith("/api/v1/list")), 20000);
        assertTrue(api.requests().toString(), api.requests().stream().anyMatch(r -> r.contains("/favorite/get-token")));
        assertTrue(api.requests().toString(), api.requests().stream().anyMatch(r -> r.startsWith("/api/v1/list")));

        // the synced team (203, سپاهان) is kept and shown in the favourites tab
        assertTrue(AppHost.tapText(screen, "Favorite"));
        screen = AppHost.follow(screen, a -> AppHost.countShown(a, "tv_team_name") == 1
                && api.requests().stream().anyMatch(r -> r.endsWith("/favorite/team?id=203")), 15000);
        assertEquals(AppHost.visibleTexts(screen).toString(), 1, AppHost.countShown(screen, "tv_team_name"));
        assertTrue(api.requests().toString(), api.requests().stream().anyMatch(r -> r.endsWith("/favorite/team?id=203")));

        // the synced player (402) and league (102) in their sub-tabs
        assertTrue(AppHost.tapText(screen, "Players"));
        // on a busy machine the first tap can come before the sub-tabs take taps: a user taps again
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).stream().anyMatch(t -> t.contains("صادقی"))
                || !AppHost.tapText(a, "Players"), 10000);
        assertTrue(api.requests().toString(), api.requests().stream().anyMatch(r -> r.endsWith("/favorite/player?id=402")));
        assertTrue(AppHost.visibleTexts(screen).toString(),
                AppHost.visibleTexts(screen).stream().anyMatch(t -> t.contains("صادقی")));
        assertTrue(AppHost.tapText(screen, "Leagues"));
        screen = AppHost.follow(screen, a -> api.requests().stream().anyMatch(r -> r.endsWith("/favorite/tournament?id=102")), 10000);
        assertTrue(api.requests().toString(), api.requests().stream().anyMatch(r -> r.endsWith("/favorite/tournament?id=102")));
        assertTrue(AppHost.tapText(screen, "Teams"));
        screen = AppHost.follow(screen, a -> false, 1000);

        // a team added on the tab goes to the sync service as a create batch
        assertTrue(AppHost.tap(screen, "iv_add"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("Trending")
                && AppHost.countShown(a, "iv_favorite") > 0, 10000);
        assertTrue(AppHost.tap(screen, "iv_favorite"));
        screen = AppHost.follow(screen, a -> api.requests().stream().anyMatch(r -> r.startsWith("/api/v1/create/batch"))
                && AppHost.countShown(a, "tv_team_name") == 2, 15000);
        assertTrue(api.requests().toString(), api.requests().stream().anyMatch(r -> r.startsWith("/api/v1/create/batch")));
        assertEquals(2, AppHost.countShown(screen, "tv_team_name"));

        // the synced team removed in edit mode goes as a delete batch and stays removed at the next
        // start (the app's start syncs when it gets its stored user)
        assertTrue(AppHost.tap(screen, "iv_edit"));
        AppHost.near(AppHost.findText(screen.getWindow().getDecorView(), "سپاهان"),
                screen.getResources().getIdentifier("iv_bin", "id", screen.getPackageName())).performClick();
        screen = AppHost.follow(screen, a -> api.requests().stream().anyMatch(r -> r.startsWith("/api/v1/delete/batch")), 15000);
        assertTrue(AppHost.tap(screen, "tv_done"));
        long synced = api.requests().stream().filter(r -> r.startsWith("/api/v1/list")).count();
        UserManager.get().setLogin(UserManager.get().getUser().getValue());
        screen = AppHost.launch(null, a -> a.getClass().getSimpleName().equals("MainActivity")
                && api.requests().stream().filter(r -> r.startsWith("/api/v1/list")).count() > synced, 20000);
        assertTrue(api.requests().stream().filter(r -> r.startsWith("/api/v1/list")).count() > synced);
        assertTrue(AppHost.tapText(screen, "Favorite"));
        screen = AppHost.follow(screen, a -> false, 3000);
        assertEquals(1, AppHost.countShown(screen, "tv_team_name"));
        assertTrue(AppHost.visibleTexts(screen).toString(), !AppHost.visibleTexts(screen).contains("سپاهان"));
    }
}
