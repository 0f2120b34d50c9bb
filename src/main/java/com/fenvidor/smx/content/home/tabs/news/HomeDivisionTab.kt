/*
 * Gson model for one tab: a styled title (key "t" or "title") and the page element shown as its
 * content (key "c" or "content").
 */
package com.fenvidor.smx.content.home.tabs.news

import com.google.gson.annotations.SerializedName
import com.lanravia.universe.text.TextEntity
import app.target.PageElement

data class HomeDivisionTab(
        @SerializedName(
                value = "t",
                alternate = ["title"]
        ) val title: TextEntity,
        @SerializedName(
                value = "c",
                alternate = ["content"]
        ) val content: PageElement)
