/*
 * Receives either the loaded campaign data or the load error from the presenter.
 */
package app.campaign;

public interface HomeView {

    void showData(CampaignResponse data);

    void failedToLoadData(Exception e);
}
