package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import app.morechance.MoreChance;
import app.sword.listener.Callback;
import com.lanravia.medal.universe.moreChance.MoreChanceViewModel;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import response.ApiResponse;

/**
 * A signed-in user opens "more chance" from the side menu: the server's slider cards and invitees show; entering a
 * referrer's code is refused while empty, an unknown code is refused by the server, a referrer's code is sent and
 * the referrer takes the empty slot.
 */
@RunWith(RobolectricTestRunner.class)
// a phone tall enough for the signed-in side menu to show its rows down to "more chance"
@Config(qualifiers = "w411dp-h891dp")
public class ReferralTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void moreChanceShowsInviteesAndTakesTheReferrersCode() throws Exception {
        Account.returningUser("normal");
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Campaign"), 15000);
        assertTrue(AppHost.tap(screen, "iv_menu"));
        Shell.draw(screen, 1000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tapText(screen, "More chance"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("نگار دعوتی")
                && AppHost.countShown(a, "cv_card") >= 2, 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("نگار دعوتی") && texts.contains("امید دعوتی"));
        // the server's two slider pictures, each on its padded card
        assertTrue(AppHost.countShown(screen, "cv_card") >= 2);
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("referral/my-page/index"));

        // no referrer yet: the slot offers the code page
        assertTrue(AppHost.tap(screen, "btn_open_referral_page"));
        screen = AppHost.follow(screen, a -> false, 1500);
        assertTrue(AppHost.tap(screen, "btn_send"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("Enter referral code"), 3000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("Enter referral code"));
        assertTrue(!AppHost.requested("referral/insert/index"));

        EditText code = (EditText) screen.findViewById(screen.getResources()
                .getIdentifier("edt_code", "id", screen.getPackageName()));
        // a code that is no user's: the server refuses it
        code.setText("MDL1234");
        assertTrue(AppHost.tap(screen, "btn_send"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("Invalid referral code"), 10000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("Invalid referral code"));

        code.setText("MDL9000");
        assertTrue(AppHost.tap(screen, "btn_send"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("رضا معرف"), 15000);
        assertTrue(AppHost.api().requests().toString(), AppHost.requested("referral/insert/index?code=MDL9000"));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("رضا معرف"));

        anEmptyPayloadShowsTheRetry(screen);
    }

    /** A reply with code 200 and no data stops the loading and offers a retry instead of spinning on. */
    private static void anEmptyPayloadShowsTheRetry(Activity screen) throws Exception {
        Object presenter = ViewModelProviders.of((AppCompatActivity) screen).get(MoreChanceViewModel.class).presenter();
        Field field = presenter.getClass().getDeclaredField("responseCallback");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Callback<ApiResponse<MoreChance>> callback = (Callback<ApiResponse<MoreChance>>) field.get(presenter);
        assertTrue(!AppHost.visibleTexts(screen).contains("Try again"));
        callback.onResponse(new ApiResponse<MoreChance>() {
            @Override
            public Integer code() {
                return 200;
            }

            @Override
            public String message() {
                return "ok";
            }

            @Override
            public MoreChance data() {
                return null;
            }
        });
        Shell.draw(screen, 500);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("Try again"));
    }
}
