/*
 * Maps an in-app deep-link URL to a PageElement that describes the screen to open, or to null when
 * the link should not be handled in the app. adapt hands the URL to resolveUrl, which first
 * rejects off-host and download-style links and then runs resolveRoute. resolveRoute walks a fixed
 * chain of regex groups and returns the first non-null PageElement. Each match helper differs only
 * in what it feeds its builder: capture group 1, capture group 2 with a tab key, the whole URL, or
 * nothing. Home-tab links work differently: they write the shared selectedHomeTab and return null,
 * so the chain keeps going. acceptableHosts must be assigned before the first adapt call.
 */
package app.deeplink

import android.net.Uri
import android.util.Log
import app.atom.Universe.atom
import app.basic.ContentElement.ContentElementValue
import app.playback.PlaybackMode
import app.playerdetail.PlayerTab
import app.questions.PackageTarget
import app.sports.MatchPage
import app.target.PageElement
import app.team2.TeamDetailTab
import app.deeplink2.SportsUrlPatterns
import com.fenvidor.smx.content.home.HomeTab
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.misc.user.Role
import com.lanravia.medal.misc.user.UserManager
import com.lanravia.medal.misc.webview.WebViewData
import com.lanravia.medal.universe.matchdetail.MatchDetailTab
import com.lanravia.medal.universe.search.genericsearch.GenericSearch
import app.league.LeagueTab
import popup.HtmlPopUpElement
import java.util.regex.Pattern

object AvailabilityUtils {

    /**
     * Starts empty and is written here only by selectHomeTarget. Nothing here clears it, so it
     * keeps the key of the last matched home tab across calls, even when adapt itself returns null
     * for that URL.
     */
    var selectedHomeTab: String = ""

    /**
     * Allowed hosts for deep links, compared with Array.contains, which is exact and
     * case-sensitive. It is lateinit, and isExternalUrl reads it outside the try in resolveUrl, so
     * reading it before assignment throws out of adapt instead of returning null. The array is
     * Array<String> and cannot hold null, so a URL whose parsed host is null always counts as
     * external.
     */
    lateinit var acceptableHosts: Array<String>

    /**
     * A null URL gives null without any parsing; any other URL goes through the external check and
     * then the route chain.
     */
    fun adapt(url: String?): PageElement? = url?.let { resolveUrl(url) }

    private fun resolveUrl(url: String): PageElement? =
            when {
                // This check runs before the try. Only failures inside resolveRoute are turned
                // into null.
                isExternalUrl(url) -> null
                else -> try {
                    resolveRoute(url)
                } catch (e: Exception) {
                    null
                }
            }

