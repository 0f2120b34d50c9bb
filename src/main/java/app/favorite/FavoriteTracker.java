/*
 * Turns favorite and unfavorite actions on matches into analytics events named "favorite", with
 * one listener callback for each screen. Each callback asks the injected provider for a fresh
 * AnalyticsBundle, passing 3, then 1 for favorite or 0 for unfavorite, then a screen label. It
 * copies identifiers from the match model into that bundle: the match id, the home and away team
 * ids, and on some screens a team, league, player, news or other-match id. Team ids are skipped
 * when any link in their chain is null. The bundle goes to EventTracker only when its entry count
 * equals the number expected for that screen. The provider is the only state kept between calls.
 */
package app.favorite;

import analytics.EventTracker;

import app.analytics5.AnalyticsBundle;

import app.geo.ChannelItem;

import app.match.MatchRow;
import app.match.TeamInfo;

import app.model3.Match;
import app.model3.MatchItem;
import app.model3.PlayerBasic;
import app.model3.PlayerItem;
import app.model3.TeamItem;

import favorites.MatchFavoriteListener;

import kotlin.jvm.functions.Function3;

/**
 * Tracks favorite and unfavorite actions on matches from the different screens.
 */
public final class FavoriteTracker implements MatchFavoriteListener {
   /**
    * Factory invoked once at the start of every callback with two integers and a screen label.
    * Each callback writes into whatever bundle it returns and then counts its entries. If the
    * provider returned the same bundle twice, entries from an earlier call would remain and change
    * the size checks.
    */
   private final Function3<Integer, Integer, String, AnalyticsBundle> bundleProvider;

   /**
    * Accepts a function typed with wildcards so callers can pass a lambda with broader parameter
    * types.
    */
   public FavoriteTracker(Function3<? super Integer, ? super Integer, ? super String, AnalyticsBundle> bundleProvider) {
      // The raw cast lets the wildcard-typed function be stored as the exact Function3 type. It is
      // unchecked, but the function is only ever invoked with Integer and String arguments, which
      // the wildcards accept.
      this.bundleProvider = (Function3)bundleProvider;
   }

   /**
    * Returns the same provider instance the constructor received.
    */
   public final Function3<Integer, Integer, String, AnalyticsBundle> getBundleProvider() {
      return this.bundleProvider;
   }

