/*
 * Selection callbacks for the about tab, each carrying team, player or tab ids.
 */
package app.callbacks;

public interface AboutTabCallbacks {

    void teamSelectedInAboutTab(String teamId);

    void playerSelectedInAboutTab(String playerId);

    void aboutTabSelected(String id, String name);
}
