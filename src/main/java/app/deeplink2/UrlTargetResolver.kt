/*
 * Turns a deep-link string into the in-app PageElement to open, or null when the app should not
 * handle it. adapt2 passes non-null input to resolve, which first rejects download-style endings
 * and hosts outside acceptableHosts, then walks resolveTabTargets. That is an ordered chain in
 * which each step tries one pattern array through a small match helper and returns the first
 * non-null target. The helpers differ only in what part of the regex match they hand to a factory:
 * a group, the whole URL, or nothing. The factory builds a MatchPage, WebViewData, GenericSearch
 * or ContentElement value. Home-tab patterns only write the key into selectedHomeTab and let the
 * chain go on, so a home-tab link can yield null while still changing that field.
 */
package app.deeplink2

import android.net.Uri
import app.atom.Universe
import app.basic.ContentElement
import app.league.LeagueTab
import app.playerdetail.PlayerTab
import app.sports.MatchPage
import app.target.PageElement
import app.team2.TeamDetailTab
import com.fenvidor.smx.content.home.HomeTab
import com.fenvidor.smx.content.quizpackage.dailyquestions.QuestionOfDayTarget
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.medal.misc.user.Role
import com.lanravia.medal.misc.user.UserManager
import com.lanravia.medal.misc.webview.WebViewData
import com.lanravia.medal.universe.matchdetail.MatchDetailTab
import com.lanravia.medal.universe.search.genericsearch.GenericSearch
import popup.HtmlPopUpElement
import java.util.regex.Pattern

/**
 * Resolves a deep link URL to a PageElement that the app knows how to navigate to.
 * Tries to resolve the URL against all known app URL patterns.
 */
object UrlTargetResolver {

    /**
     * Hosts, compared with what Uri.getHost returns, that may be handled in-app. As a lateinit
     * property it must be assigned before the first adapt2 call. The read in isBlockedUrl sits
     * outside the try in resolve, so an unassigned value throws
     * UninitializedPropertyAccessException to the caller instead of giving null.
     */
    lateinit var acceptableHosts: Array<String>

    /**
     * The keys are compared with the type group captured by the news patterns in newsTarget, so
     * they must equal that captured text exactly. For example, a URL whose type group is "tag"
     * takes the TAG branch.
     */
    enum class NewsType(val key: String) {
        NEWS("news"),
        EMBED("embed"),
        TAG("tag"),
        SPORT("sport")
    }

    /**
     * Matches URLs starting with http or mdl that end in /webview/terms/scoreapp/ followed by fa,
     * en or ar. Any text may sit between the prefix and that path. It is compiled once, on first
     * use.
     */
    private val termsPrivacyPattern: Pattern by lazy {
        Pattern.compile("^(http|mdl).*/webview/terms/scoreapp/(fa|en|ar)$")
    }

    /**
     * Starts as "default" and, within this object, is written only by selectHomeTab and never
     * reset. It therefore keeps the key from an earlier home-tab URL until another one arrives.
     */
    var selectedHomeTab: String = "default"

    // ------------------------------------------------------------------------
    // Public entry point
    // ------------------------------------------------------------------------

    fun adapt2(input: String?): PageElement? =
        input?.let { resolve(it) }

    /**
     * The block check runs before the try and the pattern chain inside it, so only exceptions
     * thrown by the chain are turned into null.
     */
    private fun resolve(url: String): PageElement? {
        if (isBlockedUrl(url)) return null
        // Any exception while matching or building a target turns the whole result into null. This
        // includes a group index a pattern lacks, or NewsUrlPatterns.INSTANCE.getPATTERN_NEWS() holding fewer
        // than four patterns.
        return try {
            resolveTabTargets(url)
        } catch (_: Exception) {
            null
        }
    }

    // ------------------------------------------------------------------------
    // URL classification
    // ------------------------------------------------------------------------

    /**
     * Returns true for URLs that should not be handled in-app: hosts that are not accepted,
     * and installer/download links.
     */
    private fun isBlockedUrl(url: String): Boolean {
        // Uri.parse does not validate its input. A string without an authority gives a null host,
        // which equals no entry of the String array, so such input is blocked.
        val host = Uri.parse(url).host
        // The suffix checks look at the end of the whole string, query included. So
        // ".../download?x=1" is not caught by them and is judged by the host check alone.
        return !acceptableHosts.contains(host) ||
            url.endsWith("/d") ||
            url.endsWith("/dl") ||
            url.endsWith("/download") ||
            url.endsWith("/install")
    }

