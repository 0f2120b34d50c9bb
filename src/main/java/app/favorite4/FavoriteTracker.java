/*
 * Turns favorite and unfavorite taps on a match, reported through the listener callbacks, into a
 * "favorite" Firebase Analytics event. Each callback asks the injected provider for a fresh
 * AnalyticsBundle, passing 3, then 1 when favoriting or 0 when unfavoriting, then a screen label.
 * It then copies match, team and screen-specific ids into that bundle by walking the model objects
 * with a null check at each step. The provider is the only shared state and is set once in the
 * constructor. The entry count a callback needs before it sends is fixed per screen: 3 for screens
 * that only add match and team ids, 4 when an other-match, league, player or news id is added, and
 * 2 on the team page.
 */
package app.favorite4;

import app.analytics5.AnalyticsBundle;

import app.geo.ChannelItem;

import app.match.Match;
import app.match.TeamInfo;
import app.match.MatchRow;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.model3.TeamItem;
import app.model3.PlayerItem;
import app.model3.MatchItem;
import app.model3.PlayerBasic;

import favorites.MatchFavoriteListener;

/**
 * Logs favorite and unfavorite actions on matches as a "favorite" Firebase event.
 * The event is only sent when the bundle holds exactly the number of entries expected for the page.
 */
public final class FavoriteTracker implements MatchFavoriteListener {
    /**
     * Creates the bundle for every event; all calls pass 3 first, 1 or 0 second and a screen label
     * third, and one provider instance serves every callback for the tracker's lifetime.
     */
    private final Function3<Integer, Integer, String, AnalyticsBundle> bundleProvider;

    /**
     * Accepts a provider typed with wildcards so a caller may pass a function over supertypes of
     * Integer and String.
     */
    public FavoriteTracker(Function3<? super Integer, ? super Integer, ? super String, AnalyticsBundle> bundleProvider) {
        // Fails at construction on a null provider, so the callbacks can invoke it without their
        // own null check.
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        // Narrows the wildcard type to the exact one stored in the field; invoke is only ever
        // called with boxed Integer and String arguments, which match the lower bounds the caller
        // accepted.
        this.bundleProvider = (Function3<Integer, Integer, String, AnalyticsBundle>) bundleProvider;
    }

    /**
     * Hands out the same provider instance that every callback uses.
     */
    public final Function3<Integer, Integer, String, AnalyticsBundle> getBundleProvider() {
        return bundleProvider;
    }

