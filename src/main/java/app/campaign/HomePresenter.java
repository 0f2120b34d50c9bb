/*
 * Fetches the home campaign data with a GET request to the configured URL and reports the outcome
 * to whichever HomeView is attached. attach and detach set and clear one shared view field, and
 * the inner DataCallback reads that same field when the response arrives, so results that arrive
 * after detach are dropped. A null result goes down the failure path.
 */
package app.campaign;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.nargeel.sword.Sword;

import java.lang.reflect.Type;

import okhttp3.Request;

import app.sword.listener.Callback;

public final class HomePresenter {

    private HomeView view;

    public void attach(HomeView view) {
        this.view = view;
    }

    public void detach() {
        this.view = null;
    }

    public void loadData() {
        Request request = new Request.Builder()
                .get()
                .url(App.environment().constantsProvider().homeCampaignUrl())
                .build();

        Sword.builder(request, (Type) CampaignResponse.class, new DataCallback())
                .build()
                .start();
    }

    public final class DataCallback implements Callback<CampaignResponse> {

        @Override
        public void onResponse(CampaignResponse result) {
            // After detach the response is discarded without notifying anything.
            if (view == null) {
                return;
            }

            if (result == null) {
                // A null body is turned into a failure so the view gets an error instead of null
                // data.
                onFailure(new Exception("empty response"));
            } else {
                view.showData(result);
            }
        }

        @Override
        public void onFailure(Exception e) {
            if (view == null) {
                return;
            }

            view.failedToLoadData(e);
        }
    }
}
