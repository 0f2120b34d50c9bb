package pagenavigator;

import android.app.Activity;
import android.content.Intent;

import app.atom.Universe;
import app.navigation2.Navigator;
import app.target.PageElement;
import com.lanravia.medal.misc.MainActivity;
import com.lanravia.universe.conductor.base.ConductorActivity;
import launch.LaunchManager;

/**
 * Navigator for "HomeNavigator" elements: returns to the home screen. In the main activity the
 * router pops back to its root (the home tabs); from any other activity the main activity is
 * brought back to the front with the activities above it cleared.
 */
public class HomeNavigatorFactory extends Universe.NavigatorProvider {

    @Override
    protected Navigator provideNavigator(PageElement element) {
        return new HomeNavigator(element);
    }

    static class HomeNavigator extends Navigator {

        HomeNavigator(PageElement element) {
            super(element);
        }

        @Override
        protected boolean navigate(PageElement element) {
            Activity activity = (Activity) LaunchManager.getCurrent();
            if (activity == null) {
                return false;
            }
            if (activity instanceof MainActivity) {
                ((ConductorActivity) activity).getRouter().popToRoot();
                return true;
            }
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            return true;
        }
    }
}
