/*
 * Builds notification subscriptions for one followed item from an id, a type string and a list of
 * channels. The companion's two factories are the only way in, since the constructor is private.
 * getInstance turns notification config items into SubscriptionKey channels.
 * getInstanceBySubscribeChannels keeps the channels it is given. The id(), type() and channels()
 * overrides expose the fields through SubscribableItem.
 */
package app.favorite.data

import app.channels2.SubscribableItem
import app.channels2.SubscribedChannel
import com.google.gson.annotations.SerializedName
import app.subscription.SubscriptionKey
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigItem
import java.io.Serializable

/**
 * The private constructor keeps construction inside the companion, and both factories set id and
 * type before returning, so the lateinit fields are initialized on those paths.
 */
internal class Subscription private constructor() : SubscribableItem, Serializable {

    @SerializedName("id")
    lateinit var id : String
    @SerializedName("type")
    lateinit var type : String
    /**
     * Holds an empty list only until a factory replaces it.
     */
    var channels: List<SubscribedChannel> = arrayListOf()

    override fun id() : String {
        return this.id
    }
    override fun type() : String {
        return this.type
    }
    override fun channels() : List<SubscribedChannel> {
        return this.channels
    }

    companion object {
        fun getInstance(id: String, type: String, channels: List<NotificationConfigItem>? = null): Subscription {
            val subscription = Subscription()
            subscription.id = id
            subscription.type = type
            subscription.channels = buildChannels(id, type, channels)
            return subscription
        }

        fun getInstanceBySubscribeChannels(id: String, type: String, channels: List<SubscribedChannel>? = null): Subscription {
            val subscription = Subscription()
            subscription.id = id
            subscription.type = type
            // A null list becomes an empty list. A non-null list is stored as passed, without
            // lookup or copying here.
            subscription.channels = channels ?: emptyList()
            return subscription
        }

        /**
         * Each config becomes one SubscriptionKey carrying the item id, the type and that config's
         * channelId and channelKey, in input order. A null or empty configs list yields an empty
         * channel list.
         */
        private fun buildChannels(matchId: String, type: String, configs: List<NotificationConfigItem>?): List<SubscribedChannel>{
            return mutableListOf<SubscribedChannel>().apply {
                configs?.forEach {
                    this.add(
                        SubscriptionKey(matchId, type, it.channelId, it.channelKey)
                    )
                }
            }
        }
    }
}
