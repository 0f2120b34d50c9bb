/*
 * Declares callbacks for game screen events: starting, finishing and exiting a game, skipping or
 * answering a question, and actions on the result view. Every argument is a string, including the
 * score and the answer start time.
 */
package ui.actions;

public interface GameActions {
    void gameStart(String gameId,
                   String game);

    void gameFinish(
            String gameId,
            String score
    );

    void gameExit(
            String gameId,
            String question
    );

    void skipQuestionTapped(
            String gameId,
            String question,
            String answer,
            String skipTo
    );

    void gameAnswer(
            String gameId,
            String question,
            String status,
            String answer,
            String answerStartTime
    );

    void gameResultUserScore(String viewMarker);

    void gameResultShare(String viewMarker);

    void gameResultShareSkip(String viewMarker);
}
