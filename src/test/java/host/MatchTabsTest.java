package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import app.match.json.MatchEvent;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.universe.matchdetail.event.MatchDetailEventController;
import com.lanravia.medal.universe.matchdetail.stats.MatchStats2;
import com.lanravia.medal.universe.matchdetail.stats.MatchStatsController;
import com.lanravia.universe.conductor.base.ConductorActivity;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A finished match's detail screen (opened by its link) shows, tab by tab, what the server gives
 * at each tab's url: the events (its goals), the line-ups, the statistics, the league's standings
 * and the previous meetings of the two teams.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MatchTabsTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void finishedMatchShowsEachTabsData() throws Exception {
        AppServices.RuntimeFlags.disableFirstRun();
        AppServices.RuntimeFlags.disableQuickSetting();
        Activity screen = AppHost.launch("https://sportsapp.example/match/301",
                a -> AppHost.visibleTexts(a).contains("Events") && AppHost.visibleTexts(a).toString().contains("۱۴۰۵"), 20000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Events") && texts.contains("Line up")
                && texts.contains("Statistics") && texts.contains("Standings")
                && texts.contains("Previous matches"));
        assertTrue(texts.toString(), texts.toString().contains("۲۳ آذر ۱۴۰۵")); // the cover's date of 301

        screen = visit(screen, "Events", "مهدی کاظمی");
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("امید نادری") && texts.contains("رضا صادقی"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("/v8_2_0/event/about?id=301"));
        eventsTabRestoredFromItsStateTakesAnIncident(screen);

        screen = visit(screen, "Line up", "یحیی گل‌محمدی");
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Starters") && texts.contains("رضا صادقی"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("/v8_2_0/event/lineup?id=301"));
        // a tap on the team already shown keeps its line-up
        assertTrue(AppHost.tap(screen, "tv_home_team"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("فرهاد مجیدی"), 1000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("یحیی گل‌محمدی") && !texts.contains("فرهاد مجیدی"));

        screen = visit(screen, "Statistics", "کرنر");
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("58%") && texts.contains("خطاها"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("/v8_2_0/event/stats?id=301"));
        screen = statsTabShowsReloadedStats(screen);

        screen = visit(screen, "Standings", "گل‌گهر");
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("تراکتور") && texts.contains("28"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("/v8_2_0/tournament/ranking?id=101"));

        screen = visit(screen, "Previous matches", "پرسپولیس 1 - 1 استقلال");
        assertTrue(AppHost.requests().toString(), AppHost.requested("/v8_2_0/event/head-to-head?id=301"));
    }

    /** The events tab, brought back from its saved state as after the process died, takes a live incident without failing. */
    private static void eventsTabRestoredFromItsStateTakesAnIncident(Activity screen) throws Exception {
        List<RouterTransaction> backstack = ((ConductorActivity) screen).getRouter().getBackstack();
        MatchDetailEventController events = null;
        for (Router router : backstack.get(backstack.size() - 1).controller().getChildRouters()) {
            for (RouterTransaction transaction : router.getBackstack()) {
                Controller controller = transaction.controller();
                if (controller instanceof MatchDetailEventController) events = (MatchDetailEventController) controller;
            }
        }
        assertTrue(events != null);
        Bundle state = new Bundle();
        Method save = MatchDetailEventController.class.getDeclaredMethod("onSaveInstanceState", Bundle.class);
        save.setAccessible(true);
        save.invoke(events, state);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        Bundle saved = parcel.readBundle(MatchDetailEventController.class.getClassLoader());
        parcel.recycle();
        MatchDetailEventController restored = new MatchDetailEventController(new Bundle());
        Method restore = MatchDetailEventController.class.getDeclaredMethod("onRestoreInstanceState", Bundle.class);
        restore.setAccessible(true);
        restore.invoke(restored, saved);
        Field eventData = MatchDetailEventController.class.getDeclaredField("eventData");
        eventData.setAccessible(true);
        restored.onNewIncident(((MatchEvent) eventData.get(events)).incidents().get(0), 1, 0);
    }

    /** The statistics tab, given other stats after its first ones (as a reload brings), shows the new ones. */
    private static Activity statsTabShowsReloadedStats(Activity screen) {
        List<RouterTransaction> backstack = ((ConductorActivity) screen).getRouter().getBackstack();
        MatchStatsController stats = null;
        for (Router router : backstack.get(backstack.size() - 1).controller().getChildRouters()) {
            for (RouterTransaction transaction : router.getBackstack()) {
                if (transaction.controller() instanceof MatchStatsController) stats = (MatchStatsController) transaction.controller();
            }
        }
        assertTrue(stats != null);
        stats.bindData(app.network.SwordSystem.get().gson().fromJson("[{\"summary\":{\"possession\":{\"home\":61,\"away\":39}}}]",
                new com.google.gson.reflect.TypeToken<List<MatchStats2>>() {}.getType()));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("61%"), 2000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("61%") && !texts.contains("58%"));
        return screen;
    }

    private static Activity visit(Activity screen, String tab, String shown) {
        assertTrue(tab, AppHost.tapText(screen, tab));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains(shown), 20000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains(shown));
        return screen;
    }
}
