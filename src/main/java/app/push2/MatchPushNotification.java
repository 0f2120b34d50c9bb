/*
 * A push notification for a match payload. getTarget builds a MatchPage from fixed atoms and from
 * the URL and selected tab of the payload's target. When that target is null, null goes to
 * ApiClient.getUrl and to selectedTab. push turns this object into JSON with the shared Gson and
 * hands it to LiveDataReceiver. The identity key is the payload's push id.
 */
package app.push2;

import com.fenvidor.smx.content.pushnotification.PushNotification;

import app.atom.Universe;
import app.livedata.Identifiable;
import app.net.ApiClient;
import app.network.SwordSystem;
import app.sports.MatchPage;
import app.target.PageElement;
import receiver.LiveDataReceiver;
import com.fenvidor.smx.content.pushnotification.Pushable;

public final class MatchPushNotification extends PushNotification<MatchPushPayload> implements Identifiable, Pushable {

    @Override
    public PageElement getTarget() {
        // The target is read twice, once for the URL and once for the tab, and each read is
        // checked for null separately.
        return MatchPage.builder().networkAtom(Universe.atom("MatchDetail"))
                .atom(Universe.atom("NetworkMatchDetail"))
                .url(ApiClient.getUrl(this.getPayload().getTarget() != null ? this.getPayload().getTarget().getUrl() : null))
                .selectedTab(this.getPayload().getTarget() != null ? this.getPayload().getTarget().getSelectedTab() : null).build();
    }

    @Override
    public void push() {
        LiveDataReceiver.INSTANCE.onMessage(SwordSystem.get()
                .gson()
                .toJson(this)
                .toString());
    }

    @Override
    public String identityKey() {
        return getPayload().getPushId();
    }
}
