/*
 * Loads the list of ChildrenCodes for a URL through Sword and reports the outcome to a
 * ReferralChildrenController. setController must be called before loadCodes, or nothing is
 * requested. Every callback first checks that the controller is still present and not destroyed.
 * It then stops the loading indicator through notifyTargetController and shows the codes, the
 * empty view, or an error.
 */
package com.lanravia.medal.universe.referralchilderen;

import app.net.ApiClient;
import app.sword.listener.Callback;
import com.google.gson.reflect.TypeToken;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.nargeel.sword.Sword;
import okhttp3.Request;
import response.ApiResponse;

import java.lang.reflect.Type;
import java.util.List;

public class ChildrenCodesPresenter {

    private ReferralChildrenController controller;

    public void setController(ReferralChildrenController controller) {
        this.controller = controller;
    }

    /**
     * Returns without a request when no controller is set or it has been destroyed.
     */
    void loadCodes(String url) {
        if (isControllerGone()) {
            return;
        }
        Request request = ApiClient.newRequest(url).get().build();
        // The anonymous TypeToken subclass keeps the full generic type, so the body is parsed as
        // ApiResponse holding a List of ChildrenCodes.
        Type type = new TypeToken<ApiResponse<List<ChildrenCodes>>>() {
        }.getType();
        Sword
                .<ApiResponse<List<ChildrenCodes>>>builder()
                .request(request)
                .type(type)
                .callback(new ChildrenCodesCallback())
                .build()
                .start();
        controller.showLoading();
    }

    private boolean isControllerGone() {
        return controller == null || controller.isDestroyed();
    }

    public class ChildrenCodesCallback implements Callback<ApiResponse<List<ChildrenCodes>>> {

        @Override
        public void onResponse(ApiResponse<List<ChildrenCodes>> value) {
            if (isControllerGone()) {
                return;
            }
            controller.notifyTargetController();
            // Only codes 200 and 204 count as success. A null or empty data list, which a 204 may
            // carry, shows the empty view instead of the list.
            if (value != null
                    && (value.code() == 200
                    || value.code() == 204)) {
                if (value.data() == null || value.data().size() == 0) {
                    controller.showEmptyView();
                } else {
                    controller.showCodes(value.data());
                }
            } else {
                // A null response or any other status is sent through onFailure. The error text is
                // the response message, or a generic server error string when there is no
                // response.
                onFailure(new Exception(value == null ? App.get().getString(R.string.error_server) : value.message()));
            }
        }

        @Override
        public void onFailure(Exception ex) {
            if (isControllerGone()) {
                return;
            }
            controller.notifyTargetController();
            controller.error(ex);
        }
    }
}