    // ------------------------------------------------------------------------
    // Core resolution chain
    // ------------------------------------------------------------------------

    private fun resolveTabTargets(url: String): PageElement? {

        // --- Static pages ---
        resolveStaticPage(url)?.let { return it }

        // --- Match tabs ---
        matchTabTarget(url, MatchUrlPatterns.INSTANCE.getPATTERNS_MATCH_INCIDENT(), MatchDetailTab.INCIDENT.key()) { id, tab ->
            matchDetailTarget(id, tab)
        }?.let { return it }

        // Each match-tab step passes group 2 of the first fully matching pattern as the id, so
        // each pattern in these arrays needs at least two groups. A null id is written into the
        // request URL as the text "null".
        matchTabTarget(url, MatchUrlPatterns.INSTANCE.getPATTERNS_MATCH_STAT(), MatchDetailTab.STAT.key()) { id, tab ->
            matchDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, MatchUrlPatterns.INSTANCE.getPATTERNS_MATCH_LINEUP(), MatchDetailTab.LINEUP.key()) { id, tab ->
            matchDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, MatchUrlPatterns.INSTANCE.getPATTERNS_MATCH_NEWS(), MatchDetailTab.NEWS.key()) { id, tab ->
            matchDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, MatchUrlPatterns.INSTANCE.getPATTERNS_MATCH_COMMENTS(), MatchDetailTab.COMMENTS.key()) { id, tab ->
            matchDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, MatchUrlPatterns.INSTANCE.getPATTERNS_MATCH_RANKING(), MatchDetailTab.RANKING.key()) { id, tab ->
            matchDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, MatchUrlPatterns.INSTANCE.getPATTERNS_MATCH_PREV_MATCHES(), MatchDetailTab.PREV_MATCHES.key()) { id, tab ->
            matchDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, MatchUrlPatterns.INSTANCE.getPATTERNS_MATCH_WIDGET(), MatchDetailTab.WIDGET.key()) { id, tab ->
            matchDetailTarget(id, tab)
        }?.let { return it }

        // The tab-less match patterns are tried after every tab-specific array. A tab URL that
        // would also fit these patterns still opens on its own tab, because the earlier step
        // returns first.
        matchTabTarget(url, MatchUrlPatterns.INSTANCE.getPATTERNS_MATCH(), MatchDetailTab.NONE.key()) { id, tab ->
            matchDetailTarget(id, tab)
        }?.let { return it }

        // --- League tabs ---
        matchTabTarget(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_ABOUT(), LeagueTab.ABOUT.key()) { id, tab ->
            leagueDetailTarget(id, tab)
        }?.let { return it }

        // League steps use the same scheme, with group 2 as the tournament id. They are reached
        // only when no match pattern matched, so a URL fitting both families resolves as a match.
        matchTabTarget(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_PLAYERS(), LeagueTab.PLAYERS.key()) { id, tab ->
            leagueDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_TEAM(), LeagueTab.TEAM.key()) { id, tab ->
            leagueDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_PLAYER_STAT(), LeagueTab.PLAYER_STAT.key()) { id, tab ->
            leagueDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_MATCHES(), LeagueTab.MATCHES.key()) { id, tab ->
            leagueDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_NEWS(), LeagueTab.NEWS.key()) { id, tab ->
            leagueDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_RANKING(), LeagueTab.RANKING.key()) { id, tab ->
            leagueDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE_HISTORY(), LeagueTab.HISTORY.key()) { id, tab ->
            leagueDetailTarget(id, tab)
        }?.let { return it }

        // As with matches, the tab-less league patterns come last in their group so that
        // tab-specific URLs win.
        matchTabTarget(url, LeaguePatterns.INSTANCE.getPATTERNS_LEAGUE(), LeagueTab.NONE.key()) { id, tab ->
            leagueDetailTarget(id, tab)
        }?.let { return it }

        // --- Player tabs ---
        matchTabTarget(url, PlayerPatterns.INSTANCE.getPATTERNS_PLAYER_ABOUT(), PlayerTab.ABOUT.key()) { id, tab ->
            playerDetailTarget(id, tab)
        }?.let { return it }

        // Player steps come after all league steps and end with the tab-less PATTERNS_PLAYER.
        matchTabTarget(url, PlayerPatterns.INSTANCE.getPATTERNS_PLAYER_STAT(), PlayerTab.STAT.key()) { id, tab ->
            playerDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, PlayerPatterns.INSTANCE.getPATTERNS_PLAYER_TRANSFER(), PlayerTab.TRANSFER.key()) { id, tab ->
            playerDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, PlayerPatterns.INSTANCE.getPATTERNS_PLAYER_SCHEDULE(), PlayerTab.SCHEDULE.key()) { id, tab ->
            playerDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, PlayerPatterns.INSTANCE.getPATTERNS_PLAYER(), PlayerTab.NONE.key()) { id, tab ->
            playerDetailTarget(id, tab)
        }?.let { return it }

        // --- Team tabs ---
        matchTabTarget(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_OVERVIEW(), TeamDetailTab.OVERVIEW.key()) { id, tab ->
            teamDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_INFO(), TeamDetailTab.INFO.key()) { id, tab ->
            teamDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_NEWS(), TeamDetailTab.NEWS.key()) { id, tab ->
            teamDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_TROPHIES(), TeamDetailTab.TROPHIES.key()) { id, tab ->
            teamDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_TRANSFER(), TeamDetailTab.TRANSFER.key()) { id, tab ->
            teamDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_RANKING(), TeamDetailTab.RANKING.key()) { id, tab ->
            teamDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_SCHEDULE(), TeamDetailTab.SCHEDULE.key()) { id, tab ->
            teamDetailTarget(id, tab)
        }?.let { return it }

        matchTabTarget(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM_SQUAD(), TeamDetailTab.SQUAD.key()) { id, tab ->
            teamDetailTarget(id, tab)
        }?.let { return it }

        // The tab-less team patterns close the detail-page part of the chain; everything below is
        // single-purpose pages.
        matchTabTarget(url, TeamPatterns.INSTANCE.getPATTERNS_TEAM(), TeamDetailTab.NONE.key()) { id, tab ->
            teamDetailTarget(id, tab)
        }?.let { return it }

        // --- Packages, campaigns and other pages ---
        matchCapturedTarget(url, SportsUrlPatterns.INSTANCE.getPATTERNS_PACKAGE_LANDING()) { tournamentId ->
            rewardPackagesForTournamentTarget(tournamentId)
        }?.let { return it }

        // Nullary steps never read groups; the first matching pattern in the array selects a fixed
        // target.
        matchNullaryTarget(url, SportsUrlPatterns.INSTANCE.getMESSI_CAMPAIGN()) { messiCampaignTarget() }
            ?.let { return it }

        // Comes after the package-landing step, so a URL fitting both gets the tournament-filtered
        // list rather than this unfiltered one.
        matchNullaryTarget(url, SportsUrlPatterns.INSTANCE.getPATTERNS_PACKAGE()) { rewardPackagesTarget() }
            ?.let { return it }

        // The FAQ URL itself is opened in an app web view, unchanged.
        matchWholeTarget(url, SportsUrlPatterns.INSTANCE.getFAQ()) { appWebViewTarget(it) }
            ?.let { return it }

        matchNullaryTarget(url, SportsUrlPatterns.INSTANCE.getDAILY_QUESTION()) { questionOfDayTarget() }
            ?.let { return it }

        // Checked after DAILY_QUESTION, so a URL matching both opens the question page, not the
        // winners list.
        matchNullaryTarget(url, SportsUrlPatterns.INSTANCE.getDAILY_QUESTION_WINNERS()) { questionOfDayWinnersTarget() }
            ?.let { return it }

        // The target depends on the user role at the moment the link is resolved, not on the URL.
        matchNullaryTarget(url, SportsUrlPatterns.INSTANCE.getSUBSCRIBE_PAGE()) { subscribeTarget() }
            ?.let { return it }

        matchNullaryTarget(url, SportsUrlPatterns.INSTANCE.getUSER_PROFILE()) { profileTarget() }
            ?.let { return it }

        matchNullaryTarget(url, SportsUrlPatterns.INSTANCE.getWINNERS_LIST()) { winnersListTarget() }
            ?.let { return it }

        // The news patterns give language, type and value as groups 1 to 3. An unknown type makes
        // newsTarget return null, and the chain then continues with the home-tab steps.
        matchGroupsTarget(url, NewsUrlPatterns.INSTANCE.getPATTERN_NEWS()) { matched, lang, type, value ->
            newsTarget(matched, lang, type, value)
        }?.let { return it }

        // --- Home tabs ---
        matchKeyTarget(url, TabUrlPatterns.INSTANCE.getMATCHES_TAB(), HomeTab.MATCHES.key()) { selectHomeTab(it) }
            ?.let { return it }

        // Home-tab steps always return null, so the chain keeps going to the live-action and
        // search steps. If a URL fits several home-tab arrays, the last one to match decides
        // selectedHomeTab; with MATCHES and LEAGUES both matching, LEAGUES stays.
        matchKeyTarget(url, TabUrlPatterns.INSTANCE.getNEWS_TAB(), HomeTab.NEWS.key()) { selectHomeTab(it) }
            ?.let { return it }

        matchKeyTarget(url, TabUrlPatterns.INSTANCE.getFORECAST_TAB(), HomeTab.PREDICT.key()) { selectHomeTab(it) }
            ?.let { return it }

        matchKeyTarget(url, TabUrlPatterns.INSTANCE.getFAVORITE_TAB(), HomeTab.FAVORITE.key()) { selectHomeTab(it) }
            ?.let { return it }

        matchKeyTarget(url, TabUrlPatterns.INSTANCE.getLEAGUES_TAB(), HomeTab.LEAGUES.key()) { selectHomeTab(it) }
            ?.let { return it }

        // --- Live action (landscape WebView) ---
        matchUrlTarget(url, SportsUrlPatterns.INSTANCE.getLIVE_ACTION()) { landscapeWebViewTarget(it) }
            ?.let { return it }

        // --- Search ---
        matchFirstGroupTarget(url, SportsUrlPatterns.INSTANCE.getSEARCH()) { genericSearchTarget(it) }
            ?.let { return it }

        // Reached when no step built a target, including home-tab links not claimed by live action
        // or search; those have already set selectedHomeTab.
        return null
    }

