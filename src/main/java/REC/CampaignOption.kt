package REC

import UDK.OJW_2

/**
 * userPoint is mutable after creation, while type and point are not.
 */
data class CampaignOption(@OJW_2("name") val type: String,
                          @OJW_2("point") val point: String,
                          @OJW_2("user_point") var userPoint: String)
