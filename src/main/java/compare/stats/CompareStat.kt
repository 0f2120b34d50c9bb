/*
 * Holds statistics compared between two players, in four nullable groups of CompareStatItem. Gson
 * fills it from the JSON keys given in SerializedName, and Parcelize lets it pass between Android
 * components.
 */
package compare.stats

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompareStat(

        @field:SerializedName("general")
        val general: List<CompareStatItem>?,

        @field:SerializedName("offensive_stats")
        val offensiveStats: List<CompareStatItem>?,

        @field:SerializedName("passing_stats")
        val passingStats: List<CompareStatItem>?,

        @field:SerializedName("defensive_stats")
        val defensiveStats: List<CompareStatItem>?) : Parcelable
