/*
 * Receives web-service request, error and success callbacks; each method only rejects a null url
 * (and a null body for web-service errors) and sends no event.
 */
package analytics;

import app.analytics5.WebServiceTracker;
import kotlin.jvm.internal.Intrinsics;

public final class WebserviceAnalyticsTracker implements WebServiceTracker {
   @Override
   public void trackRequest(String url) {
      Intrinsics.checkParameterIsNotNull(url, "url");
   }

   @Override
   public void trackConnectionError(String url, int statusCode) {
      Intrinsics.checkParameterIsNotNull(url, "url");
   }

   @Override
   public void trackWebServiceError(String url, int statusCode, String peekBody) {
      // The status code is a primitive int and needs no null check.
      Intrinsics.checkParameterIsNotNull(url, "url");
      Intrinsics.checkParameterIsNotNull(peekBody, "peekBody");
   }

   @Override
   public void trackSuccessResponse(String url) {
      Intrinsics.checkParameterIsNotNull(url, "url");
   }
}
