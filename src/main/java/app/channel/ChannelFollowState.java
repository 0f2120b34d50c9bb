/*
 * Read-only accessors for a channel item id, a followed flag and a list of active channel names.
 */
package app.channel;

import java.util.List;

public interface ChannelFollowState {

    String channelItemId();

    boolean followed();

    List<String> activeChannels();

}
