/*
 * Relays language-change events from the get-started screen and from the drawer to each registered
 * LanguageTracker, in registration order. Both methods check the language code for null before any
 * implementation is called.
 */
package app.analytics3;

import java.util.ArrayList;

import app.analytics5.LanguageTracker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Redirects the analytics call to registered implementations
 */
public final class ChangeLanguageAnalyticsDispatcher implements LanguageTracker {

  /**
   * The null check runs even when no implementation is registered, so a null code throws here
   * either way.
   */
  @Override public void changeLangGetStarted(String languageCode) {
    Intrinsics.checkParameterIsNotNull(languageCode, "languageCode");
    for (LanguageTracker impl : implementations) {
      impl.changeLangGetStarted(languageCode);
    }
  }

  @Override public void changeLangDrawer(String languageCode) {
    Intrinsics.checkParameterIsNotNull(languageCode, "languageCode");
    for (LanguageTracker impl : implementations) {
      impl.changeLangDrawer(languageCode);
    }
  }

  public final void addImplementation(LanguageTracker transferAnalytics) {
    Intrinsics.checkParameterIsNotNull(transferAnalytics, "transferAnalytics");
    this.implementations.add(transferAnalytics);
  }

  private final ArrayList<LanguageTracker> implementations = new ArrayList<>();
}
