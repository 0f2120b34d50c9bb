/*
 * Single access point returning each analytics tracker. Callers obtain a category tracker here and
 * then call its event methods.
 */
package app.analytics5;

import ui.actions.Screens;

public interface TrackerRegistry {

    public LoginTracker login();
    public MatchDetailTracker matchDetail();
    /**
     * Returns the like/dislike tracker even though the method is named transfer.
     */
    public LikeTracker transfer();
    public PlayerTracker player();
    public TeamNavigator team();
    public LanguageTracker changeLanguage();
    public FavoriteTracker favorite();
    public GenericSearchTracker genericSearch();
    public SearchTracker search();
    public BellTracker bell();
    public LeagueTracker league();
    /**
     * Returns a Screens object, not a dedicated tracker interface.
     */
    public Screens questionOfDayAnalytics();
    public PredictionTracker predictionAnalytics();
    public CommentTracker comment();
    public PopupTracker popup();
    public WebServiceTracker webserviceAnalytics();
    public CampaignTracker messShoeCampaign();
    public RichNewsTracker richNews();
    public HomeNavigator home();
    public GetStartedTracker getStartedAndQuickSetup();
    public PurchaseListener finance();
}
