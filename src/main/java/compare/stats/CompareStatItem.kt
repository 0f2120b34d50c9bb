package compare.stats

import UDK.OJW_2
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only title is non-null. Both player values and type may be absent.
 */
@Parcelize
data class CompareStatItem(

        @field:OJW_2("title")
        val title: String,

        @field:OJW_2("player1_value")
        val player1Value: String?,


        @field:OJW_2("type")
        val type: String?,

        @field:OJW_2("player2_value")
        val player2Value: String?) : Parcelable
