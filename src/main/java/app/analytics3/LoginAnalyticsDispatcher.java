/*
 * Relays login-related events to each registered LoginTracker, in the order they were added. These
 * include the login view, logging in from the quick settings, menu, content view, prediction,
 * comment and transfer screens, and logout. Only addImplementation checks its argument; event
 * methods pass their action string on unchecked.
 */
package app.analytics3;

import java.util.ArrayList;

import app.analytics5.LoginTracker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Redirects the analytics call to registered implementations
 */
public final class LoginAnalyticsDispatcher implements LoginTracker {
  /**
   * Takes no arguments, so the call just reaches each implementation in turn. With none registered
   * it does nothing.
   */
  @Override public void loginView() {
    for (LoginTracker impl : implementations) {
      impl.loginView();
    }
  }

  /**
   * Rejects null. A tracker added twice receives every event twice.
   */
  public final void addImplementation(LoginTracker loginLogoutAnalytics) {
    Intrinsics.checkParameterIsNotNull(loginLogoutAnalytics, "loginLogoutAnalytics");
    this.implementations.add(loginLogoutAnalytics);
  }

  /**
   * A null action is not rejected here; each implementation gets it as it is.
   */
  @Override public void loginInQuickSetting(String action) {
    for (LoginTracker impl : implementations) {
      impl.loginInQuickSetting(action);
    }
  }

  @Override public void loginInMenu(String action) {
    for (LoginTracker impl : implementations) {
      impl.loginInMenu(action);
    }
  }

  @Override public void loginInContentView(String action) {
    for (LoginTracker impl : implementations) {
      impl.loginInContentView(action);
    }
  }

  @Override public void loginInPrediction(String action) {
    for (LoginTracker impl : implementations) {
      impl.loginInPrediction(action);
    }
  }

  @Override public void loginInComment(String action) {
    for (LoginTracker impl : implementations) {
      impl.loginInComment(action);
    }
  }

  @Override public void loginInTransfer(String action) {
    for (LoginTracker impl : implementations) {
      impl.loginInTransfer(action);
    }
  }

  /**
   * An exception from one implementation stops the loop, so later trackers do not record the
   * logout.
   */
  @Override public void logout() {
    for (LoginTracker impl : implementations) {
      impl.logout();
    }
  }

  private final ArrayList<LoginTracker> implementations = new ArrayList<>();
}
