/*
 * Host kinds that the ranking controller resolves from its parent and passes to its adapters.
 */
package ranking;

public enum ParentType {
    LEAGUE, MATCH, TEAM, NONE,
}
