/*
 * Declares the same kind of medal screen callbacks as MedalPlusActions, keyed by game id and view
 * marker, but with no action for listing all questions.
 */
package ui.actions;

public interface MedalQActions {
    void view();

    void archive();

    void startGame(String gameId,
                   String viewMarker);

    void shareGame(String gameId,
                   String viewMarker);

    void help(String gameId,
              String viewMarker);

    void subscription(boolean isOpen);

    void helpArchive(String gameId,
                     String viewMarker);
}
