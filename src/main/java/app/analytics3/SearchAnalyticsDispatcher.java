/*
 * Relays search events to each registered SearchTracker, in registration order. Each method is
 * tied to the screen or tab where the search happened: the favorites tabs, the generic search
 * contexts, the league page and quick setup. None of the event methods checks its argument, so the
 * search value reaches each implementation as given, null included.
 */
package app.analytics3;

import app.analytics5.SearchTracker;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Redirects the analytics call to registered implementations
 */
public final class SearchAnalyticsDispatcher implements SearchTracker {

  /**
   * The favorite-page tab is part of the method name rather than an argument, so each
   * implementation gets a separate call for the team, player, match and league tabs.
   */
  @Override public void searchInFavoritePageTeamTab(String value) {
    for (SearchTracker impl : implementations) {
      impl.searchInFavoritePageTeamTab(value);
    }
  }

  @Override public void searchInFavoritePagePlayerTab(String value) {
    for (SearchTracker impl : implementations) {
      impl.searchInFavoritePagePlayerTab(value);
    }
  }

  @Override public void searchInFavoritePageMatchTab(String value) {
    for (SearchTracker impl : implementations) {
      impl.searchInFavoritePageMatchTab(value);
    }
  }

  @Override public void searchInFavoritePageLeagueTab(String value) {
    for (SearchTracker impl : implementations) {
      impl.searchInFavoritePageLeagueTab(value);
    }
  }

  @Override public void searchGenericInGeneral(String value) {
    for (SearchTracker impl : implementations) {
      impl.searchGenericInGeneral(value);
    }
  }

  @Override public void searchGenericInCalendar(String value) {
    for (SearchTracker impl : implementations) {
      impl.searchGenericInCalendar(value);
    }
  }

  @Override public void searchGenericInNews(String value) {
    for (SearchTracker impl : implementations) {
      impl.searchGenericInNews(value);
    }
  }

  /**
   * Unlike its siblings, this one carries a league name rather than the search value.
   */
  @Override public void searchGenericInLeague(String leagueName) {
    for (SearchTracker impl : implementations) {
      impl.searchGenericInLeague(leagueName);
    }
  }

  @Override public void searchInLeaguePage(String value) {
    for (SearchTracker impl : implementations) {
      impl.searchInLeaguePage(value);
    }
  }

  /**
   * The quick-setup searches are split into team and player methods in the same way as the
   * favorite-page tabs.
   */
  @Override public void searchInQuickSetupPageTeam(String value) {
    for (SearchTracker impl : implementations) {
      impl.searchInQuickSetupPageTeam(value);
    }
  }

  @Override public void searchInQuickSetupPagePlayer(String value) {
    for (SearchTracker impl : implementations) {
      impl.searchInQuickSetupPagePlayer(value);
    }
  }

  /**
   * Null is rejected before the list is changed. Duplicates are not filtered out.
   */
  public final void addImplementation(SearchTracker transferAnalytics) {
    Intrinsics.checkParameterIsNotNull(transferAnalytics, "transferAnalytics");
    this.implementations.add(transferAnalytics);
  }

  /**
   * A tracker that registers another tracker while handling a search event makes the for-each loop
   * throw ConcurrentModificationException.
   */
  private final ArrayList<SearchTracker> implementations = new ArrayList<>();
}
