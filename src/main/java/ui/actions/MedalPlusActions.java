/*
 * Declares callbacks for one medal screen: viewing it and its archive, start, share, help and
 * question-list actions for each game tagged with a view marker, and a subscription toggle.
 */
package ui.actions;

public interface MedalPlusActions {

    void view();

    void archive();

    void startGame(String gameId,
                   String viewMarker);

    void shareGame(String gameId,
                   String viewMarker);

    void help(String gameId,
              String viewMarker);

    void subscription(boolean isOpen);

    void viewAllQuestions(String gameId,
                          String viewMarker);

    void helpArchive(String gameId,
                     String viewMarker);
}
