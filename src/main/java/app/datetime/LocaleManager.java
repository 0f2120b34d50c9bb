/*
 * Holds the process-wide date and time formats for the selected app language; initialize sets the
 * default locale and builds them, and get returns null until it has run.
 */
package app.datetime;

import android.os.Build;
import android.os.LocaleList;

import app.language.AppLanguage;

import com.fenvidor.smx.misc.platform.App;

import java.util.Locale;

public class LocaleManager {

    private static DateTimeFormats instance;

    public static DateTimeFormats get() {
        return instance;
    }

    public static void initialize() {
        AppLanguage appLanguage = App.environment().language().getSelectedLanguage();
        // API 24 and later set the LocaleList default from the language code as a tag; older
        // versions set Locale directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            LocaleList.setDefault(LocaleList.forLanguageTags(appLanguage.languageCode()));
        else
            Locale.setDefault(new Locale(appLanguage.languageCode()));
        instance = appLanguage.createDateTimeInstance();
    }
}
