/*
 * Parcelable subscription record linking a channel to an item and a tag.
 */
package app.channels2;

import android.os.Parcelable;

public interface SubscribedChannel extends Parcelable {

    String channelKey();

    String channelId();

    String subscribedItemId();

    String subscribedItemType();

    String tag();

}
