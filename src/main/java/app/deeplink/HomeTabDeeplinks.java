/*
 * Turns a URI into a page element by handing its string form to AvailabilityUtils, and reads or
 * clears the selected home tab kept there. The static block sets the acceptable hosts from the
 * build config when the class loads.
 */
package app.deeplink;

import java.util.function.Function;

import android.net.Uri;

import com.lanravia.medal.BuildConfig;

import app.target.PageElement;

public class HomeTabDeeplinks implements SelectedTabStore, Function<Uri, PageElement> {
    static{
        AvailabilityUtils.INSTANCE.setAcceptableHosts(BuildConfig.ACCEPTABLE_HOSTS);
    }

    @Override
    public PageElement apply(Uri uri) {
        // A null URI yields null without calling AvailabilityUtils.
        if (uri == null) {
            return null;
        }
        return AvailabilityUtils.INSTANCE.adapt(uri.toString());
    }
    @Override
    public String provideSelectedTab() {
        return AvailabilityUtils.INSTANCE.getSelectedHomeTab();
    }
    @Override
    public void resetSelectedTab() {
        AvailabilityUtils.INSTANCE.setSelectedHomeTab("");
    }
}
