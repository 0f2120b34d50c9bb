/*
 * Relays prediction events to each registered PredictionTracker, in the order they were added.
 * These cover the package list, package items and details, package history, the prediction page,
 * and prediction results. Of the string parameters, only packageId is null-checked; the others go
 * to the implementations as given.
 */
package app.analytics3;

import java.util.ArrayList;

import app.analytics5.PredictionTracker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Redirects the analytics call to registered implementations
 */
public final class PredictionAnalyticsDispatcher implements PredictionTracker {

  @Override public void predictionPackages() {
    for (PredictionTracker impl : implementations) {
      impl.predictionPackages();
    }
  }

  /**
   * This is the one event here that rejects a null argument, and it does so before any
   * implementation runs.
   */
  @Override public void predictionPackagesItem(String packageId) {
    Intrinsics.checkParameterIsNotNull(packageId, "packageId");
    for (PredictionTracker impl : implementations) {
      impl.predictionPackagesItem(packageId);
    }
  }

  /**
   * Unlike predictionPackagesItem, a null id is passed on to each implementation.
   */
  @Override public void predictionPackagesDetails(String id) {
    for (PredictionTracker impl : implementations) {
      impl.predictionPackagesDetails(id);
    }
  }

  @Override public void prediction(String value) {
    for (PredictionTracker impl : implementations) {
      impl.prediction(value);
    }
  }

  @Override public void predictionPackageHistory() {
    for (PredictionTracker impl : implementations) {
      impl.predictionPackageHistory();
    }
  }

  @Override public void predictionPage(String view) {
    for (PredictionTracker impl : implementations) {
      impl.predictionPage(view);
    }
  }

  /**
   * The status comes first and the id second, and both go on unchanged in that order.
   */
  @Override
  public void predictionEvent(String predictedStatus, String predictionId) {
    for (PredictionTracker impl : implementations) {
      impl.predictionEvent(predictedStatus, predictionId);
    }
  }

  /**
   * Null is rejected. A tracker added twice gets every prediction event twice.
   */
  public final void addImplementation(PredictionTracker predictionAnalytics) {
    Intrinsics.checkParameterIsNotNull(predictionAnalytics, "predictionAnalytics");
    this.implementations.add(predictionAnalytics);
  }

  private final ArrayList<PredictionTracker> implementations = new ArrayList<>();
}
