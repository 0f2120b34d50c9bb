/*
 * One compared statistic: a required title, an optional value for each player and an optional
 * type. It is mapped from JSON keys through Gson and made Parcelable with Parcelize.
 */
package compare.stats

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompareStatItem(

        @field:SerializedName("title")
        val title: String,

        @field:SerializedName("player1_value")
        val player1Value: String?,


        @field:SerializedName("type")
        val type: String?,

        @field:SerializedName("player2_value")
        val player2Value: String?) : Parcelable
