/*
 * Push notification target that Gson maps from JSON keys, with only selectedTab declared nullable.
 */
package com.fenvidor.smx.content.pushnotification

import com.google.gson.annotations.SerializedName

data class PushTarget(

	@field:SerializedName("atom")
	val atom: String,

	@field:SerializedName("network_atom")
	val networkAtom: String,

	@field:SerializedName("url")
	val url: String,

	@field:SerializedName("selected_tab")
	val selectedTab: String?
)
