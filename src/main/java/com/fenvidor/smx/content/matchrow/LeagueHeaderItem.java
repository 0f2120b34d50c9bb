/*
 * Header row for a league section, holding a display title and a League. deepCopy rebuilds the
 * League through a JSON round trip via the shared Gson instance and reuses the title string, which
 * is immutable.
 */
package com.fenvidor.smx.content.matchrow;

import app.model3.League;
import app.network.SwordSystem;

import com.google.gson.TypeAdapter;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LeagueHeaderItem extends MatchRowItem {
    @com.google.gson.annotations.SerializedName("title")
    private String title;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public LeagueHeaderItem(String str, League leagueItem) {
        super(MatchRowType.HEADER_LEAGUE, null);
        this.title = str;
        this.league = leagueItem;
    }

    public final League getLeague() {
        return this.league;
    }

    public final void setLeague(League leagueItem) {
        this.league = leagueItem;
    }

    @com.google.gson.annotations.SerializedName("league")
    private League league;

    /**
     * Default-argument bridge: with bit 1 of the mask set, the title becomes the localized
     * favorite label from the app resources and str is ignored; other bits leave str as given.
     */
    public LeagueHeaderItem(String str, League leagueItem, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? App.get().getString(R.string.mdl_st_common_favorite) : str, leagueItem);
    }

    @Override
    public MatchRowItem deepCopy() {
        try {
            // Serializing and then parsing yields a separate League object, so edits to the copy
            // do not reach this header.
            TypeAdapter leagueItemAdapter = League.adapter(SwordSystem.get().gson());
            return new LeagueHeaderItem(
                    title, (League) leagueItemAdapter.fromJson(leagueItemAdapter.toJson(league)));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions from the adapter without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
