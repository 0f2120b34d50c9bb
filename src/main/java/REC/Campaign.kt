package REC

import UDK.OJW_2

/**
 * options and shareText may be null, and callers must handle both.
 */
data class Campaign(@OJW_2("id") val id: String,
                    @OJW_2("title") val title: String,
                    @OJW_2("expire") val expireDate: Long,
                    @OJW_2("options") val options: List<CampaignOption>?,
                    @OJW_2("share_text") val shareText: String?)
