/*
 * Describes how to fetch one favorite player's data. It builds a request through
 * ApiClient.getRequest from the favorable item's id and names the Gson response type. The Factory
 * creates an instance, seeds it with player data that is already known, and registers it as a
 * lifecycle listener of the owning Conductor Controller.
 */
package app.favorite5;

import ads.favorites.FavoritePlayer;
import ads.favorites.FavorableController;

import app.channels2.SubscribableItem;
import app.net.ApiClient;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.ServiceUrls;

import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

public class FavoritePlayerFetcher extends FavorableController<FavoritePlayer> {


    private final SubscribableItem fa;

    public final static Factory Companion;

    public final SubscribableItem getFa() {
        return this.fa;
    }

    @Override
    public Request createRequest() {
        // The URL is the favorite-player endpoint plus the query ?id= and the item's id, so an id
        // of 42 ends the URL with ?id=42.
        StringBuilder url = (new StringBuilder()).append(ServiceUrls.FAVORITE_PLAYER).append("?id=");
        return ApiClient.getRequest(url.append(this.getFavorableItem().id()).toString());
    }

    @Override
    public Type type() {
        // Gson needs the full generic type ApiResponse<FavoritePlayer>, and the TypeToken subclass
        // captures it at runtime.
        return (new PlayerListTypeToken()).getType();
    }

    public FavoritePlayerFetcher(SubscribableItem fa) {
        super(fa);
        Intrinsics.checkParameterIsNotNull(fa, "fa");
        this.fa = fa;
    }

    static {
        Companion = new Factory((DefaultConstructorMarker)null);
    }

    public static final class Factory {
        public final FavoritePlayerFetcher create(Controller lifecycleOwner, SubscribableItem favorableItem, FavoritePlayer favoritePlayer) {
            Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
            Intrinsics.checkParameterIsNotNull(favorableItem, "favorableItem");
            FavoritePlayerFetcher controller = new FavoritePlayerFetcher(favorableItem);

            controller.setDataModel(favoritePlayer);
            lifecycleOwner.addLifecycleListener((Controller.LifecycleListener)controller);
            return controller;
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
