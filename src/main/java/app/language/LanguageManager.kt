/*
 * Stores the app's chosen language in private shared preferences and tracks which languages are
 * installed. A builder collects languages, each flagged as default or not, and build() requires
 * exactly one default. On construction, a saved code wins; otherwise the default is selected and
 * saved. The installed list is then copied, and the saved code is passed to
 * language.LanguageManager.initialize. Changing the selection accepts only installed languages and
 * writes the new code back to preferences.
 */
package app.language

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.fenvidor.smx.misc.platform.App

class LanguageManager private constructor(builder: LanguageManagerBuilder) {

    private var selected: AppLanguage? = null
    private val installed: MutableList<AppLanguage> = ArrayList()

    init {
        val saveKeyForMe = readSavedCode()
        if (saveKeyForMe == null) {
            builder.installed
                    .firstOrNull { it.asDefault }
                    ?.run {
                        selected = lang
                    }
            // If no entry is marked default, selected stays null and this throws; build() rules
            // that out by requiring exactly one default.
            saveLanguage(selected ?: throw NullPointerException())
        } else {
            // The saved code is used as it is and is not checked against the builder's installed
            // languages.
            selected = AppLanguage.forCode(saveKeyForMe)
        }
        builder.installed.forEach {
            installed.add(it.lang)
        }
        // This runs after the possible save above, so on first run it passes the default's code,
        // because apply() updates the in-memory preferences at once.
        language.LanguageManager.initialize(App.get() as Application, readSavedCode())
    }

    /**
     * Callers get a copy, so changing it leaves the manager's list untouched.
     */
    fun getInstalledLanguages(): List<AppLanguage> = ArrayList<AppLanguage>().apply {
        addAll(installed)
    }

    fun getSelectedLanguage(): AppLanguage = selected ?: throw NullPointerException()

    /**
     * One installed language gives false; two or more give true.
     */
    fun isMultiLanguage(): Boolean = installed.size > 1

    fun setSelectedLanguage(lang: AppLanguage) {
        // The check uses the list's contains, so it relies on AppLanguage equality.
        if (!installed.contains(lang)) throw IllegalArgumentException(
                "Language with key " + lang.languageCode() + " is not installed")

        selected = lang
        saveLanguage(lang)
    }

    companion object {

        const val PREF_NAME = "UniverseLanguageManager"
        const val PREFS_KEY = "Selected"

        @JvmStatic
        fun newBuilder() = LanguageManagerBuilder()
    }


    private fun getPreferences(): SharedPreferences = App.get()
            .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    private fun readSavedCode() = getPreferences().getString(PREFS_KEY, null)

    private fun saveLanguage(lang: AppLanguage) {
        getPreferences()
                .edit()
                .putString(PREFS_KEY, lang.languageCode())
                .apply()
    }


    class LanguageManagerBuilder {

        val installed = ArrayList<LangWithDef>()

        /**
         * Add new language
         */
        fun addLanguage(language: AppLanguage, asDefault: Boolean): LanguageManagerBuilder {
            installed += LangWithDef(language, asDefault)
            return this
        }

        fun build(): LanguageManager {
            // Both zero defaults and two defaults fail here, for example when two languages are
            // each added with asDefault true.
            if (installed.count { it.asDefault } != 1)
                throw IllegalArgumentException("Please add one language as default")
            return LanguageManager(this)
        }


    }

    data class LangWithDef(
            val lang: AppLanguage,
            val asDefault: Boolean
    )
}
