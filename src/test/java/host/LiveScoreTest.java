package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.widget.ImageViewCompat;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.lanravia.medal.universe.matchrow.MatchProgressView;
import com.lanravia.medal.universe.smmatch.MatchRowPenaltyView;
import com.lanravia.medal.universe.smmatch.liveprogress.LiveProgressType;
import com.lanravia.medal.universe.smmatch.liveprogress.MarkerLayout;
import com.fenvidor.smx.content.pushnotification.FCMMessagingService;
import com.fenvidor.smx.misc.platform.AppServices;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.match.Match;
import app.match.MatchRow;
import app.match.model.MatchStatus;
import sports.model.Incident2;

/**
 * The matches tab shows the live match (306, Esteghlal 1 - 0 Sepahan); a "match" push with a new
 * score arrives through the app's Firebase messaging service, goes through the live-data receiver,
 * LiveDataManager and MatchPushProcessor, and the open row shows the new score.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {
    private static final String HOME = "استقلال";

    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void aScorePushChangesTheOpenRow() throws Exception {
        AppServices.RuntimeFlags.disableFirstRun();
        AppServices.RuntimeFlags.disableQuickSetting();
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Matches"), 20000);
        assertTrue(AppHost.tapText(screen, "Matches"));
        screen = AppHost.follow(screen, a -> score(a, "tv_home_result") != null, 15000);
        assertEquals(AppHost.visibleTexts(screen).toString(), "1", score(screen, "tv_home_result"));
        assertEquals("0", score(screen, "tv_away_result"));
        assertTrue(AppHost.api().requests().stream().anyMatch(r -> r.contains("/event/day?time=")));

        String push = "{\"data\":{\"type\":\"match\",\"send_time\":" + (AppServices.ServerClock.getCurrentTime() + 1000)
                + ",\"payload\":{\"title\":\"گل\",\"body\":\"استقلال ۲ - ۰ سپاهان\",\"push_id\":\"match306\","
                + "\"match_status\":\"secondHalfStarted\",\"match_score\":{\"home\":{\"score\":\"2\"},\"away\":{\"score\":\"0\"}}}}}";
        Bundle data = new Bundle();
        data.putString("from", "/topics/match306");
        data.putString("_wp", "{\"type\":\"data\"}");
        data.putString("custom", push);
        Intent received = new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(data);
        Robolectric.buildService(FCMMessagingService.class, received).create().startCommand(0, 1);

        screen = AppHost.follow(screen, a -> "2".equals(score(a, "tv_home_result")), 15000);
        assertEquals(AppHost.visibleTexts(screen).toString(), "2", score(screen, "tv_home_result"));
        assertEquals("0", score(screen, "tv_away_result"));

        suddenDeathShootOutBinds(screen);
        progressIconsDrawOnce(screen);
        textMarkersSitAtTheBottom(screen);
    }

    /** The live bar's full-time text markers take their bottom gravity. */
    private static void textMarkersSitAtTheBottom(Activity activity) {
        MarkerLayout markers = new MarkerLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(markers);
        markers.bind(LiveProgressType.FullTime);
        shadowOf(Looper.getMainLooper()).idle();
        View marker = markers.getChildAt(1);
        assertTrue(marker instanceof TextView);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) marker.getLayoutParams()).gravity);
        ((ViewGroup) markers.getParent()).removeView(markers);
    }

    /** A row's progress bar keeps one goal icon beside its time label, and the clock once a half ends. */
    private static void progressIconsDrawOnce(Activity activity) {
        MatchProgressView bar = new MatchProgressView(activity);
        bar.bind(90, new MatchRow("1", new Match()));
        List<Incident2> incidents = new ArrayList<>();
        for (String type : new String[]{"substitution", "goal", "substitution"}) {
            incidents.add(Incident2.builder().id(type).type(type).isHome(true).time(String.valueOf(20 * incidents.size() + 10)).date(0L).build());
        }
        bar.setIncidents(incidents);
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(70, View.MeasureSpec.EXACTLY));
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 70, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 3; i++) {
            bar.draw(canvas);
        }
        assertEquals(2, bar.getChildCount());
        Match ended = new Match();
        ended.setStatus(MatchStatus.FIRST_HALF_ENDED.getKey());
        bar.bind(90, new MatchRow("2", ended));
        bar.draw(canvas);
        bar.draw(canvas);
        // the clock icon, the time label and the goal icon
        assertEquals(3, bar.getChildCount());
    }

    /** A row's penalty marks take a shoot-out past five kicks a side, then a shorter one afresh. */
    private static void suddenDeathShootOutBinds(Activity activity) {
        List<Incident2> kicks = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            kicks.add(Incident2.builder().id("p" + i).type("goal").isHome(i % 2 == 0).time("120").date(0L).build());
        }
        MatchRowPenaltyView marks = new MatchRowPenaltyView(activity);
        marks.bind(kicks);
        marks.bind(kicks.subList(0, 2));
        ImageView third = marks.findViewById(activity.getResources().getIdentifier("iv_p_start_3", "id", activity.getPackageName()));
        int gray = activity.getResources().getColor(activity.getResources().getIdentifier("mdl_nc_generic_gray_72", "color", activity.getPackageName()));
        assertEquals(gray, ImageViewCompat.getImageTintList(third).getDefaultColor());
    }

    /** The text of the named score view in the shown row of the live match, or null. */
    private static String score(Activity activity, String idName) {
        View home = AppHost.findText(activity.getWindow().getDecorView(), HOME);
        View row = home;
        while (row != null && row.getParent() instanceof View && !(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        if (row == null || home == null) {
            return null;
        }
        TextView score = row.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
        return score == null || !score.isShown() ? null : String.valueOf(score.getText());
    }
}
