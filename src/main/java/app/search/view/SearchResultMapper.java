/*
 * Flattens a GenericSearch result into one list of search entries, with the highest order() values
 * first. collectItems appends leagues, teams, news, players and matches in that sequence and skips
 * any category whose result or data list is null. sortByOrder then sorts the list ascending with
 * ScoreComparator and reverses it. The constructor is private, so adapt is reached through
 * INSTANCE.
 */
package app.search.view;

import com.lanravia.medal.universe.search.SearchRequest;

import api.SearchResult;

import app.model3.League;
import app.model3.MatchItem;
import app.model3.NewsItem;
import app.model3.PlayerItem;
import app.model3.TeamItem;
import app.search.item.GenericSearch;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultMapper {

    public static final SearchResultMapper INSTANCE = new SearchResultMapper();

    private SearchResultMapper() {

    }

    public final ArrayList<SearchRequest> adapt(GenericSearch genericSearch) {
        // A null argument throws here, before any category is read.
        Intrinsics.checkParameterIsNotNull(genericSearch, "genericSearch");
        return sortByOrder(collectItems(genericSearch));
    }

    // Sorts the items in place by order, highest first.
    private final ArrayList<SearchRequest> sortByOrder(ArrayList<SearchRequest> list) {
        List items = (List) list;
        // The sort casts every element to SearchRequest, so each collected item type must be a
        // SearchRequest or the sort fails.
        CollectionsKt.sortWith(items, (Comparator) new ScoreComparator<Object>());
        // Reversing a stable ascending sort also reverses ties: orders 2, 5a, 5b sort to 2, 5a, 5b
        // and come out as 5b, 5a, 2.
        CollectionsKt.reverse(items);
        return list;
    }

    private final ArrayList<SearchRequest> collectItems(GenericSearch search) {
        // The raw list lets each typed category be added; the final cast is unchecked.
        ArrayList items = new ArrayList();
        SearchResult<League> leagueResult = search.league();
        List<League> leagues;
        if (leagueResult != null) {
            leagues = leagueResult.data();
            if (leagues != null) {
                items.addAll((Collection) leagues);
            }
        }
        SearchResult<TeamItem> teamResult = search.team();
        List<TeamItem> teams;
        if (teamResult != null) {
            teams = teamResult.data();
            if (teams != null) {
                items.addAll((Collection)teams);
            }
        }
        SearchResult<NewsItem> newsResult = search.news();
        List<NewsItem> news;
        if (newsResult != null) {
            news = newsResult.data();
            if (news != null) {
                items.addAll((Collection) news);
            }
        }
        SearchResult<PlayerItem> playerResult = search.player();
        List<PlayerItem> players;
        if (playerResult != null) {
            players = playerResult.data();
            if (players != null) {
                items.addAll((Collection) players);
            }
        }
        SearchResult<MatchItem> matchResult = search.match();
        List<MatchItem> matches;
        if (matchResult != null) {
            matches = matchResult.data();
            if (matches != null) {
                items.addAll((Collection) matches);
            }
        }
        return (ArrayList<SearchRequest>) items;
    }
}
