/*
 * Central registry that hands out one tracker object per analytics area, so callers reach every
 * event logger through the TrackerRegistry interface instead of building trackers themselves. Each
 * tracker is created once when the hub is constructed and held in a final field, and every
 * accessor returns that same instance, so repeated calls share it. Five trackers receive a bundle
 * factory at construction, which fixes the base keys their events carry before they add
 * event-specific data and log to Firebase Analytics. The hub keeps no other state.
 */
package app.analytics;

import app.analytics5.BellTracker;
import app.analytics5.FavoriteTracker;
import app.analytics5.LikeTracker;
import app.analytics5.CommentTracker;
import app.analytics5.SearchTracker;
import app.analytics5.LoginTracker;
import app.analytics5.GetStartedTracker;
import app.analytics5.LanguageTracker;
import app.analytics5.HomeNavigator;
import app.analytics5.LeagueTracker;
import app.analytics5.TeamNavigator;
import app.analytics5.MatchDetailTracker;
import app.analytics5.PlayerTracker;
import app.analytics5.RichNewsTracker;
import app.analytics5.GenericSearchTracker;
import app.analytics5.WebServiceTracker;
import app.analytics5.PredictionTracker;
import app.analytics5.PurchaseListener;
import app.analytics5.PopupTracker;
import app.analytics5.CampaignTracker;
import app.analytics5.TrackerRegistry;
import questionofday.QuestionOfDayEvents;
import ui.actions.Screens;

public final class AnalyticsHub implements TrackerRegistry {
    private final analytics.FavoritesFactory favorite = new analytics.FavoritesFactory();
    private final analytics.HomeTabFactory home = new analytics.HomeTabFactory();
    private final analytics.LeagueTracker league = new analytics.LeagueTracker();
    private final TeamAnalytics team = new TeamAnalytics();
    private final PlayerAnalytics player = new PlayerAnalytics();
    private final MatchAnalyticsTracker matchDetail = new MatchAnalyticsTracker();
    private final RichNewsAnalytics richNews = new RichNewsAnalytics();
    private final GenericSearchAnalytics genericSearch = new GenericSearchAnalytics();
    private final QuickSetupAnalytics getStartedAndQuickSetup = new QuickSetupAnalytics();
    private final LanguageAnalytics changeLanguage = new LanguageAnalytics();
    private final analytics.WebserviceAnalyticsTracker webserviceAnalytics = new analytics.WebserviceAnalyticsTracker();
    private final QuestionOfDayEvents questionOfDayAnalytics = new QuestionOfDayEvents();
    private final PredictionAnalytics predictionAnalytics = new PredictionAnalytics();
    private final PurchaseAnalytics finance = new PurchaseAnalytics();
    private final PopupAnalytics popup = new PopupAnalytics();
    private final analytics.MessiShoeTracker messShoeCampaign = new analytics.MessiShoeTracker();
    /**
     * Each factory decides the base keys of its tracker's bundles: type and location for bell
     * events; type, action and location for transfer votes; action and location for comments;
     * origin and destination for search; and method for login.
     */
    private final BellAnalytics bell = new BellAnalytics(TypeBundleFactory.INSTANCE);
    /**
     * TransferAnalytics is returned as a LikeTracker by transfer(), so its like and dislike calls
     * are what callers reach through that accessor.
     */
    private final TransferAnalytics transfer = new TransferAnalytics(TypeActionBundleFactory.INSTANCE);
    private final CommentAnalytics comment = new CommentAnalytics(ActionBundleFactory.INSTANCE);
    /**
     * SearchAnalytics gets a two-string factory, so its events start from an origin and a
     * destination rather than a numeric code.
     */
    private final SearchAnalytics search = new SearchAnalytics(RouteBundleFactory.INSTANCE);
    private final LoginAnalytics login = new LoginAnalytics(MethodBundleFactory.INSTANCE);


    /**
     * Accessors only return stored instances; none creates or resets a tracker, so any state
     * inside a tracker lasts as long as the hub.
     */
    @Override
    public BellTracker bell() {
        return this.bell;
    }

    @Override
    public FavoriteTracker favorite() {
        return this.favorite;
    }

    @Override
    public LikeTracker transfer() {
        return this.transfer;
    }

    @Override
    public CommentTracker comment() {
        return this.comment;
    }

    @Override
    public SearchTracker search() {
        return this.search;
    }

    @Override
    public LoginTracker login() {
        return this.login;
    }

    @Override
    public GetStartedTracker getStartedAndQuickSetup() {
        return this.getStartedAndQuickSetup;
    }

    @Override
    public LanguageTracker changeLanguage() {
        return this.changeLanguage;
    }

    @Override
    public HomeNavigator home() {
        return this.home;
    }

    @Override
    public LeagueTracker league() {
        return this.league;
    }

    @Override
    public TeamNavigator team() {
        return this.team;
    }

    @Override
    public MatchDetailTracker matchDetail() {
        return this.matchDetail;
    }

    @Override
    public PlayerTracker player() {
        return this.player;
    }

    @Override
    public RichNewsTracker richNews() {
        return this.richNews;
    }

    @Override
    public GenericSearchTracker genericSearch() {
        return this.genericSearch;
    }

    @Override
    public WebServiceTracker webserviceAnalytics() {
        return this.webserviceAnalytics;
    }

    /**
     * The question-of-day tracker is exposed through the Screens type rather than a tracker
     * interface from the analytics package.
     */
    @Override
    public Screens questionOfDayAnalytics() {
        return this.questionOfDayAnalytics;
    }

    @Override
    public PredictionTracker predictionAnalytics() {
        return this.predictionAnalytics;
    }

    @Override
    public PurchaseListener finance() {
        return this.finance;
    }

    @Override
    public PopupTracker popup() {
        return this.popup;
    }

    @Override
    public CampaignTracker messShoeCampaign() {
        return this.messShoeCampaign;
    }
}
