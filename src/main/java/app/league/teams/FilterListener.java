/*
 * Callbacks from the sort header; the flag is true for descending order.
 */
package app.league.teams;

public interface FilterListener {
      void onWinFilter(boolean descending);

      void onRunnerUpsFilter(boolean descending);
}
