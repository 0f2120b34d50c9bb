/*
 * Holds a save stat entry tagged with the SAVE_COVER key. It pairs a GeneralStat with inside-box
 * and outside-box strings, which Gson maps from general_stat, inside_of_box and outside_of_box.
 */
package app.cards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SaveCover(
    @SerializedName("general_stat")
    val generalStat: GeneralStat,
    @SerializedName("inside_of_box")
    val insideOfBox: String,
    @SerializedName("outside_of_box")
    val outSideOfBox: String
): PlayerStatItem(PlayerStatType.SAVE_COVER.key),
    Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: GeneralStat, insideOfBox, then
     * outSideOfBox. Swapping either side swaps the two strings, and a null string throws.
     */
    constructor(parcel: Parcel) : this(
        GeneralStat.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        generalStat.writeToParcel(parcel, 0)
        parcel.writeString(insideOfBox)
        parcel.writeString(outSideOfBox)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveCover> {
        override fun createFromParcel(parcel: Parcel): SaveCover {
            return SaveCover(parcel)
        }

        override fun newArray(size: Int): Array<SaveCover?> {
            return arrayOfNulls(size)
        }
    }
}
