/*
 * Gson model for a division: a list of tabs read from the key "t" or "tabs".
 */
package com.fenvidor.smx.content.home.tabs.news

import com.google.gson.annotations.SerializedName

data class HomeDivision(
        @SerializedName(
                value = "t",
                alternate = ["tabs"]
        ) val tabs: ArrayList<HomeDivisionTab>)
