/*
 * Connects a profile screen (ProfileView2) to a ProfileRepository. It passes itself as the
 * ProfileView callback, so repository results come back through setProfileData, profileUpdated,
 * setUnsubscribeResult or failedOperation, and these forward to the screen. The first profile
 * delivered is cached, and later getProfileData calls reuse it instead of requesting again. Before
 * update and explicit unsubscribe requests it shows a loading state, which the matching callbacks
 * stop. logout queues user, credential, favorite, token and URL-cache clearing on the single
 * scheduler, then stops loading on the main scheduler.
 */
package app.profile;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.misc.user.UserManager;
import app.session.AccessTokenManager;
import app.config.SyncSettings;
import com.lanravia.medal.database.MedalDatabase;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfilePresenter implements ProfileView {
    /**
     * Null until setProfileData runs. It is the only assignment here, so once filled it is never
     * cleared by this class.
     */
    private Profile profile;

    @NotNull
    private final ProfileView2 mainView;
    @NotNull
    private final String url;
    @NotNull
    private final ProfileRepository repo;

    @NotNull
    public final ProfileView2 getMainView() {
        return this.mainView;
    }

    @NotNull
    public final ProfileRepository getRepo() {
        return this.repo;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @Override
    public void handleUnsubscribe(@NotNull Profile.UnsubscribeLink unsubscribe) {
        Intrinsics.checkParameterIsNotNull(unsubscribe, "unsubscribe");
        // A message without a link is only shown, a message with a link asks first, a bare link unsubscribes at once.
        if (unsubscribe.message() != null && unsubscribe.message().length() > 0
                && (unsubscribe.url() == null || unsubscribe.url().length() == 0)) {
            this.mainView.showMessageDialog(unsubscribe.message());
        } else if (unsubscribe.message() != null && unsubscribe.message().length() > 0) {
            this.mainView.showActionMessageDialog(unsubscribe.message());
        } else if (unsubscribe.url() != null && unsubscribe.url().length() > 0) {
            // Only reached with a null or empty message. If the url is also null or empty, no
            // branch runs and the call does nothing.
            this.repo.unsubscribe(unsubscribe.url(), this);
        }
    }

    @Override
    public void unsubscribe(@Nullable String url2) {
        // A null url is ignored without showing loading. Otherwise loading is shown before the
        // request, so setUnsubscribeResult or failedOperation can stop it.
        if (url2 != null) {
            this.mainView.showLoading();
            this.repo.unsubscribe(url2, this);
        }
    }

    @Override
    public void setUnsubscribeResult(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Loading stops before the result dialog opens, so the dialog is not shown over a spinner.
        this.mainView.stopLoading();
        this.mainView.showMessageDialog(message);
    }

    public final void getProfileData() {
        Profile cachedProfile = this.profile;
        // With no cache, the profile is fetched from the presenter's url. The reply arrives in
        // setProfileData, which fills the cache for later calls.
        if (cachedProfile == null) {
            this.repo.getProfile(this.url, this);
        } else {
            ProfileView2 profileView2 = this.mainView;
            if (cachedProfile != null) {
                profileView2.setData(cachedProfile);
            } else {
                Intrinsics.throwNpe();
            }
        }
    }

    public final void updateData(@NotNull Profile profile2) {
        Intrinsics.checkParameterIsNotNull(profile2, "profile");
        // The loading indicator is stopped by profileUpdated on success, or by failedOperation on
        // an error code or failure.
        this.mainView.showLoading();
        this.repo.updateProfile(profile2, this);
    }

    public final void logout() {
        AppServices.Schedulers.restartSingle();
        // The clearing steps run in this order on the single scheduler. stopLoading is posted to
        // the main scheduler only after all of them have finished.
        AppServices.Schedulers.single(() -> {
            UserManager.get().setLogout();
            SyncSettings.CredentialPrefs.INSTANCE.clear();
            App.environment().favoriteService().favoriteIO().reset();
            AccessTokenManager.get(App.get()).clearAccessToken();
            MedalDatabase.getInstance().urlCacheObjectDao().clearCache();
            AppServices.Schedulers.main(() -> getMainView().stopLoading());
        });
    }

    @Override
    public void failedOperation() {
        this.mainView.stopLoading();
    }

    @Override
    public void setProfileData(@NotNull Profile profile2) {
        Intrinsics.checkParameterIsNotNull(profile2, "profile");
        // Cached before the view receives it, so a later getProfileData shows this same profile
        // without a request.
        this.profile = profile2;
        this.mainView.setData(profile2);
    }

    @Override
    public void profileUpdated() {
        this.mainView.stopLoading();
        // The cached profile is not replaced after an update. Only the view is told to refresh.
        this.mainView.updateData();
    }


    public ProfilePresenter(@NotNull ProfileView2 mainView2, @NotNull String url2, @NotNull ProfileRepository repo2) {
        Intrinsics.checkParameterIsNotNull(mainView2, "mainView");
        Intrinsics.checkParameterIsNotNull(url2, "url");
        Intrinsics.checkParameterIsNotNull(repo2, "repo");
        this.mainView = mainView2;
        this.url = url2;
        this.repo = repo2;
    }
}
