/*
 * A stateless singleton, reached through INSTANCE, that builds query-string pieces for player
 * pages. Each helper returns "" for a null id, so that piece drops out.
 */
package com.lanravia.medal.universe.playerdetail.playervs;

public final class PlayerUrlBuilder {
    public static final PlayerUrlBuilder INSTANCE = new PlayerUrlBuilder();

    private PlayerUrlBuilder() {

    }

    /**
     * For example, "7" gives "?id=7" and null gives "".
     */
    public final String buildPlayer1Url(String playerId) {
        return playerId == null ? "" : "?id=" + playerId;
    }

    public final String buildPlayer2Url(String playerId) {
        return playerId == null ? "" : "&id2=" + playerId;
    }

    private final String tournamentIdParam(String tournamentId) {
        return tournamentId == null ? "" : "&tournament_id=" + tournamentId;
    }

    private final String tournamentId2Param(String tournamentId) {
        return tournamentId == null ? "" : "&tournament_id2=" + tournamentId;
    }

    /**
     * p1Id and p2Id are appended verbatim with no key. For example, ("base", "?id=7", "&id2=9",
     * "3", null) gives "base?id=7&id2=9&tournament_id=3".
     */
    public final String buildChangePlayerUrl(String primaryPlayerUrl,
                                             String p1Id,
                                             String p2Id,
                                             String tournamentId1,
                                             String tournamentId2) {

        return primaryPlayerUrl + p1Id + p2Id + tournamentIdParam(tournamentId1) + tournamentId2Param(tournamentId2);
    }

}
