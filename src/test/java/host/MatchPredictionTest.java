package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A coming match's Predict tab shows the server's prediction row for it; tapping the row opens the
 * match's forecast, and a signed-in user's pick is posted to the submit url the server gave.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MatchPredictionTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void predictionTabSubmitsAPick() throws Exception {
        Account.returningUser("normal");
        Activity screen = AppHost.launch("https://sportsapp.example/match/307",
                a -> tab(a, "Predict") != null, 20000);
        tab(screen, "Predict").performClick();
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("نتیجه دیدار را پیش‌بینی کنید"), 20000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("نتیجه دیدار را پیش‌بینی کنید"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("/v8_2_0/event/prediction?id=307"));

        assertTrue(AppHost.tapText(screen, "نتیجه دیدار را پیش‌بینی کنید"));
        screen = AppHost.follow(screen, a -> AppHost.view(a, "b_insert") != null, 20000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("پرسپولیس") && texts.contains("تراکتور")
                && texts.contains("31%") && texts.contains("Predict"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("/v8_2_0/event/forecast?id=307"));
        // the users' top pick (2 - 0) fills the pickers, then the pick is sent
        assertTrue(AppHost.tap(screen, "forecast1"));
        assertTrue(AppHost.tap(screen, "b_insert"));
        screen = AppHost.follow(screen, a -> AppHost.requested("/v8_2_0/event/forecast/submit?id=307")
                && AppHost.visibleTexts(a).contains("Edit prediction"), 20000);
        assertTrue(AppHost.requests().toString(),
                AppHost.requested("/v8_2_0/event/forecast/submit?id=307 form home_team=2&away_team=0"));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("Edit prediction"));
    }

    /** The tab strip's tab showing that title, or null. */
    private static View tab(Activity activity, String title) {
        TabLayout tabs = find(activity.getWindow().getDecorView());
        if (tabs == null) {
            return null;
        }
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View custom = tabs.getTabAt(i).getCustomView();
            if (custom instanceof TextView && title.contentEquals(((TextView) custom).getText())) {
                return (View) custom.getParent();
            }
        }
        return null;
    }

    private static TabLayout find(View view) {
        if (view instanceof TabLayout && view.isShown()) {
            return (TabLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TabLayout found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
