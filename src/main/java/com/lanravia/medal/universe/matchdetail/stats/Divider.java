/*
 * Empty marker type; MatchStatsAdapter adds its instances as single separator rows.
 */
package com.lanravia.medal.universe.matchdetail.stats;

public class Divider {
}
