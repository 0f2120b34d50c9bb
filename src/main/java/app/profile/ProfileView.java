/*
 * Callbacks a presenter exposes for profile loading, updating and unsubscribing.
 * ProfileRepositoryImpl reports its results to them.
 */
package app.profile;

public interface ProfileView {

  void setProfileData(Profile profile);

  void profileUpdated();

  void failedOperation();

  void unsubscribe(String url);

  void setUnsubscribeResult(String message);

  void handleUnsubscribe(Profile.UnsubscribeLink unsubscribeLink);
}
