/*
 * Contract for supplying service endpoints, cover image addresses and share text. Implementations
 * return plain strings, except login and subsTarget, which return ContentElement descriptors.
 */
package app.endpoints;

import app.basic.ContentElement;

public abstract interface UrlProvider {
    String searchUrl();

    String trendSearches();

    String favoriteSearch();

    ContentElement login();

    ContentElement subsTarget();

    String matchCoverUrl();

    String playerCoverUrl();

    String teamCoverUrl();

    String questionOfDayShareText();

    String calendarMatchListUrl();

    String favoriteUrl();

    String loginServiceUrl();

    String homeCampaignUrl();

    String privilegedPrivileged();

    String quickSettingTarget();

    String referralInsertUrl();
}
