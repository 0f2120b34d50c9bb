/*
 * Declares callbacks for the main screen: opening it, choosing each section, and the register,
 * copy and share steps of the referral flow.
 */
package ui.actions;

public interface MainActions {
    void mainView();

    void selectMedalQ();

    void selectMedalPlus();

    void selectLeaderBoard();

    void selectWinners();

    void selectHelp();

    void selectReferral();

    void selectReferralRegister(String code);

    void selectReferralCopy(String code);

    void selectReferralShare();

}