    // ------------------------------------------------------------------------
    // Generic match helpers
    // ------------------------------------------------------------------------

    /** Try each pattern; if one matches, call [target] with group(2) and [tab]. */
    private fun matchTabTarget(
        url: String,
        patterns: Array<Pattern>,
        tab: String,
        target: (String?, String) -> PageElement?
    ): PageElement? {
        // Patterns are tried in array order, and matches() requires the whole URL to fit, not just
        // a substring.
        for (pattern in patterns) {
            val matcher = pattern.matcher(url)
            if (matcher.matches()) {
                // target's result is returned even when it is null. After one pattern in an array
                // matches, later patterns in the same array are never tried, and the chain moves
                // to its next step.
                return target(matcher.group(2), tab)
            }
        }
        return null
    }

    /** Try each pattern; if one matches, call [target] with the full url. */
    private fun matchUrlTarget(
        url: String,
        patterns: Array<Pattern>,
        target: (String) -> PageElement?
    ): PageElement? {
        // Behaves the same as matchWholeTarget. Only the live-action step uses this one, passing
        // the unchanged URL to the landscape web view.
        for (pattern in patterns) {
            if (pattern.matcher(url).matches()) {
                return target(url)
            }
        }
        return null
    }

    /** Call [target] with the given [key] for every matching pattern; always returns null. */
    private fun matchKeyTarget(
        url: String,
        patterns: Array<Pattern>,
        key: String,
        target: (String) -> PageElement?
    ): PageElement? {
        // Unlike the other helpers, this one does not stop at the first match. Every matching
        // pattern calls target with the same key, and target's result is discarded.
        for (pattern in patterns) {
            if (pattern.matcher(url).matches()) {
                target(key)
            }
        }
        return null
    }