    /**
     * In this Elvis chain, evaluation stops at the first non-null result, so an earlier group wins
     * when several patterns would match. Each entity tries its tab-specific patterns before its
     * plain pattern, which carries the NONE tab key. Static web pages are checked first, and the
     * news and campaign patterns last. matchWithoutResult always yields null, so a home-tab URL
     * updates selectedHomeTab and then falls through to the later patterns. If none of them match,
     * adapt returns null.
     */
    private fun resolveRoute(url: String) =
            resolveWebPage(url)
                    ?: matchGroupTwo(url, AdSlotImpl.INSTANCE.getPATTERNS_MATCH_INCIDENT(), MatchDetailTab.INCIDENT.key(), AvailabilityUtils::matchTarget)
                    ?: matchGroupTwo(url, AdSlotImpl.INSTANCE.getPATTERNS_MATCH_STAT(), MatchDetailTab.STAT.key(), AvailabilityUtils::matchTarget)
                    ?: matchGroupTwo(url, AdSlotImpl.INSTANCE.getPATTERNS_MATCH_LINEUP(), MatchDetailTab.LINEUP.key(), AvailabilityUtils::matchTarget)
                    ?: matchGroupTwo(url, AdSlotImpl.INSTANCE.getPATTERNS_MATCH_NEWS(), MatchDetailTab.NEWS.key(), AvailabilityUtils::matchTarget)
                    ?: matchGroupTwo(url, AdSlotImpl.INSTANCE.getPATTERNS_MATCH_COMMENTS(), MatchDetailTab.COMMENTS.key(), AvailabilityUtils::matchTarget)
                    ?: matchGroupTwo(url, AdSlotImpl.INSTANCE.getPATTERNS_MATCH_RANKING(), MatchDetailTab.RANKING.key(), AvailabilityUtils::matchTarget)
                    ?: matchGroupTwo(url, AdSlotImpl.INSTANCE.getPATTERNS_MATCH_PREV_MATCHES(), MatchDetailTab.PREV_MATCHES.key(), AvailabilityUtils::matchTarget)
                    ?: matchGroupTwo(url, AdSlotImpl.INSTANCE.getPATTERNS_MATCH_WIDGET(), MatchDetailTab.WIDGET.key(), AvailabilityUtils::matchTarget)
                    ?: matchGroupTwo(url, AdSlotImpl.INSTANCE.getPATTERNS_MATCH(), MatchDetailTab.NONE.key(), AvailabilityUtils::matchTarget)
                    ?: matchGroupTwo(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_ABOUT(), LeagueTab.ABOUT.key(), AvailabilityUtils::leagueTarget)
                    ?: matchGroupTwo(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_PLAYERS(), LeagueTab.PLAYERS.key(), AvailabilityUtils::leagueTarget)
                    ?: matchGroupTwo(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_TEAM(), LeagueTab.TEAM.key(), AvailabilityUtils::leagueTarget)
                    ?: matchGroupTwo(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_PLAYER_STAT(), LeagueTab.PLAYER_STAT.key(), AvailabilityUtils::leagueTarget)
                    ?: matchGroupTwo(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_MATCHES(), LeagueTab.MATCHES.key(), AvailabilityUtils::leagueTarget)
                    ?: matchGroupTwo(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_NEWS(), LeagueTab.NEWS.key(), AvailabilityUtils::leagueTarget)
                    ?: matchGroupTwo(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_RANKING(), LeagueTab.RANKING.key(), AvailabilityUtils::leagueTarget)
                    ?: matchGroupTwo(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_HISTORY(), LeagueTab.HISTORY.key(), AvailabilityUtils::leagueTarget)
                    ?: matchGroupTwo(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE(), LeagueTab.NONE.key(), AvailabilityUtils::leagueTarget)
                    ?: matchGroupTwo(url, PlayerPatterns.INSTANCE.getPATTERNS_PLAYER_ABOUT(), PlayerTab.ABOUT.key(), AvailabilityUtils::playerTarget)
                    ?: matchGroupTwo(url, PlayerPatterns.INSTANCE.getPATTERNS_PLAYER_STAT(), PlayerTab.STAT.key(), AvailabilityUtils::playerTarget)
                    ?: matchGroupTwo(url, PlayerPatterns.INSTANCE.getPATTERNS_PLAYER_TRANSFER(), PlayerTab.TRANSFER.key(), AvailabilityUtils::playerTarget)
                    ?: matchGroupTwo(url, PlayerPatterns.INSTANCE.getPATTERNS_PLAYER_SCHEDULE(), PlayerTab.SCHEDULE.key(), AvailabilityUtils::playerTarget)
                    ?: matchGroupTwo(url, PlayerPatterns.INSTANCE.getPATTERNS_PLAYER(), PlayerTab.NONE.key(), AvailabilityUtils::playerTarget)
                    ?: matchGroupTwo(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_OVERVIEW(), TeamDetailTab.OVERVIEW.key(), AvailabilityUtils::teamTarget)
                    ?: matchGroupTwo(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_INFO(), TeamDetailTab.INFO.key(), AvailabilityUtils::teamTarget)
                    ?: matchGroupTwo(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_NEWS(), TeamDetailTab.NEWS.key(), AvailabilityUtils::teamTarget)
                    ?: matchGroupTwo(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_TROPHIES(), TeamDetailTab.TROPHIES.key(), AvailabilityUtils::teamTarget)
                    ?: matchGroupTwo(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_TRANSFER(), TeamDetailTab.TRANSFER.key(), AvailabilityUtils::teamTarget)
                    ?: matchGroupTwo(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_RANKING(), TeamDetailTab.RANKING.key(), AvailabilityUtils::teamTarget)
                    ?: matchGroupTwo(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_SCHEDULE(), TeamDetailTab.SCHEDULE.key(), AvailabilityUtils::teamTarget)
                    ?: matchGroupTwo(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_SQUAD(), TeamDetailTab.SQUAD.key(), AvailabilityUtils::teamTarget)
                    ?: matchGroupTwo(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM(), TeamDetailTab.NONE.key(), AvailabilityUtils::teamTarget)
                    ?: matchFirstCapture(url, RoutePatterns.INSTANCE.getPATTERNS_PACKAGE_LANDING(), AvailabilityUtils::packagesLandingTarget)
                    ?: matchSimple(url, RoutePatterns.INSTANCE.getPATTERNS_PACKAGE(), AvailabilityUtils::packagesTarget)
                    ?: matchSimple(url, QuestionOfDayPatterns.INSTANCE.getDAILY_QUESTION(), AvailabilityUtils::questionOfDayTarget)
                    ?: matchSimple(url, QuestionOfDayPatterns.INSTANCE.getDAILY_QUESTION_SCORE_TABLE(), AvailabilityUtils::questionOfDayScoreTable)
                    ?: matchGroupOne(url, QuestionOfDayPatterns.INSTANCE.getDAILY_QUESTION_NORMAL(), AvailabilityUtils::questionOfDayNormal)
                    ?: matchGroupOne(url, QuestionOfDayPatterns.INSTANCE.getDAILY_QUESTION_SPEED(), AvailabilityUtils::questionOfDaySpeed)
                    ?: matchSimple(url, QuestionOfDayPatterns.INSTANCE.getDAILY_QUESTION_WINNERS(), AvailabilityUtils::questionOfDayWinnersTarget)
                    ?: matchWholeUrlTarget(url, RoutePatterns.INSTANCE.getFAQ(), AvailabilityUtils::faqTarget)
                    ?: matchSimple(url, RoutePatterns.INSTANCE.getSUBSCRIBE_PAGE(), AvailabilityUtils::subscribeTarget)
                    ?: matchSimple(url, RoutePatterns.INSTANCE.getUSER_PROFILE(), AvailabilityUtils::userProfileTarget)
                    ?: matchSimple(url, RoutePatterns.INSTANCE.getWINNERS_LIST(), AvailabilityUtils::winnersListTarget)
                    ?: matchWithoutResult(url, NavTabPatterns.INSTANCE.getMATCHES_TAB(), HomeTab.MATCHES.key(), AvailabilityUtils::selectHomeTarget)
                    ?: matchWithoutResult(url, NavTabPatterns.INSTANCE.getNEWS_TAB(), HomeTab.NEWS.key(), AvailabilityUtils::selectHomeTarget)
                    ?: matchWithoutResult(url, NavTabPatterns.INSTANCE.getFORECAST_TAB(), HomeTab.CAMPAIGN.key(), AvailabilityUtils::selectHomeTarget)
                    ?: matchWithoutResult(url, NavTabPatterns.INSTANCE.getFAVORITE_TAB(), HomeTab.FAVORITE.key(), AvailabilityUtils::selectHomeTarget)
                    ?: matchWithoutResult(url, NavTabPatterns.INSTANCE.getLEAGUES_TAB(), HomeTab.LEAGUES.key(), AvailabilityUtils::selectHomeTarget)
                    ?: matchWholeUrl(url, RoutePatterns.INSTANCE.getLIVE_ACTION(), AvailabilityUtils::liveActionTarget)
                    ?: matchGroupOneTarget(url, RoutePatterns.INSTANCE.getSEARCH(), AvailabilityUtils::searchTarget)
                    ?: matchGroupOneNonNull(url, CardSpec.INSTANCE.getPATTERN_NEWS(), AvailabilityUtils::newsTarget)
                    ?: matchSimple(url, SportsUrlPatterns.INSTANCE.getMESSI_CAMPAIGN(), AvailabilityUtils::messiCampaignTarget)

