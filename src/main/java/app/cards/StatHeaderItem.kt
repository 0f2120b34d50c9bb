/*
 * Represents a section header as a PlayerStatItem tagged with the HEADER key, carrying only its
 * title text.
 */
package app.cards

import android.os.Parcel
import android.os.Parcelable

data class StatHeaderItem(
    val header: String
): PlayerStatItem(PlayerStatType.HEADER.key),
    Parcelable {
    /**
     * Reads the single string that writeToParcel wrote. A null header throws through the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatHeaderItem> {
        override fun createFromParcel(parcel: Parcel): StatHeaderItem {
            return StatHeaderItem(parcel)
        }

        override fun newArray(size: Int): Array<StatHeaderItem?> {
            return arrayOfNulls(size)
        }
    }
}
