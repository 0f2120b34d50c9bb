/*
 * Lists the tabs of a match detail screen, each with a lookup key, a title string resource and a
 * deep link key. getByKey maps a key to its tab: the empty string means INCIDENT and anything
 * unmatched means NONE. The index is not set by the constructor and stays 0 until index(int)
 * assigns it.
 */
package com.lanravia.medal.universe.matchdetail;

import com.lanravia.medal.R;

public enum MatchDetailTab {

    INCIDENT("about", R.string.mdl_st_common_events, "incidents"),
    STAT("stat", R.string.mdl_st_common_statistics, "stats"),
    LINEUP("lineup", R.string.mdl_st_common_line_up, "lineup"),
    NEWS("news", R.string.mdl_st_common_news, "news"),
    COMMENTS("comment", R.string.mdl_st_common_comments, "comments"),
    RANKING("ranking", R.string.mdl_st_common_standings, "ranking"),
    PREV_MATCHES("previous_meetings", R.string.mdl_st_common_phrase_previous_matches, "head-to-head"),
    WIDGET("widget_url", R.string.mdl_st_common_phrase_live_action ,"live-action"),
    PREDICTION("prediction", R.string.mdl_st_common_predict, "prediction"),
    /**
     * NONE carries title -1, so its title cannot be used as a string resource; getByKey returns it
     * for unknown keys but never for "", which maps to INCIDENT.
     */
    NONE("", -1, "");

    private String key;
    private int title;
    /**
     * Each constant is a singleton, so index(int) changes this value for every user of that tab.
     */
    private int index;
    private String deepLinkKey;

    MatchDetailTab(String key, int title, String deepLinkKey) {
        this.key = key;
        this.title = title;
        this.deepLinkKey = deepLinkKey;
    }

    /**
     * A null key matches no branch and yields NONE, because each comparison calls equals on a
     * non-null literal or key.
     */
    public static MatchDetailTab getByKey(String key) {
        if ("".equals(key) || INCIDENT.key().equals(key)) {
            return INCIDENT;
        } else if (STAT.key().equals(key)) {
            return STAT;
        } else if (LINEUP.key().equals(key)) {
            return LINEUP;
        } else if (NEWS.key().equals(key)) {
            return NEWS;
        } else if (COMMENTS.key().equals(key)) {
            return COMMENTS;
        } else if (RANKING.key().equals(key)) {
            return RANKING;
        } else if (PREV_MATCHES.key().equals(key)) {
            return PREV_MATCHES;
        } else if (WIDGET.key().equals(key)) {
            return WIDGET;
        } else if (PREDICTION.key().equals(key)) {
            return PREDICTION;
        } else {
            return NONE;
        }
    }

    public int title() {
        return title;
    }

    public String key() {
        return key;
    }

    public int index() {
        return index;
    }

    public void index(int index) {
        this.index = index;
    }

    public String deepLinkKey() {
        return deepLinkKey;
    }

}
