/*
 * Lists the home tabs, each pairing a string key with a supplier that builds the tab's root
 * controller. MATCHES and LEAGUES build content controllers from a value naming atoms and a
 * service URL. NEWS, FAVORITE and CAMPAIGN use constructors directly, while PREDICT has no
 * factory. forKey maps a key back to its constant, which is how TabItem restores tabs from a
 * parcel.
 */
package com.fenvidor.smx.content.home;

import java.util.function.Supplier;
import app.campaign.CampaignController;
import ads.favorites.FavoriteController;
import app.league3.LeagueListController;
import app.basic.ContentElement;
import app.atom.Universe;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.content.home.tabs.news.HomeNewsController;
import com.lanravia.medal.ServiceUrls;
import com.lanravia.medal.misc.calendar.calendar.CalendarController;

public enum HomeTab {
    MATCHES("match", HomeTab::createMatchesController),
    NEWS("news", HomeNewsController::new),
    /**
     * controllerFactory() returns null for this tab.
     */
    PREDICT("predict", null),
    FAVORITE("favorite", FavoriteController::new),
    LEAGUES("leagues", HomeTab::createLeaguesController),
    CAMPAIGN("campaign", CampaignController::new);

    /**
     * Each call makes a new controller. The calendar gets both a content atom and a pager network
     * atom.
     */
    private static Controller createMatchesController() {
        return new CalendarController(ContentElement.ContentElementValue.builder()
                .atom(Universe.atom("CalendarNetwork"))
                .networkAtom(Universe.atom("CalendarPager"))
                .url(ServiceUrls.HOME_MATCHES_TAB)
                .build());
    }

    private static Controller createLeaguesController() {
        return new LeagueListController(ContentElement.ContentElementValue.builder()
                .atom(Universe.atom("LeagueNetworkList"))
                .url(ServiceUrls.HOME_LEAGUES_TAB)
                .build());
    }

    private String key;
    private Supplier<Controller> controllerFactory;

    HomeTab(String key, Supplier<Controller> controllerFactory) {
        this.key = key;
        this.controllerFactory = controllerFactory;
    }

    /**
     * Compares the key with each constant in turn. An unknown or null key returns null instead of
     * throwing.
     */
    public static HomeTab forKey(String key) {
        if (MATCHES.key().equals(key)) {
            return MATCHES;
        } else if (NEWS.key().equals(key)) {
            return NEWS;
        } else if (PREDICT.key().equals(key)) {
            return PREDICT;
        } else if (FAVORITE.key().equals(key)) {
            return FAVORITE;
        } else if (LEAGUES.key().equals(key)) {
            return LEAGUES;
        } else if (CAMPAIGN.key().equals(key)) {
            return CAMPAIGN;
        } else {
            return null;
        }
    }

    public Supplier<Controller> controllerFactory() {
        return controllerFactory;
    }

    public String key() {
        return key;
    }
}
