package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.lanravia.medal.misc.user.UserManager;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A signed-in user opens the profile link: the screen shows the server's profile (user/profile/info);
 * a picture picked in the gallery is posted as multipart to the profile's upload URL and the server's
 * reply is shown; a birth date picked in the picker and a changed name are saved to the server
 * (user/profile/update), whose answer is confirmed, and show when the profile is opened again, as
 * does the saved date after a change of the name alone; a confirmed logout makes the app forget the user.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void profileShowsTheServersDataAndSavesAChange() throws Exception {
        Account.returningUser("normal");
        Activity screen = AppHost.launch("https://sportsapp.example/user/profile",
                a -> Account.shows(a, "09121234567"), 30000);
        assertTrue(screen.getClass().getSimpleName() + AppHost.visibleTexts(screen) + AppHost.requests(),
                Account.shows(screen, "علی رضایی") && Account.shows(screen, "09121234567"));
        assertTrue(AppHost.requests().stream().anyMatch(r -> r.contains("user/profile/info")));

        // the picture the gallery hands back is posted as multipart; the reply (a Toast element) shows
        assertTrue(AppHost.tap(screen, "profileImage"));
        File picture = File.createTempFile("avatar", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity gallery = Robolectric.buildActivity(Activity.class).setup().get();
        gallery.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        String uploaded = "تصویر پروفایل شما ذخیره شد";
        screen = AppHost.follow(AppHost.returnResultToFragments(gallery, screen, 203),
                a -> uploaded.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(AppHost.requests().toString(), uploaded, ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.api().headersOf("user/profile/avatar").get("Content-Type").get(0).startsWith("multipart/form-data"));

        // a birth date picked in the Persian picker shows in its field
        assertTrue(AppHost.tap(screen, "tvBirthDay"));
        screen = AppHost.follow(screen, a -> AppHost.view(a, "year_picker") != null, 10000);
        // it opens on the saved date (1990-01-01 is 11 Dey 1368, the 10th month)
        NumberPicker month = (NumberPicker) AppHost.view(screen, "month_picker");
        assertEquals(10, month.getValue());
        ((NumberPicker) AppHost.view(screen, "year_picker")).setValue(1370);
        month.setValue(5);
        ((NumberPicker) AppHost.view(screen, "day_picker")).setValue(20);
        assertTrue(AppHost.tap(screen, "tv_positive"));
        screen = AppHost.follow(screen, a -> AppHost.view(a, "tvBirthDay") != null, 10000);
        String born = ((TextView) AppHost.view(screen, "tvBirthDay")).getText().toString();
        assertTrue(born, born.contains("۲۰ مرداد ۱۳۷۰"));

        assertTrue(AppHost.type(screen, "fullName", "علی رضایی‌نژاد"));
        // the server keeps what was saved: the reopened profile shows the new name and birth date
        screen = saveAndReopen(screen);
        assertEquals("علی رضایی‌نژاد", ((TextView) AppHost.view(screen, "fullName")).getText().toString());
        assertEquals(born, ((TextView) AppHost.view(screen, "tvBirthDay")).getText().toString());
        // a change of the name alone posts the saved birth date with it
        assertTrue(AppHost.type(screen, "fullName", "علی رضایی"));
        screen = saveAndReopen(screen);
        assertEquals("علی رضایی", ((TextView) AppHost.view(screen, "fullName")).getText().toString());
        assertEquals(born, ((TextView) AppHost.view(screen, "tvBirthDay")).getText().toString());
        // a confirmed logout makes the app forget the signed-in user
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tap(screen, "tvLogout"));
        String yes = RuntimeEnvironment.getApplication().getString(com.lanravia.medal.R.string.mdl_st_common_yes);
        screen = AppHost.follow(screen, a -> ShadowDialog.getLatestDialog() != null
                && AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes) != null, 10000);
        AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes).performClick();
        // the logout runs on its own thread: the flag clears before the user is forgotten
        AppHost.follow(screen, a -> !UserManager.get().isLogin()
                && "none".equals(UserManager.get().getUser().getValue().role()), 10000);
        assertFalse(UserManager.get().isLogin());
        assertEquals("none", UserManager.get().getUser().getValue().role());
    }

    /**
     * Saves (user/profile/update), whose answer is confirmed to the user, and, as saving leaves the
     * page, opens the profile again from the side menu's profile entry.
     */
    private static Activity saveAndReopen(Activity screen) {
        ShadowToast.reset();
        assertTrue(AppHost.tap(screen, "btnSave"));
        String done = RuntimeEnvironment.getApplication().getString(
                com.lanravia.medal.R.string.mdl_st_common_sentence_error_successful_operation);
        screen = AppHost.follow(screen, a -> done.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(AppHost.requests().toString(), done, ShadowToast.getTextOfLatestToast());
        String profile = RuntimeEnvironment.getApplication().getString(com.lanravia.medal.R.string.mdl_st_common_profile);
        screen = AppHost.follow(screen, a -> AppHost.view(a, "iv_menu") != null, 10000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tap(screen, "iv_menu"));
        Shell.draw(screen, 1000);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.tapText(screen, profile));
        Shell.draw(screen, 1000);
        // the drawer stays open over the opened profile; back closes it, as a user does
        screen.onBackPressed();
        Shell.draw(screen, 1000);
        return AppHost.follow(screen, a -> AppHost.view(a, "tvLogout") != null, 10000);
    }
}
