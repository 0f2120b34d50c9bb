package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A coming match's Predict tab (the match opened from its row on the matches tab) shows the server's
 * prediction row for it; tapping the row opens the match's forecast, and a signed-in user's pick is
 * posted to the submit url the server gave; one the server refuses (402) asks to update the plan. Back
 * on the match screen the Predict tab shows the accepted pick, and so does the match's row on the matches tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MatchPredictionTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void predictionTabSubmitsAPick() throws Exception {
        Account.returningUser("normal");
        Activity screen = AppHost.launch(null, a -> AppHost.visibleTexts(a).contains("Matches"), 20000);
        assertTrue(AppHost.tapText(screen, "Matches"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("پرسپولیس"), 20000);
        assertTrue(AppHost.tapText(screen, "پرسپولیس"));
        screen = AppHost.follow(screen, a -> tab(a, "Predict") != null, 20000);
        tab(screen, "Predict").performClick();
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("نتیجه دیدار را پیش‌بینی کنید"), 20000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("نتیجه دیدار را پیش‌بینی کنید"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("/v8_2_0/event/prediction?id=307"));

        assertTrue(AppHost.tapText(screen, "نتیجه دیدار را پیش‌بینی کنید"));
        screen = AppHost.follow(screen, a -> AppHost.view(a, "b_insert") != null, 20000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("پرسپولیس") && texts.contains("تراکتور")
                && texts.contains("31%") && texts.contains("Predict"));
        assertTrue(AppHost.requests().toString(), AppHost.requested("/v8_2_0/event/forecast?id=307"));
        // the users' top pick (2 - 0) fills the pickers, then the pick is sent
        assertTrue(AppHost.tap(screen, "forecast1"));
        assertTrue(AppHost.tap(screen, "b_insert"));
        screen = AppHost.follow(screen, a -> AppHost.requested("/v8_2_0/event/forecast/submit?id=307")
                && AppHost.visibleTexts(a).contains("Edit prediction"), 20000);
        assertTrue(AppHost.requests().toString(),
                AppHost.requested("/v8_2_0/event/forecast/submit?id=307 form home_team=2&away_team=0"));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("Edit prediction"));

        // back closes the server's message (its dialog), then leaves the forecast for the match
        // screen (no crash), whose Predict tab shows the pick
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // a pick the server refuses (402, a subscription needed: its data answers a home pick of 5)
        // asks to update the plan and is not kept
        ((NumberPicker) AppHost.view(screen, "np_start_picker")).setValue(5);
        assertTrue(AppHost.tap(screen, "b_insert"));
        screen = AppHost.follow(screen, a -> ShadowDialog.getLatestDialog() != null && AppHost.findText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Update subscription plan") != null, 20000);
        assertTrue(AppHost.requests().toString(), AppHost.requested("submit?id=307 form home_team=5&away_team=0"));
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        screen.onBackPressed();
        screen = AppHost.follow(screen, a -> "2".equals(text(a, "tv_forecast_home")), 20000);
        assertEquals(AppHost.visibleTexts(screen).toString(), "2", text(screen, "tv_forecast_home"));
        assertEquals("0", text(screen, "tv_forecast_away"));

        // and so does the match's row on the matches tab (its tv_away_forecast holds the home pick)
        screen.onBackPressed();
        screen = AppHost.follow(screen, a -> rowText(a, "tv_away_forecast") != null, 20000);
        assertEquals(AppHost.visibleTexts(screen).toString(), "2", rowText(screen, "tv_away_forecast"));
        assertEquals("0", rowText(screen, "tv_home_forecast"));
        bindingAForecastKeepsItsOrder(screen);
        rebindingAChartKeepsOneSetOfCells(screen);
        aChartWithPartsMissingLaysOut(screen);
    }

    /**
     * A chart whose summary has no results, or that lacks a team, lays out its cells as a whole one
     * does, and on screen shows it with its missing team's logo as the placeholder.
     */
    private static void aChartWithPartsMissingLaysOut(Activity screen) throws Exception {
        com.lanravia.medal.universe.matchdetail.prediction.PredictionChartView chart =
                new com.lanravia.medal.universe.matchdetail.prediction.PredictionChartView(screen);
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 400);
        java.lang.reflect.Method layoutCells = chart.getClass().getDeclaredMethod("layoutCells");
        layoutCells.setAccessible(true);
        String home = "\"home_team\":{\"team\":{\"id\":\"201\",\"logo\":\"http://127.0.0.1/img/team-201.png\"}}";
        String away = "\"away_team\":{\"team\":{\"id\":\"204\",\"logo\":\"http://127.0.0.1/img/team-204.png\"}}";
        String results = "\"both\":{\"participant_count\":1,\"forecast_results\":[[1,0,0,0,0],[0,0,0,0,0],[0,0,0,0,0],[0,0,0,0,0],[0,0,0,0,0]]}";
        for (String json : new String[] {home + "," + away + ",\"both\":{\"participant_count\":0}", home + "," + results, away + "," + results}) {
            chart.bind(app.network.SwordSystem.get().gson().fromJson("{" + json + "}", prediction.PredictionChart.class));
            layoutCells.invoke(chart);
            assertEquals(json, 27, chart.getChildCount()); // two names, 23 circles and 2 logos
        }
        // On screen the missing home team's logo, an empty url, loads as the placeholder.
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(chart);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /**
     * A prediction chart bound again (as a match result update rebinds its row) keeps one circle a
     * score and one logo a team, and its new circles show as the first ones did.
     */
    private static void rebindingAChartKeepsOneSetOfCells(Activity screen) {
        com.lanravia.medal.universe.matchdetail.prediction.PredictionChartView chart =
                new com.lanravia.medal.universe.matchdetail.prediction.PredictionChartView(screen);
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(chart, new ViewGroup.LayoutParams(400, 400));
        prediction.PredictionChart data = app.network.SwordSystem.get().gson().fromJson("{\"home_team\":{\"team\":{\"id\":\"201\",\"logo\":\"http://127.0.0.1/img/team-201.png\"}},"
                + "\"away_team\":{\"team\":{\"id\":\"204\",\"logo\":\"http://127.0.0.1/img/team-204.png\"}},\"both\":{\"participant_count\":3,\"forecast_results\":"
                + "[[1,0,0,0,0],[0,1,0,0,0],[1,0,0,0,0],[0,0,0,0,0],[0,0,0,0,0]]}}", prediction.PredictionChart.class);
        chart.bind(data);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        int children = chart.getChildCount();
        chart.startAnim();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        chart.bind(data);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(children, chart.getChildCount());
        for (int i = 0; i < chart.getChildCount(); i++) {
            View circle = chart.getChildAt(i).findViewById(com.lanravia.medal.R.id.backCircle);
            assertTrue(circle == null || circle.getVisibility() == View.VISIBLE);
        }
        ((ViewGroup) screen.findViewById(android.R.id.content)).removeView(chart);
    }

    /** A forecast bound right to left, once or again, keeps its own order; only its pages are mirrored. */
    private static void bindingAForecastKeepsItsOrder(Activity screen) throws Exception {
        com.google.gson.JsonObject json = new com.google.gson.JsonParser().parse(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/data/event/forecast/id/307.json")), "UTF-8")).getAsJsonObject();
        com.google.gson.JsonArray items = json.getAsJsonArray("medal_forecast_list");
        com.google.gson.JsonObject second = items.get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", "308");
        items.add(second);
        app.forecast.Forecast forecast = app.network.SwordSystem.get().gson().fromJson(json, app.forecast.Forecast.class);
        app.forecast.SlidesPager pager = app.forecast.SlidesPager.create(new android.support.v4.view.ViewPager(screen), null);
        assertTrue(com.lanravia.nargeel.rtlizer.RtlUtils.isRtl());
        pager.bind(forecast);
        assertEquals("307", forecast.forecastList().get(0).id());
        pager.bind(forecast);
        assertEquals("307", forecast.forecastList().get(0).id());
    }

    /** The text of the shown view with that id name, or null. */
    private static String text(Activity activity, String idName) {
        View view = AppHost.view(activity, idName);
        return view instanceof TextView ? String.valueOf(((TextView) view).getText()) : null;
    }

    /** The text of the shown view with that id name in the row of match 307 (پرسپولیس - تراکتور), or null. */
    private static String rowText(Activity activity, String idName) {
        View row = AppHost.findText(activity.getWindow().getDecorView(), "پرسپولیس");
        while (row != null && row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View view = row == null ? null : row.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
        return view instanceof TextView && view.isShown() ? String.valueOf(((TextView) view).getText()) : null;
    }

    /** The tab strip's tab showing that title, or null. */
    private static View tab(Activity activity, String title) {
        TabLayout tabs = find(activity.getWindow().getDecorView());
        if (tabs == null) {
            return null;
        }
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View custom = tabs.getTabAt(i).getCustomView();
            if (custom instanceof TextView && title.contentEquals(((TextView) custom).getText())) {
                return (View) custom.getParent();
            }
        }
        return null;
    }

    private static TabLayout find(View view) {
        if (view instanceof TabLayout && view.isShown()) {
            return (TabLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TabLayout found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
