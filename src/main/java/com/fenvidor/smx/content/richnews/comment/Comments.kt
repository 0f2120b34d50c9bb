/*
 * Holds a comment list that Gson reads from either the "c" or "comments" JSON key.
 */
package com.fenvidor.smx.content.richnews.comment

import com.google.gson.annotations.SerializedName

data class Comments(@SerializedName(value = "c",alternate = ["comments"]) val data: ArrayList<Comment>?)
