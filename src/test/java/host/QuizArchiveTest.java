package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the quiz packages, a signed-in user's archive icon opens the archive: its normal segment lists the
 * archived normal package the stand-in sent, with the user's score in it; the speed tab lists the
 * archived speed package.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizArchiveTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void archiveOpensFromThePackagesAndListsArchivedPackages() throws Exception {
        Account.returningUser("normal"); // a guest (role none) never sees the archive entry
        Activity screen = AppHost.launch("https://sportsapp.example/daily-question",
                a -> AppHost.visibleTexts(a).contains("مدال کیو"), 15000);
        assertTrue(AppHost.tap(screen, "cv_medalQ"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("فوتبال ایران"), 15000);

        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tap(screen, "iv_archive"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("تاریخ فوتبال"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("تاریخ فوتبال") && texts.contains("امتیاز شما")
                && !texts.contains("فوتبال ایران"));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.requested("questions_package/packages/archive?type=normal"));
        // the first result fits the normal segment: shown at once, not refetched
        assertTrue(AppHost.api().requests().toString(), AppHost.api().requests().stream()
                .filter(r -> r.contains("packages/archive?type=normal")).count() == 1);

        assertTrue(AppHost.tapText(screen, "Questions package speed"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("۵۰ امتیاز سرعتی"), 15000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("سرعتی: آسیا") && texts.contains("۵۰ امتیاز سرعتی")
                && !texts.contains("تاریخ فوتبال"));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.requested("questions_package/packages/archive?type=speed"));
    }
}
