package com.lanravia.medal;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.fenvidor.smx.content.login.LoginContent;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.universe.MedalUniverse;
import com.lanravia.medal.universe.matchdetail.MatchDetailController;
import com.lanravia.universe.conductor.base.ConductorActivity;

import ads.entry.NewsArticle;
import app.atom.Universe;
import app.basic.ContentElement;
import app.element4.BasicElement;
import app.league.LeagueDetailController;
import app.match.MatchRow;
import app.model3.League;
import app.model3.MatchItem;
import app.model3.PlayerBasic;
import app.model3.PlayerItem;
import app.playerdetail.PlayerDetailController;
import app.richnews.RichNewsController;
import app.target.PageElement;
import app.team2.TeamDetailController;
import launch.LaunchHost;
import launch.LaunchManager;
import sports.model.ChannelItem;
import sports.model.Team;

/**
 * Opens the app's detail screens. A target that is a ContentElement opens its Conductor
 * controller at once with the cover data the caller already has (image, name), so the header
 * shows while the page loads; any other target goes through its atom's navigator.
 */
public final class AppNavigation {

    /** Default header images of the detail screens, used when the page gives none. */
    public static final String MATCH_DETAIL_COVER = "res://m_match_detail_cover";
    public static final String PLAYER_COVER = "res://m_player_detail_cover";
    public static final String TEAM_COVER = "res://m_team_detail_cover";

    private AppNavigation() {
    }

    public static void matchDetailNavigator(MatchItem match) {
        MatchDetailNavigation.matchDetailNavigator(match);
    }

    /** Pushes controller onto the current activity's router. False when there is none. */
    static boolean push(Controller controller) {
        LaunchHost host = LaunchManager.getCurrent();
        if (!(host instanceof ConductorActivity))
            return false;
        ((ConductorActivity) host).getRouter().pushController(RouterTransaction.with(controller)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
        return true;
    }

    /** Opens target through the navigator of its atom. */
    static void open(PageElement target) {
        if (target != null)
            Universe.navigator(target).navigate();
    }

    public static class TeamDetailNavigation {
        public static void teamDetailNavigator(PageElement target, String imageUrl, String name) {
            if (target instanceof ContentElement)
                push(new TeamDetailController((ContentElement) target, TEAM_COVER, imageUrl, name));
            else
                open(target);
        }

        public static void teamDetailNavigator(PlayerBasic team) {
            if (team != null)
                teamDetailNavigator(team.target(), team.imageUrl(), team.name() != null ? team.name().getName() : null);
        }

        public static void teamDetailNavigator(Team team) {
            if (team != null)
                teamDetailNavigator(team.target(), team.logo(), team.name());
        }
    }

    /** The team navigation under its other name. */
    public static class TeamNavigation extends TeamDetailNavigation {
    }

    public static class PlayerDetailNavigation {
        public static void playerDetailNavigator(PageElement target, String imageUrl, String name) {
            if (target instanceof ContentElement)
                push(new PlayerDetailController((ContentElement) target, PLAYER_COVER, imageUrl, name));
            else
                open(target);
        }

        public static void playerDetailNavigator(PlayerBasic player) {
            if (player != null)
                playerDetailNavigator(player.target(), player.imageUrl(), player.name() != null ? player.name().getName() : null);
        }

        public static void playerDetailNavigator(PlayerItem player) {
            if (player != null)
                playerDetailNavigator(player.playerBasic());
        }

        public static void playerDetailNavigator(ChannelItem player) {
            if (player != null)
                playerDetailNavigator(player.target(), player.imageUrl(), player.name());
        }
    }

    /** The player navigation under its other name. */
    public static class PlayerNavigation extends PlayerDetailNavigation {
    }

    /** League detail. */
    public static class LeagueDetailNavigation {
        public static void leagueDetailNavigator(PageElement target, String coverUrl) {
            if (target instanceof ContentElement)
                push(new LeagueDetailController((ContentElement) target, coverUrl));
            else
                open(target);
        }

        public static void leagueDetailNavigator(PageElement target) {
            leagueDetailNavigator(target, null);
        }

        public static void leagueDetailNavigator(League league) {
            if (league != null && league.league() != null)
                leagueDetailNavigator(league.league().target(), league.cover());
        }
    }

    public static class MatchDetailNavigation {
        public static void matchDetailNavigator(PageElement target) {
            if (target instanceof ContentElement)
                push(new MatchDetailController((ContentElement) target));
            else
                open(target);
        }

        public static void matchDetailNavigator(MatchRow matchRow) {
            if (matchRow == null)
                return;
            PageElement target = matchRow.target();
            if (target instanceof ContentElement)
                push(new MatchDetailController((ContentElement) target, matchRow));
            else
                open(target);
        }

        public static void matchDetailNavigator(MatchItem match) {
            if (match == null)
                return;
            PageElement target = match.target();
            if (target instanceof ContentElement)
                push(new MatchDetailController((ContentElement) target, match));
            else
                open(target);
        }
    }

    /** News article. */
    public static class RichNewsNavigation {
        /** article, when given, is shown at once while the full article loads. */
        public static void richNewsNavigator(PageElement target, NewsArticle article) {
            if (article != null && target instanceof ContentElement && ((ContentElement) target).url() != null)
                push(new RichNewsController(article, ((ContentElement) target).url()));
            else if (target instanceof ContentElement)
                push(new RichNewsController((ContentElement) target));
            else
                open(target);
        }

        /** The news cards' call: info (title, cover, time) becomes the article shown at once. */
        public static void richNewsNavigator(PageElement target, NewsArticle.ArticleInfo info) {
            richNewsNavigator(target, info == null ? null : NewsArticle.builder()
                    .atom(Universe.atom("SelriVelNetwork"))
                    .articleInfo(info)
                    .articleBody(info.images())
                    .build());
        }
    }

    /** The calls the calendar and about screens use. */
    public static class Navigators {
        public static void teamDetailNavigator(Team team) {
            TeamDetailNavigation.teamDetailNavigator(team);
        }

        public static void teamDetailNavigator(PlayerBasic team) {
            TeamDetailNavigation.teamDetailNavigator(team);
        }

        public static void leagueDetailNavigator(League league) {
            LeagueDetailNavigation.leagueDetailNavigator(league);
        }
    }

    public static class SubscribeLandingNavigation {
        /** The subscription plans page. */
        public static PageElement target() {
            return ContentElement.ContentElementValue.builder()
                    .atom(Universe.atom(MedalUniverse.SUBS_LANDING_NETWORK_NEW))
                    .networkAtom(Universe.atom(MedalUniverse.SUBS_LANDING_NEW))
                    .url(AppServices.UrlConstants.SUBSCRIPTION_URL)
                    .build();
        }

        public static void navigate() {
            open(target());
        }
    }

    public static class SearchNavigation {
        public static void suggestion() {
            open(BasicElement.builder().atom(Universe.atom(MedalUniverse.SEARCH_SUGGESTION)).build());
        }
    }

    public static class ProfileNavigation {
        public static void navigate() {
            open(BasicElement.builder().atom(Universe.atom(MedalUniverse.PROFILE)).build());
        }
    }

    public static class LoginNavigation {
        public static void navigate() {
            open(LoginContent.builder().build());
        }
    }
}
