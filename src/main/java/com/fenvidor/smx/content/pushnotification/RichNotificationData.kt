/*
 * Optional rich parts of a push notification that Gson maps from snake_case keys. Each defaults to
 * null, and actions is an untyped list.
 */
package com.fenvidor.smx.content.pushnotification

import com.google.gson.annotations.SerializedName

data class RichNotificationData(

	@field:SerializedName("group")
	val group: String? = null,

	@field:SerializedName("big_text")
	val bigText: String? = null,

	@field:SerializedName("big_picture")
	val bigPicture: String? = null,

	@field:SerializedName("large_icon")
	val largeIcon: String? = null,

	@field:SerializedName("actions")
	val actions: List<Any>? = null
)
