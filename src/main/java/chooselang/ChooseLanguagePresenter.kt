package chooselang

import app.mvp.BasePresenter
import app.toc.TocView as GetStartChooseLangView
import com.fenvidor.smx.misc.platform.App

/**
 * Presenter class that loads the installed languages and shows them on the ui
 */
internal class ChooseLanguagePresenter : BasePresenter() {

    fun getLanguages() {
        val installedLanguages = App.environment().language().getInstalledLanguages()
        //    installedLanguages shouldn't be empty, tell the view if it is
        if (installedLanguages.isNullOrEmpty()) {
            (view as GetStartChooseLangView).noLangExist()
        } else {
            //    Create list of language items the view can show
            val languageItems = arrayListOf<LangItem>()
            // Items keep the order in which languages were added to the builder.
            installedLanguages
                    .forEach {
                        // Matched to the selection by language code, not object equality, so at
                        // most one item is flagged when codes are unique.
                        val isSelectedLang = App.environment().language().getSelectedLanguage().languageCode() == it.languageCode()
                        languageItems.add(LangItem(it.languageCode(), it.nativeName(), it.imageRes(), isSelectedLang))

                    }
            (view as GetStartChooseLangView).setLanguages(languageItems)
        }
    }
}
