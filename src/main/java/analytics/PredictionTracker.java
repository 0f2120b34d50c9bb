/*
 * Sends a "prediction" event carrying the match and package ids when predictionEvent is called;
 * the other prediction callbacks send nothing, and predictionPackagesItem only rejects a null
 * package id.
 */
package analytics;

import app.analytics5.AnalyticsBundle;

import kotlin.jvm.internal.Intrinsics;

public final class PredictionTracker implements app.analytics5.PredictionTracker {
   @Override
   public void predictionPage(String matchId) {
   }

   @Override
   public void predictionEvent(String matchId, String packageId) {
      AnalyticsBundle bundle = new AnalyticsBundle();
      // These keys keep their mixed case and are sent as string_matchId and string_packageId.
      bundle.putString("matchId", matchId);
      bundle.putString("packageId", packageId);
      EventTracker.INSTANCE.track("prediction", bundle.getBundle());
   }

   @Override
   public void prediction(String matchId) {
   }

   @Override
   public void predictionPackages() {
   }

   @Override
   public void predictionPackagesDetails(String packageId) {
   }

   @Override
   public void predictionPackagesItem(String packageId) {
      Intrinsics.checkParameterIsNotNull(packageId, "packageId");
   }

   @Override
   public void predictionPackageHistory() {
   }
}
