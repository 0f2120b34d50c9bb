/*
 * Static helpers that build pieces of the forecast display. They produce a two-text drawable with
 * a themed rounded border from home and away numbers, ordered by layout direction, and parallel
 * letter and color lists for three game results. They also make a centered percentage text and run
 * a connectivity check that shows a dialog when offline. The methods share no state: the drawable
 * and percent helpers read theme colors through the given view's context, while the result helper
 * reads fixed colors from the given context.
 */
package app.forecast;

import static app.color2.ColorValue.create;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.View;

import com.fenvidor.smx.misc.platform.AppServices.DialogHelper;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.forecast.drawableforecast.GradientStyle;
import com.lanravia.medal.universe.forecast.drawableforecast.TextDrawable;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.text.TextEntity;

import java.util.ArrayList;
import java.util.List;

import app.color2.ColorValue;
import app.atom.Universe;
import app.factory2.ViewUtils;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

public class ForecastUtils {

    /**
     * Puts away first and home second when RtlUtils.isRtl() is true, otherwise home first, and a
     * null score shows as "?". For example, home 2 and away null in a left-to-right layout give
     * start text "2" and end text "?".
     */
    public static TextDrawable createDrawable2Text(Integer home, Integer away, View view) {
        String firstText = null;
        String secondText = null;
        if ((RtlUtils.isRtl() ? away : home) != null) {
            if (RtlUtils.isRtl()) {
                firstText = String.valueOf(away);
            } else {
                firstText = String.valueOf(home);
            }
        } else {
            firstText = String.valueOf("?");
        }
        if ((RtlUtils.isRtl() ? home : away) != null) {
            if (RtlUtils.isRtl()) {
                secondText = String.valueOf(home);
            } else {
                secondText = String.valueOf(away);
            }
        } else {
            secondText = "?";
        }

        // Both texts use the same centered TextContent style, and the border uses a 5f corner
        // radius, stroke width 1 and the theme's popular-choices border color read from the view's
        // context.
        return TextDrawable.builder()
                .atom(Universe.atom("Medal2TextDrawable"))
                .startText(TextEntity
                        .builder()
                        .atom(Universe.atom("TextContent"))
                        .gravity("center")
                        .text(firstText)
                        .build())
                .endText(TextEntity
                        .builder()
                        .atom(Universe.atom("TextContent"))
                        .gravity("center")
                        .text(secondText)
                        .build())
                .gradientDrawable(GradientStyle
                        .builder()
                        .atom(Universe.atom("Medal2TextDrawable"))
                        .cornerRadius(5f)
                        .strokeColor(create(ThemeUtils.readColor(view.getContext(), R.attr.mdl_forecast_popular_choices_border_color)))
                        .strokeWidth(1)
                        .build())
                .build();
    }

    /**
     * Pads the history to three entries with "EQUAL", in front for away and at the back for home.
     * For example, home with ["WINNER"] becomes WINNER, EQUAL, EQUAL, which gives icons W, D, D
     * and colors green, gray, gray. A null history gives three EQUAL entries. An empty list, a
     * list longer than three, or a side other than "home" or "away" leaves fewer than three
     * entries, so the loop's get throws IndexOutOfBoundsException.
     */
    public static Pair<List<String>, List<ColorValue>> getColorStatus(List<String> gameHistory, String side, Context context) {
        List<ColorValue> color = new ArrayList<>();
        List<String> icon = new ArrayList<>();
        List<String> gameResult = new ArrayList<>();
        if (gameHistory == null) {
            gameResult.add("EQUAL");
            gameResult.add("EQUAL");
            gameResult.add("EQUAL");
        } else {
            if (side.equals("away")) {
                if (gameHistory.size() == 3) {
                    gameResult.addAll(gameHistory);
                } else if (gameHistory.size() == 2) {
                    gameResult.add("EQUAL");
                    gameResult.add(gameHistory.get(0));
                    gameResult.add(gameHistory.get(1));
                } else if (gameHistory.size() == 1) {
                    gameResult.add("EQUAL");
                    gameResult.add("EQUAL");
                    gameResult.add(gameHistory.get(0));
                }
            } else if (side.equals("home")) {
                if (gameHistory.size() == 3) {
                    gameResult.addAll(gameHistory);
                } else if (gameHistory.size() == 2) {
                    gameResult.add(gameHistory.get(0));
                    gameResult.add(gameHistory.get(1));
                    gameResult.add("EQUAL");
                } else if (gameHistory.size() == 1) {
                    gameResult.add(gameHistory.get(0));
                    gameResult.add("EQUAL");
                    gameResult.add("EQUAL");
                }
            }
        }
        // Walks the three slots in order so the icon and color lists stay index-aligned: LOSER
        // gives red L, WINNER green W, EQUAL gray D. Any other string gives gray "-", and a null
        // entry makes the string switch throw NullPointerException.
        for (int i = 0; i < 3; i++) {
            switch (gameResult.get(i)) {
                case "LOSER":
                    color.add(create(ContextCompat.getColor(context, R.color.mdl_nc_generic_red)));
                    icon.add("L");
                    break;
                case "WINNER":
                    color.add(create(ContextCompat.getColor(context, R.color.mdl_nc_generic_green)));
                    icon.add("W");
                    break;
                case "EQUAL":
                    color.add(create(ContextCompat.getColor(context, R.color.mdl_nc_generic_gray_72)));
                    icon.add("D");
                    break;
                default:
                    color.add(create(ContextCompat.getColor(context, R.color.mdl_nc_generic_gray_72)));
                    icon.add("-");
            }
        }
        return new Pair<>(icon, color);
    }

    /**
     * A null value gives empty text rather than "null%", and 40 gives "40%".
     */
    public static TextEntity generateForecastPercentText(Integer value, View view) {
        String text = "";
        if (value != null) {
            text = value + "%";
        }
        return TextEntity.builder()
                .atom(Universe.atom("TextTitle"))
                .text(text)
                .gravity("center")
                .color(create(ThemeUtils.readColor(view.getContext(), R.attr.mdl_forecast_popular_choices_percent_text_color)))
                .build();
    }

    /**
     * Checks connectivity through the global Universe context and uses the view only to anchor the
     * no-internet dialog. It returns false after showing the dialog so callers can stop the
     * action.
     */
    public static boolean isNetworkConnected(View view) {
        if (!ViewUtils.isNetworkConnected(Universe.get().context())) {
            DialogHelper.showDialog(view,
                    view.getContext().getString(R.string.mdl_st_common_sentence_error_no_internet), null, null);
            return false;
        }
        return true;
    }
}
