/*
 * Relays popup viewed, selected and closed events, each keyed by a popup id, to every registered
 * PopupTracker. Each method checks the id for null before looping.
 */
package app.analytics3;

import java.util.ArrayList;

import app.analytics5.PopupTracker;
import kotlin.jvm.internal.Intrinsics;

public final class PopupAnalyticsDispatcher implements PopupTracker {

  /**
   * A null id throws before any implementation is reached, so no tracker is left with a partial
   * record of the event.
   */
  @Override public void viewed(String id) {
    Intrinsics.checkParameterIsNotNull(id, "id");
    for (PopupTracker i : implementations) {
      i.viewed(id);
    }
  }

  @Override public void selected(String id) {
    Intrinsics.checkParameterIsNotNull(id, "id");
    for (PopupTracker i : implementations) {
      i.selected(id);
    }
  }

  @Override public void closed(String id) {
    Intrinsics.checkParameterIsNotNull(id, "id");
    for (PopupTracker i : implementations) {
      i.closed(id);
    }
  }

  /**
   * Null is rejected. Adding the same tracker twice makes it receive each popup event twice.
   */
  public final void addImplementation(PopupTracker popup) {
    Intrinsics.checkParameterIsNotNull(popup, "popup");
    this.implementations.add(popup);
  }

  private final ArrayList<PopupTracker> implementations = new ArrayList<>();
}
