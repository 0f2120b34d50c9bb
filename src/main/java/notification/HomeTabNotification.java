/*
 * Opens the home screen on the tab named in a push target. getTarget describes that page. When a
 * HomeController is already showing, handleClick switches tabs directly. When no activity is
 * current, it launches MainActivity with the tab's position, which selectedTabIndex finds in the
 * navigation bar configuration.
 */
package notification;

import android.content.Intent;

import app.atom.Universe;
import app.flag.Flags;
import app.sports.MatchPage;
import app.target.PageElement;
import app.target.PageFlag;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.content.home.HomeController;
import com.fenvidor.smx.content.home.HomeTab;
import com.fenvidor.smx.content.home.TabItem;
import com.fenvidor.smx.content.home.TabsConfig;
import com.fenvidor.smx.content.pushnotification.PushNotification;
import com.fenvidor.smx.content.pushnotification.PushPayload;
import com.fenvidor.smx.content.pushnotification.PushTarget;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.misc.MainActivity;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class HomeTabNotification extends PushNotification<PushPayload<PushTarget>> {

    @Override
    public PageElement getTarget() {
        PushTarget target = this.getPayload().getTarget();
        // The page uses the fixed url /home-division, carries the pushed tab key and is flagged
        // PageFlag.SINGLETON; with no target the method returns null.
        return target != null?MatchPage.builder().atom(Universe.atom(target.getAtom())).networkAtom(Universe.atom(target.getNetworkAtom())).url("/home-division").selectedTab(target.getSelectedTab()).flags(Flags.builder().add(PageFlag.SINGLETON).build()).build():null;
    }

    @Override
    public void handleClick() {
        // When an activity is showing but some other controller is on top, the click does nothing
        // here.
        if(this.getCurrentActivity() != null) {
            Controller currentController = AppServices.ControllerHolder.getCurrentController();
            if(currentController instanceof HomeController) {
                HomeController homeController = (HomeController)currentController;
                PushTarget target = this.getPayload().getTarget();
                // A missing target passes a null key to HomeTab.forKey.
                homeController.selectTab(HomeTab.forKey(target != null?target.getSelectedTab():null));
            }
        } else {
            // On Android, starting an activity from outside an activity needs
            // FLAG_ACTIVITY_NEW_TASK; the extra holds the tab's position in the bar, not its key.
            Intent intent = new Intent(App.get(), MainActivity.class);
            intent.putExtra("tab", this.selectedTabIndex());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.get().startActivity(intent);
        }
    }

    // Index of the pushed tab, else of the default tab, else 0
    private final int selectedTabIndex() {
        TabsConfig tabs = App.environment().navigationBarModel();
        PushTarget target = this.getPayload().getTarget();
        HomeTab selectedTab = HomeTab.forKey(target != null?target.getSelectedTab():null);
        Integer selectedIndex = (Integer)null;
        int index = 0;
        Iterator tabIterator = tabs.tabs().iterator();

        // The loop does not stop at a match, so if two tabs share the pushed key the later
        // position wins; the overflow check fires only if the counter wraps past
        // Integer.MAX_VALUE.
        while(tabIterator.hasNext()) {
            Object item = tabIterator.next();
            int currentIndex = index++;
            if(currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            TabItem tabItem = (TabItem)item;
            if(Intrinsics.areEqual(tabItem.tab().key(), selectedTab.key())) {
                selectedIndex = Integer.valueOf(currentIndex);
            }
        }

        if(selectedIndex != null) {
            if(selectedIndex == null) {
                Intrinsics.throwNpe();
            }

            return selectedIndex.intValue();
        } else {
            // Example: with tabs news, scores (default) and video, a pushed key of video gives 2;
            // a key matching no tab falls back to the default and gives 1; with no default tab at
            // all the result is 0.
            index = 0;
            Iterator defaultIterator = tabs.tabs().iterator();

            while(defaultIterator.hasNext()) {
                Object defaultItem = defaultIterator.next();
                int defaultIndex = index++;
                if(defaultIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                TabItem defaultTab = (TabItem)defaultItem;
                Intrinsics.checkExpressionValueIsNotNull(defaultTab, "tab");
                if(defaultTab.isDefault()) {
                    selectedIndex = Integer.valueOf(defaultIndex);
                }
            }

            if(selectedIndex != null) {
                return selectedIndex.intValue();
            } else {
                return 0;
            }
        }
    }
}
