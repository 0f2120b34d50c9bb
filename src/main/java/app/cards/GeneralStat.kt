/*
 * Holds one stat as a key/value string pair under the general stat type key, and parcels it by
 * writing key then value.
 */
package app.cards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GeneralStat(
        @SerializedName("key")
        val key: String,
        @SerializedName("value")
        val value: String
) : PlayerStatItem(PlayerStatType.GENERAL.key)
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralStat> = object : Parcelable.Creator<GeneralStat> {
            override fun createFromParcel(`in`: Parcel): GeneralStat {
                // The reads must follow the write order in writeToParcel: key first, then value.
                return GeneralStat(`in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<GeneralStat?> {
                return arrayOfNulls(size)
            }
        }
    }
}
