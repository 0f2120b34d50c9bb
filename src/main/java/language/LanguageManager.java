/*
 * Process-wide holder of the selected language, stored under "Selected" in the private
 * "UniverseLanguageManager" preferences. initialize must run exactly once before get returns an
 * instance; a second call throws. The language is read from preferences on first use and cached,
 * and each change updates both the cache and the stored value.
 */
package language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class LanguageManager {

    static private LanguageManager instance;

    private Application application;
    private String defaultLanguage;
    private String currentLanguage;

    private LanguageManager(Application application, String defaultLanguage) {
        this.application = application;
        this.defaultLanguage = defaultLanguage;
        // When nothing is stored yet, the default is written so that later reads find it.
        if (preferences().getString("Selected", null) == null) {
            setCurrentLanguage(defaultLanguage);
        }
    }

    static public void initialize(Application application, String defaultLanguage) {
        if (instance != null) {
            throw new IllegalStateException("already initialized");
        }
        instance = new LanguageManager(application, defaultLanguage);
    }

    /**
     * Returns null until initialize has been called.
     */
    static public LanguageManager get() {
        return instance;
    }

    private SharedPreferences preferences() {
        return application.getSharedPreferences("UniverseLanguageManager", Context.MODE_PRIVATE);
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public String getCurrentLanguage() {
        String lang = currentLanguage;
        if (lang == null) {
            // Falls back to defaultLanguage when nothing is stored; the cache is filled only here
            // or by setCurrentLanguage.
            lang = preferences().getString("Selected", defaultLanguage);
            currentLanguage = lang;
        }
        return lang;
    }

    public void setCurrentLanguage(String language) {
        this.currentLanguage = language;
        // apply saves in the background, but the cache already holds the new value, so
        // getCurrentLanguage sees it at once.
        preferences()
                .edit()
                .putString("Selected", language)
                .apply();
    }

}
