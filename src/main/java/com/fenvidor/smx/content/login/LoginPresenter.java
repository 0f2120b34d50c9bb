/*
 * Drives login requests and routes their results back to the current BaseLoginController, which is
 * held in a shared public field set through setController. Subclasses build the user sync
 * requests, while sync and syncPhone show loading and start them. fetchCoffinElement loads a
 * CoffinConfiguration for the controller. Each callback checks that its controller is still alive
 * before acting. The nested subclasses pass the login state through the favorite service before
 * saving the user and choosing the next screen.
 */
package com.fenvidor.smx.content.login;

import app.auth.AuthCredentials;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.universe.register_sms.coffin.CoffinConfiguration;

import app.basic.ContentElement;
import app.sword.listener.Callback;
import app.net.ApiClient;
import app.session.AccessTokenManager;

import kotlin.Unit;

public abstract class LoginPresenter {
    public BaseLoginController controller;

    public void setController(BaseLoginController controller) {
        this.controller = controller;
    }

    /**
     * controller must already be set, because showLoading is called on it directly.
     */
    public void sync(String code, AuthCredentials param) {
        controller.showLoading();
        createRequestForSyncUser(param, code).start();
    }

    public void syncPhone(String phoneNumber) {
        controller.showLoading();
        createRequestForSyncUser(phoneNumber).start();
    }

    /**
     * Sends the selected language code in a lang header, parses the body as a CoffinConfiguration
     * and hands the result to SyncCallback.
     */
    public void fetchCoffinElement(ContentElement dispatcher) {
        Sword.builder(
                ApiClient.newRequest(dispatcher.url())
                        .addHeader("lang", App.environment().language().getSelectedLanguage().languageCode())
                        .build(),
                CoffinConfiguration.class,
                new SyncCallback()
        ).build().start();
    }

    private class SyncCallback implements Callback<CoffinConfiguration> {


        @Override
        public void onResponse(CoffinConfiguration config) {
            // A response that arrives after the controller is detached or destroyed is dropped, so
            // no UI call reaches a dead view.
            if (isControllerGone()) {
                return;
            }
            if (config == null) {
                // A null body is treated as a failure and reported with a plain RuntimeException,
                // since there is no error object to pass on.
                controller.handleFailure(new RuntimeException());
            } else {
                controller.startCoffinFlow(config);
            }
        }

        @Override
        public void onFailure(Exception e) {
            if (isControllerGone()) {
                return;
            }
            controller.handleFailure(e);
        }
    }

    private boolean isControllerGone() {
        return controller == null || controller.isDestroyed();
    }

    public void logAnalyticsEvent(String eventName) {

    }

    protected abstract Sword createRequestForSyncUser(AuthCredentials param, String code);

    protected abstract Sword createRequestForSyncUser(String phoneNumber);

    /**
     * Keeps its own controller reference, captured at construction, instead of reading the
     * presenter's field, so later setController calls do not redirect it.
     */
    private abstract static class BaseSyncCallback<T extends LoginState> implements Callback<T> {

        private BaseLoginController controller;

        public BaseSyncCallback(BaseLoginController loginController) {
            this.controller = loginController;
        }

        @Override
        public void onResponse(T state) {
            syncComplete(state);
        }

        private void navigateAfterLogin(LoginState loginState) {
            // On the first run the checks go in order: referral page, then quick setup, then home.
            // For example, when shouldSeeReferralPage and shouldSeeQuickSetting are both true, the
            // user goes to the referral target. After the first run, the login screen is popped
            // instead.
            if (AppServices.RuntimeFlags.isFirstRun() && loginState.shouldSeeReferralPage){
                controller.notifyTargetController();
            } else if (AppServices.RuntimeFlags.isFirstRun() && loginState.shouldSeeQuickSetting) {
                controller.navigateToQuickSetupFavorite();
            } else if (AppServices.RuntimeFlags.isFirstRun()) {
                controller.navigateHome();
            } else {
                controller.getRouter().popCurrentController();
            }
        }

        protected void syncComplete(T loginState) {
            if (controller == null || controller.isDestroyed()) {
                return;
            }
            if (loginState == null) {
                controller.showError(new IllegalStateException("null user"));
                return;
            }
            // The user is stored before the quick-setting flag is updated and before navigation,
            // so the next screen already sees the logged-in user.
            UserManager.get().setLogin(loginState.user);
            onLoginSaved();
            if (!loginState.shouldSeeQuickSetting) {
                AppServices.RuntimeFlags.disableQuickSettingFavorite();
            }

            navigateAfterLogin(loginState);

        }

        abstract void onLoginSaved();

        @Override
        public void onFailure(Exception e) {
            if (controller == null || controller.isDestroyed()) {
                return;
            }

            // Clears any access token so a failed sync does not leave a half-signed-in session.
            AccessTokenManager.get(App.get()).clearAccessToken();
            controller.stopLoading();
            controller.showError(e);
        }
    }

    static class SimpleSyncCallback<T extends LoginState> extends BaseSyncCallback<T> {

        public SimpleSyncCallback(BaseLoginController loginController) {
            super(loginController);
        }

        @Override
        public void onResponse(T state) {
            // A non-null state first goes through the favorite service, and syncComplete then runs
            // with the state the service returns. A null response is routed to onFailure.
            if (state != null) {
                App.environment().favoriteService().sync(state,
                        this::onUserSynced,
                        this::onUserSyncFailed
                );
            } else {
                onFailure(new Exception("login response can not be null"));
            }
        }

        @Override
        void onLoginSaved() {

        }

        private Unit onUserSynced(LoginState loginState) {
            // This cast is unchecked: the service returns a LoginState that is assumed to be the
            // same T that was sent in. Returning null satisfies the Kotlin Unit-returning function
            // type.
            syncComplete((T) loginState);
            return null;
        }

        private Unit onUserSyncFailed(Exception e) {
            onFailure(e);
            return null;
        }
    }


    static class FavoriteSyncCallback<T extends LoginState> extends BaseSyncCallback<T> {

        AuthCredentials syncRequest;


        FavoriteSyncCallback(BaseLoginController loginController, AuthCredentials params) {
            super(loginController);
            this.syncRequest = params;
        }

        @Override
        public void onResponse(T state) {
            // Follows the same flow as SimpleSyncCallback: favorites are synced first, and the
            // state they return completes the login.
            if (state != null) {
                App.environment().favoriteService().sync(state,
                        this::onFavoritesSynced,
                        this::onFavoritesSyncFailed
                );
            } else {
                onFailure(new Exception("login response can not be null"));
            }
        }

        @Override
        void onLoginSaved() {

        }

        private Unit onFavoritesSynced(LoginState loginState) {
            syncComplete((T) loginState);
            return null;
        }

        private Unit onFavoritesSyncFailed(Exception e) {
            onFailure(e);
            return null;
        }
    }
}
