/*
 * Loads MoreChance content for the controller and caches it. getData either starts a Sword GET
 * request and shows loading, or replays the cached value through handleData without a request. The
 * response callback ignores results once the controller is gone or destroyed. A null response or a
 * non-200 code becomes a failure, which stops loading and shows an error with a retry.
 * setController must be called before getData, because getData calls the controller immediately.
 */
package com.lanravia.medal.universe.moreChance;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.nargeel.sword.Sword;

import app.sword.listener.Callback;
import app.morechance.MoreChance;
import app.net.ApiClient;
import okhttp3.Request;
import response.ApiResponse;

import java.lang.reflect.Type;
import com.google.gson.reflect.TypeToken;

public class MoreChancePresenter {

    // Last loaded content, reused instead of requesting again
    private MoreChance data;
    /**
     * Set by setController and used by every callback and branch below.
     */
    private MoreChanceController controller;

    private Callback<ApiResponse<MoreChance>> responseCallback = new Callback<ApiResponse<MoreChance>>() {

        @Override
        public void onResponse(ApiResponse<MoreChance> response) {
            if (isViewDestroyed()) return;
            // Only code 200 counts as success. A 404 whose message is "Not found" fails with that
            // message; without a message, it fails with the generic server error.
            if (response != null && response.code() == 200) {
                handleData(response.data());
            } else {
                onFailure(new Exception(response != null && response.message() != null ? response.message() : App.get().getString(R.string.error_server)));
            }
        }

        @Override
        public void onFailure(Exception e) {
            if (isViewDestroyed()) return;
            controller.notifyTargetController();
            controller.showError(e);
        }
    };

    public void setController(MoreChanceController controller) {
        this.controller = controller;
    }

    public void getData(String url) {
        if (data == null) {
            Request request = ApiClient.newRequest(url).get().build();
            // An anonymous TypeToken subclass keeps the full generic type ApiResponse<MoreChance>
            // available at runtime for Gson parsing.
            Type type = new TypeToken<ApiResponse<MoreChance>>() {
            }.getType();
            Sword.<ApiResponse<MoreChance>>builder()
                    .request(request)
                    .type(type)
                    .callback(responseCallback)
                    .build()
                    .start();
            controller.showLoading();
        } else {
            // On the cached path, loading is stopped first and the stored value is shown again
            // without a request.
            controller.notifyTargetController();
            handleData(data);
        }
    }

    private boolean isViewDestroyed() {
        return controller == null || controller.isDestroyed();
    }

    private void handleData(MoreChance data) {
        // A null payload fails with a generic error, so loading stops and a retry is offered; the
        // cached data is left unchanged.
        if (data == null) {
            responseCallback.onFailure(new Exception(App.get().getString(R.string.error_server)));
            return;
        }
        this.controller.notifyTargetController();
        this.data = data;
        this.controller.showData(data);
    }

    void updateUser(AppUser user) {
        if (data == null) return;
        // Rebuilds the value with the new parent user, since it is replaced through its builder.
        // Nothing happens before the first load.
        this.data = data.toBuilder().parentUser(user).build();
    }
}
