/*
 * Common row type that lets teams and ads share one adapter list.
 */
package app.league.teams;

public interface ListItem {
   ItemType type();
}
