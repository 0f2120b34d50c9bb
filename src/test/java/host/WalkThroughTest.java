package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;
import com.fenvidor.smx.misc.platform.AppServices;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * First launch: the launcher shows the walkthrough's pages, its button walks them (the label turns
 * to "Get start" on the last step) and then opens the welcome; the next launch goes straight to boot.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkThroughTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void firstLaunchWalksThePagesThenLaterLaunchesSkipThem() throws Exception {
        // the manifest's launcher is the walkthrough
        assertEquals("com.fenvidor.smx.content.walktrough.WalkThroughActivity", org.robolectric.RuntimeEnvironment
                .getApplication().getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.lanravia.medal"), 0)
                .get(0).activityInfo.name);
        Activity walk = launcher();
        assertNull(shadowOf(walk).peekNextStartedActivity());
        ViewPager pager = walk.findViewById(walk.getResources().getIdentifier("view_pager", "id", walk.getPackageName()));
        TextView button = walk.findViewById(walk.getResources().getIdentifier("tv_walk_trough", "id", walk.getPackageName()));
        walk = AppHost.follow(walk, a -> pager.getChildCount() > 0, 5000);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(pager.getChildCount() > 0 && pager.getChildAt(0).findViewById(
                walk.getResources().getIdentifier("iv_image", "id", walk.getPackageName())) instanceof ImageView);
        assertEquals("Next", button.getText().toString());
        assertFalse(AppServices.prefs().getBoolean("FirstTimeRunApp", true));

        // the button walks the pages toward the first; the last step offers to start
        assertTrue(AppHost.tap(walk, "tv_walk_trough"));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Next", button.getText().toString());
        assertTrue(AppHost.tap(walk, "tv_walk_trough"));
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Get start", button.getText().toString());
        assertNull(shadowOf(walk).peekNextStartedActivity());
        assertTrue(AppHost.tap(walk, "tv_walk_trough"));
        assertTrue(walk.isFinishing());
        Activity screen = AppHost.follow(walk, a -> a.getClass().getSimpleName().equals("BootActivity")
                && AppHost.visibleTexts(a).contains("Get start"), 15000);
        assertEquals("BootActivity", screen.getClass().getSimpleName());
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("Get start"));

        // a later launch of the launcher redirects to boot at once
        Activity again = launcher();
        Intent next = shadowOf(again).peekNextStartedActivity();
        assertNotNull(next);
        assertTrue(again.isFinishing());
        assertEquals("com.fenvidor.smx.content.boot.BootActivity", next.getComponent().getClassName());
    }

    private static Activity launcher() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.lanravia.medal", "com.fenvidor.smx.content.walktrough.WalkThroughActivity");
        Activity activity = Robolectric.buildActivity(
                com.fenvidor.smx.content.walktrough.WalkThroughActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
