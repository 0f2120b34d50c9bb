/*
 * Fixes the stats section's type argument to ApiResponse of MatchPlayerStat for player statistics.
 */
package app.player;

import app.cards.MatchPlayerStat;
import app.playerdetail.StatsSection;
import response.ApiResponse;

public final class PlayerStats extends StatsSection<ApiResponse<MatchPlayerStat>> {
}
