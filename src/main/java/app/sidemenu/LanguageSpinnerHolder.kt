/*
 * Binds the side-menu language spinner to the app's installed languages and, when the user picks a
 * different one, applies it everywhere. bindModel fills the adapter, preselects the current
 * language by its position in the installed list, then attaches LanguageSelectedListener. The
 * listener writes the choice to the environment, the LanguageManager and the live appLanguage
 * value, reinitializes the RTL handling and logs an analytics event. After a delay it rebuilds
 * navigation on the main scheduler.
 */
package app.sidemenu

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.language.AppLanguage
import com.fenvidor.smx.content.home.HomeController
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.medal.misc.MainActivity
import com.lanravia.universe.conductor.base.ConductorActivity
import language.LanguageManager
import launch.LaunchManager
import observer.LiveFlags as LiveDataManager

class LanguageSpinnerHolder(view: View) : MenuItemViewHolder(view) {
    var language: Spinner = view.findViewById(R.id.spinner_language)

    override fun bindModel(sideMenuItem: SideMenuItem) {
        language.adapter = LanguageSpinnerAdapter(itemView.context)
        val selectedIndex = findSelectedLanguageIndex()
        language.setSelection(selectedIndex)
        // The listener is attached last, and its same-language guard turns a reselection of the
        // current entry into a no-op.
        language.onItemSelectedListener = LanguageSelectedListener()
    }

    /**
     * Finds the selected language by reference identity (===) in the installed list; with three
     * installed and the selected one third, the result is 2. If nothing matches, it falls back to
     * index 0, the first entry.
     */
    private fun findSelectedLanguageIndex(): Int {
        val selectedLanguage: AppLanguage = App.environment().language().getSelectedLanguage()
        var i = 0
        val n: Int = App.environment().language().getInstalledLanguages().size
        while (i < n) {
            if (App.environment().language().getInstalledLanguages()[i] === selectedLanguage) {
                return i
            }
            i++
        }
        return 0
    }

    class LanguageSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Picking the language that is already selected returns here, so no state change,
            // reset or analytics event happens.
            if (App.environment().language().getSelectedLanguage() === App.environment().language().getInstalledLanguages()[position]) {
                return
            }
            App.environment().language()
                    .setSelectedLanguage(App.environment().language().getInstalledLanguages()[position] as AppLanguage)
            val languageManager: LanguageManager = LanguageManager.get()
            languageManager.setCurrentLanguage(App.environment().language().getSelectedLanguage().languageCode())
            LiveDataManager.appLanguage.setValue(App.environment().language().getSelectedLanguage().languageCode())
            AppServices.AppResetter.initRtlizer()
            App.environment().analytics().changeLanguage()
                    .changeLangDrawer((App.environment().language().getInstalledLanguages()[position] as AppLanguage).languageCode())


            // Reset navigation shortly after the language switch
            AppServices.Schedulers.main(400, Runnable
            {
                // After 400 ms, on the home screen only the navigator is reset. Anywhere else the
                // back stack is first popped to its root, and the reset follows 200 ms later.
                if (AppServices.ControllerHolder.getCurrentController() is HomeController) {
                    (LaunchManager.getCurrent() as? MainActivity)?.resetControllerNavigator()
                } else {
                    (LaunchManager.getCurrent() as ConductorActivity).router.popToRoot()
                    AppServices.Schedulers.main(200, Runnable {
                        (LaunchManager.getCurrent() as? MainActivity)?.resetControllerNavigator()

                    })

                }
            })

        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            return
        }
    }
}
