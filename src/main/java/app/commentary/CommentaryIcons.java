/*
 * Provides static helpers that return incident drawables and colors for IncidentType. Drawables
 * are found at runtime by resource name through getIdentifier against the application's package,
 * so the names must match drawable resources packaged with the app. Colors come either from the
 * theme, through ThemeUtils.readColor with a caller's context, or directly from a color resource
 * through the application context. Each call does a fresh lookup and nothing is cached here.
 */
package app.commentary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;

import com.fenvidor.smx.misc.platform.App;

import kotlin.jvm.internal.Intrinsics;

import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

@SuppressWarnings("WeakerAccess")
public final class CommentaryIcons {

    final static Drawable goalIcon() {
        // getIdentifier returns 0 when no drawable has this name in the app's package.
        @SuppressWarnings("ConstantConditions") final int id = App.get().getResources().getIdentifier("m_ic_incident_goal", "drawable", App.get().getPackageName());
        return AppCompatResources.getDrawable(App.get(), id);
    }

    final static Drawable ownGoalIcon() {
        @SuppressWarnings("ConstantConditions") final int id = App.get().getResources().getIdentifier("m_ic_incident_own_goal", "drawable", App.get().getPackageName());
        return AppCompatResources.getDrawable(App.get(), id);
    }

    final static Drawable penaltyGoalIcon() {
        @SuppressWarnings("ConstantConditions") final int id = App.get().getResources().getIdentifier("m_ic_incident_penalty_goal", "drawable", App.get().getPackageName());
        return AppCompatResources.getDrawable(App.get(), id);
    }

    final static Drawable missedPenaltyIcon() {
        @SuppressWarnings("ConstantConditions") final int id = App.get().getResources().getIdentifier("m_ic_incident_missed_penalty", "drawable", App.get().getPackageName());
        return AppCompatResources.getDrawable(App.get(), id);
    }

    final static Drawable assistIcon() {
        @SuppressWarnings("ConstantConditions") final int id = App.get().getResources().getIdentifier("m_ic_incident_assist", "drawable", App.get().getPackageName());
        return AppCompatResources.getDrawable(App.get(), id);
    }

    /**
     * IncidentType passes theme attribute ids such as R.attr.sectionBackground here, so the color
     * that comes back depends on the theme of the context it is given.
     */
    public static final int getColor(Context context, int resId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return ThemeUtils.readColor(context, resId);
    }

    /**
     * Resolves a color resource id to its color int through the application context, so the
     * caller's theme plays no part in the result.
     */
    public static final int getColorResource(int resId) {
        return ContextCompat.getColor(App.get(), resId);
    }

    public static final Drawable getDrawable(String name) {
        // A null name throws through the Kotlin parameter check before any resource lookup
        // happens.
        Intrinsics.checkParameterIsNotNull(name, "$this$getDrawable");
        @SuppressWarnings("ConstantConditions") final int id = App.get().getResources().getIdentifier(name, "drawable", App.get().getPackageName());
        return AppCompatResources.getDrawable(App.get(), id);
    }
}