    /** Try each pattern; if one matches, call [target] with the full url and group(1..3). */
    private fun matchGroupsTarget(
        url: String,
        patterns: Array<Pattern>,
        target: (String, String?, String?, String?) -> PageElement?
    ): PageElement? {
        // Only the news step uses this. The groups go in order 1, 2, 3 after the full URL, and
        // newsTarget reads them as language, type and value.
        for (pattern in patterns) {
            val matcher = pattern.matcher(url)
            if (matcher.matches()) {
                return target(url, matcher.group(1), matcher.group(2), matcher.group(3))
            }
        }
        return null
    }

    /** Try each pattern; if one matches, call [target] with group(1). */
    private fun matchFirstGroupTarget(
        url: String,
        patterns: Array<Pattern>,
        target: (String?) -> PageElement?
    ): PageElement? {
        // Same logic as matchCapturedTarget; only the search step uses it, passing group 1 as the
        // query. An optional group that did not take part gives null.
        for (pattern in patterns) {
            val matcher = pattern.matcher(url)
            if (matcher.matches()) {
                return target(matcher.group(1))
            }
        }
        return null
    }

    /** Try each pattern; if one matches, call [target] with the full url. */
    private fun matchWholeTarget(
        url: String,
        patterns: Array<Pattern>,
        target: (String) -> PageElement?
    ): PageElement? {
        // Only the FAQ step uses this helper.
        for (pattern in patterns) {
            if (pattern.matcher(url).matches()) {
                return target(url)
            }
        }
        return null
    }

