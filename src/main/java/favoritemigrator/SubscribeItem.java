/*
 * Adapts a stored PushPayload to SubscribableItem. Its id and type come straight from the payload,
 * and its channels come from the payload's channel map through convertToSubscribeItemList.
 */
package favoritemigrator;

import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.push3.PushPayload;

import app.channels2.SubscribableItem;
import app.channels2.SubscribedChannel;

public final class SubscribeItem implements SubscribableItem {
    public String id() {
        String itemId = item.getItemId();
        // Throws if the payload has no item id, so a payload without one fails the conversion
        // instead of producing a null id.
        Intrinsics.checkExpressionValueIsNotNull(itemId, "item.itemId");

        return itemId;
    }

    public String type() {
        String type = item.getType();
        Intrinsics.checkExpressionValueIsNotNull(type, "item.type");

        return type;
    }

    /**
     * Builds the channel list on every call, and nothing is cached. SubscriptionMigration calls it
     * once per item while flattening the channels.
     */
    public List<SubscribedChannel> channels() {
        String id = id();
        String subsType = type();
        Map notifConfigs = item.getChannels();

        // A null map is replaced with an empty one, so the converter always receives a map.
        if (notifConfigs == null) {
            notifConfigs = (Map) (new LinkedHashMap());
        }

        return NotificationConfigKt.convertToSubscribeItemList(id, subsType, (Map<String, String>) notifConfigs);
    }

    SubscribeItem(PushPayload item) {
        this.item = item;
    }

    final PushPayload item;
}
