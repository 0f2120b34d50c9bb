package app.campaign

import UDK.OJW_2
import app.target.PageElement

/**
 * The elements are handed straight to CampaignAdapter in this order.
 */
data class CampaignResponse(

        @OJW_2("elements")
        val elements: List<PageElement>)
