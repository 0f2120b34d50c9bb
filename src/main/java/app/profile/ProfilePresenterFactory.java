/*
 * Supplies the controller's lazy presenter: invoke builds a ProfilePresenter with the controller
 * as its view, a fixed profile endpoint string and a new ProfileRepositoryImpl.
 */
package app.profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProfilePresenterFactory extends Lambda<ProfilePresenter> implements Function0<ProfilePresenter> {
    final ProfileController controller;

    @Override
    public final ProfilePresenter invoke() {
        return new ProfilePresenter((ProfileView2) this.controller, "https://ws.scoreapp.example/v8_2_0/user/profile/info", (ProfileRepository) (new ProfileRepositoryImpl()));
    }

    ProfilePresenterFactory(ProfileController controller) {
        // Arity 0 matches Function0.
        super(0);
        this.controller = controller;
    }
}