   /**
    * Records a favorite of the match shown on the match page. The match id is always put. Each
    * team id is put only when the match, its TeamItem, that item's PlayerBasic and the id are all
    * non-null. Example: if the provider's bundle starts empty and all three ids exist, the size
    * reaches 3 and the event is sent. With a match id and a home team id but no away team, the
    * size stays at 2 and nothing is tracked.
    */
   @Override
   public void favoriteSelfMatchInMatchPage(MatchItem match) {
      // The provider runs before any null check, so it is invoked even for a null match, and the
      // event may then be dropped by the count check.
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 1, "match_page");
      Match basicMatch;
      // A null item and a null basic match both leave basicMatch null, which makes every id lookup
      // below fall through.
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      // Put without a null check, unlike the team ids below, which are left out entirely when
      // missing instead of being written.
      bundle.putString("matchId", it != null?it.id():null);
      // The home team id is read through homeTeam().team().id(). Each step can be null, and any
      // null skips the put.
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      // Same chain as the home team, starting from awayTeam(). A missing link lowers the entry
      // count by one.
      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      // The count includes any entries the provider already placed in the bundle. A change in what
      // the provider adds therefore changes which calls reach the tracker.
      if(bundle.getBundle().size() == 3) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Records a favorite of another match shown on a match page, with the label
    * "match_header_home_team". The first argument supplies matchId, homeTeamId and awayTeamId
    * through the same null-guarded chains as the self-match case. The second argument supplies
    * otherMatchId. Four entries are expected.
    */
   @Override
   public void favoriteOtherMatchInMatchPage(MatchItem team, MatchItem otherMatch) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 1, "match_header_home_team");
      Match basicMatch;
      if(team != null) {
         basicMatch = team.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      // Starts as null so that a null otherMatch, or one without a basic match, still reaches the
      // otherMatchId put below.
      String otherMatchId = null;
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      // Only the other match's id is read. Its teams are not added to the bundle.
      if(otherMatch != null) {
         Match otherBasicMatch = otherMatch.smBasicMatch();
         if(otherBasicMatch != null) {
            otherMatchId = otherBasicMatch.id();
         }
      }

      // Written without a null check. If the bundle starts empty and every id resolves, the count
      // is 4: match, home team, away team and other match.
      bundle.putString("otherMatchId", otherMatchId);
      if(bundle.getBundle().size() == 4) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Records a favorite from a team page. Only two values are put, both without null checks: the
    * row's id and the teamId passed by the caller. The event is sent when the count is exactly 2.
    * Team ids inside the MatchRow are not read on this screen.
    */
   @Override
   public void favoriteMatchInTeamPage(MatchRow match, String teamId) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 1, "team_page");
      // A null row gives a null match id instead of throwing.
      String matchId = match != null?match.id():null;
      bundle.putString("matchId", matchId);
      bundle.putString("teamId", teamId);
      if(bundle.getBundle().size() == 2) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Reads from a MatchRow rather than a MatchItem. Team ids come from row.data() through
    * TeamInfo.teamId(), and the league id comes from the row's league field. The match id is
    * always put. homeTeamId, awayTeamId and leagueId are put only when non-null. Example with an
    * empty starting bundle: if all four are present the count is 4 and the event fires, but a row
    * with no league gives 3 and nothing is sent.
    */
   @Override
   public void favoriteMatchInLeaguePage(MatchRow row) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 1, "league_page");
      String leagueId;
      String awayTeamId;
      String homeTeamId;
      String matchId = row != null?row.id():null;
      bundle.putString("matchId", matchId);
      if(row != null) {
         // Written fully qualified because the imported name Match refers to app.model3.Match.
         // This is the app.match type returned by row.data().
         app.match.Match data = row.data();
         if(data != null) {
            TeamInfo homeTeam = data.getHomeTeam();
            if(homeTeam != null) {
               homeTeamId = homeTeam.teamId();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(row != null) {
         // row.data() is called again instead of reusing the earlier result, so it is read once
         // for each team block.
         app.match.Match data = row.data();
         if(data != null) {
            TeamInfo awayTeam = data.getAwayTeam();
            if(awayTeam != null) {
               awayTeamId = awayTeam.teamId();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      if(row != null) {
         // Accessed as a field, with no accessor call. A null league skips the leagueId put.
         ChannelItem league = row.league;
         if(league != null) {
            leagueId = league.id();
            if(leagueId != null) {
               bundle.putString("leagueId", leagueId);
            }
         }
      }

      if(bundle.getBundle().size() == 4) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Records a favorite from a player page. It adds a playerId to the match and team ids and
    * expects four entries. The method ends on one of two paths, and both run the same size check
    * and track call.
    */
   @Override
   public void favoriteMatchInPlayerPage(MatchItem match, PlayerItem player) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 1, "player_page");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      // Stored in a local before the put, but otherwise handled the same way as the other
      // MatchItem callbacks.
      String matchId = it != null?it.id():null;
      bundle.putString("matchId", matchId);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      // The player id is read through player.playerBasic().id(). When it is present, it is put,
      // the count is checked, and the method returns early so the null put below does not
      // overwrite it.
      if(player != null) {
         PlayerBasic playerBasic = player.playerBasic();
         if(playerBasic != null) {
            String id = playerBasic.id();
            if(id != null) {
               bundle.putString("playerId", id);
               if(bundle.getBundle().size() == 4) {
                  EventTracker.INSTANCE.track("favorite", bundle.getBundle());
               }

               // Without this return, the fall-through below would write playerId again as null.
               return;
            }
         }
      }

      // Reached when the player, its basic data or its id is null. The key is still written, and
      // this path goes through the same four-entry check as the early-return path.
      String playerId = null;
      bundle.putString("playerId", playerId);
      if(bundle.getBundle().size() == 4) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Same steps as the match-page favorite, with three expected entries. The screen label sent to
    * the provider is "home".
    */
   @Override
   public void favoriteMatchInCalendarPage(MatchItem match) {
      // The label passed here is "home" even though the method handles the calendar page.
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 1, "home");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      // Three entries means match id, home team id and away team id, plus whatever the provider
      // placed, so a missing team id prevents tracking.
      if(bundle.getBundle().size() == 3) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Records a favorite from a news page. The newsId from the caller is added to the match and
    * team ids, and four entries are expected.
    */
   @Override
   public void favoriteMatchInNewsPage(MatchItem match, String newsId) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 1, "news_page");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      // Put without a null check, after the team ids. The key is written even when the caller
      // passes null.
      bundle.putString("newsId", newsId);
      if(bundle.getBundle().size() == 4) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Favorite from the trending list of favorite suggestions. Only the match id and the two team
    * ids are collected, and three entries are expected.
    */
   @Override
   public void favoriteMatchInSuggestionTrending(MatchItem match) {
      // Each screen's label string is passed to the provider exactly as written here.
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 1, "favorite_suggestion_trending");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      if(bundle.getBundle().size() == 3) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Favorite from favorite-suggestion search results. The steps match the trending suggestion
    * callback except for the label.
    */
   @Override
   public void favoriteMatchInSuggestionSearch(MatchItem match) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 1, "favorite_suggestion_search");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      if(bundle.getBundle().size() == 3) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Favorite from trending items in generic search suggestions, with three expected entries.
    */
   @Override
   public void favoriteMatchInGenericSearchSuggestionTrending(MatchItem match) {
      // The label is passed exactly as spelled in the string literal, and the unfavorite
      // counterpart uses the identical string.
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 1, "generic_search_suggestion_trendning");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      if(bundle.getBundle().size() == 3) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Favorite from a quick result in generic search suggestions. It collects the same three ids as
    * the other MatchItem screens.
    */
   @Override
   public void favoriteMatchInGenericSearchSuggestionQuickResult(MatchItem match) {
      // The label literal is passed exactly as written, and the unfavorite counterpart uses the
      // same string.
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 1, "genetic_search_suggestion_quick_result");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      if(bundle.getBundle().size() == 3) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Favorite from the generic search screen. This is the last favorite callback, and it has the
    * same three-entry structure as the calendar and suggestion variants.
    */
   @Override
   public void favoriteMatchInGenericSearch(MatchItem match) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 1, "generic_search");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      if(bundle.getBundle().size() == 3) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Mirrors favoriteSelfMatchInMatchPage step for step. The only difference is 0 instead of 1 as
    * the provider's second argument. The tracked event name is still "favorite", so any difference
    * in what is sent has to come from the bundle the provider builds for 0.
    */
   @Override
   public void unFavoriteSelfMatchInMatchPage(MatchItem match) {
      // A second argument of 0 is what separates this from the favorite callback with the same
      // label.
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 0, "match_page");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      // Like the favorite path, the match id is put unconditionally and the team ids are put only
      // when present.
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      // The same three-entry rule as the favorite case applies, so an unfavorite with incomplete
      // team data is also not tracked.
      if(bundle.getBundle().size() == 3) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Unfavorite counterpart of favoriteOtherMatchInMatchPage. It uses the same label, the same
    * four keys and the same null handling, with 0 passed to the provider.
    */
   @Override
   public void unFavoriteOtherMatchInMatchPage(MatchItem team, MatchItem otherMatch) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 0, "match_header_home_team");
      Match basicMatch;
      if(team != null) {
         basicMatch = team.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      // Defaults to null so the otherMatchId key is written even when the other match cannot be
      // resolved.
      String otherMatchId = null;
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      if(otherMatch != null) {
         Match otherBasicMatch = otherMatch.smBasicMatch();
         if(otherBasicMatch != null) {
            otherMatchId = otherBasicMatch.id();
         }
      }

      // Four entries are expected here as well. A missing team id on the current match drops the
      // count to 3 and suppresses the event.
      bundle.putString("otherMatchId", otherMatchId);
      if(bundle.getBundle().size() == 4) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Unfavorite from a team page. It puts only the match id and the caller's teamId and expects
    * exactly 2 entries.
    */
   @Override
   public void unFavoriteMatchInTeamPage(MatchRow match, String teamId) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 0, "team_page");
      String matchId = match != null?match.id():null;
      bundle.putString("matchId", matchId);
      // The caller's teamId is written as received, with no null check.
      bundle.putString("teamId", teamId);
      if(bundle.getBundle().size() == 2) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Unfavorite counterpart of the league-page callback. It reads team ids from the row's data and
    * the league id from the row's field, and expects 4 entries.
    */
   @Override
   public void unFavoriteMatchInLeaguePage(MatchRow row) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 0, "league_page");
      String leagueId;
      String awayTeamId;
      String homeTeamId;
      String matchId = row != null?row.id():null;
      bundle.putString("matchId", matchId);
      if(row != null) {
         // row.data() returns the app.match Match type, which is why the type is fully qualified
         // instead of using the imported Match.
         app.match.Match data = row.data();
         if(data != null) {
            TeamInfo homeTeam = data.getHomeTeam();
            if(homeTeam != null) {
               homeTeamId = homeTeam.teamId();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(row != null) {
         app.match.Match data = row.data();
         if(data != null) {
            TeamInfo awayTeam = data.getAwayTeam();
            if(awayTeam != null) {
               awayTeamId = awayTeam.teamId();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      // The leagueId is put only when the league field and its id are both non-null. Otherwise the
      // count cannot reach 4.
      if(row != null) {
         ChannelItem league = row.league;
         if(league != null) {
            leagueId = league.id();
            if(leagueId != null) {
               bundle.putString("leagueId", leagueId);
            }
         }
      }

      if(bundle.getBundle().size() == 4) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Unfavorite from a player page. It has the same two exit paths as the favorite version: an
    * early return after a real player id, or a null player id followed by the same check.
    */
   @Override
   public void unFavoriteMatchInPlayerPage(MatchItem match, PlayerItem player) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 0, "player_page");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      String matchId = it != null?it.id():null;
      bundle.putString("matchId", matchId);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      // A present player id is put and checked here, and the return skips the null write below.
      if(player != null) {
         PlayerBasic playerBasic = player.playerBasic();
         if(playerBasic != null) {
            String id = playerBasic.id();
            if(id != null) {
               bundle.putString("playerId", id);
               if(bundle.getBundle().size() == 4) {
                  EventTracker.INSTANCE.track("favorite", bundle.getBundle());
               }

               return;
            }
         }
      }

      // Covers a null player, a null basic player and a null id alike by writing null under
      // playerId.
      String playerId = null;
      bundle.putString("playerId", playerId);
      if(bundle.getBundle().size() == 4) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Unfavorite from the calendar. The provider receives 0 and the label "home", with three
    * expected entries.
    */
   @Override
   public void unFavoriteMatchInCalendarPage(MatchItem match) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 0, "home");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      // The match id comes from smBasicMatch().id(). If the item or its basic match is null, the
      // value is null.
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      if(bundle.getBundle().size() == 3) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Unfavorite from a news page. The caller's newsId is added after the team ids, and four
    * entries are expected.
    */
   @Override
   public void unFavoriteMatchInNewsPage(MatchItem match, String newsId) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 0, "news_page");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      // Written without a null check, matching the favorite news callback.
      bundle.putString("newsId", newsId);
      if(bundle.getBundle().size() == 4) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Unfavorite from the trending list of favorite suggestions. It collects the match id and the
    * two team ids and expects three entries.
    */
   @Override
   public void unFavoriteMatchInSuggestionTrending(MatchItem match) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 0, "favorite_suggestion_trending");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      if(bundle.getBundle().size() == 3) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Unfavorite from favorite-suggestion search. The steps are the same as the trending variant
    * except for the label.
    */
   @Override
   public void unFavoriteMatchInSuggestionSearch(MatchItem match) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 0, "favorite_suggestion_search");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      if(bundle.getBundle().size() == 3) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Unfavorite from trending items in generic search suggestions, using the same label string as
    * its favorite counterpart.
    */
   @Override
   public void unFavoriteMatchInGenericSearchSuggestionTrending(MatchItem match) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 0, "generic_search_suggestion_trendning");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      if(bundle.getBundle().size() == 3) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Unfavorite from a quick result in generic search suggestions, with the same three-id
    * structure.
    */
   @Override
   public void unFavoriteMatchInGenericSearchSuggestionQuickResult(MatchItem match) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 0, "genetic_search_suggestion_quick_result");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      // The event is sent only if the match and both team ids took the count to 3.
      if(bundle.getBundle().size() == 3) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }

   /**
    * Unfavorite from the generic search screen. This is the last callback, and it follows the same
    * collect-then-count pattern as the rest of the class.
    */
   @Override
   public void unFavoriteMatchInGenericSearch(MatchItem match) {
      AnalyticsBundle bundle = this.bundleProvider.invoke(3, 0, "generic_search");
      Match basicMatch;
      if(match != null) {
         basicMatch = match.smBasicMatch();
      } else {
         basicMatch = null;
      }

      Match it = basicMatch;
      bundle.putString("matchId", it != null?it.id():null);
      if(it != null) {
         String homeTeamId;
         TeamItem homeTeam = it.homeTeam();
         if(homeTeam != null) {
            PlayerBasic homeBasic = homeTeam.team();
            if(homeBasic != null) {
               homeTeamId = homeBasic.id();
               if(homeTeamId != null) {
                  bundle.putString("homeTeamId", homeTeamId);
               }
            }
         }
      }

      if(it != null) {
         String awayTeamId;
         TeamItem awayTeam = it.awayTeam();
         if(awayTeam != null) {
            PlayerBasic awayBasic = awayTeam.team();
            if(awayBasic != null) {
               awayTeamId = awayBasic.id();
               if(awayTeamId != null) {
                  bundle.putString("awayTeamId", awayTeamId);
               }
            }
         }
      }

      // As in every callback, a count that does not match leaves the event untracked, and nothing
      // is logged or thrown.
      if(bundle.getBundle().size() == 3) {
         EventTracker.INSTANCE.track("favorite", bundle.getBundle());
      }

   }
}
