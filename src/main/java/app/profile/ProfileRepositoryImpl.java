/*
 * Builds HTTP requests with ApiClient and starts them with the Sword builder. Each parsed
 * ApiResponse is turned into calls on the ProfileView it was given. There is one inner callback
 * class per operation. Each maps success to setProfileData, profileUpdated or
 * setUnsubscribeResult, and maps failures to failedOperation. Profile loading and unsubscribing
 * use ApiClient.getRequest with the caller's url. Profile updates post a multipart form to a fixed
 * endpoint.
 */
package app.profile;

import app.net.ApiClient;
import com.google.gson.reflect.TypeToken;
import app.sword.listener.Callback;
import com.lanravia.nargeel.sword.Sword;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MultipartBody;
import response.ApiResponse;

public final class ProfileRepositoryImpl implements ProfileRepository {


    @Override
    public void unsubscribe(String url, ProfileView profilePresenter) {
        // The anonymous TypeToken subclass keeps the generic argument ApiResponse<String> as a
        // runtime Type, so the reply is parsed with its String payload.
        Sword.builder(ApiClient.getRequest(url), new TypeToken<ApiResponse<String>>() {
        }
                .getType(), new UnsubscribeCallback(profilePresenter)).build().start();
    }

    @Override
    public void getProfile(String url, ProfileView profilePresenter) {
        Sword.builder(ApiClient.getRequest(url), new TypeToken<ApiResponse<Profile>>(){}.getType(), new ProfileResponseCallback(profilePresenter)).build().start();

    }

    @Override
    public void updateProfile(Profile profile, ProfileView profilePresenter) {
        // Missing values are replaced rather than left out: a null name and a null dateOfBirth
        // become empty strings, and a null gender becomes "male". A present dateOfBirth is sent as
        // its String.valueOf text.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", profile.name() != null ? profile.name() : "")
                .addFormDataPart("gender",profile.gender()!=null? profile.gender(): "male")
                .addFormDataPart("birth_date", profile.dateOfBirth() != null ? String.valueOf(profile.dateOfBirth()) : "")
                .build();
        // The reply is parsed as ApiResponse<Profile>, but UpdateProfileCallback reads only its
        // code.
        Sword.builder(ApiClient.newRequest().url("https://ws.sportsapp.example/v8_2_0/user/profile/update")
                .post(requestBody)
                .build(), new TypeToken<ApiResponse<Profile>>(){}.getType(), new UpdateProfileCallback(profilePresenter)).build().start();

    }

    public final class UpdateProfileCallback implements Callback<ApiResponse<Profile>> {
        private final ProfileView presenter;

        public UpdateProfileCallback(ProfileView profilePresenter) {
            super();
            Intrinsics.checkParameterIsNotNull(profilePresenter, "profilePresenter");
            this.presenter = profilePresenter;
        }


        @Override
        public void onResponse(ApiResponse<Profile> response) {
            // A null response calls nothing on the presenter.
            if (response != null) {
                // code() is checked for null before comparing with 200. Comparing a null boxed
                // number with 200 would unbox it and throw a NullPointerException.
                if (response.code()!=null&& response.code()== 200){
                    this.presenter.profileUpdated();
                }else{
                    this.presenter.failedOperation();
                }

            }

        }

        @Override
        public void onFailure(Exception e) {
            // If e is null, checkParameterIsNotNull throws before failedOperation is reached.
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.presenter.failedOperation();

        }

    }

    public final class ProfileResponseCallback implements Callback<ApiResponse<Profile>> {
        private final ProfileView presenter;

        public ProfileResponseCallback(ProfileView profilePresenter) {
            super();
            Intrinsics.checkParameterIsNotNull(profilePresenter, "profilePresenter");
            this.presenter = profilePresenter;
        }


        @Override
        public void onResponse(ApiResponse<Profile> response) {
            if (response != null) {
                // Only a non-null payload reaches setProfileData. A null response or null data
                // produces no presenter call at all.
                Profile it = response.data();
                if (it != null) {

                    this.presenter.setProfileData(it);

                }

            }

        }

        @Override
        public void onFailure(Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.presenter.failedOperation();

        }

    }


    /**
     * Parses the unsubscribe reply, whose message text becomes the dialog shown to the user.
     */
    public final class UnsubscribeCallback implements Callback<ApiResponse<String>> {
        private final ProfileView presenter;

        public UnsubscribeCallback(ProfileView profilePresenter) {
            super();
            Intrinsics.checkParameterIsNotNull(profilePresenter, "profilePresenter");
            this.presenter = profilePresenter;
        }


        @Override
        public void onResponse(ApiResponse<String> response) {
            // Only a non-null message is forwarded. The view shows it as the unsubscribe result.
            // A reply without one goes to failedOperation, so the loading shown for it still stops.
            if (response != null) {
                String it1 = response.message();
                if (it1 != null) {

                    this.presenter.setUnsubscribeResult(it1);
                    return;

                }

            }
            this.presenter.failedOperation();

        }

        @Override
        public void onFailure(Exception e) {
            // As in the other callbacks, a null exception throws here and skips failedOperation.
            Intrinsics.checkParameterIsNotNull(e, "e");
            this.presenter.failedOperation();

        }

    }

}
