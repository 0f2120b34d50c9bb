package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import app.quicksetup.adapters.TrendTeamAdapter;
import app.quicksetup2.ListItem;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * First run's quick setup: tapping one of the server's teams stars it and adds it to the picked
 * strip beside the national team the setup picks itself; done saves both, so the favourites tab
 * fetches and shows both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class QuickSetupPickTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void aPickedTeamIsStarredAndSaved() throws Exception {
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Get start"), 15000);
        assertTrue(AppHost.tap(screen, "tv_getStart"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("استقلال"), 15000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("استقلال"));
        assertTrue(AppHost.requested("trend-participants"));

        // the national team comes picked (one row with its remove button in the picked strip); the
        // tap stars the team in the grid and adds it to the strip
        screen = AppHost.follow(screen, a -> AppHost.countShown(a, "remove") == 1, 5000);
        assertEquals(1, AppHost.countShown(screen, "remove"));
        View grid = AppHost.view(screen, "rv_trendItems");
        View team = AppHost.findText(grid, "استقلال");
        assertNotNull(team);
        assertTrue(AppHost.tapText(screen, "استقلال"));
        View star = AppHost.near(team, screen.getResources().getIdentifier("star", "id", screen.getPackageName()));
        screen = AppHost.follow(screen, a -> star.isShown() && AppHost.countShown(a, "remove") == 2, 5000);
        assertTrue(star.isShown());
        assertEquals(2, AppHost.countShown(screen, "remove"));
        anEmptyTeamListRedrawsTheGrid(((RecyclerView) grid).getAdapter());

        // next, next, done: home; the favourites tab shows the national team and the picked one
        for (int step = 0; step < 3; step++) {
            assertTrue(AppHost.tap(screen, "rl_next"));
            screen = AppHost.follow(screen, a -> false, 1500);
        }
        screen = AppHost.follow(screen, a -> a.getClass().getSimpleName().equals("MainActivity"), 15000);
        assertTrue(AppHost.tapText(screen, "Favorite"));
        screen = AppHost.follow(screen, a -> AppHost.countShown(a, "tv_team_name") == 2
                && AppHost.requested("/favorite/team?id=202"), 15000);
        assertEquals(AppHost.visibleTexts(screen).toString(), 2, AppHost.countShown(screen, "tv_team_name"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("/favorite/team?id=202"));
    }

    /** Rows shown, then an empty local or popular list: the list is cleared and the grid is told, so no stale row stays. */
    private static void anEmptyTeamListRedrawsTheGrid(RecyclerView.Adapter<?> shown) {
        for (int emptyList = 0; emptyList < 2; emptyList++) {
            TrendTeamAdapter adapter = new TrendTeamAdapter(
                    new ArrayList<ListItem>(((TrendTeamAdapter) shown).getData()), item -> Unit.INSTANCE);
            assertTrue(adapter.getItemCount() > 0);
            AtomicInteger changes = new AtomicInteger();
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    changes.incrementAndGet();
                }
            });
            if (emptyList == 0) {
                adapter.showLocalTeams(new ArrayList<>(), null);
            } else {
                adapter.showPopularTeams(new ArrayList<>());
            }
            assertEquals(0, adapter.getItemCount());
            assertEquals("empty list " + emptyList, 1, changes.get());
        }
    }
}