    /** Try each pattern; if one matches, call [target] with group(1). */
    private fun matchCapturedTarget(
        url: String,
        patterns: Array<Pattern>,
        target: (String?) -> PageElement?
    ): PageElement? {
        // Only the package-landing step uses this. Group 1 becomes the tournament id, and a null
        // group ends up as "tournamentId=null" in the request.
        for (pattern in patterns) {
            val matcher = pattern.matcher(url)
            if (matcher.matches()) {
                return target(matcher.group(1))
            }
        }
        return null
    }

    /** Try each pattern; if one matches, call [target] with no args. */
    private fun matchNullaryTarget(
        url: String,
        patterns: Array<Pattern>,
        target: () -> PageElement?
    ): PageElement? {
        // target runs only for the first matching pattern. Since no group is read, these patterns
        // may have any number of groups.
        for (pattern in patterns) {
            if (pattern.matcher(url).matches()) {
                return target()
            }
        }
        return null
    }

    /** Special case: static privacy/terms pages. */
    private fun resolveStaticPage(url: String): PageElement? = when {
        // Checked before every pattern. Any URL from an accepted host whose text ends in
        // /static/privacy or /static/terms opens as an HTML pop-up, whatever its path before that.
        url.endsWith("/static/privacy") || url.endsWith("/static/terms") -> {
            HtmlPopUpElement.create(url, true, true)
        }
        // A terms URL for a language other than fa, en or ar fails here and falls through to the
        // rest of the chain.
        termsPrivacyPattern.matcher(url).matches() -> {
            HtmlPopUpElement.create(url, true, true)
        }
        else -> null
    }

    // ------------------------------------------------------------------------
    // Tab / destination factories
    // ------------------------------------------------------------------------

    private fun selectHomeTab(tab: String): PageElement? {
        // Returning null lets resolveTabTargets continue past the home-tab step; the write to the
        // field is the only effect.
        selectedHomeTab = tab
        return null
    }

    /**
     * The id is put into the query string as is, without URL encoding. Together with the tab key
     * it tells the MatchPage which entity to load and which tab to show first.
     */
    private fun matchDetailTarget(id: String?, tab: String): PageElement =
        MatchPage.builder()
            .atom(Universe.atom("NetworkMatchDetail"))
            .networkAtom(Universe.atom("MatchDetail"))
            .url("https://ws.scoreapp.example/v8_2_0/event/division?id=$id")
            .selectedTab(tab)
            .build()

    /**
     * Built with MatchPage.builder like the match target, differing only in the atom pair and
     * endpoint path.
     */
    private fun playerDetailTarget(id: String?, tab: String): PageElement =
        MatchPage.builder()
            .atom(Universe.atom("PlayerDetailNetwork"))
            .networkAtom(Universe.atom("PlayerDetail"))
            .url("https://ws.scoreapp.example/v8_2_0/player/division?id=$id")
            .selectedTab(tab)
            .build()

