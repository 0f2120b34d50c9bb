package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the daily question, the medal Q card opens the normal quiz packages; starting one shows its
 * first question (served encrypted with the package id) and tapping a choice sends the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void normalPackageStartsAndSendsTheChosenAnswer() throws Exception {
        AppHost.setupDone();
        Activity screen = AppHost.launch("https://sportsapp.example/daily-question",
                a -> AppHost.visibleTexts(a).contains("مدال کیو"), 15000);
        assertTrue(AppHost.tap(screen, "cv_medalQ"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("فوتبال ایران"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("فوتبال ایران") && texts.contains("جام حذفی"));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().stream().anyMatch(r -> r.contains("questions_package/packages/normal")));

        assertTrue(AppHost.tap(screen, "tv_start"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("کدام تیم قهرمان نیم فصل لیگ برتر شد؟"), 15000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("کدام تیم قهرمان نیم فصل لیگ برتر شد؟")
                && texts.contains("پرسپولیس") && texts.contains("تراکتور"));

        assertTrue(AppHost.tap(screen, "tv_choice_1"));
        screen = AppHost.follow(screen, a -> AppHost.requested("question/save"), 10000);
        assertTrue(AppHost.api().requests().toString(), AppHost.api().requests().stream()
                .anyMatch(r -> r.contains("question/save?package_id=701&question_id=7011&choice_id=70111")));
    }
}
