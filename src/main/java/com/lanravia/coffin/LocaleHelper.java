package com.lanravia.coffin;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Stores the chosen language in the default shared preferences and applies it to a Context on
 * demand. The stored value only takes effect where a caller uses the Context that setLocale
 * returns.
 */
public class LocaleHelper {

    /**
     * Set the default language for your app based on the language aimed at
     *
     * @param context  context
     * @param language language to set as default
     */
    public static void setDefaultLanguage(Context context, String language) {
        // apply() writes to disk in the background, but the in-memory preference is updated at
        // once, so a setLocale call right after this already sees the new language.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("coffin_language_key", language)
                .apply();
    }

    /**
     * Return a context with the updated language congfiguration
     *
     * @param context content context
     * @return context with updated configuration
     */
    public static Context setLocale(Context context) {
        final String setLanguage = getSavedLanguage(context);
        return createLocalizedContext(context, setLanguage);
    }

    /**
     * Falls back to "en" when nothing has been saved yet, so a Locale can always be built.
     */
    private static String getSavedLanguage(Context context) {
        // There must be at least a default language to use
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("coffin_language_key", "en");
    }

    /**
     * Create temporary context with a new Locale and update configuration for it
     *
     * @param context  content context
     * @param language language to set in the resources
     * @return updated context configuration
     */
    private static Context createLocalizedContext(Context context, String language) {
        // Only the language part is set, with no country or variant.
        final Locale locale = new Locale(language);
        final Resources resources = context.getResources();
        // Works on a copy so the configuration of the passed context's resources is left
        // unchanged.
        final Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
