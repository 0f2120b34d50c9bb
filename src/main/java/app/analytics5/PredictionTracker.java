/*
 * Prediction events keyed by game round id, plus events for browsing packages and their history.
 */
package app.analytics5;

public interface PredictionTracker {
    public void predictionPage(String gameRoundId);
    public void predictionEvent(String gameRoundId, String predictionEvent);

    public void predictionPackages();
    public void predictionPackagesItem(String selectedPackage);
    public void predictionPackagesDetails(String selectedPackage);
    public void predictionPackageHistory();

    public void prediction(String gameRoundId);
}