    /**
     * Same shape as the other detail factories, with tournamentType=league added to the query
     * after the id.
     */
    private fun leagueDetailTarget(id: String?, tab: String): PageElement =
        MatchPage.builder()
            .atom(Universe.atom("NetworkSelvaNor"))
            .networkAtom(Universe.atom("SelvaNor"))
            .url("https://ws.scoreapp.example/v8_2_0/tournament/division?id=$id&tournamentType=league")
            .selectedTab(tab)
            .build()

    private fun teamDetailTarget(id: String?, tab: String): PageElement =
        MatchPage.builder()
            .atom(Universe.atom("TeamDetailNetwork"))
            .networkAtom(Universe.atom("TeamDetail"))
            .url("https://ws.scoreapp.example/v8_2_0/team/division?id=$id")
            .selectedTab(tab)
            .build()

    // ------------------------------------------------------------------------
    // WebView, search and news factories
    // ------------------------------------------------------------------------

    private fun landscapeWebViewTarget(url: String): PageElement =
        WebViewData.builder()
            .atom(Universe.atom("LandScapeWebView"))
            .url(url)
            .build()

    /**
     * The query list always holds exactly one element, group 1 of the search pattern, which may be
     * null. category is set to an empty string.
     */
    private fun genericSearchTarget(query: String?): PageElement =
        GenericSearch.builder()
            .atom(Universe.atom("GenericSearch"))
            .query(arrayListOf<String?>().apply { add(query) })
            .category("")
            .build()

    /**
     * Rich in-app screens are used only when the selected app language equals the URL's language
     * group; otherwise the original URL opens in a web view. With the app set to en, a type "news"
     * URL with lang fa gives webViewNetwork(url); the same URL with lang en gives
     * richNewsNetwork(value).
     */
    private fun newsTarget(url: String, lang: String?, type: String?, value: String?): PageElement? {
        val currentLanguage = App.environment().language().getSelectedLanguage().languageCode()
        return when (type) {
            NewsType.NEWS.key -> when (currentLanguage) {
                lang -> richNewsNetwork(value)
                else -> webViewNetwork(url)
            }
            // Embed links ignore the language and go straight to the web view.
            NewsType.EMBED.key -> webViewNetwork(url)
            NewsType.TAG.key -> when {
                currentLanguage == lang -> tagNewsNetwork(value)
                else -> webViewNetwork(url)
            }
            NewsType.SPORT.key -> when {
                currentLanguage == lang -> sportNewsNetwork(url, value)
                else -> webViewNetwork(url)
            }
            else -> null
        }
    }

    /**
     * The URL is matched again against the fourth news pattern (index 3) only to read its group 4
     * as the list title. Index 3 must exist; otherwise the exception ends in resolve's catch.
     */
    private fun sportNewsNetwork(url: String, sportId: String?): ContentElement.ContentElementValue {
        val matcher = NewsUrlPatterns.INSTANCE.getPATTERN_NEWS()[3].matcher(url)
        // If that pattern does not match the URL, the localized common news string is the title.
        // If it matches, dashes become spaces, so "premier-league" gives "premier league".
        return ContentElement.ContentElementValue.builder()
            .atom(Universe.atom("ListNetwork"))
            .networkAtom(Universe.atom("NewsList"))
            .url("https://ws.scoreapp.example/v8_2_0/news/list/sport?id=$sportId")
            .title(if (matcher.matches()) matcher.group(4)?.replace('-', ' ')?.trim() else
                AppServices.ResourceUtils.getString(R.string.mdl_st_common_news))
            .build()
    }

    /**
     * The tag serves both as the query value and, with dashes turned into spaces and trimmed, as
     * the list title. A null tag gives a null title and "tag=null" in the URL.
     */
    private fun tagNewsNetwork(tag: String?): ContentElement.ContentElementValue =
        ContentElement.ContentElementValue.builder()
            .atom(Universe.atom("ListNetwork"))
            .networkAtom(Universe.atom("NewsList"))
            .url("https://ws.scoreapp.example/v8_2_0/news/list/tag?tag=$tag")
            .title(tag?.replace('-', ' ')?.trim())
            .build()

    /**
     * No title is set, unlike the tag and sport list targets; the news id from the URL's value
     * group selects the detail page.
     */
    private fun richNewsNetwork(newsId: String?): ContentElement.ContentElementValue =
        ContentElement.ContentElementValue.builder()
            .atom(Universe.atom("SelriVelNetwork"))
            .networkAtom(Universe.atom("SelriVel"))
            .url("https://ws.scoreapp.example/v8_2_0/news/detail/index?news_id=$newsId")
            .build()

