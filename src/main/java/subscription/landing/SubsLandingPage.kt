/*
 * Holds the subscription landing page as Gson reads it from JSON; every property is nullable, and
 * bottom_sheet_items become SubLandingBottomSheetItem choices.
 */
package subscription.landing

import com.google.gson.annotations.SerializedName
import com.lanravia.universe.image.basic.ImageSpec

/**
 * JSON key "c" fills cover as an ImageSpec, while key "cover" fills banner as a plain String.
 */
data class SubsLandingPage(
        @SerializedName("c")
        val cover: ImageSpec?,
        @SerializedName("cover")
        val banner: String?,
        @SerializedName("prizes_list")
        val prizeList: String?,
        @SerializedName("medal_winners")
        val winners: String?,
        @SerializedName("myths_opinion")
        val opinions: String?,
        @SerializedName("feature_list")
        val features: String?,
        @SerializedName("fatva")
        val fatva: String?,
        @SerializedName("help")
        val help: String?,
        @SerializedName("favorableItems")
        val items: List<Any?>?,
        @SerializedName("bottom_sheet_items")
        val subscriptionChoices: List<SubLandingBottomSheetItem>?
)
