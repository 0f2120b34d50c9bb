/*
 * Builds the push's page as a ContentElementValue from the target's atom, network atom and url,
 * with each atom passed through Universe.atom. A payload without a target yields null.
 */
package notification;

import app.basic.ContentElement;
import app.atom.Universe;
import app.target.PageElement;

import com.fenvidor.smx.content.pushnotification.PushNotification;
import com.fenvidor.smx.content.pushnotification.PushPayload;
import com.fenvidor.smx.content.pushnotification.PushTarget;

public final class AtomUrlNotification extends PushNotification<PushPayload<PushTarget>> {

    @Override
    public PageElement getTarget() {
        PushTarget target = this.getPayload().getTarget();
        return target != null?ContentElement.ContentElementValue.builder().atom(Universe.atom(target.getAtom())).networkAtom(Universe.atom(target.getNetworkAtom())).url(target.getUrl()).build():null;
    }
}
