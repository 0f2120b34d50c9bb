package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.google.gson.Gson;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.rewardpackages.rewardpackage.Lock;
import com.lanravia.medal.universe.rewardpackages.rewardpackage.LockView;
import java.util.Arrays;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The campaign tab's prediction rewards row opens the reward list: the server's package winners
 * with their rewards; a winner's Instagram icon opens that page.
 */
@RunWith(RobolectricTestRunner.class)
// a phone tall enough for the campaign list to show its rows down to the rewards row
@Config(qualifiers = "w411dp-h891dp")
public class RewardListTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void campaignRewardsRowListsThePackageWinners() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Campaign"), 15000);
        assertTrue(AppHost.tapText(screen, "Campaign"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("برندگان جوایز پیش‌بینی"), 15000);
        assertTrue(AppHost.tapText(screen, "برندگان جوایز پیش‌بینی"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("الهام صادقی"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("کاوه نظری") && texts.contains("گوشی هوشمند")
                && texts.contains("کارت هدیه ۵۰۰ هزار تومانی") && texts.contains("بسته پیش‌بینی هفته پانزدهم"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("event/package/winners"));
        assertEquals(1, AppHost.countShown(screen, "iv_instagram"));
        // a winner row is laid out in the app's reading direction
        View row = (View) AppHost.view(screen, "iv_instagram").getParent();
        assertEquals(RtlUtils.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR, row.getLayoutDirection());

        assertTrue(AppHost.tap(screen, "iv_instagram"));
        screen = AppHost.follow(screen, a -> Shell.web(a) != null
                && "https://www.instagram.com/kaveh.nazari".equals(shadowOf(Shell.web(a)).getLastLoadedUrl()), 15000);
        assertTrue(Shell.top(screen), Shell.web(screen) != null);
        assertEquals("https://www.instagram.com/kaveh.nazari", shadowOf(Shell.web(screen)).getLastLoadedUrl());
        openAndClosedLocksLookDifferent(screen);
    }

    /** A package's lock row shows an open lock otherwise than a closed one. */
    private static void openAndClosedLocksLookDifferent(Activity screen) {
        Gson gson = app.network.SwordSystem.get().gson();
        LockView lockView = new LockView(screen);
        lockView.bind(Arrays.asList(gson.fromJson("{\"status\":true,\"type\":\"game\"}", Lock.class),
                gson.fromJson("{\"status\":false,\"type\":\"game\"}", Lock.class)));
        ViewGroup locks = lockView.findViewById(R.id.locksContainer);
        assertEquals(2, locks.getChildCount());
        assertNotSame(((ImageView) locks.getChildAt(0)).getDrawable().getConstantState(),
                ((ImageView) locks.getChildAt(1)).getDrawable().getConstantState());
    }
}
