package app.analytics3;

import java.util.ArrayList;

import app.analytics5.SelriVelTracker;
import app.news.binder.NewsItemType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Redirects the analytics call to registered implementations
 */
public final class SelriVelAnalyticsDispatcher implements SelriVelTracker {

  /**
   * Forwards to each registered tracker in registration order. Nothing happens when none is
   * registered.
   */
  @Override
  public void selriVelView(String newsId, String newsCategory) {
    for (SelriVelTracker impl : implementations) {
      impl.selriVelView(newsId, newsCategory);
    }
  }

  @Override public void selriVelShare(String shareTo) {
    for (SelriVelTracker impl : implementations) {
      impl.selriVelShare(shareTo);
    }
  }

  @Override public void selriVelComment(String action) {
    for (SelriVelTracker impl : implementations) {
      impl.selriVelComment(action);
    }
  }

  /**
   * Only newsItemType is checked; newsId may be null and is forwarded as given. The check comes
   * before the loop, so it applies even with no tracker registered.
   */
  @Override public void selriVelRelatedNewsSelected(String newsId, NewsItemType newsItemType) {
    Intrinsics.checkParameterIsNotNull(newsItemType, "newsItemType");
    for (SelriVelTracker impl : implementations) {
      impl.selriVelRelatedNewsSelected(newsId, newsItemType);
    }
  }

  @Override public void selriVelMatchSelected(String matchId) {
    for (SelriVelTracker impl : implementations) {
      impl.selriVelMatchSelected(matchId);
    }
  }

  @Override public void selriVelTagSelected(String keyword) {
    for (SelriVelTracker impl : implementations) {
      impl.selriVelTagSelected(keyword);
    }
  }

  @Override public void selriVelMatchPrediction(String action) {
    for (SelriVelTracker impl : implementations) {
      impl.selriVelMatchPrediction(action);
    }
  }

  /**
   * A tracker added twice is called twice per event.
   */
  public final void addImplementation(SelriVelTracker selriVelAnalytics) {
    Intrinsics.checkParameterIsNotNull(selriVelAnalytics, "selriVelAnalytics");
    this.implementations.add(selriVelAnalytics);
  }

  private final ArrayList<SelriVelTracker> implementations = new ArrayList<>();
}
