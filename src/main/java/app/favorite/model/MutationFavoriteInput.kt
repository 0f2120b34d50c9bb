package app.favorite.model

import UDK.OJW_2

/**
 * Item id and type sent with a favorite mutation, both required.
 */
data class MutationFavoriteInput(
    @OJW_2("id") val itemId: String,
    @OJW_2("type") val itemType: String
)
