/*
 * Keeps a local channel cache and this installation's WonderPush tags in step, with each
 * SubscribedChannel mapped to one tag through tag(). Every subscribe or unsubscribe writes a
 * pending status to the cache, changes the tags, then settles the cache and reports to the
 * callback. Public entry points record whether the caller is on the main thread. Work that starts
 * on the main thread moves to AppServices.Schedulers.io, and notifySuccess or notifyFailure uses
 * the recorded flag to post the result back through AppServices.Schedulers.main. updateChannels
 * and the item-id methods read the cache first, then reuse the same remove and subscribe steps.
 */
package subscription

import android.os.Looper
import android.util.Log
import app.channels.ChannelStore
import app.channels2.ChannelListCallback
import app.channels2.SubscribedChannel
import app.channels2.SubscriptionCallback
import app.channels2.SubscriptionStatus
import com.fenvidor.smx.misc.platform.AppServices
import com.wonderpush.sdk.WonderPush
import io.reactivex.Flowable
import org.json.JSONObject

/**
 * Takes userId only for the init block; properties stays readable, and subscriptionCacheIO is the
 * one cache that every method reads and writes.
 */
class SubscriptionIO(
    userId: String?,
    val properties: JSONObject,
    private val subscriptionCacheIO: ChannelStore
) : app.channels2.SubscriptionIO {

    /**
     * Runs once per instance and writes WonderPush's user id and properties; a null userId is
     * passed as an empty string.
     */
    init {
        Log.i("Mdl", "initializing SubscriptionIO with userId :${userId ?: ""}")
        WonderPush.setLogging(false)
        WonderPush.setUserId(userId ?: "")
        WonderPush.putProperties(properties)

    }


    /**
     * Wraps the single item in a list so single and batch subscribes share one path.
     */
    override fun <T : SubscribedChannel> subscribe(subscribeItem: T, callback: SubscriptionCallback?) {
        subscribe(arrayListOf(subscribeItem), callback)
    }


    override fun <T : SubscribedChannel> subscribe(listOfChannel: List<T>, callback: SubscriptionCallback?) {
        // Reads the caller's thread here, before any hop, so the callback later returns to that
        // thread.
        subscribe(listOfChannel, callback, isMainThread())
    }

    // isMainThread is the original caller's, which picks the callback thread; the work hops to io
    // only when it runs on the main thread here.
    private fun <T : SubscribedChannel> subscribe(listOfChannel: List<T>, callback: SubscriptionCallback?, isMainThread: Boolean) {
        // Tags are collected on the calling thread, before the hop, and the io block only reuses
        // them.
        val tags = arrayListOf<String>()
        listOfChannel.forEach {
            tags.add(it.tag())
        }
        // An empty list changes neither the cache nor the tags but still reports success.
        if (listOfChannel.isNotEmpty()) {
            if (isMainThread()) {
                AppServices.Schedulers.io {
                    addTagsAndSubscribe(listOfChannel, tags, callback, isMainThread)
                }
            } else {
                addTagsAndSubscribe(listOfChannel, tags, callback, isMainThread)
            }
        } else {
            notifySuccess(isMainThread, callback)
        }
    }


    private fun <T : SubscribedChannel> addTagsAndSubscribe(
        channels: List<T>,
        tags: ArrayList<String>,
        callback: SubscriptionCallback?,
        isMainThread: Boolean
    ) {
        // Rows are stored as PENDING_SUB before the tag call and marked SUB only after it returns.
        // If addTag throws, nothing here catches it, so the rows stay PENDING_SUB and the callback
        // is not called.
        subscriptionCacheIO.insertSync(channels, SubscriptionStatus.PENDING_SUB)
        WonderPush.addTag(*tags.toTypedArray())
        subscriptionCacheIO.updateSubscriptionStatusSync(channels, SubscriptionStatus.SUB)
        notifySuccess(isMainThread, callback)
        Log.i("Mdl", "add tags ${tags.joinToString()}")
    }




    override fun <T : SubscribedChannel> unsubscribe(item: T, callback: SubscriptionCallback?) {
        unsubscribe(arrayListOf(item), callback)
    }


    /**
     * Same thread handling as subscribe, but the flag is read once and used both for the hop and
     * for the callback.
     */
    override fun <T : SubscribedChannel> unsubscribe(listOfChannel: List<T>, callback: SubscriptionCallback?) {
        val isMainThread = isMainThread()
        if (listOfChannel.isNotEmpty()) {
            if (isMainThread) {
                AppServices.Schedulers.io {
                   removeTagsAndDeleteSync(listOfChannel, callback, isMainThread)
                }
            } else {
                removeTagsAndDeleteSync(listOfChannel, callback, isMainThread)
            }
        } else {
            notifySuccess(isMainThread, callback)
        }
    }

    /**
     * Runs inline on the calling thread with the flag forced to false, so the callback is called
     * directly on that thread even when it is the main thread.
     */
    override fun <T : SubscribedChannel> unsubscribeSync(listOfChannel: List<T>, callback: SubscriptionCallback?) {
        if (listOfChannel.isNotEmpty()) {
            removeTagsAndDeleteSync(listOfChannel,callback,false)
        } else {
            notifySuccess(false,callback)
        }
    }

    private fun <T : SubscribedChannel> removeTagsAndDeleteSync(channels: List<T>, callback: SubscriptionCallback?, isMainThread: Boolean) {
        // Mirrors addTagsAndSubscribe: rows go to PENDING_UN_SUB before removeTag and are deleted
        // only after it returns, so a throw leaves them pending.
        subscriptionCacheIO.updateSubscriptionStatusSync(channels, SubscriptionStatus.PENDING_UN_SUB)
        val tags = arrayListOf<String>()
        channels.forEach { tags.add(it.tag()) }
        WonderPush.removeTag(*tags.toTypedArray())
        subscriptionCacheIO.deleteSync(channels)
        notifySuccess(isMainThread, callback)
        Log.i("Mdl", "remove tags ${tags.joinToString()}")
    }

    /**
     * Looks channels up by item id first, and a lookup failure reaches the callback through
     * notifyFailure on the caller's thread. Inside success, the hop depends on the thread the
     * cache answers on, while the flag recorded here still picks the callback thread.
     */
    override fun unsubscribeByItemIds(listOfChannel: List<String>, callback: SubscriptionCallback?) {
        val isMainThread = isMainThread()
        subscriptionCacheIO.channelListByIds(listOfChannel, object : ChannelListCallback {
            override fun success(list: List<SubscribedChannel>?) {
                if (isMainThread()) {
                    AppServices.Schedulers.io {
                        removeTagsByItemIds(list, isMainThread, callback)
                    }
                } else {
                    removeTagsByItemIds(list, isMainThread, callback)
                }
            }

            override fun onFailed(e: Exception) {
                notifyFailure(isMainThread, callback, e)
            }

        })
    }

    private fun removeTagsByItemIds(
        channels: List<SubscribedChannel>?,
        isMainThread: Boolean,
        callback: SubscriptionCallback?
    ) {
        val tags = arrayListOf<String>()
        // A null list touches neither the cache nor the tags and still reports success; the log
        // then prints an empty tag list.
        if (channels != null) {
            subscriptionCacheIO.updateSubscriptionStatusSync(channels, SubscriptionStatus.PENDING_UN_SUB)
            channels.forEach { tags.add(it.tag()) }
            WonderPush.removeTag(*tags.toTypedArray())

            // Rows are deleted by their subscribedItemId values rather than by channel objects.
            val itemIds = arrayListOf<String>()
            channels.forEach { itemIds.add(it.subscribedItemId()) }
            subscriptionCacheIO.deleteByItemIdsSync(itemIds)
            notifySuccess(isMainThread, callback) ?: notifySuccess(isMainThread, callback)
        } else {
            notifySuccess(isMainThread, callback)
        }
        Log.i("Mdl", "remove tags ${tags.joinToString()}")
    }


    override fun <T : SubscribedChannel> updateChannels(
        id: String,
        channels: List<T>,
        callback: SubscriptionCallback?
    ) {
        val isMainThread = isMainThread()
        // Replaces every channel stored under id: the old tags are removed and their rows deleted,
        // then newChannels are stored and tagged, and the callback is reported on the caller's thread.
        subscriptionCacheIO.channelList(id, object : ChannelListCallback {
            override fun success(list: List<SubscribedChannel>?) {
                if (isMainThread()) {
                    AppServices.Schedulers.io {
                        updateChannelsInternal(list, channels, callback, isMainThread)
                    }
                } else {
                    updateChannelsInternal(list, channels, callback, isMainThread)
                }
            }

            override fun onFailed(e: Exception) {
                notifyFailure(isMainThread, callback, e)
            }
        })
    }

    private fun <T : SubscribedChannel> updateChannelsInternal(
        list: List<SubscribedChannel>?,
        newChannels: List<T>,
        callback: SubscriptionCallback?,
        isMainThread: Boolean
    ) {
        // Example: updateChannels is called on the main thread, so the flag is true. If the cache
        // answers on the main thread, the work moves to io, where subscribe sees no main thread
        // and runs addTagsAndSubscribe inline. notifySuccess then posts to main because the flag
        // is still true.
        val tags = arrayListOf<String>()
        // With a null list the new channels are neither stored nor tagged; only success is
        // reported.
        if (list != null) {
            subscriptionCacheIO.updateSubscriptionStatusSync(list, SubscriptionStatus.PENDING_UN_SUB)

            list.forEach { tags.add(it.tag()) }
            WonderPush.removeTag(*tags.toTypedArray())
            Log.i("Mdl", "update channels :remove tags ${tags.joinToString()}")
            subscriptionCacheIO.deleteSync(list)
            // The callback thread follows the isMainThread captured in updateChannels.
            subscribe(newChannels, callback, isMainThread)
        } else {
            notifySuccess(isMainThread, callback)
        }
    }


    /**
     * Looper.myLooper() is null on threads without a looper, so such a worker thread counts as not
     * main.
     */
    private fun isMainThread() = Looper.getMainLooper() == Looper.myLooper()



    override fun channelListByItemId(subscribedItemId: String, callback: ChannelListCallback) {

        subscriptionCacheIO.channelList(subscribedItemId, callback)
    }

    /**
     * Wraps the one id in a list and reuses the multi-id Flowable query.
     */
    override fun channelListBuItemId(subscribedItemId: String): Flowable<List<SubscribedChannel>> {
        return subscriptionCacheIO.channelListByIds(arrayListOf(subscribedItemId))
    }


    override fun channelList(listOfChannel: List<String>): Flowable<List<SubscribedChannel>> {
        return subscriptionCacheIO.channelListByIds(listOfChannel)
    }

    override fun channelListByTag(tag: String, callback: ChannelListCallback) {
        subscriptionCacheIO.channelListByTag(tag, callback)
    }


    /**
     * All WonderPush tags currently set for this installation.
     */
    val allTags: Set<String>?
        get() = WonderPush.getTags()

    /**
     * Tags are read before removeAllTags so they can be added again after setUserId. The set is
     * turned into an array for the vararg addTag.
     */
    fun updateUserId(userId: String) {
        val tags = WonderPush.getTags()

        WonderPush.removeAllTags()
        WonderPush.setUserId(userId)
        WonderPush.addTag(*tags.toTypedArray())
        Log.i("Mdl", "add tags1 ${tags.joinToString()}")
    }

    fun setupProperties(properties: JSONObject) {
        // Sends the properties to WonderPush only; the properties field set at construction keeps
        // its value.
        WonderPush.putProperties(properties)
    }

    /**
     * Clears the whole cache and every tag, then sets the user id to an empty string, as the init
     * block does for a null userId.
     */
    fun reset() {
        Log.i("Mdl", "wonder push reset")
        subscriptionCacheIO.delete()
        WonderPush.removeAllTags()
        WonderPush.setUserId("")
    }

    /**
     * Returns before any work is done. The lookup result arrives in the callback and goes through
     * unsubscribe with no callback, and onFailed does nothing with a lookup error.
     */
    override fun unsubscribeByItemIdsSync(listOfItemId: List<String>) {
        subscriptionCacheIO.channelListByIds(listOfItemId, object : ChannelListCallback {
            override fun success(list: List<SubscribedChannel>?) {
                if (list != null) {
                    unsubscribe(list, null)
                }
            }

            override fun onFailed(e: Exception) {
            }

        })
    }

    /**
     * JvmName keeps this function from clashing on the JVM with the allTags getter, which is also
     * named getAllTags; Java callers see this function as readAllTags.
     */
    @JvmName("readAllTags") fun getAllTags(): Set<String> {
        return WonderPush.getTags()
    }


    override fun channelListSync(subscribedItemId: String): List<SubscribedChannel> {
        return subscriptionCacheIO.channelListSync(subscribedItemId)
    }

    // Callers on the main thread get their result posted back to the main thread
    private fun notifySuccess(isMainThread: Boolean, callback: SubscriptionCallback?) =
        if (isMainThread) {
            AppServices.Schedulers.main { callback?.onSuccess() }
        } else {
            callback?.onSuccess()
        }

    /**
     * Follows the same thread rule as notifySuccess and is used when a cache lookup fails.
     */
    private fun notifyFailure(isMainThread: Boolean, callback: SubscriptionCallback?, e: Exception) =
        if (isMainThread) {
            AppServices.Schedulers.main { callback?.onFailed(e) }
        } else {
            callback?.onFailed(e)
        }

}
