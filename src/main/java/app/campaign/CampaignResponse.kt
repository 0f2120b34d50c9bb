/*
 * Gson model of the campaign payload, whose elements feed CampaignAdapter.
 */
package app.campaign

import com.google.gson.annotations.SerializedName
import app.target.PageElement

data class CampaignResponse(

        @SerializedName("elements")
        val elements: List<PageElement>)
