package tracker;

import android.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.analytics5.BellTracker;
import app.analytics5.CampaignTracker;
import app.analytics5.CommentTracker;
import app.analytics5.FavoriteTracker;
import app.analytics5.GenericSearchTracker;
import app.analytics5.GetStartedTracker;
import app.analytics5.HomeNavigator;
import app.analytics5.LanguageTracker;
import app.analytics5.LeagueTracker;
import app.analytics5.LikeTracker;
import app.analytics5.LoginTracker;
import app.analytics5.MatchDetailTracker;
import app.analytics5.PlayerTracker;
import app.analytics5.PopupTracker;
import app.analytics5.PredictionTracker;
import app.analytics5.PurchaseListener;
import app.analytics5.SearchTracker;
import app.analytics5.RichNewsTracker;
import app.analytics5.TeamNavigator;
import app.analytics5.TrackerRegistry;
import app.analytics5.WebServiceTracker;
import ui.actions.Screens;

/**
 * The tracker App installs first: it writes every analytics event to the log ("Mdl" tag) as
 * "area.event [arguments]", so events show up in logcat whatever other trackers are installed.
 * Each area's tracker is made once, on first use, as a logging implementation of its interface;
 * calls that return another tracker interface (Screens -> actions) get a logging tracker for it
 * too.
 */
public class DefaultTracker implements TrackerRegistry {

    private static final String TAG = "Mdl";

    private final Map<Class<?>, Object> trackers = new HashMap<>();

    @SuppressWarnings("unchecked")
    private synchronized <T> T tracker(Class<T> type, String area) {
        Object tracker = trackers.get(type);
        if (tracker == null) {
            tracker = logging(type, area);
            trackers.put(type, tracker);
        }
        return (T) tracker;
    }

    private static Object logging(Class<?> type, String area) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> invoke(proxy, area, method, args));
    }

    private static Object invoke(Object proxy, String area, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "DefaultTracker(" + area + ")";
            }
        }
        Class<?> returnType = method.getReturnType();
        if (returnType.isInterface()) {
            return logging(returnType, area + "." + method.getName());
        }
        Log.d(TAG, area + "." + method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
        if (returnType == boolean.class) {
            return false;
        }
        if (returnType.isPrimitive() && returnType != void.class) {
            return returnType == char.class ? (Object) '\0' : (Object) 0;
        }
        return null;
    }

    @Override public LoginTracker login() { return tracker(LoginTracker.class, "login"); }
    @Override public MatchDetailTracker matchDetail() { return tracker(MatchDetailTracker.class, "matchDetail"); }
    @Override public LikeTracker transfer() { return tracker(LikeTracker.class, "transfer"); }
    @Override public PlayerTracker player() { return tracker(PlayerTracker.class, "player"); }
    @Override public TeamNavigator team() { return tracker(TeamNavigator.class, "team"); }
    @Override public LanguageTracker changeLanguage() { return tracker(LanguageTracker.class, "changeLanguage"); }
    @Override public FavoriteTracker favorite() { return tracker(FavoriteTracker.class, "favorite"); }
    @Override public GenericSearchTracker genericSearch() { return tracker(GenericSearchTracker.class, "genericSearch"); }
    @Override public SearchTracker search() { return tracker(SearchTracker.class, "search"); }
    @Override public BellTracker bell() { return tracker(BellTracker.class, "bell"); }
    @Override public LeagueTracker league() { return tracker(LeagueTracker.class, "league"); }
    @Override public Screens questionOfDayAnalytics() { return tracker(Screens.class, "obviNex"); }
    @Override public PredictionTracker predictionAnalytics() { return tracker(PredictionTracker.class, "prediction"); }
    @Override public CommentTracker comment() { return tracker(CommentTracker.class, "comment"); }
    @Override public PopupTracker popup() { return tracker(PopupTracker.class, "popup"); }
    @Override public WebServiceTracker webserviceAnalytics() { return tracker(WebServiceTracker.class, "webservice"); }
    @Override public CampaignTracker messShoeCampaign() { return tracker(CampaignTracker.class, "messiShoeCampaign"); }
    @Override public RichNewsTracker richNews() { return tracker(RichNewsTracker.class, "selriVel"); }
    @Override public HomeNavigator home() { return tracker(HomeNavigator.class, "home"); }
    @Override public GetStartedTracker getStartedAndQuickSetup() { return tracker(GetStartedTracker.class, "getStarted"); }
    @Override public PurchaseListener finance() { return tracker(PurchaseListener.class, "finance"); }
}
