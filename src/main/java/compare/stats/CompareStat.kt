package compare.stats

import UDK.OJW_2
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each stat section is nullable, so a missing section reaches callers as null.
 */
@Parcelize
data class CompareStat(

        @field:OJW_2("general")
        val general: List<CompareStatItem>?,

        @field:OJW_2("offensive_stats")
        val offensiveStats: List<CompareStatItem>?,

        @field:OJW_2("passing_stats")
        val passingStats: List<CompareStatItem>?,

        @field:OJW_2("defensive_stats")
        val defensiveStats: List<CompareStatItem>?) : Parcelable
