package net.melsafen.jhub.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import net.melsafen.jhub.CharkhoneSdkApp;

import java.util.List;

/**
 * Applies the host application's look to the SDK screens: the SDK typeface (CharkhoneSdkApp.font)
 * and the colours set in params.properties (bg.color for the root, primary.color,
 * secondary.color and tertiary.color for the three text levels). Anything not set keeps the
 * layout's own look.
 */
public final class ViewBinder {

    private static final String PARAMS = "params.properties";

    private ViewBinder() {
    }

    public static void applyRootStyle(View root) {
        Integer color = color("bg.color");
        if (root != null && color != null) root.setBackgroundColor(color);
    }

    public static void applyPrimaryStyle(TextView... views) {
        applyTextStyle(color("primary.color"), views);
    }

    public static void applySecondaryStyle(TextView... views) {
        applyTextStyle(color("secondary.color"), views);
    }

    public static void applyTertiaryStyle(TextView... views) {
        applyTextStyle(color("tertiary.color"), views);
    }

    public static void setBackgroundColor(List<? extends View> views, int color) {
        for (View view : views) {
            if (view != null) view.setBackgroundColor(color);
        }
    }

    /** Text colour for the enabled state and for the disabled state. */
    public static void setTextColors(List<? extends TextView> views, int enabledColor, int disabledColor) {
        ColorStateList colors = new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{disabledColor, enabledColor});
        for (TextView view : views) {
            if (view != null) view.setTextColor(colors);
        }
    }

    private static void applyTextStyle(Integer color, TextView... views) {
        for (TextView view : views) {
            if (view == null) continue;
            if (CharkhoneSdkApp.font != null) view.setTypeface(CharkhoneSdkApp.font);
            if (color != null) view.setTextColor(color);
        }
    }

    private static Integer color(String key) {
        String value = PropertyUtils.getProperty(PARAMS, key);
        if (value == null) return null;
        try {
            return Color.parseColor(value.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
