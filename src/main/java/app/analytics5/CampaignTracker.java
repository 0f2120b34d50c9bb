/*
 * Declares no-argument events for one campaign's view and select actions.
 */
package app.analytics5;

public interface CampaignTracker {
    public void itemView();

    public void questionOfDaySelectContent();

    public void subscribe();

    public void inviteFriendSelectContent();

    public void rateToAppSelectContent();
}
