/*
 * Holds the league categories and player-stat content read from JSON through Gson field names, and
 * implements Parcelable by hand so it can travel in a Bundle. writeToParcel writes a presence
 * flag, then the league count and each league, then the stats item. The nested creator reads the
 * same fields back in the same order. Any change to one side must be mirrored in the other, or
 * later reads will go out of step.
 */
package app.player

import android.os.Parcel
import android.os.Parcelable
import app.cards.MatchPlayerStat
import com.google.gson.annotations.SerializedName
import app.playerdetail.ContentItem
import app.selectcategory.SelectCategory

data class SmPlayerStats(
        @SerializedName("select_category")
        val smLeagues: List<SelectCategory>?,
        @SerializedName("content")
        val playerStats: ContentItem<MatchPlayerStat>?
): Parcelable {

    override fun describeContents(): Int {

        // 0 tells Android the parcel holds no special objects such as file descriptors.
        return 0

    }

    override fun toString(): String {

        return "SMPlayerStats(smLeagues=$smLeagues, playerStats=$playerStats)"

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (smLeagues != null) {
            // The flag keeps null apart from an empty list: null writes just 0, while an empty
            // list writes 1 and then a size of 0.
            parcel.writeInt(1)
            parcel.writeInt(smLeagues.size)
            for (league in smLeagues) {
                parcel.writeParcelable(league, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        // writeParcelable also accepts null, and readParcelable then gives back null, so no
        // separate flag is needed here.
        parcel.writeParcelable(playerStats, flags)

    }

    class SmPlayerStatsCreator:  Parcelable.Creator<SmPlayerStats> {

    override fun createFromParcel(source: Parcel): SmPlayerStats {
        val smLeagues: List<SelectCategory>?
        smLeagues = if (source.readInt() != 0) {
            val length = source.readInt()
            val list = ArrayList<SelectCategory>(length)
            var i = 0
            while (i < length) {
                list.add(source.readParcelable(SmPlayerStats::class.java.classLoader))
                i++
            }
            list
        } else {
            null
        }
        val playerStats: ContentItem<MatchPlayerStat>? = source.readParcelable(SmPlayerStats::class.java.classLoader)
        return SmPlayerStats(smLeagues, playerStats)

    }

    override fun newArray(size: Int): Array<SmPlayerStats?> {

            return arrayOfNulls(size)

        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SmPlayerStats> = SmPlayerStatsCreator()
    }

}
