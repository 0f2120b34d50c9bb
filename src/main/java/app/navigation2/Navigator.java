/*
 * Routes a click on a page element to the first handler that accepts it. A click fires the
 * element's CLICK analytics events, then offers the element to the global navigators in the order
 * they were added, then to the provider registered under the element's atom id, and last to the
 * subclass's own navigate. Providers and global navigators sit in static collections shared by all
 * instances, and a handler returning true ends the chain.
 */
package app.navigation2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.nargeel.analytics.core.Trigger;
import com.lanravia.universe.core.atom.Atom;

import app.atom.Universe;
import app.element4.TitledElement;
import app.element4.UrlElement;
import app.factory2.SelfUpdate;
import app.target.PageElement;
import launch.IntentLaunchable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Navigator implements View.OnClickListener {
    /**
     * Keyed by atom id; put replaces, so registering a type that already exists, such as Http,
     * overrides the built-in provider.
     */
    private static Map<String, Universe.NavigatorProvider> providers = new HashMap<>();
    private static List<Navigator> globalNavigators = new ArrayList<>();

    static {
        providers.put("Http", new HttpProvider());
        providers.put("Share", new ShareProvider());
        providers.put("Toast", new ToastProvider());
        providers.put("SelfUpdate", new SelfUpdateProvider());
    }

    private PageElement element;

    public Navigator(PageElement element) {
        this.element = element;
    }

    public static void addNavigator(String type, Universe.NavigatorProvider navigatorProvider) {
        providers.put(type, navigatorProvider);
    }

    public static void addNavigator(Navigator navigator) {
        globalNavigators.add(navigator);
    }

    @Override
    public void onClick(View v) {
        // The boolean result is dropped, so the listener cannot tell whether any handler accepted
        // the click.
        navigate();
    }

    public final boolean navigate() {
        // Tracking happens before any handler runs, so events fire even when nothing accepts the
        // click.
        trackClick();
        for (Navigator globalNavigator : globalNavigators) {
            // Each global navigator receives this navigator's element and is called through its
            // protected hook, which skips the tracking done in navigate().
            if (globalNavigator.navigate(element)) {
                return true;
            }
        }
        if (element != null) {
            Atom atom = element.atom();
            // Only a key equal to the atom id is used, so this loop selects that one provider.
            for (String key : providers.keySet()) {
                if (key.equals(atom.id())) {
                    // The provider builds a navigator for the element and its hook is called
                    // directly; returning false falls through to the subclass.
                    if (providers.get(key).navigator(element).navigate(element)) {
                        return true;
                    }
                }
            }
        }
        // Last resort; also reached with a null element, which the subclass hook must accept.
        return navigate(element());
    }

    private void trackClick() {
        if (element == null) {
            return;
        }
        if (element.events() == null) {
            return;
        }
        for (Event event : element.events()) {
            event.track(Trigger.CLICK);
        }

    }


    public PageElement element() {
        return element;
    }

    protected abstract boolean navigate(PageElement target);


    private static class SelfUpdateProvider extends Universe.NavigatorProvider {


        @Override
        protected Navigator provideNavigator(PageElement element) {
            // When SelfUpdate has no navigator for the element, one that always declines is
            // returned instead of null, so the chain goes on to the subclass hook.
            Navigator navigator = SelfUpdate.navigator(element);
            if (navigator == null) {
                return new Navigator(element) {
                    @Override
                    protected boolean navigate(PageElement target) {
                        return false;
                    }
                };
            } else {
                return navigator;
            }
        }
    }

    private static class ToastProvider extends Universe.NavigatorProvider {


        @Override
        public Navigator provideNavigator(PageElement element) {
            return new Navigator(element) {
                @Override
                protected boolean navigate(PageElement target) {
                    // Only titled elements can be shown; anything else declines so the chain falls
                    // back to the subclass hook.
                    if (target == null || !(target instanceof TitledElement)) {
                        return false;
                    }
                    TitledElement titled = (TitledElement) target;
                    Toast.makeText(Universe.get().context(), titled.title(), Toast.LENGTH_SHORT).show();
                    return true;
                }
            };
        }
    }

    private static class ShareProvider extends Universe.NavigatorProvider {


        @Override
        public Navigator provideNavigator(PageElement element) {
            return new Navigator(element) {
                @Override
                protected boolean navigate(PageElement target) {
                    if (target == null) {
                        return false;
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, ((UrlElement) target).url());
                    intent.setType("text/plain");
                    // Launched through LaunchManager, so it waits in a queue if no launch host is
                    // current.
                    new IntentLaunchable(intent).open();
                    return true;
                }
            };

        }
    }

    private static class HttpProvider extends Universe.NavigatorProvider {

        @Override
        public Navigator provideNavigator(PageElement element) {
            return new Navigator(element) {
                @Override
                protected boolean navigate(PageElement target) {
                    if (target == null) {
                        return false;
                    }
                    // ACTION_VIEW on the parsed URL lets the system pick an app that handles it.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(((UrlElement) target).url()));
                    new IntentLaunchable(intent).open();
                    return true;
                }
            };
        }
    }
}
