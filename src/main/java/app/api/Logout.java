/*
 * A singleton handler that requests the static "logout" URL and parses a PageElement. On success
 * it calls clearPenddingSword, runs the base response handling, then navigates to the returned
 * page. Failures go straight to the base handler.
 */
package app.api;

import android.support.annotation.Nullable;

import com.lanravia.nargeel.sword.Sword;

import app.session.BaseSwordHandler;
import app.atom.Universe;
import app.target.PageElement;
import app.net.ApiClient;

import okhttp3.HttpUrl;
import okhttp3.Response;

public class Logout extends BaseSwordHandler<PageElement> {

    private static Logout instance = new Logout();

    public static Logout get() {
        return instance;
    }

    @Override
    public Sword.Builder<PageElement> makeSword(@Nullable Response cachedResponse) {
        HttpUrl url = ApiClient.staticUrl("logout").build();
       return Sword.builder(ApiClient.newRequest().url(url).build(), PageElement.class, this);
    }

    @Override
    public void onResponse(PageElement page) {
        // Pending work is cleared before the base handler and navigation see the logout page.
        clearPenddingSword();
        super.onResponse(page);
        Universe.navigator(page).navigate();
    }

    @Override
    public void onFailure(Exception e) {
        super.onFailure(e);
    }
}
