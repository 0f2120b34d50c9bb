/*
 * Profile data operations. Each reports its outcome through the ProfileView passed in rather than
 * returning it.
 */
package app.profile;

public interface ProfileRepository {

  void unsubscribe(String url, ProfileView profilePresenter);

  void getProfile(String profile, ProfileView profileView);

  void updateProfile(Profile profile, ProfileView profilePresenter);

}
