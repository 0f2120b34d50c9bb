package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import app.calendar.CalendarMatchController;
import calendar.PersianCalendarAdapter;
import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.content.matchrow.MatchListAdapter;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.nargeel.operation.KeyedOperation;
import io.reactivex.disposables.CompositeDisposable;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A returning user opens the matches tab: it asks the server for the day's matches and lists them
 * under their league; tapping tomorrow in the calendar asks for tomorrow and lists that day.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchesByDayTest {
    private static final List<String> TEAMS = Arrays.asList("پرسپولیس", "استقلال", "سپاهان", "تراکتور",
            "فولاد", "گل‌گهر", "الهلال", "النصر");

    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void matchesTabListsTheDayAndMovesToTomorrow() throws Exception {
        // onboarding already done, as the quick setup leaves it
        AppServices.RuntimeFlags.disableFirstRun();
        AppServices.RuntimeFlags.disableQuickSetting();
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Matches"), 20000);
        assertTrue(AppHost.tapText(screen, "Matches"));
        screen = AppHost.follow(screen, a -> dayRequests().size() == 1 && shownTeams(a).size() >= 2, 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertEquals(texts.toString(), 1, dayRequests().size());
        assertTrue(texts.toString(), texts.contains("لیگ برتر ایران") || texts.stream().anyMatch(t -> t.endsWith("لیگ برتر ایران")));
        assertTrue(texts.toString(), shownTeams(screen).size() >= 2);
        int decorations = ((RecyclerView) AppHost.view(screen, "rcl_match")).getItemDecorationCount();

        long today = Long.parseLong(dayRequests().get(0).replaceAll(".*time=", ""));
        PersianCalendarAdapter calendar = new PersianCalendarAdapter();
        String tomorrow = calendar.getNumber(calendar.getDate(AppServices.ServerClock.getCurrentTime() + 86_400_000L).getDayOfMonth());
        assertTrue(texts.toString(), AppHost.tapText(screen, tomorrow));
        screen = AppHost.follow(screen, a -> dayRequests().size() == 2 && shownTeams(a).size() >= 2, 15000);
        assertEquals(AppHost.api().requests().toString(), "time=" + (today + 86_400),
                dayRequests().get(dayRequests().size() - 1).replaceAll(".*\\?", ""));
        assertTrue(AppHost.visibleTexts(screen).toString(), shownTeams(screen).size() >= 2);
        // the new day's list has one divider and one sticky header, as the first day's had
        assertEquals(decorations, ((RecyclerView) AppHost.view(screen, "rcl_match")).getItemDecorationCount());
        closingTheListReleasesItsRepository(screen);
    }

    /** Closing the day list's screen ends its repository's match subscriptions and its request. */
    private static void closingTheListReleasesItsRepository(Activity screen) throws Exception {
        Controller list = (Controller) field(((RecyclerView) AppHost.view(screen, "rcl_match")).getAdapter(),
                MatchListAdapter.class, "matchListController");
        Object repository = field(field(list, CalendarMatchController.class, "presenter"), null, "repository");
        CompositeDisposable matches = (CompositeDisposable) field(repository, null, "matchDisposables");
        assertTrue(matches.size() > 0 && KeyedOperation.get(list.getInstanceId()) != null);
        list.getRouter().popController(list);
        AppHost.follow(screen, a -> list.isDestroyed(), 15000);
        assertTrue(list.isDestroyed());
        assertEquals(0, matches.size());
        assertNull(KeyedOperation.get(list.getInstanceId()));
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = (type != null ? type : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static List<String> dayRequests() {
        return AppHost.requests().stream().filter(r -> r.contains("/event/day?")).collect(Collectors.toList());
    }

    private static List<String> shownTeams(Activity activity) {
        return AppHost.visibleTexts(activity).stream().filter(TEAMS::contains).collect(Collectors.toList());
    }
}
