package com.lanravia.medal;

/**
 * Endpoints of the home tabs and of the favourite lists, absolute like the app's other endpoints
 * (DefaultUrlProvider): NewsTabsPresenter and HomePresenter hand them to OkHttp as they are.
 * Callers append their own query string with "?".
 */
public final class ServiceUrls {
    public static final String HOME_CAMPAIGN = "https://ws.scoreapp.example/v8_2_0/campaign/home";
    public static final String HOME_MATCHES_TAB = "https://ws.scoreapp.example/v8_2_0/event/calendar";
    public static final String HOME_LEAGUES_TAB = "https://ws.scoreapp.example/v8_2_0/tournament/list";
    public static final String HOME_NEWS_TAB = "https://ws.scoreapp.example/v8_2_0/home-division";

    public static final String FAVORITE_MATCH = "https://ws.scoreapp.example/v8_2_0/favorite/match";
    public static final String FAVORITE_PLAYER = "https://ws.scoreapp.example/v8_2_0/favorite/player";
    public static final String FAVORITE_TEAM = "https://ws.scoreapp.example/v8_2_0/favorite/team";
    public static final String FAVORITE_LEAGUE = "https://ws.scoreapp.example/v8_2_0/favorite/tournament";

    private ServiceUrls() {
    }
}
