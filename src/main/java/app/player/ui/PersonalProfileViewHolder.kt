/*
 * Fills a RecyclerView row's numbered title/value TextView pairs from a player's personal-profile
 * list of KeyValueInfo entries. bind first passes the list through convertBirthdays, which
 * rewrites each birthday entry, and then uses count to choose one of seven fill routines. Each
 * routine looks up its views by id on every call and reads the list from index 0 upward. The list
 * must therefore hold at least as many entries as slots filled, or an IndexOutOfBoundsException is
 * thrown. A null title or value is shown as an empty string.
 */
package app.player.ui

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.medal.misc.DateTimeUtils
import app.datetime.LocaleManager
import app.model3.KeyValueInfo
import app.player.SmPlayerProfile
import java.util.Calendar
import java.util.Date

/**
 * Holds no fields of its own, so every bind looks up its TextViews again through itemView.
 */
class PersonalProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The profile list is converted before the switch, so every fill routine sees birthday entries
     * already formatted. Any count outside 1 to 7, including 0, sets no text at all, and the views
     * keep whatever they showed before.
     */
    fun bind(sMPlayerDetail: SmPlayerProfile, count: Int) {
        // The !! throws a NullPointerException when the player has no personal profile, before any
        // view is touched.
        val personalProfile = convertBirthdays(sMPlayerDetail.personalProfile()!!)
        // The mapping from count to slots filled is not a simple formula: 1 fills eight, 2 fills
        // six, 3 fills five, 4 fills four, 5 fills three, 6 fills two and 7 fills one. For
        // example, count 3 reads list[0] to list[4].
        when (count) {
            1 -> bindEightItems(personalProfile)
            2 -> bindSixItems(personalProfile)
            3 -> bindFiveItems(personalProfile)
            4 -> bindFourItems(personalProfile)
            5 -> bindThreeItems(personalProfile)
            6 -> bindTwoItems(personalProfile)
            7 -> bindOneItem(personalProfile)
            else -> {
            }
        }
    }

    /**
     * Needs at least eight entries. Slot 5 is filled with a value only, and tv_text5_title is
     * never looked up, so that view keeps its layout or earlier text.
     */
    private fun bindEightItems(list: List<KeyValueInfo>) {
        val tvText1Title = itemView.findViewById<TextView>(R.id.tv_text1_title)
        val tvText1 = itemView.findViewById<TextView>(R.id.tv_text1)

        val tvText2Title = itemView.findViewById<TextView>(R.id.tv_text2_title)
        val tvText2 = itemView.findViewById<TextView>(R.id.tv_text2)

        val tvText3Title = itemView.findViewById<TextView>(R.id.tv_text3_title)
        val tvText3 = itemView.findViewById<TextView>(R.id.tv_text3)

        val tvText4Title = itemView.findViewById<TextView>(R.id.tv_text4_title)
        val tvText4 = itemView.findViewById<TextView>(R.id.tv_text4)

        val tvText5 = itemView.findViewById<TextView>(R.id.tv_text5)

        val tvText6Title = itemView.findViewById<TextView>(R.id.tv_text6_title)
        val tvText6 = itemView.findViewById<TextView>(R.id.tv_text6)

        val tvText7Title = itemView.findViewById<TextView>(R.id.tv_text7_title)
        val tvText7 = itemView.findViewById<TextView>(R.id.tv_text7)

        val tvText8Title = itemView.findViewById<TextView>(R.id.tv_text8_title)
        val tvText8 = itemView.findViewById<TextView>(R.id.tv_text8)

        tvText1Title.text = list[0].title() ?: ""
        tvText1.text = list[0].value() ?: ""

        tvText2Title.text = list[1].title() ?: ""
        tvText2.text = list[1].value() ?: ""

        tvText3Title.text = list[2].title() ?: ""
        tvText3.text = list[2].value() ?: ""

        tvText4Title.text = list[3].title() ?: ""
        tvText4.text = list[3].value() ?: ""

        // The title of the fifth entry is dropped; only its value is shown.
        tvText5.text = list[4].value() ?: ""

        tvText6Title.text = list[5].title() ?: ""
        tvText6.text = list[5].value() ?: ""

        tvText7Title.text = list[6].title() ?: ""
        tvText7.text = list[6].value() ?: ""

        tvText8Title.text = list[7].title() ?: ""
        tvText8.text = list[7].value() ?: ""
    }

    /**
     * Same slot layout as the eight-item routine without slots 7 and 8, so it needs at least six
     * entries and again leaves tv_text5_title alone.
     */
    private fun bindSixItems(list: List<KeyValueInfo>) {
        val tvText1Title = itemView.findViewById<TextView>(R.id.tv_text1_title)
        val tvText1 = itemView.findViewById<TextView>(R.id.tv_text1)

        val tvText2Title = itemView.findViewById<TextView>(R.id.tv_text2_title)
        val tvText2 = itemView.findViewById<TextView>(R.id.tv_text2)

        val tvText3Title = itemView.findViewById<TextView>(R.id.tv_text3_title)
        val tvText3 = itemView.findViewById<TextView>(R.id.tv_text3)

        val tvText4Title = itemView.findViewById<TextView>(R.id.tv_text4_title)
        val tvText4 = itemView.findViewById<TextView>(R.id.tv_text4)

        val tvText5 = itemView.findViewById<TextView>(R.id.tv_text5)

        val tvText6Title = itemView.findViewById<TextView>(R.id.tv_text6_title)
        val tvText6 = itemView.findViewById<TextView>(R.id.tv_text6)

        tvText1Title.text = list[0].title() ?: ""
        tvText1.text = list[0].value() ?: ""

        tvText2Title.text = list[1].title() ?: ""
        tvText2.text = list[1].value() ?: ""

        tvText3Title.text = list[2].title() ?: ""
        tvText3.text = list[2].value() ?: ""

        tvText4Title.text = list[3].title() ?: ""
        tvText4.text = list[3].value() ?: ""

        tvText5.text = list[4].value() ?: ""

        tvText6Title.text = list[5].title() ?: ""
        tvText6.text = list[5].value() ?: ""
    }

    /**
     * Needs at least five entries. Unlike the other routines, slot 2 gets only a value, while slot
     * 5 gets both title and value.
     */
    private fun bindFiveItems(list: List<KeyValueInfo>) {
        val tvText1Title = itemView.findViewById<TextView>(R.id.tv_text1_title)
        val tvText1 = itemView.findViewById<TextView>(R.id.tv_text1)

        val tvText2 = itemView.findViewById<TextView>(R.id.tv_text2)

        val tvText3Title = itemView.findViewById<TextView>(R.id.tv_text3_title)
        val tvText3 = itemView.findViewById<TextView>(R.id.tv_text3)

        val tvText4Title = itemView.findViewById<TextView>(R.id.tv_text4_title)
        val tvText4 = itemView.findViewById<TextView>(R.id.tv_text4)

        // This is the only routine that looks up tv_text5_title, because here the fifth entry's
        // title is displayed.
        val tvText5 = itemView.findViewById<TextView>(R.id.tv_text5)
        val tvText5Title = itemView.findViewById<TextView>(R.id.tv_text5_title)

        tvText1Title.text = list[0].title() ?: ""
        tvText1.text = list[0].value() ?: ""

        // The second entry's title is ignored in this layout.
        tvText2.text = list[1].value() ?: ""

        tvText3Title.text = list[2].title() ?: ""
        tvText3.text = list[2].value() ?: ""

        tvText4Title.text = list[3].title() ?: ""
        tvText4.text = list[3].value() ?: ""

        tvText5Title.text = list[4].title() ?: ""
        tvText5.text = list[4].value() ?: ""
    }

    /**
     * Every one of the four slots gets both title and value, so entries 0 to 3 are shown in full.
     */
    private fun bindFourItems(list: List<KeyValueInfo>) {
        val tvText1Title = itemView.findViewById<TextView>(R.id.tv_text1_title)
        val tvText1 = itemView.findViewById<TextView>(R.id.tv_text1)

        val tvText2Title = itemView.findViewById<TextView>(R.id.tv_text2_title)
        val tvText2 = itemView.findViewById<TextView>(R.id.tv_text2)

        val tvText3Title = itemView.findViewById<TextView>(R.id.tv_text3_title)
        val tvText3 = itemView.findViewById<TextView>(R.id.tv_text3)

        val tvText4Title = itemView.findViewById<TextView>(R.id.tv_text4_title)
        val tvText4 = itemView.findViewById<TextView>(R.id.tv_text4)

        tvText1Title.text = list[0].title() ?: ""
        tvText1.text = list[0].value() ?: ""

        tvText2Title.text = list[1].title() ?: ""
        tvText2.text = list[1].value() ?: ""

        tvText3Title.text = list[2].title() ?: ""
        tvText3.text = list[2].value() ?: ""

        tvText4Title.text = list[3].title() ?: ""
        tvText4.text = list[3].value() ?: ""
    }

    /**
     * Fills slots 1 to 3 with title and value, and needs at least three entries.
     */
    private fun bindThreeItems(list: List<KeyValueInfo>) {
        val tvText1Title = itemView.findViewById<TextView>(R.id.tv_text1_title)
        val tvText1 = itemView.findViewById<TextView>(R.id.tv_text1)

        val tvText2Title = itemView.findViewById<TextView>(R.id.tv_text2_title)
        val tvText2 = itemView.findViewById<TextView>(R.id.tv_text2)

        val tvText3Title = itemView.findViewById<TextView>(R.id.tv_text3_title)
        val tvText3 = itemView.findViewById<TextView>(R.id.tv_text3)

        tvText1Title.text = list[0].title() ?: ""
        tvText1.text = list[0].value() ?: ""

        tvText2Title.text = list[1].title() ?: ""
        tvText2.text = list[1].value() ?: ""

        tvText3Title.text = list[2].title() ?: ""
        tvText3.text = list[2].value() ?: ""
    }

    /**
     * Fills slots 1 and 2 with title and value, and needs at least two entries.
     */
    private fun bindTwoItems(list: List<KeyValueInfo>) {
        val tvText1Title = itemView.findViewById<TextView>(R.id.tv_text1_title)
        val tvText1 = itemView.findViewById<TextView>(R.id.tv_text1)

        val tvText2Title = itemView.findViewById<TextView>(R.id.tv_text2_title)
        val tvText2 = itemView.findViewById<TextView>(R.id.tv_text2)

        tvText1Title.text = list[0].title() ?: ""
        tvText1.text = list[0].value() ?: ""

        tvText2Title.text = list[1].title() ?: ""
        tvText2.text = list[1].value() ?: ""

    }

    /**
     * Needs a non-empty list; an empty one throws an IndexOutOfBoundsException here.
     */
    private fun bindOneItem(list: List<KeyValueInfo>) {
        val tvText1Title = itemView.findViewById<TextView>(R.id.tv_text1_title)
        val tvText1 = itemView.findViewById<TextView>(R.id.tv_text1)
        tvText1Title.text = list[0].title() ?: ""
        tvText1.text = list[0].value() ?: ""
    }

    // Birthday entries hold epoch seconds; they are replaced by a formatted date title and the year as value.
    private fun convertBirthdays(list: List<KeyValueInfo>): List<KeyValueInfo> {
        // A new list is built in input order with the same size. Entries that are not birthdays
        // are added as the same instances.
        val dateList = mutableListOf<KeyValueInfo>()
        list.forEach { keyValueInfo ->
            if (keyValueInfo.type().equals("birthday")) {
                val now = AppServices.ServerClock.getCurrentTime()
                val dob = keyValueInfo.value()!!.toLong() * 1000

                val cal = Calendar.getInstance()
                val diff = now - dob

                cal.time = Date(diff)

                // The value must be a decimal integer string: a null value throws at !! and
                // non-numeric text throws a NumberFormatException, which aborts the whole bind.
                // Seconds are multiplied by 1000 to get milliseconds, for example 946684800
                // becomes 946684800000, and the same millisecond value feeds both the localized
                // title and the year.
                val builder = keyValueInfo.toBuilder()
                    .title(
                        LocaleManager.get()
                            .playerBirthDateTime(keyValueInfo.value()!!.toLong() * 1000)
                    )
                    .value(
                        DateTimeUtils.DateFormatter.getYear(keyValueInfo.value()!!.toLong() * 1000)
                    )
                // The rebuilt entry takes the original entry's position, so slot order in the row
                // is unchanged.
                dateList.add(builder.build())
            } else {
                dateList.add(keyValueInfo)
            }

        }
        // The caller indexes this list by position, so its length and order match the input list.
        return dateList
    }

    companion object
}
