/*
 * Holds a simple stat entry tagged with the SIMPLE_COVER key. It has the same shape as
 * AccuracyCover, a GeneralStat and an id.
 */
package app.cards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SimpleCover(
    @SerializedName("general_stat")
    val generalStat: GeneralStat,
    @SerializedName("id")
    val id: String
): PlayerStatItem(PlayerStatType.SIMPLE_COVER.key),
    Parcelable {
    /**
     * Must mirror writeToParcel's order, GeneralStat before id. The non-null assertion makes a
     * missing id fail here rather than later.
     */
    constructor(parcel: Parcel) : this(
        GeneralStat.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        generalStat.writeToParcel(parcel, 0)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleCover> {
        override fun createFromParcel(parcel: Parcel): SimpleCover {
            return SimpleCover(parcel)
        }

        override fun newArray(size: Int): Array<SimpleCover?> {
            return arrayOfNulls(size)
        }
    }
}
