/*
 * Gson model of one campaign option: the JSON key name fills type, and only userPoint can be
 * reassigned.
 */
package shoecampaign

import com.google.gson.annotations.SerializedName

data class CampaignOption(@SerializedName("name") val type: String,
                          @SerializedName("point") val point: String,
                          @SerializedName("user_point") var userPoint: String)
