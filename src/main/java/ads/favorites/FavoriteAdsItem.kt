/*
 * Wraps one CompetitorSlot, so equality, hashing and copies depend on it alone.
 */
package ads.favorites

data class FavoriteAdsItem(val favoriteAdsType: CompetitorSlot)
