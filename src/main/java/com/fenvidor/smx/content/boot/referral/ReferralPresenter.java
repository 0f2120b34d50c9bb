/*
 * Validates a referral code, sends it as the "code" query parameter of a GET to the referral
 * insert URL, and reports the outcome through the bound ReferralController. Arabic-Indic and
 * Persian digits are first rewritten as ASCII digits, and an empty result shows an error without
 * sending any request. On HTTP 200 the callback delivers the user and leaves the screen; any other
 * status is mapped to a message by ReferralErrors. Each entry point returns silently when the
 * controller is unset or destroyed.
 */
package com.fenvidor.smx.content.boot.referral;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.nargeel.sword.Sword;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;

import app.atom.Universe;
import okhttp3.Request;
import app.sword.listener.Callback;
import app.net.ApiClient;
import com.google.gson.reflect.TypeToken;
import response.ApiResponse;

public class ReferralPresenter {

    private ReferralController controller;

    public void setController(ReferralController controller) {
        this.controller = controller;
    }

    void submitCode(String code) {
        if (isControllerGone()) {
            return;
        }
        // Example: "۱۲۳" becomes "123". Other characters pass through unchanged, so the only check
        // is for zero length.
        code = normalizeDigits(code);
        if (code.length() == 0) {
            controller.showEmptyCodeError();
            return;
        }
        Request request = ApiClient.newRequest(ApiClient.setQueryParameter(
                App.environment().constantsProvider().referralInsertUrl(),
                "code",
                code
        )).get().build();
        // TypeToken captures the generic ApiResponse<AppUser> type, which a plain class literal
        // cannot carry past erasure.
        Type type = new TypeToken<ApiResponse<AppUser>>() {
        }.getType();
        final Sword<ApiResponse<AppUser>> sword = Sword.<ApiResponse<AppUser>>builder()
                .request(request)
                .type(type)
                .callback(new ResponseCallback())
                .build();
        sword.start();
        controller.showLoading();
    }

    private String normalizeDigits(String input) {
        return input

                /* Arabic-Indic digits */
                .replace("١", "1")
                .replace("٢", "2")
                .replace("٣", "3")
                .replace("٤", "4")
                .replace("٥", "5")
                .replace("٦", "6")
                .replace("٧", "7")
                .replace("٨", "8")
                .replace("٩", "9")
                .replace("٠", "0")

                /* Extended Arabic-Indic (Persian) digits */
                .replace("۱", "1")
                .replace("۲", "2")
                .replace("۳", "3")
                .replace("۴", "4")
                .replace("۵", "5")
                .replace("۶", "6")
                .replace("۷", "7")
                .replace("۸", "8")
                .replace("۹", "9")
                .replace("۰", "0");

    }

    private boolean isControllerGone() {
        // The callback repeats this check because the response can arrive after the controller has
        // been destroyed.
        return controller == null || controller.isDestroyed();
    }

    private class ResponseCallback implements Callback<ApiResponse<AppUser>> {
        @Override
        public void onResponse(ApiResponse<AppUser> response) {
            if (isControllerGone()) {
                return;
            }
            controller.hideLoading();
            // Only a non-null response with code 200 counts; a null response is mapped to -1,
            // which ReferralErrors treats as the generic error.
            final boolean gotUser = response != null && response.code() == HttpURLConnection.HTTP_OK;
            if (gotUser) {
                controller.deliverUser(response.data());
                controller.goBack();
                return;
            }
            final int code = response == null ? -1 : response.code();
            handleError(code);
        }

        @Override
        public void onFailure(Exception e) {
            if (isControllerGone()) {
                return;
            }
            controller.hideLoading();
            controller.showError(e.getMessage());
        }
    }

    /**
     * A null message means ReferralErrors already acted on the code itself (the 401 login
     * redirect), so nothing is shown.
     */
    private void handleError(Integer code) {
        String message = ReferralErrors.handle(code);
        if (message != null) {
            controller.showError(message);
        }
    }

    public static class ReferralErrors {
        public static final int UNAUTHORIZED = 401;
        public static final int REFERENCE_CODE_INVALID = 400;
        public static final int REFERENCE_CODE_HAS_BEEN_ENTERED = 424;

        /**
         * Example: 424 returns the used-code string, 401 navigates to the login target and returns
         * null, and any other code, such as -1 or 500, returns the generic error.
         */
        public static String handle(int code) {
            switch (code) {
                case UNAUTHORIZED: {
                    Universe
                            .navigator(App.environment().constantsProvider().login())
                            .navigate();
                    return null;
                }
                case REFERENCE_CODE_INVALID: {
                    return App.get().getString(R.string.mdl_st_common_phrase_invalid_referral_code);
                }
                case REFERENCE_CODE_HAS_BEEN_ENTERED: {
                    return App.get().getString(R.string.mdl_st_common_phrase_error_used_referral_code);
                }
                default: {
                    return App.get().getString(R.string.mdl_st_common_sentence_error_something_went_wrong);
                }
            }
        }
    }
}