    private fun isExternalUrl(url: String): Boolean {
        // Uri.parse does not validate the URL. A string with no scheme or authority gives a null
        // host, which then fails the allow-list.
        val host = Uri.parse(url).host
        if (!acceptableHosts.contains(host)) return true
        // Links to allowed hosts are still treated as external when they end in one of these
        // suffixes. The check is a literal suffix test: ".../dl" is rejected, but ".../dl/" or
        // ".../dl?x=1" is not.
        if (url.endsWith("/d") ||
            url.endsWith("/dl") ||
            url.endsWith("/download") ||
            url.endsWith("/install")) return true
        return false
    }

    /**
     * Compiled on first access through termsPrivacyPattern instead of at object initialisation. It
     * accepts whole URLs that start with http or mdl and end in /webview/terms/sportsapp/ followed
     * by fa, en or ar.
     */
    private val termsPrivacyPatternLazy = lazy {
        Pattern.compile("^(http|mdl).*/webview/terms/sportsapp/(fa|en|ar)$")
    }

    /**
     * matches() needs the entire URL to fit the pattern, not just a substring. The first matching
     * pattern in array order decides, and its group 1 goes to the parser. Each hit is also written
     * to the info log.
     */
    private fun matchGroupOne(url: String,
                              patterns: Array<Pattern>,
                              resultParser: (String) -> PageElement?): PageElement? {
        for (pattern in patterns) {
            val matcher = pattern.matcher(url)
            if (matcher.matches()) {
                Log.i("TAGATGATAGTAGATA", "match $url")
                return resultParser(matcher.group(1))
            }
        }
        return null
    }

