/*
 * Holds the optional message, msisdn and terms that Gson reads from an item's vas_promotion
 * object.
 */
package subscription.landing

import com.google.gson.annotations.SerializedName
data class VasPromotion(
        @SerializedName("message")
        val message: String?,
        @SerializedName("msisdn")
        val msisdn: String?,
        @SerializedName("terms")
        val terms: String?
)
