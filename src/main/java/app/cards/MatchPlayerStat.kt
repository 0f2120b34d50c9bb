/*
 * Groups stat items into five mutable sections, each null until assigned.
 */
package app.cards

data class MatchPlayerStat(
    var topStats: List<PlayerStatItem>? = null,
    var generalStats: List<PlayerStatItem>? = null,
    var passingStats: List<PlayerStatItem>? = null,
    var offensiveStats: List<PlayerStatItem>? = null,
    var defensiveStats: List<PlayerStatItem>? = null,
)
