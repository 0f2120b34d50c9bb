/*
 * Relays each bell event, which comes as a page or favorite variant for matches, teams, players
 * and leagues, to every registered BellTracker in the order they were added. Each method first
 * rejects a null topics map and then loops over the implementations. With none registered, a call
 * does nothing.
 */
package app.analytics3;

import java.util.ArrayList;
import java.util.Map;

import app.analytics5.BellTracker;
import kotlin.jvm.internal.Intrinsics;

public final class BellAnalyticsDispatcher implements BellTracker {
  /**
   * The same topics map instance goes to each implementation, so a change one implementation makes
   * to the map is seen by the ones called after it.
   */
  @Override public void matchPage(Map<String, String> topics) {
    Intrinsics.checkParameterIsNotNull(topics, "topics");
    // If an implementation throws, the loop ends there and the implementations after it miss this
    // event.
    for (BellTracker impl : implementations) {
      impl.matchPage(topics);
    }
  }

  @Override public void matchFavorite(Map<String, String> topics) {
    Intrinsics.checkParameterIsNotNull(topics, "topics");
    for (BellTracker impl : implementations) {
      impl.matchFavorite(topics);
    }
  }

  @Override public void teamPage(Map<String, String> topics) {
    Intrinsics.checkParameterIsNotNull(topics, "topics");
    for (BellTracker impl : implementations) {
      impl.teamPage(topics);
    }
  }

  @Override public void teamFavorite(Map<String, String> topics) {
    Intrinsics.checkParameterIsNotNull(topics, "topics");
    for (BellTracker impl : implementations) {
      impl.teamFavorite(topics);
    }
  }

  @Override public void playerPage(Map<String, String> topics) {
    Intrinsics.checkParameterIsNotNull(topics, "topics");
    for (BellTracker impl : implementations) {
      impl.playerPage(topics);
    }
  }

  @Override public void playerFavorite(Map<String, String> topics) {
    Intrinsics.checkParameterIsNotNull(topics, "topics");
    for (BellTracker impl : implementations) {
      impl.playerFavorite(topics);
    }
  }

  @Override public void leaguePage(Map<String, String> topics) {
    Intrinsics.checkParameterIsNotNull(topics, "topics");
    for (BellTracker impl : implementations) {
      impl.leaguePage(topics);
    }
  }

  @Override public void leagueFavorite(Map<String, String> topics) {
    Intrinsics.checkParameterIsNotNull(topics, "topics");
    for (BellTracker impl : implementations) {
      impl.leagueFavorite(topics);
    }
  }

  /**
   * Null is rejected. Adding the same tracker twice is not prevented, and such a tracker then
   * receives every event twice.
   */
  public final void addImplementation(BellTracker transferAnalytics) {
    Intrinsics.checkParameterIsNotNull(transferAnalytics, "transferAnalytics");
    this.implementations.add(transferAnalytics);
  }

  /**
   * An implementation that calls addImplementation while an event is being dispatched changes this
   * list during the for-each loop, and the iterator then throws ConcurrentModificationException.
   */
  private final ArrayList<BellTracker> implementations = new ArrayList<>();
}