    /**
     * Group 2 is taken as the entity id and passed on together with the caller's tab key. Any
     * group 1 is ignored. For example, a match pattern from the INCIDENT set whose group 2
     * captures "42" produces matchTarget("42", the INCIDENT key), which is a MatchPage for
     * division?id=42.
     */
    private fun matchGroupTwo(url: String,
                              patterns: Array<Pattern>,
                              selectedTab: String,
                              resultParse: (String, String) -> PageElement?): PageElement? {
        for (pattern in patterns) {
            val matcher = pattern.matcher(url)
            if (matcher.matches()) return resultParse(matcher.group(2), selectedTab)
        }
        return null
    }

    /**
     * Passes the full original URL instead of a capture. liveActionTarget uses this to load the
     * link itself.
     */
    private fun matchWholeUrl(url: String,
                              patterns: Array<Pattern>,
                              resultParser: (String) -> PageElement?): PageElement? {
        for (pattern in patterns) {
            if (pattern.matcher(url).matches()) return resultParser(url)
        }
        return null
    }

    /**
     * Same selection as matchGroupOne without the log line. The search patterns' group 1 becomes
     * the query.
     */
    private fun matchGroupOneTarget(url: String,
                                    patterns: Array<Pattern>,
                                    resultParser: (String) -> PageElement?): PageElement? {
        for (pattern in patterns) {
            val matcher = pattern.matcher(url)
            if (matcher.matches()) return resultParser(matcher.group(1))
        }
        return null
    }

    /**
     * The !! throws a NullPointerException if group 1 did not take part in the match. resolveUrl
     * catches it, so adapt returns null for that URL.
     */
    private fun matchGroupOneNonNull(url: String,
                                     patterns: Array<Pattern>,
                                     resultParser: (String) -> PageElement?): PageElement? {
        for (pattern in patterns) {
            val matcher = pattern.matcher(url)
            if (matcher.matches()) return resultParser(matcher.group(1)!!)
        }
        return null
    }

    /**
     * Group 1 is handed over as is. packagesLandingTarget accepts null and puts it into the
     * tournamentId query parameter.
     */
    private fun matchFirstCapture(url: String,
                                  patterns: Array<Pattern>,
                                  resultParser: (String) -> PageElement?): PageElement? {
        for (pattern in patterns) {
            val matcher = pattern.matcher(url)
            if (matcher.matches()) return resultParser(matcher.group(1))
        }
        return null
    }

    /**
     * The whole URL goes to the parser. The FAQ route uses this so the matched link opens
     * unchanged in a web view.
     */
    private fun matchWholeUrlTarget(url: String,
                                    patterns: Array<Pattern>,
                                    resultParser: (String) -> PageElement?): PageElement? {
        for (pattern in patterns) {
            if (pattern.matcher(url).matches()) return resultParser(url)
        }
        return null
    }

    /**
     * The URL only decides whether the route applies. The parser takes no input and builds a fixed
     * target.
     */
    private fun matchSimple(url: String,
                            patterns: Array<Pattern>,
                            resultParser: () -> PageElement?): PageElement? {
        for (pattern in patterns) {
            if (pattern.matcher(url).matches()) {
                return resultParser()
            }
        }
        return null
    }

    // Runs the action on every match but never ends the lookup
    private fun matchWithoutResult(url: String,
                                   patterns: Array<Pattern>,
                                   param: String,
                                   action: (String) -> PageElement?): PageElement? {
        // All patterns in the array are tested, and each match calls the action with the same
        // param. Repeated matches therefore write the same value again.
        for (pattern in patterns) {
            if (pattern.matcher(url).matches()) {
                action(param)
            }
        }
        return null
    }

