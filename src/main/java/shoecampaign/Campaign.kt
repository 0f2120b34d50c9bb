/*
 * Gson model of a campaign: JSON keys map through SerializedName, expire fills expireDate, and
 * options and share_text may be null.
 */
package shoecampaign

import com.google.gson.annotations.SerializedName

data class Campaign(@SerializedName("id") val id: String,
                    @SerializedName("title") val title: String,
                    @SerializedName("expire") val expireDate: Long,
                    @SerializedName("options") val options: List<CampaignOption>?,
                    @SerializedName("share_text") val shareText: String?)
