/*
 * Carries a favorite item's id and type, written as JSON fields id and type.
 */
package app.favorite.model

import com.google.gson.annotations.SerializedName

data class MutationFavoriteInput(
    @SerializedName("id") val itemId: String,
    @SerializedName("type") val itemType: String
)