    /**
     * Runs first in resolveRoute, so privacy and terms pages open as an HTML popup with the
     * original URL before any entity pattern is tried. The two suffix checks are literal and do
     * not look at the host or scheme.
     */
    private fun resolveWebPage(destination: String): PageElement? =
        when {
            destination.endsWith("/static/privacy") -> createExternal(destination)
            destination.endsWith("/static/terms") -> createExternal(destination)
            termsPrivacyPattern().matcher(destination).matches() -> createExternal(destination)
            else -> null
        }

    private fun createExternal(destination: String): PageElement = HtmlPopUpElement.create(destination, true, true)

    /**
     * Used only as a side effect through matchWithoutResult. The null return lets the route chain
     * continue.
     */
    private fun selectHomeTarget(tab: String): PageElement? {
        selectedHomeTab = tab
        return null
    }

    private fun packagesTarget() = ContentElementValue.builder()
            .atom(atom("RewardPackagesNetwork"))
            .networkAtom(atom("RewardPackages"))
            .url("https://ws.sportsapp.example/v8_2_0/event/package/index").build()

    /**
     * Kotlin string templates turn a null tournamentId into the text "null" in the query string.
     * They do not drop the parameter.
     */
    private fun packagesLandingTarget(tournamentId: String?) = ContentElementValue.builder()
            .atom(atom("RewardPackagesNetwork"))
            .networkAtom(atom("RewardPackages"))
            .url("https://ws.sportsapp.example/v8_2_0/event/package/index?tournamentId=$tournamentId").build()

    private fun questionOfDayTarget() = PackageTarget.builder()
            .atom(atom("ObviNex"))
            .url("https://ws.sportsapp.example/v8_2_0/daily-question").build()

    /**
     * Unlike packagesTarget, this sets no networkAtom, only the atom and a fixed daily score-table
     * URL.
     */
    private fun questionOfDayScoreTable() = ContentElementValue.builder()
            .atom(atom("ScoreTable"))
            .url("https://ws.sportsapp.example/v8_2_0/questions_package/scores/table/?type=daily").build()

    /**
     * The captured id goes into the normal package endpoint. The type is set from
     * PlaybackMode.NORMAL.
     */
    private fun questionOfDayNormal(id: String?): PageElement = PackageTarget.builder()
            .atom(atom("DalsaZa"))
            .url("https://ws.sportsapp.example/v8_2_0/questions_package/packages/normal?id=$id")
            .type(PlaybackMode.NORMAL.typeName)
            .build()

    /**
     * Same endpoint family as questionOfDayNormal, but with the speed path and PlaybackMode.SPEED.
     */
    private fun questionOfDaySpeed(id: String?): PageElement = PackageTarget.builder()
            .atom(atom("DalsaZa"))
            .url("https://ws.sportsapp.example/v8_2_0/questions_package/packages/speed?id=$id")
            .type(PlaybackMode.SPEED.typeName)
            .build()

    private fun questionOfDayWinnersTarget() = ContentElementValue.builder()
            .atom(atom("Winners"))
            .url("https://ws.sportsapp.example/v8_2_0/questions_package/scores/winners").build()

    private fun winnersListTarget() = ContentElementValue.builder()
            .atom(atom("ListNetwork"))
            .networkAtom(atom("List"))
            .url("https://ws.sportsapp.example/v8_2_0/forecast/winners").build()

    /**
     * This is the only target here with a relative path instead of a full endpoint URL.
     */
    private fun userProfileTarget() = ContentElementValue.builder()
            .url("/user/profile/info")
            .atom(atom("Profile")).build()

    /**
     * The result depends on the current user role. Role.NONE gets the login element from the
     * constants provider, cast to PageElement. Role.NORMAL gets the subscribe landing page. Every
     * other role falls to the profile list. The role is read again for each branch test.
     */
    private fun subscribeTarget(): PageElement {
        return when {
            // If the provider's login value is not a PageElement, this cast throws
            // ClassCastException, and resolveUrl turns that into null.
            UserManager.get().userRole == Role.NONE -> App.environment().constantsProvider().login() as PageElement
            UserManager.get().userRole == Role.NORMAL -> ContentElementValue.builder()
                    .atom(atom("NewSubsLandingNetwork"))
                    .url("https://ws.sportsapp.example/v8_2_0/subscribe-landing")
                    .build()
            else -> ContentElementValue.builder()
                    .atom(atom("ListNetwork"))
                    .networkAtom(atom("List"))
                    .url("https://ws.sportsapp.example/v8_2_0/profile")
                    .build()
        }
    }

