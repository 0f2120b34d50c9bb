package com.fenvidor.smx.content.pushnotification

/**
 * Every field is optional, so a payload missing any key still maps.
 */
data class RichNotificationData(

	@field:Json.SerializedName("group")
	val group: String? = null,

	@field:Json.SerializedName("big_text")
	val bigText: String? = null,

	@field:Json.SerializedName("big_picture")
	val bigPicture: String? = null,

	@field:Json.SerializedName("large_icon")
	val largeIcon: String? = null,

	@field:Json.SerializedName("actions")
	val actions: List<Any>? = null
)
