/*
 * Implements TrackerRegistry as a single holder of analytics trackers. Each tracker is created
 * once, when the provider is constructed, and each accessor returns that same field cast to the
 * interface the registry declares, so repeated calls share one instance. Trackers that build
 * events from a common base bundle receive a shared singleton factory function whose parameter
 * types match their constructor. For example, BellTracker gets TypeLocationBundleFactory, fills
 * its (type, location) bundle further and passes it to EventTracker. The provider keeps no other
 * state and needs no call order.
 */
package analytics;

import ui.actions.Screens;
import daily.question.analytics.EventsProviderImpl;
import app.analytics5.CampaignTracker;
import app.analytics5.FavoriteTracker;
import app.analytics5.GenericSearchTracker;
import app.analytics5.HomeNavigator;
import app.analytics5.LanguageTracker;
import app.analytics5.MatchDetailTracker;
import app.analytics5.PurchaseListener;
import app.analytics5.TeamNavigator;
import app.analytics5.TrackerRegistry;
import app.analytics5.WebServiceTracker;

public final class AnalyticsProvider implements TrackerRegistry {

    /**
     * These trackers take no constructor arguments and live as long as the provider; what each one
     * sends is decided by its own class.
     */
    private final FavoritesFactory                      favoriteTracker                 = new FavoritesFactory();
    private final HomeTabFactory                        homeTracker                     = new HomeTabFactory();
    private final LeagueTracker                         leagueTracker                   = new LeagueTracker();
    private final TeamTracker                           teamTracker                     = new TeamTracker();
    private final PlayerTracker                         playerTracker                   = new PlayerTracker();
    private final MatchTracker                          matchDetailTracker              = new MatchTracker();
    private final RichNewsTracker                       richNewsTracker                 = new RichNewsTracker();
    private final EmptySearchTracker                    genericSearchTracker            = new EmptySearchTracker();
    private final GetStartedTracker                     getStartedTracker               = new GetStartedTracker();
    private final LanguageChangeTracker                 changeLanguageTracker           = new LanguageChangeTracker();
    private final WebserviceAnalyticsTracker            webserviceAnalyticsTracker      = new WebserviceAnalyticsTracker();
    /**
     * The question-of-day tracker comes from another package and is exposed through
     * questionOfDayAnalytics() as Screens.
     */
    private final EventsProviderImpl questionOfDayAnalyticsTracker   = new EventsProviderImpl();
    private final PredictionTracker                     predictionAnalyticsTracker      = new PredictionTracker();
    private final FinanceTracker                        financeTracker                  = new FinanceTracker();
    private final PopupTracker                          popupTracker                    = new PopupTracker();
    private final MessiShoeTracker messShoeCampaignTracker = new MessiShoeTracker();
    /**
     * BellTracker's constructor takes a function of (Integer, String) returning AnalyticsBundle,
     * which TypeLocationBundleFactory implements; each bell event starts from its type/location
     * bundle.
     */
    private final BellTracker                           bellTracker                     = new BellTracker(TypeLocationBundleFactory.INSTANCE);
    /**
     * Exposed through transfer(); its factory takes three arguments and yields a bundle with
     * "type", "action" and "location".
     */
    private final LikeTracker                           transferTracker                 = new LikeTracker(TypeActionLocationBundleFactory.INSTANCE);
    /**
     * The comment tracker starts its bundles from ActionLocationBundleFactory, which yields
     * "action" as an int and "location" as a string.
     */
    private final DefaultCommentTracker                 commentTracker                  = new DefaultCommentTracker(ActionLocationBundleFactory.INSTANCE);
    /**
     * SearchTracker requires a function of two Strings; RouteBundleFactory fits and puts them
     * under "origin" and "destination".
     */
    private final SearchTracker                         searchTracker                   = new SearchTracker(RouteBundleFactory.INSTANCE);
    /**
     * The login tracker gets the one-argument factory that stores its input under "method".
     */
    private final LoginTracker                          loginTracker                    = new LoginTracker(MethodBundleFactory.INSTANCE);

    @Override
    public app.analytics5.BellTracker bell() {
        // Each cast is checked at run time: if a field's class did not implement the returned
        // interface, every call to this accessor would throw ClassCastException instead of failing
        // at compile time.
        return (app.analytics5.BellTracker) bellTracker;
    }

    @Override
    public FavoriteTracker favorite() {
        return (FavoriteTracker) favoriteTracker;
    }

    @Override
    public app.analytics5.LikeTracker transfer() {
            // Returns the LikeTracker field, which was built with the three-argument
            // type/action/location factory.
            return (app.analytics5.LikeTracker) transferTracker;
    }

    @Override
    public app.analytics5.CommentTracker comment() {
        return (app.analytics5.CommentTracker) commentTracker;
    }

    @Override
    public app.analytics5.SearchTracker search() {
        return (app.analytics5.SearchTracker) searchTracker;
    }

    @Override
    public app.analytics5.LoginTracker login() {
        return (app.analytics5.LoginTracker) loginTracker;
    }

    @Override
    public app.analytics5.GetStartedTracker getStartedAndQuickSetup() {
        return (app.analytics5.GetStartedTracker) getStartedTracker;
    }

    @Override
    public LanguageTracker changeLanguage() {
        return (LanguageTracker) changeLanguageTracker;
    }

    @Override
    public HomeNavigator home() {
        // The home navigator is the HomeTabFactory created with the provider.
        return (HomeNavigator) homeTracker;
    }

    @Override
    public app.analytics5.LeagueTracker league() {
        return (app.analytics5.LeagueTracker) leagueTracker;
    }

    @Override
    public TeamNavigator team() {
        // The same TeamTracker is returned each time, although its own tab accessors create a
        // fresh listener on every call.
        return (TeamNavigator) teamTracker;
    }

    @Override
    public MatchDetailTracker matchDetail() {
        // Of MatchTracker's methods, only matchView sends an event.
        return (MatchDetailTracker) matchDetailTracker;
    }

    @Override
    public app.analytics5.PlayerTracker player() {
        return (app.analytics5.PlayerTracker) playerTracker;
    }

    @Override
    public app.analytics5.RichNewsTracker richNews() {
        return (app.analytics5.RichNewsTracker) richNewsTracker;
    }

    @Override
    public GenericSearchTracker genericSearch() {
        return (GenericSearchTracker) genericSearchTracker;
    }

    @Override
    public WebServiceTracker webserviceAnalytics() {
        // WebserviceAnalyticsTracker only rejects null arguments and sends no event.
        return (WebServiceTracker) webserviceAnalyticsTracker;
    }

    @Override
    public Screens questionOfDayAnalytics() {
        // The EventsProviderImpl instance is cast to Screens, so it must implement that interface
        // for this call to succeed.
        return (Screens) questionOfDayAnalyticsTracker;
    }

    @Override
    public app.analytics5.PredictionTracker predictionAnalytics() {
        return (app.analytics5.PredictionTracker) predictionAnalyticsTracker;
    }

    @Override
    public PurchaseListener finance() {
        // FinanceTracker reports a finished purchase both through EventTracker and through the
        // push client.
        return (PurchaseListener) financeTracker;
    }

    @Override
    public app.analytics5.PopupTracker popup() {
        return (app.analytics5.PopupTracker) popupTracker;
    }

    @Override
    public CampaignTracker messShoeCampaign() {
        // Returns the campaign tracker created with the provider, cast to CampaignTracker.
        return (CampaignTracker) messShoeCampaignTracker;
    }
}
