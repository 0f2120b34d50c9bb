/*
 * Gson-mapped comment record in which every field except id reads a short JSON key and also
 * accepts the long name given as alternate. Replies nest as a Comments value, and the nullable
 * fields may be absent from the payload.
 */
package com.fenvidor.smx.content.richnews.comment

import com.google.gson.annotations.SerializedName

data class Comment(
        @SerializedName("id") val id: String,
        @SerializedName(value = "au", alternate = ["avatar_url"]) val avatar: String?,
        @SerializedName(value = "n", alternate = ["name"]) val name: String?,
        @SerializedName(value = "c", alternate = ["comment"]) val comment: String,
        @SerializedName(value = "d", alternate = ["date"]) val date: Long,
        @SerializedName(value = "lc", alternate = ["like_count"]) val likeCount: Int?,
        @SerializedName(value = "dc", alternate = ["dislike_count"]) val dislikeCount: Int?,
        @SerializedName(value = "us", alternate = ["user_status"]) val userStatus: Boolean?,
        @SerializedName(value = "cr", alternate = ["comment_reply"]) val replies: Comments?,
        @SerializedName(value ="cu" , alternate = ["comment_url"]) val url: String?)
