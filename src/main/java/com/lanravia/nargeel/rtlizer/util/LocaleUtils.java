/*
 * Static helpers that switch the locale at runtime, for an activity through an override
 * configuration or for a context by updating its resources, plus HTML parsing and a status bar
 * height lookup.
 */
package com.lanravia.nargeel.rtlizer.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import java.util.Locale;

public class LocaleUtils {

  public static Spanned fromHtml(String textId) {
    return Html.fromHtml(textId);
  }

  @SuppressWarnings("deprecation") public static void initActivityLocale(ContextThemeWrapper activity, Locale locale) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
      Configuration configuration = new Configuration();
      configuration.setLocale(locale);
      // A null locale gives a direction from no locale, which the platform treats as
      // left-to-right; the override must be applied before the activity first uses its resources.
      configuration.setLayoutDirection(null);
      activity.applyOverrideConfiguration(configuration);
    }
  }

  public static void updateConfig(Context context, Locale locale) {
    Configuration configuration = context.getResources().getConfiguration();
    setLocale(context, configuration, locale);
  }

  public static void updateConfig(Application app, Configuration configuration, Locale locale) {
    setLocale(app, configuration, locale);
  }

  @SuppressWarnings("deprecation") public static void setLocale(Context context, Configuration configuration,
      Locale locale) {
    // Work on a copy so the passed configuration is left untouched
    Configuration config = new Configuration(configuration);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      config.setLocale(locale);
      config.setLayoutDirection(null);
    } else {
      config.locale = locale;
    }
    context.getResources().updateConfiguration(config, null);
    // Applied to the live configuration after the update, because before API 24 the copy's
    // direction is left untouched; on API 17 and later the final direction is the one set from a
    // null locale.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
      context.getResources().getConfiguration().setLayoutDirection(null);
    }
  }

  public static int getStatusBarHeight(Resources resources) {
    int result;
    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    // An identifier of 0 means the system dimension was not found; the fallback is 24dp in pixels,
    // truncated, e.g. 48 at density 2.0 and 36 at 1.5.
    if (resourceId == 0) {
      final float defaultHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.getDisplayMetrics());
      return (int) defaultHeight;
    } else {
      result = resources.getDimensionPixelSize(resourceId);
    }
    return result;
  }
}
