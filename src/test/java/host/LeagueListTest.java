package host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The leagues tab lists the server's leagues (trending and by country) and filters them as the
 * user types in its search box.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueListTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void leaguesTabListsTheServersLeaguesAndFiltersThemBySearch() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Leagues"), 15000);
        assertTrue(AppHost.tapText(screen, "Leagues"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("لیگ برتر ایران"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("لیگ برتر ایران") && texts.contains("لیگ نخبگان آسیا")
                && texts.contains("ایران") && texts.contains("آسیا"));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().stream().anyMatch(r -> r.contains("/tournament/list")));

        ((EditText) AppHost.view(screen, "edittext")).setText("جام");
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("جام حذفی"), 5000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("جام حذفی"));
        assertFalse(texts.toString(), texts.contains("لیگ برتر ایران"));
    }
}
