/*
 * Declares view callbacks for showing a Profile, update success or failure, and message dialogs.
 */
package app.profile;

import loading.Loadable;

public interface ProfileView2 extends Loadable {
    void setData(Profile data);

    void updateData();

    void updateFailed();

    void showActionMessageDialog(String message);

    void showMessageDialog(String message);
}
