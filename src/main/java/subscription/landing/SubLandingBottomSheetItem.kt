/*
 * Models one entry of a landing page's bottom_sheet_items list, which Gson fills from JSON by the
 * SerializedName keys; only backColor, titleColor, subtitleColor, target and vasPromotion are
 * declared nullable.
 */
package subscription.landing

import com.google.gson.annotations.SerializedName
import app.target.PageElement

data class SubLandingBottomSheetItem(
        @SerializedName("logo")
        val logo: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("subtitle")
        val subtitle: String,
        @SerializedName("back_color")
        val backColor: String?,
        @SerializedName("title_color")
        val titleColor: String?,
        @SerializedName("subtitle_color")
        val subtitleColor: String?,
        @SerializedName("target")
        val target: PageElement?,
        @SerializedName("vas_promotion")
        val vasPromotion: VasPromotion?
)
