package com.lanravia.medal;

/**
 * Endpoints of the home tabs and of the favourite lists. They are paths relative to the API base
 * URL (ApiClient.getUrl / PrefixConfig put the base in front), as FavoriteController's tab paths
 * are; callers append their own query string with "?".
 */
public final class ServiceUrls {
    public static final String HOME_CAMPAIGN = "/campaign/home";
    public static final String HOME_MATCHES_TAB = "/event/calendar";
    public static final String HOME_LEAGUES_TAB = "/tournament/list";
    public static final String HOME_NEWS_TAB = "/home-division";

    public static final String FAVORITE_MATCH = "/favorite/match";
    public static final String FAVORITE_PLAYER = "/favorite/player";
    public static final String FAVORITE_TEAM = "/favorite/team";
    public static final String FAVORITE_LEAGUE = "/favorite/tournament";

    private ServiceUrls() {
    }
}
