package app.analytics3;

import java.util.ArrayList;

import app.analytics5.RichNewsTracker;
import app.news.binder.NewsItemType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Redirects the analytics call to registered implementations
 */
public final class RichNewsAnalyticsDispatcher implements RichNewsTracker {

  /**
   * Forwards to each registered tracker in registration order. Nothing happens when none is
   * registered.
   */
  @Override
  public void richNewsView(String newsId, String newsCategory) {
    for (RichNewsTracker impl : implementations) {
      impl.richNewsView(newsId, newsCategory);
    }
  }

  @Override public void richNewsShare(String shareTo) {
    for (RichNewsTracker impl : implementations) {
      impl.richNewsShare(shareTo);
    }
  }

  @Override public void richNewsComment(String action) {
    for (RichNewsTracker impl : implementations) {
      impl.richNewsComment(action);
    }
  }

  /**
   * Only newsItemType is checked; newsId may be null and is forwarded as given. The check comes
   * before the loop, so it applies even with no tracker registered.
   */
  @Override public void richNewsRelatedNewsSelected(String newsId, NewsItemType newsItemType) {
    Intrinsics.checkParameterIsNotNull(newsItemType, "newsItemType");
    for (RichNewsTracker impl : implementations) {
      impl.richNewsRelatedNewsSelected(newsId, newsItemType);
    }
  }

  @Override public void richNewsMatchSelected(String matchId) {
    for (RichNewsTracker impl : implementations) {
      impl.richNewsMatchSelected(matchId);
    }
  }

  @Override public void richNewsTagSelected(String keyword) {
    for (RichNewsTracker impl : implementations) {
      impl.richNewsTagSelected(keyword);
    }
  }

  @Override public void richNewsMatchPrediction(String action) {
    for (RichNewsTracker impl : implementations) {
      impl.richNewsMatchPrediction(action);
    }
  }

  /**
   * A tracker added twice is called twice per event.
   */
  public final void addImplementation(RichNewsTracker richNewsAnalytics) {
    Intrinsics.checkParameterIsNotNull(richNewsAnalytics, "richNewsAnalytics");
    this.implementations.add(richNewsAnalytics);
  }

  private final ArrayList<RichNewsTracker> implementations = new ArrayList<>();
}
