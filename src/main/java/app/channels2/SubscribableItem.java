/*
 * Item that can be subscribed to, with an id, a type and channels.
 */
package app.channels2;

import java.util.List;

public interface SubscribableItem {

    String id();

    String type();

    List<SubscribedChannel> channels();
}
