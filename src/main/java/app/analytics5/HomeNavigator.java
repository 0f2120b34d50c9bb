/*
 * Supplies listeners for each home tab. matchTab returns a CalendarTabListener, and homeDivision
 * returns a HomePageTabListener.
 */
package app.analytics5;

import app.listeners2.CalendarTabListener;
import app.listeners2.FavoriteTabListener;
import app.listeners2.HomeNewsListener;
import app.listeners2.HomePageTabListener;
import app.listeners2.LeaguesTabListener;

public interface HomeNavigator {
    public FavoriteTabListener favoriteTab();
    public LeaguesTabListener leagueTab();
    public HomeNewsListener newsTab();
    public CalendarTabListener matchTab();
    public HomePageTabListener homeDivision();
}
