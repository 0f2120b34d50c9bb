package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import app.quiz.Question2;
import com.fenvidor.smx.content.messishoe.view.MessiShoeQuestionView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.UserManager;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A signed-in user on the shoe campaign: an empty parent code is refused, a typed one is sent and
 * its box goes; the daily question item loads the server's question, a choice is saved and its
 * points join the header; rating asks for the store, which is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoeCampaignSignedInTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void signedInUserSendsAParentCodeAndAnswersTheQuestion() throws Exception {
        Account.returningUser("normal");
        Activity screen = AppHost.launch("https://sportsapp.example/landing/messi/1",
                a -> AppHost.visibleTexts(a).contains("17") && AppHost.view(a, "tv_apply_parent_code") != null, 15000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.view(screen, "tv_apply_parent_code") != null);

        // parent code: refused while empty, then sent
        assertTrue(AppHost.tap(screen, "tv_apply_parent_code"));
        assertEquals(string(R.string.mdl_boot_referral_enter_reference_code), ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.requested("referral/insert/index"));
        assertTrue(AppHost.type(screen, "edt_parent_code", "MDL9000"));
        assertTrue(AppHost.tap(screen, "tv_apply_parent_code"));
        screen = AppHost.follow(screen, a -> AppHost.view(a, "lin_parent_code") == null
                && string(R.string.mdl_messi_shoe_referral_code_send_successfully).equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertTrue(AppHost.requests().toString(), AppHost.requested("referral/insert/index?code=MDL9000"));
        assertEquals(string(R.string.mdl_messi_shoe_referral_code_send_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.view(screen, "lin_parent_code") == null);
        assertTrue(UserManager.get().getUser().getValue().haveParent());

        // the daily question item loads the server's question; a choice is saved and its 40 points join the header's 17
        assertTrue(AppHost.tap(screen, "si_daily_question"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("بایرن مونیخ"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("مسی در کدام باشگاه اروپایی بازی کرده است؟")
                && texts.contains("بارسلونا") && texts.contains("یوونتوس"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("questions_package/packages/question?project_id=2"));
        assertTrue(AppHost.tapText(screen, "بارسلونا"));
        screen = AppHost.follow(screen, a -> AppHost.requested("question/save?package_id=721&question_id=7211&choice_id=72112")
                && AppHost.visibleTexts(a).contains("57"), 15000);
        assertTrue(AppHost.requests().toString(), AppHost.requested("question/save?package_id=721&question_id=7211&choice_id=72112"));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("57"));

        // rating needs the store app, which this phone lacks
        assertTrue(AppHost.tap(screen, "si_app_rate"));
        assertEquals(string(R.string.mdl_messi_shoe_install_cafe_bazaar), ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.requested("campaign/rate"));

        // the answer's dialog shows the score's subtitle and description
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("۴۰ امتیاز در این بسته"), 5000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("۴۰ امتیاز در این بسته") && texts.contains("پاسخ شما ثبت شد"));
        aQuestionWithACoverShowsAndLoadsIt(screen);
    }

    /** A question with a cover image url shows its cover and starts loading that url into it. */
    private static void aQuestionWithACoverShowsAndLoadsIt(Activity screen) {
        MessiShoeQuestionView view = new MessiShoeQuestionView(screen);
        view.bind(app.network.SwordSystem.get().gson().fromJson("{\"id\":7212,\"title\":\"q\",\"image_url\":\"http://127.0.0.1/img/q-7212.png\","
                + "\"user_choice_id\":\"72121\",\"choices\":[{\"id\":\"72121\",\"text\":\"a\"},{\"id\":\"72122\",\"text\":\"b\"}]}", Question2.class));
        View cover = view.findViewById(R.id.iv_cover);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertTrue(cover.getTag() instanceof com.bumptech.glide.request.Request);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