    /**
     * Logs favoriting the match shown on its own match page, keyed by the match id and the ids of
     * its home and away teams.
     */
    @Override
    public void favoriteSelfMatchInMatchPage(MatchItem matchItem) {
        String teamId;
        // The 1 in the second position is what separates this favorite from the matching
        // unfavorite callback, which passes 0 with the same label.
        AnalyticsBundle bundle = bundleProvider.invoke(3, 1, "match_page");
        // A null item and an item without a basic match are handled the same way: both leave
        // smBasicMatch null.
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        // Written even when the id is null, unlike the team ids below, which are skipped when any
        // link in their chain is missing.
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                // Assigning inside the condition fetches the team id once and writes it only when
                // it is non-null; a missing home team, team or id leaves the key out.
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        // Repeats the null check on smBasicMatch so the away team lookup stays independent of
        // whether the home team resolved.
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // Three is the number of keys this method can add. Example: a match whose home team
        // resolves but whose away team is null gets matchId and homeTeamId only, two of the three
        // keys, so nothing is sent.
        if (bundle.getBundle().size() == 3) {
            // The Firebase instance is looked up on each send rather than cached in a field; the
            // bundle is passed as built, with no copy taken here.
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Logs favoriting a different match from the header of a match page; the first item is the
     * match being favorited and the second supplies otherMatchId.
     */
    @Override
    public void favoriteOtherMatchInMatchPage(MatchItem matchItem, MatchItem matchItem2) {
        String teamId2;
        String teamId3;
        // Uses the label "match_header_home_team", while the self-match variant uses "match_page",
        // so the two cases can be told apart in the event.
        AnalyticsBundle bundle = bundleProvider.invoke(3, 1, "match_header_home_team");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        String str = null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId3 = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId3);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId2 = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId2);
                }
            }
        }
        // The other match id stays null when the second item or its basic match is missing, and it
        // is still written below.
        if (matchItem2 != null) {
            app.model3.Match smBasicMatch2 = matchItem2.smBasicMatch();
            if (smBasicMatch2 != null) {
                str = smBasicMatch2.id();
            }
        }
        // Written without a null check, like matchId, so it always takes part in the bundle,
        // whatever its value.
        bundle.putString("otherMatchId", str);
        // Four keys are possible here: matchId, homeTeamId, awayTeamId and otherMatchId, one more
        // than the self-match case.
        if (bundle.getBundle().size() == 4) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Logs favoriting from a team page, where the row supplies the match id and the caller passes
     * the team id directly.
     */
    @Override
    public void favoriteMatchInTeamPage(MatchRow matchRow, String str) {
        AnalyticsBundle bundle = bundleProvider.invoke(3, 1, "team_page");
        // Stays null when no row is given; the team page reads the id straight from the row
        // instead of through a nested match object.
        String str3 = null;
        if (matchRow != null) {
            str3 = matchRow.id();
        }
        // Both keys on this screen are written unconditionally, so the bundle receives exactly two
        // puts whatever the input.
        bundle.putString("matchId", str3);
        bundle.putString("teamId", str);
        // The lowest threshold in the class, matching the two keys this method writes; no home or
        // away team ids are taken on the team page.
        if (bundle.getBundle().size() == 2) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Logs favoriting from a league page, where team ids come from the row's data through TeamInfo
     * and the league id from the row's league field.
     */
    @Override
    public void favoriteMatchInLeaguePage(MatchRow matchRow) {
        String teamId;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 1, "league_page");
        // The row id is used as the match id directly, as on the team page, not an id from a
        // nested basic match.
        bundle.putString("matchId", matchRow != null ? matchRow.id() : null);
        if (matchRow != null) {
            Match data = matchRow.data();
            if (data != null) {
                TeamInfo homeTeam = data.getHomeTeam();
                // teamId here is read through getHomeTeam and teamId on TeamInfo, a different
                // model path from the TeamItem and PlayerBasic chain used by the MatchItem
                // callbacks.
                if (homeTeam != null && (teamId = homeTeam.teamId()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (matchRow != null) {
            // The row's data is fetched again for the away team, so this lookup does not rely on
            // the home team block above.
            Match data2 = matchRow.data();
            if (data2 != null) {
                TeamInfo awayTeam = data2.getAwayTeam();
                if (awayTeam != null && (teamId = awayTeam.teamId()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        if (matchRow != null) {
            // The league is read from a field on the row rather than through an accessor; a null
            // league or a null league id leaves leagueId out.
            ChannelItem channelItem = matchRow.league;
            // The local named teamId is reused to hold the league id; it is only a temporary for
            // this single write.
            if (channelItem != null && (teamId = channelItem.id()) != null) {
                bundle.putString("leagueId", teamId);
            }
        }
        // Example: a row with both teams but no league writes matchId, homeTeamId and awayTeamId,
        // three of the four keys, so the check fails and nothing is logged.
        if (bundle.getBundle().size() == 4) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Logs favoriting a match listed on a player page, adding the player's id to the match and
     * team ids.
     */
    @Override
    public void favoriteMatchInPlayerPage(MatchItem matchItem, PlayerItem playerItem) {
        String str;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 1, "player_page");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        String str2 = null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                // str is reused for both team ids; each write happens inside its own condition, so
                // the home value never leaks into the away key.
                if (team != null && (str = team.id()) != null) {
                    bundle.putString("homeTeamId", str);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (str = team2.id()) != null) {
                    bundle.putString("awayTeamId", str);
                }
            }
        }
        // The player id is resolved through playerBasic; a null player item or a null basic record
        // leaves str2 null.
        if (playerItem != null) {
            PlayerBasic playerBasic = playerItem.playerBasic();
            if (playerBasic != null) {
                str2 = playerBasic.id();
            }
        }
        // Written even when null, so a missing player still adds a key here and only the home and
        // away team ids can fall short of the threshold of 4.
        bundle.putString("playerId", str2);
        if (bundle.getBundle().size() == 4) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Logs favoriting from the calendar list under the label "home"; the ids gathered are the same
     * as on the match page.
     */
    @Override
    public void favoriteMatchInCalendarPage(MatchItem matchItem) {
        String teamId;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 1, "home");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                // As in the other MatchItem callbacks, each team id is written only when the full
                // chain from match to team to id resolves.
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // Three keys are needed: matchId plus both team ids.
        if (bundle.getBundle().size() == 3) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Logs favoriting a match shown with a news item; the caller passes the news id as a plain
     * string.
     */
    @Override
    public void favoriteMatchInNewsPage(MatchItem matchItem, String str) {
        String teamId;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 1, "news_page");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // The news id comes straight from the argument and is written without a check, so it
        // counts toward the threshold of 4 even when null.
        bundle.putString("newsId", str);
        if (bundle.getBundle().size() == 4) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Logs favoriting from the trending favorite suggestions; it differs from the calendar
     * callback only in its screen label.
     */
    @Override
    public void favoriteMatchInSuggestionTrending(MatchItem matchItem) {
        String teamId;
        // The label string is sent as given; the provider receives it unchanged as its third
        // argument.
        AnalyticsBundle bundle = bundleProvider.invoke(3, 1, "favorite_suggestion_trending");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // Three keys are needed here as well, since only the match and team ids are collected.
        if (bundle.getBundle().size() == 3) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Logs favoriting from the favorite suggestions search, with the same key collection as the
     * trending suggestions.
     */
    @Override
    public void favoriteMatchInSuggestionSearch(MatchItem matchItem) {
        String teamId;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 1, "favorite_suggestion_search");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // The check compares against 3, the keys written above; one unresolved team leaves only
        // two.
        if (bundle.getBundle().size() == 3) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Logs favoriting from the trending list of the generic search suggestions.
     */
    @Override
    public void favoriteMatchInGenericSearchSuggestionTrending(MatchItem matchItem) {
        String teamId;
        // The label is passed exactly as written here; any place that reads this event must use
        // the same spelling to match it.
        AnalyticsBundle bundle = bundleProvider.invoke(3, 1, "generic_search_suggestion_trendning");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // Same threshold as the other match-only callbacks: matchId, homeTeamId and awayTeamId.
        if (bundle.getBundle().size() == 3) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Logs favoriting from the quick results of the generic search suggestions.
     */
    @Override
    public void favoriteMatchInGenericSearchSuggestionQuickResult(MatchItem matchItem) {
        String teamId;
        // Label passed exactly as written; its prefix differs from the trending label above, so
        // the two produce different values.
        AnalyticsBundle bundle = bundleProvider.invoke(3, 1, "genetic_search_suggestion_quick_result");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // A match with no basic match data writes matchId only, one of the three keys, so no event
        // is sent.
        if (bundle.getBundle().size() == 3) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Logs favoriting from the full generic search results.
     */
    @Override
    public void favoriteMatchInGenericSearch(MatchItem matchItem) {
        String teamId;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 1, "generic_search");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // Sent only with all three of matchId, homeTeamId and awayTeamId.
        if (bundle.getBundle().size() == 3) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Unfavorite counterpart of the self-match callback: same label and keys, with only the
     * provider's second argument changed.
     */
    @Override
    public void unFavoriteSelfMatchInMatchPage(MatchItem matchItem) {
        String teamId;
        // Passing 0 instead of 1 is the only thing that marks this as an unfavorite; the event
        // name logged below is still "favorite".
        AnalyticsBundle bundle = bundleProvider.invoke(3, 0, "match_page");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // Same count rule as the favorite variant: three keys, matchId and both team ids.
        if (bundle.getBundle().size() == 3) {
            // Favorite and unfavorite actions share one event name, so they can only be told apart
            // by what the provider puts in the bundle for the 0 or 1 argument.
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Unfavorite counterpart for another match in the match header; the second item supplies
     * otherMatchId.
     */
    @Override
    public void unFavoriteOtherMatchInMatchPage(MatchItem matchItem, MatchItem matchItem2) {
        String teamId2;
        String teamId3;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 0, "match_header_home_team");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        String str = null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId3 = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId3);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId2 = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId2);
                }
            }
        }
        // A missing second item or basic match leaves otherMatchId null, and it is still written
        // below.
        if (matchItem2 != null) {
            app.model3.Match smBasicMatch2 = matchItem2.smBasicMatch();
            if (smBasicMatch2 != null) {
                str = smBasicMatch2.id();
            }
        }
        bundle.putString("otherMatchId", str);
        // Four keys as in the favorite variant: matchId, both team ids and otherMatchId.
        if (bundle.getBundle().size() == 4) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Unfavorite counterpart on the team page; both ids are written unconditionally.
     */
    @Override
    public void unFavoriteMatchInTeamPage(MatchRow matchRow, String str) {
        AnalyticsBundle bundle = bundleProvider.invoke(3, 0, "team_page");
        String str3 = null;
        if (matchRow != null) {
            str3 = matchRow.id();
        }
        bundle.putString("matchId", str3);
        bundle.putString("teamId", str);
        // Two keys, matchId and teamId, matching the two unconditional puts above.
        if (bundle.getBundle().size() == 2) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Unfavorite counterpart on the league page, with team ids from the row's data and the league
     * id from its league field.
     */
    @Override
    public void unFavoriteMatchInLeaguePage(MatchRow matchRow) {
        String teamId;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 0, "league_page");
        bundle.putString("matchId", matchRow != null ? matchRow.id() : null);
        if (matchRow != null) {
            Match data = matchRow.data();
            if (data != null) {
                TeamInfo homeTeam = data.getHomeTeam();
                if (homeTeam != null && (teamId = homeTeam.teamId()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (matchRow != null) {
            Match data2 = matchRow.data();
            if (data2 != null) {
                TeamInfo awayTeam = data2.getAwayTeam();
                if (awayTeam != null && (teamId = awayTeam.teamId()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        if (matchRow != null) {
            // Read from the row's league field; a null league or league id leaves leagueId out and
            // the count stays below 4.
            ChannelItem channelItem = matchRow.league;
            if (channelItem != null && (teamId = channelItem.id()) != null) {
                bundle.putString("leagueId", teamId);
            }
        }
        // All four of matchId, homeTeamId, awayTeamId and leagueId must be present for the event
        // to go out.
        if (bundle.getBundle().size() == 4) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Unfavorite counterpart on the player page; the player id is added to the match and team ids.
     */
    @Override
    public void unFavoriteMatchInPlayerPage(MatchItem matchItem, PlayerItem playerItem) {
        String str;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 0, "player_page");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        String str2 = null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (str = team.id()) != null) {
                    bundle.putString("homeTeamId", str);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (str = team2.id()) != null) {
                    bundle.putString("awayTeamId", str);
                }
            }
        }
        if (playerItem != null) {
            PlayerBasic playerBasic = playerItem.playerBasic();
            if (playerBasic != null) {
                str2 = playerBasic.id();
            }
        }
        // Written even when null, as in the favorite variant, so only missing team ids can keep
        // the count below 4.
        bundle.putString("playerId", str2);
        if (bundle.getBundle().size() == 4) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Unfavorite counterpart from the calendar list, sent under the label "home".
     */
    @Override
    public void unFavoriteMatchInCalendarPage(MatchItem matchItem) {
        String teamId;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 0, "home");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // Sent only when matchId and both team ids are present, three keys in all.
        if (bundle.getBundle().size() == 3) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Unfavorite counterpart for a match shown with a news item; the news id comes straight from
     * the argument.
     */
    @Override
    public void unFavoriteMatchInNewsPage(MatchItem matchItem, String str) {
        String teamId;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 0, "news_page");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // The news id is written without a null check and counts toward the threshold of 4.
        bundle.putString("newsId", str);
        if (bundle.getBundle().size() == 4) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Unfavorite counterpart from the trending favorite suggestions.
     */
    @Override
    public void unFavoriteMatchInSuggestionTrending(MatchItem matchItem) {
        String teamId;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 0, "favorite_suggestion_trending");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // Same three-key rule as every other callback that collects only match and team ids.
        if (bundle.getBundle().size() == 3) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Unfavorite counterpart from the favorite suggestions search.
     */
    @Override
    public void unFavoriteMatchInSuggestionSearch(MatchItem matchItem) {
        String teamId;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 0, "favorite_suggestion_search");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // Three keys are needed; one unresolved team leaves only two and suppresses the event.
        if (bundle.getBundle().size() == 3) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Unfavorite counterpart from the trending generic search suggestions, using the same label
     * string as its favorite variant.
     */
    @Override
    public void unFavoriteMatchInGenericSearchSuggestionTrending(MatchItem matchItem) {
        String teamId;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 0, "generic_search_suggestion_trendning");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // Three keys, the same rule as the favorite variant.
        if (bundle.getBundle().size() == 3) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Unfavorite counterpart from the quick results of the generic search suggestions, using the
     * same label as its favorite variant.
     */
    @Override
    public void unFavoriteMatchInGenericSearchSuggestionQuickResult(MatchItem matchItem) {
        String teamId;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 0, "genetic_search_suggestion_quick_result");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // Three keys are needed before the event is sent.
        if (bundle.getBundle().size() == 3) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }

    /**
     * Unfavorite counterpart from the full generic search results; it is the last callback and
     * follows the same pattern as the others.
     */
    @Override
    public void unFavoriteMatchInGenericSearch(MatchItem matchItem) {
        String teamId;
        AnalyticsBundle bundle = bundleProvider.invoke(3, 0, "generic_search");
        app.model3.Match smBasicMatch = matchItem != null ? matchItem.smBasicMatch() : null;
        bundle.putString("matchId", smBasicMatch != null ? smBasicMatch.id() : null);
        if (smBasicMatch != null) {
            TeamItem homeTeam = smBasicMatch.homeTeam();
            if (homeTeam != null) {
                PlayerBasic team = homeTeam.team();
                if (team != null && (teamId = team.id()) != null) {
                    bundle.putString("homeTeamId", teamId);
                }
            }
        }
        if (smBasicMatch != null) {
            TeamItem awayTeam = smBasicMatch.awayTeam();
            if (awayTeam != null) {
                PlayerBasic team2 = awayTeam.team();
                if (team2 != null && (teamId = team2.id()) != null) {
                    bundle.putString("awayTeamId", teamId);
                }
            }
        }
        // Three keys needed: matchId, homeTeamId and awayTeamId.
        if (bundle.getBundle().size() == 3) {
            FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
        }
    }
}
