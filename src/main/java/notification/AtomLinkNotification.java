/*
 * Builds the page a push opens as a UrlElement holding the target's atom, passed through
 * Universe.atom, and its url. A payload without a target yields null.
 */
package notification;

import app.atom.Universe;
import app.element4.UrlElement;
import app.target.PageElement;

import com.fenvidor.smx.content.pushnotification.PushNotification;
import com.fenvidor.smx.content.pushnotification.PushPayload;
import com.fenvidor.smx.content.pushnotification.PushTarget;

public final class AtomLinkNotification extends PushNotification<PushPayload<PushTarget>> {

    @Override
    public PageElement getTarget() {
        PushTarget target = this.getPayload().getTarget();
        return target != null?UrlElement.builder().atom(Universe.atom(target.getAtom())).url(target.getUrl()).build():(PageElement)null;
    }
}
