/*
 * Relays player screen events to each registered PlayerTracker, in registration order. These cover
 * the player view, the about, statistics and transfer tabs, and the selections made on those tabs.
 * No event method checks its arguments; values reach each implementation unchanged and in the same
 * parameter order.
 */
package app.analytics3;

import java.util.ArrayList;

import app.analytics5.PlayerTracker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Redirects the analytics call to registered implementations
 */
public final class PlayerAnalyticsDispatcher implements PlayerTracker {

  /**
   * name and source are forwarded in this order. A null in either reaches the implementations as
   * null.
   */
  @Override public void playerView(String name, String source) {
    for (PlayerTracker impl : implementations) {
      impl.playerView(name, source);
    }
  }

  @Override public void playerAbout(String name, String tabName) {
    for (PlayerTracker impl : implementations) {
      impl.playerAbout(name, tabName);
    }
  }

  /**
   * Only the selected id is sent, with no player name, so the implementations receive nothing else
   * to link it to.
   */
  @Override public void playerAboutTeamSelection(String id) {
    for (PlayerTracker impl : implementations) {
      impl.playerAboutTeamSelection(id);
    }
  }

  @Override public void playerStat(String id, String tabName) {
    for (PlayerTracker impl : implementations) {
      impl.playerStat(id, tabName);
    }
  }

  @Override public void playerStatLeagueSelect(String league) {
    for (PlayerTracker impl : implementations) {
      impl.playerStatLeagueSelect(league);
    }
  }

  @Override public void playerTransfer(String name, String tabName) {
    for (PlayerTracker impl : implementations) {
      impl.playerTransfer(name, tabName);
    }
  }

  /**
   * The from and to team selections on the transfer tab are separate events with separate methods,
   * so the implementations can tell the two apart.
   */
  @Override public void playerTransferFromTeamSelection(String from) {
    for (PlayerTracker impl : implementations) {
      impl.playerTransferFromTeamSelection(from);
    }
  }

  @Override public void playerTransferToTeamSelection(String to) {
    for (PlayerTracker impl : implementations) {
      impl.playerTransferToTeamSelection(to);
    }
  }

  /**
   * Null is rejected. Duplicates are kept, and each registration is called once per event.
   */
  public final void addImplementation(PlayerTracker playerDetailAnalytics) {
    Intrinsics.checkParameterIsNotNull(playerDetailAnalytics, "playerDetailAnalytics");
    this.implementations.add(playerDetailAnalytics);
  }

  /**
   * The list order is the call order for every event.
   */
  private final ArrayList<PlayerTracker> implementations = new ArrayList<>();
}
