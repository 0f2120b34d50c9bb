package com.fenvidor.smx.content.pushnotification

/**
 * Only selectedTab may be null, and the other three fields are declared required.
 */
data class PushTarget(

	@field:Json.SerializedName("atom")
	val atom: String,

	@field:Json.SerializedName("network_atom")
	val networkAtom: String,

	@field:Json.SerializedName("url")
	val url: String,

	@field:Json.SerializedName("selected_tab")
	val selectedTab: String?
)
