/*
 * Declares login view and logout events and login-status reports, one for each place a login can
 * start.
 */
package app.analytics5;

public interface LoginTracker {
    public void loginView();
    public void loginInMenu(String loginStatus);
    public void loginInQuickSetting(String loginStatus);
    public void loginInContentView(String loginStatus);
    public void loginInTransfer(String loginStatus);
    public void loginInComment(String loginStatus);
    public void loginInPrediction(String loginStatus);
    public void logout();
}
