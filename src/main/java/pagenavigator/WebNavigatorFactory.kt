/*
 * Supplies navigators that open a page element's URL in a web-view activity on top of the current
 * activity.
 */
package pagenavigator

import android.app.Activity
import android.content.Intent
import app.atom.Universe
import app.navigation2.Navigator
import app.target.PageElement
import com.lanravia.medal.R
import com.lanravia.medal.misc.webview.BothOrientationWebViewActivity
import com.lanravia.medal.misc.webview.WebViewData
import launch.LaunchManager

class WebNavigatorFactory : Universe.NavigatorProvider() {
    override fun provideNavigator(pageElement: PageElement): Navigator {
        return WebViewNavigator(pageElement)
    }



    class WebViewNavigator(element: PageElement?) : Navigator(element) {
        override fun navigate(element: PageElement?): Boolean {
            // Without a current activity nothing can be launched, so navigation reports false.
            val activ = LaunchManager.getCurrent() as Activity? ?: return false
            val webData = element as WebViewData?
            val intent = Intent(activ, BothOrientationWebViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // The element is read as WebViewData; a null element leaves the url extra null.
            intent.putExtra("url", webData?.url())
            activ.startActivity(intent)
            // The intent asks for no default animation, and this call replaces it with a fade in
            // and fade out.
            activ.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            return true
        }


    }
}
