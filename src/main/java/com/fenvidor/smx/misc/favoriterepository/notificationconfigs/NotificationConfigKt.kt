/*
 * Top-level helpers over NotificationConfigRegistry fetch a favorite type's channel options, pick
 * its defaults and look one up by channel key. They also convert between config items and
 * SubscribedChannel keys in both directions. Every list is built from the registry on each call,
 * so results follow whatever the registry holds at that moment, including after a reset.
 */
@file:JvmName("NotificationConfigKt")

package com.fenvidor.smx.misc.favoriterepository.notificationconfigs

import app.channels2.SubscribedChannel
import app.subscription.SubscriptionKey

fun notificationConfigList(favoriteType: String): List<NotificationConfigItem> {
    return NotificationConfigRegistry.getNotificationConfigList(favoriteType)
}

fun notificationDefaultConfigList(favoriteType: String): MutableList<NotificationConfigItem> {
    // Keeps only the items registered with isDefault true, in the order the registry registered
    // them.
    return notificationConfigList(favoriteType).filter { it.isDefault } as MutableList<NotificationConfigItem>
}

fun findNotificationConfig(type: String, channelKey: String): NotificationConfigItem? {
    // first throws when no item has the channel key, and the catch turns that into null.
    return try {
        notificationConfigList(type).first {
            it.channelKey == channelKey
        }
    } catch (ex: Exception) {
        null
    }
}

fun convertToSubscribeItemList(
    subscribedItemId: String,
    subscribedItemType: String,
    listOfConfig: List<NotificationConfigItem>
): List<SubscribedChannel> {
    return listOfConfig.map {
        SubscriptionKey(
            subscribedItemId = subscribedItemId,
            subscribedItemType = subscribedItemType,
            channelId = it.channelId,
            channelKey = it.channelKey
        )
    }
}

fun convertToSubscribeItemList(
    subscribedItemId: String,
    subscribedItemType: String,
   channels : Map<String, String>
): List<SubscribedChannel> {
    // Each map entry's key becomes the channel key and its value becomes the channel id.
    return channels.map{
        SubscriptionKey(
            subscribedItemId = subscribedItemId,
            subscribedItemType = subscribedItemType,
            channelId = it.value,
            channelKey = it.key
        )
    }
}

fun convertToNotificationConfig(listOfConfig: List<SubscribedChannel>): List<NotificationConfigItem> {
    return listOfConfig.map {
        // Subscriptions with no registry entry come back null and are dropped, so the result can
        // be shorter than the input.
        NotificationConfigRegistry.getNotificationItem(it.subscribedItemType(), it.channelKey())
    }.filterNotNull()
}

fun convertToChannelName(list: List<SubscribedChannel>?): List<String> {
    // A null list gives an empty list.
    return list?.map {
        it.channelKey()
    } ?: listOf()
}

fun getDefaultActiveChannelsName(type: String): List<String> {
    // The registry already picks the items by the type prefix of their map key; an item's own
    // channel key carries no type, so the type's default items are all taken.
    return notificationDefaultConfigList(type).map { it.channelKey }
}

fun getDefaultSubscrptionChannel(
    type: String,
    itemId: String
): List<SubscribedChannel> {
    // The same default items as getDefaultActiveChannelsName, so the names and the subscriptions
    // cover the same channels.
    val list = notificationDefaultConfigList(type)
    return convertToSubscribeItemList(
       itemId,
        type,
        list
    )
}
