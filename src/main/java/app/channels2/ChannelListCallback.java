/*
 * Callback receiving the subscribed channels or the failure's exception.
 */
package app.channels2;

import java.util.List;

public interface ChannelListCallback {

    void success(List<? extends SubscribedChannel> list);

    void onFailed(Exception e);

}