    /**
     * Receives the non-null group 1 from matchGroupOneNonNull and delegates to richNewsBuilder.
     */
    private fun newsTarget(topId: String): PageElement {
        return richNewsBuilder(topId)
    }

    private fun messiCampaignTarget(): PageElement {
        return ContentElementValue.builder()
                .atom(atom("MessiShoe"))
                .url("https://ws.sportsapp.example/v8_2_0/campaign/details?campaign_id=1")
                .build()
    }

    /**
     * The id is put directly into news_id. A route for id 123 loads news/detail/index?news_id=123.
     */
    private fun richNewsBuilder(id: String): ContentElementValue {
        return ContentElementValue.builder()
                .atom(atom("SelriVelNetwork"))
                .networkAtom(atom("SelriVel"))
                .url("https://ws.sportsapp.example/v8_2_0/news/detail/index?news_id=$id")
                .build()
    }

    /**
     * selectedTab is one of the MatchDetailTab keys passed down by matchGroupTwo. NONE comes from
     * the plain match patterns.
     */
    private fun matchTarget(matchId: String?, selectedTab: String): PageElement {
        return MatchPage.builder()
                .atom(atom("NetworkMatchDetail"))
                .networkAtom(atom("MatchDetail"))
                .url("https://ws.sportsapp.example/v8_2_0/event/division?id=$matchId")
                .selectedTab(selectedTab)
                .build()
    }

    /**
     * Builds the same MatchPage type as matchTarget, but with player atoms and the player division
     * endpoint. The captured id arrives in matchId.
     */
    private fun playerTarget(matchId: String?, selectedTab: String): PageElement {
        return MatchPage.builder()
                .atom(atom("PlayerDetailNetwork"))
                .networkAtom(atom("PlayerDetail"))
                .url("https://ws.sportsapp.example/v8_2_0/player/division?id=$matchId")
                .selectedTab(selectedTab)
                .build()
    }

    /**
     * Unlike the match, player and team targets, the URL also fixes tournamentType=league.
     */
    private fun leagueTarget(tournamentId: String?, selectedTab: String): PageElement {
        return MatchPage.builder()
                .atom(atom("NetworkSelvaNor"))
                .networkAtom(atom("SelvaNor"))
                .url("https://ws.sportsapp.example/v8_2_0/tournament/division?id=$tournamentId&tournamentType=league")
                .selectedTab(selectedTab)
                .build()
    }

    /**
     * Receives TeamDetailTab keys from the team pattern groups. The captured id is put into
     * team/division?id=.
     */
    private fun teamTarget(matchId: String?, selectedTab: String): PageElement {
        return MatchPage.builder()
                .atom(atom("TeamDetailNetwork"))
                .networkAtom(atom("TeamDetail"))
                .url("https://ws.sportsapp.example/v8_2_0/team/division?id=$matchId")
                .selectedTab(selectedTab)
                .build()
    }

    /**
     * Opens the matched link itself in a landscape web view instead of mapping it to an API
     * endpoint.
     */
    private fun liveActionTarget(url: String): PageElement {
        return WebViewData.builder().atom(atom("LandScapeWebView"))
                .url(url)
                .build()
    }

    /**
     * The captured query is wrapped in a one-element list. A null group 1 would therefore become a
     * list holding null.
     */
    private fun searchTarget(query: String?): PageElement {
        return GenericSearch.builder()
                .atom(atom("GenericSearch"))
                .query(arrayListOf(query) as List<String>)
                .category("")
                .build()
    }

    /**
     * Kotlin's default lazy is synchronized, so the pattern is compiled once even if the first
     * calls come from several threads.
     */
    private fun termsPrivacyPattern(): Pattern {
        return termsPrivacyPatternLazy.value
    }

    /**
     * Unlike liveActionTarget, this opens the matched URL in the standard app web view atom.
     */
    private fun faqTarget(url: String) = ContentElementValue.builder()
            .atom(atom("AppWebView"))
            .url(url)
            .build()
}
