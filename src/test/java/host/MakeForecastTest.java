package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A signed-in user predicts a forecast package's match: the match row opens the forecast card with
 * the server's teams and the users' top predictions; picking the top one and submitting it posts
 * that score and shows the server's reply; submitting the same score again is refused; a score of
 * the user's own, once sent, closes the card (all its matches picked) under its message and is what
 * the forecast shows when opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeForecastTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void pickAndSubmitAForecastFromAPackage() throws Exception {
        Account.returningUser("normal");
        Activity screen = AppHost.launch("https://sportsapp.example/forecast/packages",
                a -> AppHost.visibleTexts(a).contains("بسته پیش‌بینی هفته شانزدهم"), 15000);
        assertTrue(AppHost.tapText(screen, "بسته پیش‌بینی هفته شانزدهم"));
        screen = AppHost.follow(screen, a -> AppHost.view(a, "vg_prediction") != null
                && AppHost.visibleTexts(a).contains("تراکتور"), 15000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tap(screen, "vg_prediction"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("38%")
                && AppHost.view(a, "b_insert") != null, 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("پرسپولیس") && texts.contains("تراکتور")
                && texts.contains("38%") && texts.contains("27%"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("event/forecast/package?package_id=801&match_id=307"));

        // the users' top prediction (2 - 1) fills the pickers; the insert button sends it
        assertTrue(AppHost.tap(screen, "forecast1"));
        assertTrue(AppHost.tap(screen, "b_insert"));
        String reply = "پیش‌بینی 2 - 1 شما ثبت شد";
        screen = AppHost.follow(screen, a -> ShadowDialog.getLatestDialog() != null
                && AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reply) != null, 15000);
        assertTrue(AppHost.requests().toString(),
                AppHost.requested("event/forecast/insert?package_id=801&match_id=307 form home_team=2&away_team=1"));
        assertTrue(AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reply) != null);

        // the same score again is not sent
        assertTrue(AppHost.tap(screen, "b_insert"));
        assertEquals(RuntimeEnvironment.getApplication().getString(
                com.lanravia.medal.R.string.mdl_st_common_sentence_error_already_predicted), ShadowToast.getTextOfLatestToast());
        assertEquals(AppHost.requests().toString(), 1, Shell.count("event/forecast/insert"));

        // the message closed, a score of the user's own (3 - 2) is sent: the card, all its matches
        // picked, closes and the message stays until its Close button; the forecast opened again shows it
        ShadowDialog.getLatestDialog().onBackPressed();
        ((NumberPicker) AppHost.view(screen, "np_start_picker")).setValue(3);
        ((NumberPicker) AppHost.view(screen, "np_end_picker")).setValue(2);
        assertTrue(AppHost.tap(screen, "b_insert"));
        screen = AppHost.follow(screen, a -> AppHost.requested("match_id=307 form home_team=3&away_team=2")
                && AppHost.view(a, "b_insert") == null, 15000);
        View message = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.view(screen, "b_insert") == null
                && AppHost.findText(message, "پیش‌بینی 3 - 2 شما ثبت شد") != null);
        AppHost.findText(message, "Close").performClick();
        screen = AppHost.follow(screen, a -> !ShadowDialog.getLatestDialog().isShowing() && AppHost.tap(a, "vg_prediction"), 15000);
        screen = AppHost.follow(screen, a -> Shell.count("event/forecast/package?") == 2 && AppHost.view(a, "b_insert") != null, 15000);
        assertEquals(AppHost.requests().toString(), 2, Shell.count("event/forecast/package?"));
        assertEquals(3, ((NumberPicker) AppHost.view(screen, "np_start_picker")).getValue());
        assertEquals(2, ((NumberPicker) AppHost.view(screen, "np_end_picker")).getValue());
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("Edit prediction"));
    }
}
