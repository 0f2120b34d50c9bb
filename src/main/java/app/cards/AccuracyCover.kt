/*
 * Holds an accuracy stat entry tagged with the ACCURACY_COVER key. It pairs a GeneralStat with an
 * id, which Gson fills from the JSON keys general_stat and id.
 */
package app.cards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccuracyCover(
    @SerializedName("general_stat")
    val generalStat: GeneralStat,
    @SerializedName("id")
    val id: String
): PlayerStatItem(PlayerStatType.ACCURACY_COVER.key),
    Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them, GeneralStat first. A null id throws
     * here because of the non-null assertion.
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

    companion object CREATOR : Parcelable.Creator<AccuracyCover> {
        override fun createFromParcel(parcel: Parcel): AccuracyCover {
            return AccuracyCover(parcel)
        }

        override fun newArray(size: Int): Array<AccuracyCover?> {
            return arrayOfNulls(size)
        }
    }
}
