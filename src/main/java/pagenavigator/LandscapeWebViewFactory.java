package pagenavigator;

import android.app.Activity;
import android.content.Intent;

import app.atom.Universe;
import app.navigation2.Navigator;
import app.target.PageElement;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.webview.LandScapeWebViewActivity;
import com.lanravia.medal.misc.webview.WebViewData;
import launch.LaunchManager;

/**
 * Navigator for "LandScapeWebView" elements: opens the element's url in LandScapeWebViewActivity,
 * as WebNavigatorFactory does for BothOrientationWebViewActivity.
 */
public class LandscapeWebViewFactory extends Universe.NavigatorProvider {

    @Override
    protected Navigator provideNavigator(PageElement element) {
        return new LandscapeWebViewNavigator(element);
    }

    static class LandscapeWebViewNavigator extends Navigator {

        LandscapeWebViewNavigator(PageElement element) {
            super(element);
        }

        @Override
        protected boolean navigate(PageElement element) {
            Activity activity = (Activity) LaunchManager.getCurrent();
            if (activity == null) return false;
            WebViewData webData = (WebViewData) element;
            Intent intent = new Intent(activity, LandScapeWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("url", webData != null ? webData.url() : null);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return true;
        }
    }
}
