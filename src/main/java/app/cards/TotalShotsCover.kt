/*
 * Holds a total-shots stat entry tagged with the TOTAL_SHOTS_COVER key. It pairs a GeneralStat
 * with six optional strings, which Gson maps from right, left, top, inside, outside and goal.
 */
package app.cards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalShotsCover(
    @SerializedName("general_stat")
    val generalStat: GeneralStat,
    @SerializedName("right")
    val right: String?,
    @SerializedName("left")
    val left: String?,
    @SerializedName("top")
    val top: String?,
    @SerializedName("inside")
    val inside: String?,
    @SerializedName("outside")
    val outside: String?,
    @SerializedName("goal")
    val goal: String?
): PlayerStatItem(PlayerStatType.TOTAL_SHOTS_COVER.key),
    Parcelable {
    /**
     * Reads GeneralStat, then the six strings in the order writeToParcel writes them. There is no
     * non-null assertion here, unlike the other covers, so null fields survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        GeneralStat.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested GeneralStat goes first with flags 0. Any reordering here must be matched in
        // the Parcel constructor.
        generalStat.writeToParcel(parcel, 0)
        parcel.writeString(right)
        parcel.writeString(left)
        parcel.writeString(top)
        parcel.writeString(inside)
        parcel.writeString(outside)
        parcel.writeString(goal)
    }

    companion object CREATOR : Parcelable.Creator<TotalShotsCover> {
        override fun createFromParcel(parcel: Parcel): TotalShotsCover {
            return TotalShotsCover(parcel)
        }

        override fun newArray(size: Int): Array<TotalShotsCover?> {
            return arrayOfNulls(size)
        }
    }
}
