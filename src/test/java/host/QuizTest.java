package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the daily question, the medal Q card opens the normal quiz packages; starting one shows its
 * first question (served encrypted with the package id) and tapping a choice sends the answer;
 * answering to the last question shows the result dialog with the save reply's score, whose buttons
 * share (the invite text with the user's referral code), show the user's score and skip. The answer
 * is logged to Firebase Analytics as well.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void normalPackageStartsAndSendsTheChosenAnswer() throws Exception {
        // a signed-in user; the shared invite text carries the referral code the server gave (Account)
        Account.returningUser("normal");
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
        // the answer is logged to Firebase Analytics too (its stand-in keeps the events)
        assertTrue(FirebaseAnalytics.getInstance(screen).getLoggedEvents().toString(),
                FirebaseAnalytics.getInstance(screen).getLoggedEvents().stream().anyMatch(e -> e.startsWith("select_content")
                        && e.contains("content_type=questions_answer") && e.contains("choice_id=70111")));

        // the next two questions to the end; the last save reply's score shows in the result dialog
        assertTrue(AppHost.tap(screen, "vg_next_q"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("بهترین گلزن نیم فصل چند گل زد؟"), 15000);
        assertTrue(AppHost.tapText(screen, "۱۲"));
        screen = AppHost.follow(screen, a -> AppHost.requested("question_id=7012"), 10000);
        assertTrue(AppHost.tap(screen, "vg_next_q"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("بازی پرسپولیس و استقلال با چه نتیجه‌ای تمام شد؟"), 15000);
        assertTrue(AppHost.tapText(screen, "۱-۱"));
        screen = AppHost.follow(screen, a -> AppHost.view(a, "tv_point") != null, 15000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("امتیاز شما") && texts.contains("۴۰ امتیاز در این بسته")
                && texts.contains("پاسخ شما ثبت شد"));
        assertTrue(texts.toString(), String.valueOf(((android.widget.TextView) AppHost.view(screen, "tv_point")).getText()).contains("40"));
        assertTrue(AppHost.api().requests().toString(), AppHost.api().requests().stream()
                .anyMatch(r -> r.contains("question_id=7013&choice_id=70132")));

        // each of its buttons has a word: share sends the invite text, my score opens the score detail, skip closes it
        assertTrue(texts.toString(), texts.containsAll(List.of("اشتراک‌گذاری", "مشاهده امتیاز من", "انصراف")));
        assertTrue(AppHost.tapText(screen, "اشتراک‌گذاری"));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertTrue(String.valueOf(share), share != null && Intent.ACTION_SEND.equals(share.getAction())
                && share.getStringExtra(Intent.EXTRA_TEXT).contains("MDL9001"));
        assertTrue(AppHost.tapText(screen, "مشاهده امتیاز من"));
        screen = AppHost.follow(screen, a -> Shell.top(a).equals("ScoreDetailController")
                && AppHost.visibleTexts(a).stream().anyMatch(t -> t.contains("160")), 15000);
        assertTrue(AppHost.visibleTexts(screen).toString(), Shell.top(screen).equals("ScoreDetailController")
                && AppHost.visibleTexts(screen).stream().anyMatch(t -> t.contains("160")));
        screen.onBackPressed(); // back to the dialog
        screen = AppHost.follow(screen, a -> AppHost.view(a, "tv_invite_cancel") != null, 5000);
        assertTrue(AppHost.tapText(screen, "انصراف"));
        screen = AppHost.follow(screen, a -> AppHost.view(a, "tv_invite_cancel") == null, 5000);
        assertTrue(Shell.top(screen), AppHost.view(screen, "tv_invite_cancel") == null && Shell.top(screen).equals("QuizPackageController"));
        assertTrue(FirebaseAnalytics.getInstance(screen).getLoggedEvents().toString(),
                FirebaseAnalytics.getInstance(screen).getLoggedEvents().stream().anyMatch(e -> e.contains("questions_share_skip")));
    }
}
