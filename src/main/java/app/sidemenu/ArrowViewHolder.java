/*
 * Binds plain side-menu rows that show a direction arrow and respond to taps. Each bind turns the
 * arrow to suit the layout direction and installs a new click listener. A tap first goes through
 * the home-item check. Any other item that has a target is passed to the navigator the shared
 * universe returns for that target. An item with no target, or with no navigator, does nothing.
 */
package app.sidemenu;

import android.view.View;
import android.widget.ImageView;

import com.bluelinelabs.conductor.Router;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.MainActivity;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import app.atom.Universe;
import app.navigation.DrawerNavigator;
import app.navigation2.Navigator;
import app.target.PageElement;

import launch.LaunchHost;
import launch.LaunchManager;

public final class ArrowViewHolder extends MenuItemViewHolder {
    private ImageView arrow;

    public ArrowViewHolder(View view) {
        super(view);
        View child = view.findViewById(R.id.iv_arrow);

        this.arrow = (ImageView) child;
    }

    public final ImageView getArrow() {
        return this.arrow;
    }

    public final void setArrow(ImageView arrow) {

        this.arrow = arrow;
    }

    @Override
    public void bindModel(SideMenuItem sideMenuItem) {
        // The arrow is left unrotated in right-to-left layouts and turned 180 degrees otherwise,
        // so it points the opposite way in left-to-right layouts.
        if (RtlUtils.isRtl()) {
            this.arrow.setRotation((float) 0);
        } else {
            this.arrow.setRotation((float) 180);
        }

        // Set again on each bind so that a recycled row acts on the item it now shows, not on the
        // item it was first bound to.
        this.itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (ArrowViewHolder.this.handleHomeItem(sideMenuItem)) {
                    return;

                }
                final PageElement initialElement = sideMenuItem.getTarget();

                if (initialElement != null) {
                    Navigator navigator = Universe.navigator(initialElement);
                    if (navigator != null) {
                        navigator.navigate();
                    }
                }
            }
        }));
    }

    // The home item closes the drawer and pops back to the root screen instead of navigating
    private final boolean handleHomeItem(SideMenuItem item) {
        // Returns true whenever the key matches, even when the current host is not a MainActivity
        // or has no router, so the caller never navigates for the home item.
        if (MenuKey.HOME.getKey().equals(item.getKey())) {
            (new DrawerNavigator()).close();
            LaunchHost current = LaunchManager.getCurrent();
            Object candidate = null;
            if (current instanceof MainActivity) {
                candidate = current;
            }
            MainActivity activity = (MainActivity) candidate;
            if (activity != null) {
                Router router = activity.getRouter();
                if (router != null) {
                    router.popToRoot();
                }
            }

            return true;
        } else {
            return false;
        }
    }
}
