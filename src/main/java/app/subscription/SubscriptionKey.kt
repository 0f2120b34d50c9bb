/*
 * Immutable identity of a subscription to an item on a channel, exposed through the
 * SubscribedChannel getters and passable through a Parcel. Only the four string fields are written
 * and read back, in the same order.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable
import app.channels2.SubscribedChannel

open class SubscriptionKey(
        private val subscribedItemId: String,
        private val subscribedItemType: String,
        private val channelId: String,
        private val channelKey: String,
        private val tagValue: String? = null
) : SubscribedChannel {

    // The tag is not parcelled, so a restored key always derives it
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun channelId(): String {
        return channelId
    }

    override fun channelKey(): String {
        return channelKey
    }

    override fun subscribedItemType(): String {
        return subscribedItemType
    }

    override fun subscribedItemId(): String {
        return subscribedItemId
    }

    /**
     * Falls back to a built tag: type "Channel", key "news" and id "42" give "channel-news-42";
     * lowercasing uses the default locale, so the result can differ between device locales.
     */
    override fun tag(): String {
        return tagValue ?: "${subscribedItemType.lowercase(java.util.Locale.getDefault())}-$channelKey-$subscribedItemId"
    }

    /**
     * Write order must match the read order of the Parcel constructor: item id, item type, channel
     * id, channel key.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscribedItemId)
        parcel.writeString(subscribedItemType)
        parcel.writeString(channelId)
        parcel.writeString(channelKey)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SubscriptionKey> {
        override fun newArray(size: Int) = arrayOfNulls<SubscriptionKey>(size)

        override fun createFromParcel(parcel: Parcel) = SubscriptionKey(parcel)
    }
}
