/*
 * Helpers that turn a match's prediction state into UI colors, texts and icons, and that handle
 * taps on the prediction control. Status strings are compared with ForecastState values and
 * MatchStatus keys. A null forecast status is treated as CAN_FORECAST in the color and text
 * lookups. canForecast combines the match status, through isMatchLive, with the forecast status.
 * Both predictionClicked overloads use it to choose between opening the forecast's target page and
 * showing a warning toast. Strings, drawables and some colors are resolved through App.get().
 */
package app.prediction.ui;

import app.login.source.LoginScene;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import app.atom.Universe;
import app.color2.ColorValue;
import app.match.Match;
import app.match.MatchScore;
import app.match.model.ForecastState;
import app.match.model.MatchStatus;
import app.model3.League;
import app.model3.MatchItem;
import app.navigation2.Navigator;
import app.target.PageElement;
import app.theme.AndroidUtils;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class PredictionUtils {

    /**
     * Maps a forecast status to a color: CAN_FORECAST (and null) gives yellow, EXACT green,
     * WAITING and CAN_EDIT_FORECAST light yellow, INCORRECT red, CORRECT light green and
     * CANT_FORECAST gray. Any other string keeps defaultColor, so an input of "foo" returns
     * defaultColor unchanged.
     */
    public static final int getPredictionColor(Context context, String status, int defaultColor) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        int color = defaultColor;
        if (status == null) {
            status = ForecastState.CAN_FORECAST.getValue();
        }

        if (Intrinsics.areEqual(status, ForecastState.CAN_FORECAST.getValue())) {
            color = getColorResource(R.color.mdl_nc_generic_yellow, context);
        } else if (Intrinsics.areEqual(status, ForecastState.EXACT.getValue())) {
            color = getColorResource(R.color.mdl_nc_generic_green, context);
        } else if (!Intrinsics.areEqual(status, ForecastState.WAITING.getValue()) && !Intrinsics.areEqual(status, ForecastState.CAN_EDIT_FORECAST.getValue())) {
            if (Intrinsics.areEqual(status, ForecastState.INCORRECT.getValue())) {
                color = getColorResource(R.color.mdl_nc_generic_red, context);
            } else if (Intrinsics.areEqual(status, ForecastState.CORRECT.getValue())) {
                color = getColorResource(R.color.mdl_nc_generic_green_light, context);
            } else if (Intrinsics.areEqual(status, ForecastState.CANT_FORECAST.getValue())) {
                color = getColorResource(R.color.mdl_nc_generic_gray_4, context);
            }
        } else {
            color = getColorResource(R.color.mdl_nc_generic_yellow_light, context);
        }

        return color;
    }

    /**
     * Same status mapping as getPredictionText except for the fallback string. CAN_FORECAST,
     * CANT_FORECAST, null and unknown statuses all get that fallback.
     */
    public static final String getPredictionShortText(String status) {
        String text;
        if (status == null) {
            status = ForecastState.CAN_FORECAST.getValue();
        }

        if (Intrinsics.areEqual(status, ForecastState.EXACT.getValue())) {
            text = getStringResource(R.string.mdl_st_common_exact);
        } else if (Intrinsics.areEqual(status, ForecastState.WAITING.getValue())) {
            text = getStringResource(R.string.mdl_st_common_pending);
        } else if (Intrinsics.areEqual(status, ForecastState.CAN_EDIT_FORECAST.getValue())) {
            text = getStringResource(R.string.mdl_st_common_edit);
        } else if (Intrinsics.areEqual(status, ForecastState.INCORRECT.getValue())) {
            text = getStringResource(R.string.mdl_st_common_incorrect);
        } else if (Intrinsics.areEqual(status, ForecastState.CORRECT.getValue())) {
            text = getStringResource(R.string.mdl_st_common_correct);
        } else {
            text = getStringResource(R.string.mdl_st_common_lower_prediction);
        }

        return text;
    }

    public static final String getPredictionText(String status) {
        String text;
        if (status == null) {
            status = ForecastState.CAN_FORECAST.getValue();
        }

        if (Intrinsics.areEqual(status, ForecastState.EXACT.getValue())) {
            text = getStringResource(R.string.mdl_st_common_exact);
        } else if (Intrinsics.areEqual(status, ForecastState.WAITING.getValue())) {
            text = getStringResource(R.string.mdl_st_common_pending);
        } else if (Intrinsics.areEqual(status, ForecastState.CAN_EDIT_FORECAST.getValue())) {
            text = getStringResource(R.string.mdl_st_common_edit);
        } else if (Intrinsics.areEqual(status, ForecastState.INCORRECT.getValue())) {
            text = getStringResource(R.string.mdl_st_common_incorrect);
        } else if (Intrinsics.areEqual(status, ForecastState.CORRECT.getValue())) {
            text = getStringResource(R.string.mdl_st_common_correct);
        } else {
            text = getStringResource(R.string.mdl_st_common_predict);
        }

        return text;
    }

    /**
     * Opens the forecast's target page only when canForecast allows it. If login is true and the
     * user's role is NONE, it shows the login dialog and returns without navigating. Navigation
     * does nothing if the forecast, its target or the resolved navigator is null.
     */
    public static final void predictionClicked(Match data, View view, boolean login) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (canForecast(data.getStatus(), data.getForecast())) {
            if (login) {
                UserManager userManager = UserManager.get();
                Intrinsics.checkExpressionValueIsNotNull(userManager, "UserManager.get()");
                if (Intrinsics.areEqual(userManager.getUserRole().serializedName(), Role.NONE.serializedName())) {
                    AppServices.DialogHelper.showLoginDialog(view.getRootView(), LoginScene.COMMENT);
                    return;
                }
            }

            MatchScore forecast = data.getForecast();
            if (forecast != null) {
                PageElement target = forecast.target;
                if (target != null) {
                    Navigator navigator = Universe.navigator(target);
                    if (navigator != null) {
                        navigator.navigate();
                    }
                }
            }

        } else {
            // Shown for live matches, for a null forecast, and for any forecast status other than
            // CAN_FORECAST or CAN_EDIT_FORECAST.
            Toast.makeText(view.getContext(), R.string.mdl_st_common_sentence_warning_match_prediction, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as the Match overload, except that the tap is reported to analytics even when the
     * login dialog replaced navigation.
     */
    public static final void predictionClicked(MatchItem match, View view, boolean login) {
        Intrinsics.checkParameterIsNotNull(match, "match");
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (canForecast(match.smBasicMatch().status(), match.forecast())) {
            // A guest gets the login dialog instead of the prediction page; the click is still reported below.
            boolean loginShown = false;
            if (login) {
                UserManager userManager = UserManager.get();
                Intrinsics.checkExpressionValueIsNotNull(userManager, "UserManager.get()");
                if (Intrinsics.areEqual(userManager.getUserRole().serializedName(), Role.NONE.serializedName())) {
                    AppServices.DialogHelper.showLoginDialog(view.getRootView(), LoginScene.COMMENT);
                    loginShown = true;
                }
            }

            if (!loginShown) {
                MatchScore forecast = match.forecast();
                if (forecast != null) {
                    PageElement target = forecast.target;
                    if (target != null) {
                        Navigator navigator = Universe.navigator(target);
                        if (navigator != null) {
                            navigator.navigate();
                        }
                    }
                }
            }

            // Trending leagues get their own analytics event and return early. A null league falls
            // through to the general event.
            if (match.smBasicMatch().league() != null) {
                League league = match.smBasicMatch().league();
                if (league == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkExpressionValueIsNotNull(league, "match.smBasicMatch().league()!!");
                if (league.isTrend()) {
                    App.environment().analytics().home().matchTab().calendarMatchPredictTrendingSelected(match.smBasicMatch().id());
                    return;
                }
            }

            App.environment().analytics().home().matchTab().calendarMatchPredictSelected(match.smBasicMatch().id());
        } else {
            Toast.makeText(view.getContext(), R.string.mdl_st_common_sentence_warning_match_prediction, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The inactive icon is used only for CANT_FORECAST. A null forecast or any other status gets
     * the active icon. Either icon comes in a dark or light variant for the current theme.
     */
    public static final Drawable getPredictionIcon(MatchScore forecast) {
        if (forecast != null && Intrinsics.areEqual(forecast.status, ForecastState.CANT_FORECAST.getValue())) {
            if (AppServices.ThemeManager.isDark()) {
                return getDrawableResource(R.drawable.m_predict_dark_deactive);
            } else {
                return getDrawableResource(R.drawable.m_predict_light_deactive);
            }
        }

        if (AppServices.ThemeManager.isDark()) {
            return getDrawableResource(R.drawable.m_predict_dark);
        } else {
            return getDrawableResource(R.drawable.m_predict_light);
        }
    }

    /**
     * Unlike the lookups above, status must be non-null here. Only CANT_FORECAST reads its color
     * from a theme attribute; every other status gets a fixed navy shade.
     */
    public static final ColorValue getPredictionTextColor(String status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        ColorValue color;
        if (Intrinsics.areEqual(status, ForecastState.CANT_FORECAST.getValue())) {
            color = ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(App.get(), R.attr.mdl_forecast_cant_forecast_text_color));
            Intrinsics.checkExpressionValueIsNotNull(color, "Color.create(UniverseUti…ant_forecast_text_color))");
            return color;
        } else {
            color = ColorValue.create(ContextCompat.getColor(App.get(), R.color.mdl_nc_generic_navy_light_4));
            Intrinsics.checkExpressionValueIsNotNull(color, "Color.create(ContextComp…nc_generic_navy_light_4))");
            return color;
        }
    }

    /**
     * Pending-type statuses (WAITING, CAN_EDIT_FORECAST, CAN_FORECAST) use the theme's secondary
     * text color. Every other status, such as EXACT or INCORRECT, gets white.
     */
    public static final int getPredictionTextColorResource(Context context, String predictionStatus) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(predictionStatus, "predictionStatus");
        return !Intrinsics.areEqual(predictionStatus, ForecastState.WAITING.getValue()) && !Intrinsics.areEqual(predictionStatus, ForecastState.CAN_EDIT_FORECAST.getValue()) && !Intrinsics.areEqual(predictionStatus, ForecastState.CAN_FORECAST.getValue()) ? getColorResource(R.color.mdl_nc_generic_white, context) : AndroidUtils.SystemUtils.ThemeUtils.readColor(App.get(), R.attr.textColorSecondary);
    }

    public static final boolean userForecastMatch(MatchScore forecast) {
        // True only when both scores are set. A null forecast makes the first operand null, so &&
        // stops before forecast.homeScore is read.
        return (forecast != null ? forecast.awayScore : null) != null && forecast.homeScore != null;
    }

    /**
     * Requires a match that isn't live and a forecast status of CAN_FORECAST or CAN_EDIT_FORECAST;
     * a null forecast yields false. Example: a SCHEDULED match with CAN_EDIT_FORECAST returns
     * true, while an INPROGRESS one returns false.
     */
    public static final boolean canForecast(String status, MatchScore forecast) {
        return !isMatchLive(status) && (Intrinsics.areEqual(forecast != null ? forecast.status : null, ForecastState.CAN_FORECAST.getValue()) || Intrinsics.areEqual(forecast != null ? forecast.status : null, ForecastState.CAN_EDIT_FORECAST.getValue()));
    }

    // Any status other than the pre-match, finished or interrupted ones counts as live.
    public static final boolean isMatchLive(String status) {
        // A null or unrecognized status matches none of the listed keys, so it is reported as
        // live, which in turn makes canForecast return false.
        return Intrinsics.areEqual(status, MatchStatus.INPROGRESS.getKey()) || !Intrinsics.areEqual(status, MatchStatus.CANCELED.getKey()) && !Intrinsics.areEqual(status, MatchStatus.INTERRUPTED.getKey()) && !Intrinsics.areEqual(status, MatchStatus.POSTPONE.getKey()) && !Intrinsics.areEqual(status, MatchStatus.FINAL.getKey()) && !Intrinsics.areEqual(status, MatchStatus.NOT_STARTED.getKey()) && !Intrinsics.areEqual(status, MatchStatus.SCHEDULED.getKey());
    }

    /**
     * True only for first extra time started, first extra time ended and second extra time
     * started. SECOND_EXTRA_TIME_ENDED is counted by isDefaultMatchRow instead.
     */
    public static final boolean isExtraMatchRow(String status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        return Intrinsics.areEqual(status, MatchStatus.FIRST_EXTRA_TIME_STARTED.getKey()) || Intrinsics.areEqual(status, MatchStatus.FIRST_EXTRA_TIME_ENDED.getKey()) || Intrinsics.areEqual(status, MatchStatus.SECOND_EXTRA_TIME_STARTED.getKey());
    }

    /**
     * Covers pre-match, interrupted, postponed, canceled, final and second-extra-time-ended
     * statuses. A status in neither this list nor isExtraMatchRow's belongs to neither row type.
     */
    public static final boolean isDefaultMatchRow(String status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        return Intrinsics.areEqual(status, MatchStatus.NOT_STARTED.getKey()) || Intrinsics.areEqual(status, MatchStatus.SCHEDULED.getKey()) || Intrinsics.areEqual(status, MatchStatus.INTERRUPTED.getKey()) || Intrinsics.areEqual(status, MatchStatus.POSTPONE.getKey()) || Intrinsics.areEqual(status, MatchStatus.CANCELED.getKey()) || Intrinsics.areEqual(status, MatchStatus.FINAL.getKey()) || Intrinsics.areEqual(status, MatchStatus.SECOND_EXTRA_TIME_ENDED.getKey());
    }

    /**
     * Resolves the color through the caller's context. The string and drawable helpers below use
     * App.get() instead.
     */
    public static final int getColorResource(int resId, Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return ContextCompat.getColor(context, resId);
    }

    public static final String getStringResource(int resId) {
        String string = App.get().getString(resId);
        Intrinsics.checkExpressionValueIsNotNull(string, "App.get().getString(this)");
        return string;
    }

    public static final Drawable getDrawableResource(int resId) {
        return ContextCompat.getDrawable(App.get(), resId);
    }
}
