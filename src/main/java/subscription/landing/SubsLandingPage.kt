package subscription.landing

import app.json.JsonKey
import com.lanravia.universe.image.basic.ImageSpec

/**
 * JSON keys differ from property names: "c" fills cover, while "cover" fills banner. Every field
 * is nullable, so consumers must handle null.
 */
data class SubsLandingPage(
        @JsonKey("c")
        val cover: ImageSpec?,
        @JsonKey("cover")
        val banner: String?,
        @JsonKey("prizes_list")
        val prizeList: String?,
        @JsonKey("medal_winners")
        val winners: String?,
        @JsonKey("myths_opinion")
        val opinions: String?,
        @JsonKey("feature_list")
        val features: String?,
        @JsonKey("fatva")
        val fatva: String?,
        @JsonKey("help")
        val help: String?,
        @JsonKey("favorableItems")
        val items: List<Any?>?,
        @JsonKey("bottom_sheet_items")
        val subscriptionChoices: List<SubLandingBottomSheetItem>?
)
