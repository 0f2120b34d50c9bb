/*
 * Holds one notification channel option for a Parcel and writes its six fields in declaration
 * order, so a reader must read them back in that order; the category is written as its enum
 * ordinal, so reordering the ConfigCategory constants changes what stored values mean.
 */
package com.fenvidor.smx.misc.favoriterepository.notificationconfigs

import android.os.Parcel
import android.os.Parcelable

data class NotificationConfigItem(
    val channelId: String,
    val channelKey: String,
    val name: Int,
    val icon: Int,
    val isDefault: Boolean,
    var type: ConfigCategory
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(channelId)
        parcel?.writeString(channelKey)
        parcel?.writeInt(name)
        parcel?.writeInt(icon)
        parcel?.writeByte(if (isDefault) 1 else 0)
        parcel?.writeInt(type.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }
}
