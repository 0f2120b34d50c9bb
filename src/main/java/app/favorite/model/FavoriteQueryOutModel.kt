package app.favorite.model

import com.google.gson.annotations.SerializedName

data class FavoriteQueryOutModel(
    @SerializedName("id") val itemId: String,
    @SerializedName("type") val itemType: String,
    @SerializedName("action") private val _action: String?
) {
    /**
     * A null action is read as MutationAction.CREATE, so callers never see null.
     */
    val action: String
        get() = _action ?: MutationAction.CREATE.value
}
