/*
 * Reports campaign screen events to EventTracker.INSTANCE, building a fresh AnalyticsBundle for
 * each call. The campaign view is sent as view_item with only content_type, while the four actions
 * are sent as select_content with their own content_type and the shared location
 * messi_shoe_campaign, so location ties every action to this campaign and content_type tells them
 * apart.
 */
package analytics;

import app.analytics5.AnalyticsBundle;
import app.analytics5.CampaignTracker;

public final class MessiShoeTracker implements CampaignTracker {

    @Override
    public void itemView() {
        final AnalyticsBundle b = new AnalyticsBundle();
        // Unlike the actions below, the view carries no location key.
        b.putString("content_type", "messi_shoe");
        EventTracker.INSTANCE.track("view_item", b.getBundle());
    }

    @Override
    public void inviteFriendSelectContent() {
        final AnalyticsBundle b = new AnalyticsBundle();
        b.putString("content_type", "invite_friends");
        b.putString("location", "messi_shoe_campaign");
        EventTracker.INSTANCE.track("select_content", b.getBundle());
    }

    @Override
    public void rateToAppSelectContent() {
        final AnalyticsBundle b = new AnalyticsBundle();
        b.putString("content_type", "rate_to_app");
        b.putString("location", "messi_shoe_campaign");
        EventTracker.INSTANCE.track("select_content", b.getBundle());
    }

    @Override
    public void questionOfDaySelectContent() {
        final AnalyticsBundle b = new AnalyticsBundle();
        b.putString("content_type", "daily_question");
        b.putString("location", "messi_shoe_campaign");
        EventTracker.INSTANCE.track("select_content", b.getBundle());
    }

    @Override
    public void subscribe() {
        final AnalyticsBundle b = new AnalyticsBundle();
        b.putString("content_type", "become_premium");
        b.putString("location", "messi_shoe_campaign");
        EventTracker.INSTANCE.track("select_content", b.getBundle());
    }

}