    /**
     * Same atom as appWebViewTarget but also sets a network atom. News fallbacks use this one,
     * while the FAQ step uses appWebViewTarget.
     */
    private fun webViewNetwork(url: String): ContentElement.ContentElementValue =
        ContentElement.ContentElementValue.builder()
            .atom(Universe.atom("AppWebView"))
            .networkAtom(Universe.atom("NetworkElement"))
            .url(url)
            .build()

    /**
     * Builds only the atom and URL, with no network atom.
     */
    private fun appWebViewTarget(url: String): PageElement =
        ContentElement.ContentElementValue.builder()
            .atom(Universe.atom("AppWebView"))
            .url(url)
            .build()

    // ------------------------------------------------------------------------
    // Network element factories
    // ------------------------------------------------------------------------

    private fun rewardPackagesTarget(): PageElement =
        ContentElement.ContentElementValue.builder()
            .atom(Universe.atom("RewardPackagesNetwork"))
            .networkAtom(Universe.atom("RewardPackages"))
            .url("https://ws.scoreapp.example/v8_2_0/event/package/index")
            .build()

    /**
     * Same atoms as rewardPackagesTarget; only the tournamentId query parameter, taken from group
     * 1 of the landing pattern, differs.
     */
    private fun rewardPackagesForTournamentTarget(tournamentId: String?): PageElement =
        ContentElement.ContentElementValue.builder()
            .atom(Universe.atom("RewardPackagesNetwork"))
            .networkAtom(Universe.atom("RewardPackages"))
            .url("https://ws.scoreapp.example/v8_2_0/event/package/index?tournamentId=$tournamentId")
            .build()

    /**
     * Fixed target that takes nothing from the URL and sets no network atom.
     */
    private fun messiCampaignTarget(): PageElement =
        ContentElement.ContentElementValue.builder()
            .atom(Universe.atom("MessiShoe"))
            .url("https://ws.scoreapp.example/v8_2_0//campaign/details?campaign_id=1")
            .build()

    /**
     * Sets only the atom; no URL or network atom is given.
     */
    private fun questionOfDayTarget(): PageElement =
        QuestionOfDayTarget.builder()
            .atom(Universe.atom("ObviNex"))
            .build()

    private fun questionOfDayWinnersTarget(): PageElement =
        ContentElement.ContentElementValue.builder()
            .atom(Universe.atom("DailyWinnersListNetwork"))
            .networkAtom(Universe.atom("DailyWinnersList"))
            .url("https://ws.scoreapp.example/v8_2_0/daily_question/winners/index")
            .build()

    private fun winnersListTarget(): PageElement =
        ContentElement.ContentElementValue.builder()
            .atom(Universe.atom("ListNetwork"))
            .networkAtom(Universe.atom("List"))
            .url("https://ws.scoreapp.example/v8_2_0/forecast/winners")
            .build()

    /**
     * Builds the same atoms and endpoint as the last branch of subscribeTarget.
     */
    private fun profileTarget(): PageElement =
        ContentElement.ContentElementValue.builder()
            .atom(Universe.atom("ListNetwork"))
            .networkAtom(Universe.atom("List"))
            .url("https://ws.scoreapp.example/v8_2_0/profile")
            .build()

    /**
     * Chooses by user role when the link is resolved. Role.NONE gets whatever login() on the
     * constants provider returns, Role.NORMAL gets the subscription landing page, and any other
     * role gets the same profile list that profileTarget builds.
     */
    private fun subscribeTarget(): PageElement? {
        return when {
            UserManager.get().userRole == Role.NONE -> App.environment().constantsProvider().login()
            UserManager.get().userRole == Role.NORMAL ->
                ContentElement.ContentElementValue.builder()
                    .atom(Universe.atom("NewSubsLandingNetwork"))
                    .url("https://ws.scoreapp.example/v8_2_0/subscribe-landing")
                    .build()
            else ->
                ContentElement.ContentElementValue.builder()
                    .atom(Universe.atom("ListNetwork"))
                    .networkAtom(Universe.atom("List"))
                    .url("https://ws.scoreapp.example/v8_2_0/profile")
                    .build()
        }
    }
}
