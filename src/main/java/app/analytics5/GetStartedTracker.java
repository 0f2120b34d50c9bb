/*
 * Declares events for the get-started screen and the quick-setup step. None of these methods takes
 * a parameter.
 */
package app.analytics5;

public interface GetStartedTracker {
    public void getStarted();
    public void chooseLanguageClick();
    public void signInButtonClick();
    public void continueAsGuestClick();
    public void getStartedClick();

    public void quickSetupSearchClickInTeam();
    public void quickSetupSearchClickInPlayer();
    public void quickSetupSkipClick();
    public void quickSetupDoneClick();
}
