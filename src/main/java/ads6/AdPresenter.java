/*
 * Hands the ad loader carried by an AdsContainer response to showAds, unless the current user
 * holds the privileged role.
 */
package ads6;

import app.ads4.AdLoader;
import app.ads4.AdsContainer;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;

public interface  AdPresenter {


    void showAds(AdLoader adsItem);

    default <T extends AdsContainer> void parseForAd(T responseItem) {
        AppUser user = UserManager.get().getUser().getValue();
        // A null user counts as unprivileged, and a null ads() is ignored without any call.
        if (user != null && user.role().equals(Role.PRIVILEGED.serializedName())) return;
        if (responseItem.ads() != null) showAds(responseItem.ads());
    }

}
