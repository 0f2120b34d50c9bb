package subscription.landing

import app.json.JsonKey

/**
 * All three fields are nullable, so any of them may be null.
 */
data class VasPromotion(
        @JsonKey("message")
        val message: String?,
        @JsonKey("msisdn")
        val msisdn: String?,
        @JsonKey("terms")
        val terms: String?
)
