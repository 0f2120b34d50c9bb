/*
 * Match-tab callbacks for tab selection and match items, taking ids.
 */
package app.callbacks;

public interface MatchTabCallbacks {

    void matchTabSelected(String id, String name);

    void tabSelectedInMatchTab(Integer tabId);

    void matchItemSelectedInMatches(String matchId);
}
