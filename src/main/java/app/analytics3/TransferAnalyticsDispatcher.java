/*
 * Relays like and dislike events, for a player shown in a team context or on the player's own
 * page, to each registered LikeTracker in registration order. No event argument is checked, so
 * null values go through unchanged.
 */
package app.analytics3;

import app.analytics5.LikeTracker;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Redirects the analytics call to registered implementations
 */
public final class TransferAnalyticsDispatcher implements LikeTracker {

  /**
   * The team name, player name and tab name go to each implementation in this order.
   */
  @Override public void likeInTeam(
      String teamName, String playerName, String tabName) {
    for (LikeTracker impl : implementations) {
      impl.likeInTeam(teamName, playerName, tabName);
    }
  }

  @Override public void likeInPlayer(String playerName, String tabName) {
    for (LikeTracker impl : implementations) {
      impl.likeInPlayer(playerName, tabName);
    }
  }

  /**
   * Dislikes use the same argument order as likes, so an implementation can handle both with
   * shared code.
   */
  @Override public void disLikeInTeam(
      String teamName, String playerName, String tabName) {
    for (LikeTracker impl : implementations) {
      impl.disLikeInTeam(teamName, playerName, tabName);
    }
  }

  @Override public void disLikeInPlayer(String playerName, String tabName) {
    for (LikeTracker impl : implementations) {
      impl.disLikeInPlayer(playerName, tabName);
    }
  }

  /**
   * Null is rejected. A tracker added twice counts each like and dislike twice.
   */
  public final void addImplementation(LikeTracker transferAnalytics) {
    Intrinsics.checkParameterIsNotNull(transferAnalytics, "transferAnalytics");
    this.implementations.add(transferAnalytics);
  }

  private final ArrayList<LikeTracker> implementations = new ArrayList<>();
}
