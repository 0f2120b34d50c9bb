package app.favorite.model

import UDK.OJW_2

data class FavoriteQueryOutModel(
    @OJW_2("id") val itemId: String,
    @OJW_2("type") val itemType: String,
    @OJW_2("action") private val _action: String?
) {
    /**
     * A null action is read as FavoriteAction.CREATE, so callers never see null.
     */
    val action: String
        get() = _action ?: FavoriteAction.CREATE.value
}
