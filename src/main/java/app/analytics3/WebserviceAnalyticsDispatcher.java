/*
 * Relays web service request, success, service-error and connection-error events to each
 * registered WebServiceTracker, in registration order. Each event needs a non-null url, checked
 * before any implementation runs. With no implementations registered, the checks still run but
 * nothing else happens.
 */
package app.analytics3;

import app.analytics5.WebServiceTracker;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Redirects the analytics call to registered implementations
 */
public final class WebserviceAnalyticsDispatcher implements WebServiceTracker {

  @Override public void trackSuccessResponse(String url) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    for (WebServiceTracker impl : implementations) {
      impl.trackSuccessResponse(url);
    }
  }

  @Override public void trackRequest(String url) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    for (WebServiceTracker impl : implementations) {
      impl.trackRequest(url);
    }
  }

  /**
   * Both url and peekBody must be non-null. responseCode is a primitive int, so any value is
   * passed on as it is.
   */
  @Override public void trackWebServiceError(String url, int responseCode, String peekBody) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    Intrinsics.checkParameterIsNotNull(peekBody, "peekBody");
    for (WebServiceTracker impl : implementations) {
      impl.trackWebServiceError(url, responseCode, peekBody);
    }
  }

  /**
   * Only the url is checked here. The response code goes to each implementation unchanged.
   */
  @Override public void trackConnectionError(String url, int responseCode) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    for (WebServiceTracker impl : implementations) {
      impl.trackConnectionError(url, responseCode);
    }
  }

  /**
   * Null is rejected. Duplicates are kept and called once per registration.
   */
  public final void addImplementation(WebServiceTracker analytics) {
    Intrinsics.checkParameterIsNotNull(analytics, "analytics");
    this.implementations.add(analytics);
  }

  private final ArrayList<WebServiceTracker> implementations = new ArrayList<>();
}
