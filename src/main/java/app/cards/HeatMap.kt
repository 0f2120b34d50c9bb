/*
 * Bundles a general stat with touch-map and heat-map strings under the heat-map stat type. It
 * parcels them as one flat sequence: the nested stat's two strings, then touchMap, then heatMap.
 */
package app.cards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HeatMap(
        @SerializedName("general_stat")
        val generalStat: GeneralStat,
        @SerializedName("touch_map")
        val touchMap: String,
        @SerializedName("heat_map")
        val heatMap: String
        ) : PlayerStatItem(PlayerStatType.HEAT_MAP.key) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested stat is written inline, not as a Parcelable. So createFromParcel must read it
        // through GeneralStat.CREATOR before the two map strings, or every field shifts.
        generalStat.writeToParcel(parcel, 0)
        parcel.writeString(touchMap)
        parcel.writeString(heatMap)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeatMap> = object : Parcelable.Creator<HeatMap> {
            override fun createFromParcel(`in`: Parcel): HeatMap {
                return HeatMap(GeneralStat.CREATOR.createFromParcel(`in`), `in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<HeatMap?> {
                return arrayOfNulls(size)
            }
        }
    }
}
