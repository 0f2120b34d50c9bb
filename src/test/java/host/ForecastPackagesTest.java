package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A /forecast/packages link lists the server's prediction packages; tapping one opens its detail
 * with the package's matches.
 */
@RunWith(RobolectricTestRunner.class)
public class ForecastPackagesTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void packagesListOpensAPackagesMatches() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch("https://sportsapp.example/forecast/packages",
                a -> AppHost.visibleTexts(a).contains("بسته پیش‌بینی هفته شانزدهم"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("بسته پیش‌بینی هفته شانزدهم")
                && texts.contains("بسته پیش‌بینی لیگ نخبگان") && texts.contains("لیگ نخبگان آسیا"));
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("event/package/index"));

        assertTrue(AppHost.tapText(screen, "بسته پیش‌بینی لیگ نخبگان"));
        screen = AppHost.follow(screen, a -> AppHost.requested("event/package/detail?id=802")
                && AppHost.visibleTexts(a).contains("النصر"), 15000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("event/package/detail?id=802"));
        assertTrue(texts.toString(), texts.contains("النصر") && texts.contains("الهلال"));
        assertTrue(texts.toString(), texts.toString().contains("۱۴۰۵")); // the match rows' dates
    }
}
