/*
 * Callbacks for each match phase; the ended and on-but-not-playing phases also pass a string
 * resource id.
 */
package app.match.model;

public interface MatchStatusListener {

    void onMatchNotStarted();
    void onMatchCountDown();
    void onMatchEnded(int stringRes);
    void onMatchIsOnAndPlaying();
    void onMatchIsOnButNotPlaying(int stringRes);
    void onMatchCanceled();
    void onMatchPostponed();

}
