package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.misc.platform.AppStateMonitor;
import com.lanravia.medal.universe.matchdetail.MatchDetailController;
import com.lanravia.universe.conductor.base.ConductorActivity;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import io.reactivex.disposables.Disposable;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A match link (as a tap on a shared link gives it) opens that match's detail screen: the server's
 * cover with both teams and the score, and its tabs (news, comments); the news tab lists the
 * match's news.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void matchLinkOpensTheMatchWithItsTabs() throws Exception {
        AppServices.RuntimeFlags.disableFirstRun();
        AppServices.RuntimeFlags.disableQuickSetting();
        Activity screen = AppHost.launch("https://sportsapp.example/match/306",
                a -> AppHost.visibleTexts(a).contains("News"), 20000);
        // the live match opens on its first tab (live action); the news tab is a tap away
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tapText(screen, "News"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("پرسپولیس در دربی پیروز شد"), 20000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("استقلال") && texts.contains("سپاهان") && texts.contains("1"));
        assertTrue(texts.toString(), texts.contains("News") && texts.contains("Comments"));
        // the cover shows the match's league name above the teams
        assertTrue(texts.toString(), texts.contains("لیگ برتر ایران"));
        assertTrue(texts.toString(), texts.contains("پرسپولیس در دربی پیروز شد"));
        List<String> requests = AppHost.api().requests();
        assertTrue(requests.toString(), requests.contains("/v8_2_0/event/division?id=306")
                && requests.contains("/v8_2_0/news/list/tag?tag=match-306"));
        penaltiesReadBothSides();
        keyPlayersShowTheirOwnTeams();
        teamAndBackAddsNoChangeListener(screen);
        teamAndBackReleasesTheAppStatusObserver(screen);
        leavingTheMatchDisposesItsLiveData(screen);
    }

    /** While a team is on top the match's view is gone and its app-status observer is removed; back on the match it observes again. */
    private static void teamAndBackReleasesTheAppStatusObserver(Activity screen) throws Exception {
        List<RouterTransaction> backstack = ((ConductorActivity) screen).getRouter().getBackstack();
        Controller match = backstack.get(backstack.size() - 1).controller();
        Field field = MatchDetailController.class.getDeclaredField("appStatusObserver");
        field.setAccessible(true);
        Object observer = field.get(match);
        assertTrue(observesAppStatus(observer));
        assertTrue(AppHost.tap(screen, "awayContainer"));
        screen = AppHost.follow(screen, a -> Shell.top(a).startsWith("Team"), 15000);
        assertTrue(Shell.top(screen), Shell.top(screen).startsWith("Team"));
        assertFalse(observesAppStatus(observer));
        screen.onBackPressed();
        screen = AppHost.follow(screen, a -> Shell.top(a).equals("MatchDetailController"), 15000);
        assertTrue(observesAppStatus(observer));
    }

    private static boolean observesAppStatus(Object observer) throws Exception {
        Field observers = android.arch.lifecycle.LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        for (Object entry : (Iterable<?>) observers.get(AppStateMonitor.INSTANCE.getAppStatus())) {
            if (((Map.Entry<?, ?>) entry).getKey() == observer) return true;
        }
        return false;
    }

    /** Leaving the match ends its live-data subscription. */
    private static void leavingTheMatchDisposesItsLiveData(Activity screen) throws Exception {
        List<RouterTransaction> backstack = ((ConductorActivity) screen).getRouter().getBackstack();
        Controller match = backstack.get(backstack.size() - 1).controller();
        Field field = MatchDetailController.class.getDeclaredField("liveDataDisposable");
        field.setAccessible(true);
        Disposable live = (Disposable) field.get(match);
        assertTrue(live != null && !live.isDisposed());
        screen.onBackPressed();
        AppHost.follow(screen, a -> match.isDestroyed(), 15000);
        assertTrue(Shell.top(screen), match.isDestroyed());
        assertTrue(live.isDisposed());
    }

    /** Going to a team and back makes the match a new view but adds no second change listener to run each enter twice. */
    private static void teamAndBackAddsNoChangeListener(Activity screen) throws Exception {
        List<RouterTransaction> backstack = ((ConductorActivity) screen).getRouter().getBackstack();
        Controller match = backstack.get(backstack.size() - 1).controller();
        Field listeners = Controller.class.getDeclaredField("lifecycleListeners");
        listeners.setAccessible(true);
        int before = ((List<?>) listeners.get(match)).size();
        assertTrue(AppHost.tap(screen, "awayContainer"));
        screen = AppHost.follow(screen, a -> !Shell.top(a).equals("MatchDetailController"), 15000);
        assertTrue(Shell.top(screen), Shell.top(screen).startsWith("Team"));
        screen.onBackPressed();
        screen = AppHost.follow(screen, a -> Shell.top(a).equals("MatchDetailController"), 15000);
        assertEquals(before, ((List<?>) listeners.get(match)).size());
    }

    /** The match's key players, a home and an away one, each show their own team's name and logo. */
    private static void keyPlayersShowTheirOwnTeams() throws Exception {
        com.google.gson.Gson gson = app.network.SwordSystem.get().gson();
        String player = "{\"participant\":{\"id\":\"40%s\"},\"reason\":\"goals\",\"value\":\"3\"}";
        app.match.json.MatchEvent event = gson.fromJson("{\"key_players\":[" + String.format(player, 1) + ","
                + String.format(player, 3) + "]}", app.match.json.MatchEvent.class);
        String team = "{\"team_id\":\"%s\",\"logo_text\":{\"atom\":\"MedalLogoText\",\"title\":{\"atom\":\"TextTitle\","
                + "\"text\":\"%s\"},\"logo\":{\"atom\":\"Image\",\"url\":\"http://127.0.0.1/img/team-%1$s.png\"}}}";
        List<app.match.items.ListItem> items = new app.match.details.MatchItemsBuilder(event,
                gson.fromJson(String.format(team, "201", "پرسپولیس"), app.match.TeamInfo.class),
                gson.fromJson(String.format(team, "202", "استقلال"), app.match.TeamInfo.class),
                "finished", org.robolectric.RuntimeEnvironment.getApplication()).getData();
        app.match.items.KeyPlayerItem away = (app.match.items.KeyPlayerItem) items.get(items.size() - 1);
        assertTrue(away.getTeamName() + " " + away.getTeamLogo(), "استقلال".equals(away.getTeamName())
                && away.getTeamLogo().endsWith("team-202.png"));
    }

    /** A match decided on penalties keeps both sides' penalty scores. */
    private static void penaltiesReadBothSides() throws Exception {
        app.sports.MatchDetail match = app.network.SwordSystem.get().gson().fromJson("{\"match_id\":\"301\","
                + "\"status\":\"finished\",\"play_time\":0,\"home_team\":{\"team_id\":\"201\"},\"away_team\":{\"team_id\":\"202\"},"
                + "\"home_penalties_score\":4,\"away_penalties_score\":3}", app.sports.MatchDetail.class);
        assertTrue(Integer.valueOf(4).equals(match.homePenaltiesScore()) && Integer.valueOf(3).equals(match.awayPenaltiesScore()));
    }
}
