package com.lanravia.medal.universe.search;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import java.lang.reflect.Type;

import app.match.MatchRow;
import app.model3.League;
import app.model3.MatchItem;
import app.model3.NewsItem;
import app.model3.PlayerItem;
import app.model3.TeamItem;
import sports.model.ChannelItem;
import sports.model.Team;

/**
 * The kinds of search result. key is the category the search API takes ("?category="), id the
 * adapters' view type (0 is left to the footer), and getType() the Gson type a search of that
 * category returns.
 */
public enum SearchType {
    TEAM("team", 1),
    LEAGUE("league", 2),
    MATCH("match", 3),
    PLAYER("player", 4),
    NEWS("news", 5),
    HEADER("header", 6),
    RECENT_ITEM("recent_item", 7);

    private final String key;
    private final int id;

    SearchType(String key, int id) {
        this.key = key;
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public int getId() {
        return id;
    }

    /** The Gson type of this category's response. */
    public Type getType() {
        switch (this) {
            case HEADER:
                return new SearchType$1().getType();
            case LEAGUE:
                return new SearchType$2().getType();
            case TEAM:
                return new SearchType$3().getType();
            case PLAYER:
                return new SearchType$4().getType();
            case MATCH:
                return new SearchType$5().getType();
            case NEWS:
                return new SearchType$6().getType();
            case RECENT_ITEM:
                return new SearchType$7().getType();
            default:
                return new SearchType$8().getType();
        }
    }

    /** The type whose key is key (case-insensitive); TEAM when none is. */
    public static SearchType getTypeWithKey(String key) {
        for (SearchType type : values())
            if (type.key.equalsIgnoreCase(key))
                return type;
        return TEAM;
    }

    /**
     * The type of a favourite list's item class: teams, players, leagues, matches or news; TEAM
     * for any other class.
     */
    public static SearchType getTypeWithClassName(Class<?> itemClass) {
        if (itemClass == null)
            return TEAM;
        if (Team.class.isAssignableFrom(itemClass) || TeamItem.class.isAssignableFrom(itemClass))
            return TEAM;
        if (ChannelItem.class.isAssignableFrom(itemClass) || PlayerItem.class.isAssignableFrom(itemClass))
            return PLAYER;
        if (app.geo.ChannelItem.class.isAssignableFrom(itemClass) || League.class.isAssignableFrom(itemClass))
            return LEAGUE;
        if (MatchRow.class.isAssignableFrom(itemClass) || MatchItem.class.isAssignableFrom(itemClass))
            return MATCH;
        if (NewsItem.class.isAssignableFrom(itemClass))
            return NEWS;
        return TEAM;
    }

    /** The search box hint for the category key. */
    public static String getSearchHint(String key) {
        SearchType type = getTypeWithKey(key);
        if (type == TEAM)
            return App.get().getString(R.string.mdl_st_common_phrase_search_in_teams);
        if (type == PLAYER)
            return App.get().getString(R.string.mdl_st_common_phrase_search_in_players);
        return App.get().getString(R.string.search_hint);
    }
}
