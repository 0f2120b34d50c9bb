package subscription.landing

import app.json.JsonKey
import app.target.PageElement

/**
 * logo, title and subtitle are non-null strings, while the colors, target and vasPromotion may be
 * null.
 */
data class SubLandingBottomSheetItem(
        @JsonKey("logo")
        val logo: String,
        @JsonKey("title")
        val title: String,
        @JsonKey("subtitle")
        val subtitle: String,
        @JsonKey("back_color")
        val backColor: String?,
        @JsonKey("title_color")
        val titleColor: String?,
        @JsonKey("subtitle_color")
        val subtitleColor: String?,
        @JsonKey("target")
        val target: PageElement?,
        @JsonKey("vas_promotion")
        val vasPromotion: VasPromotion?
)
