/*
 * Builds, through PlatformInitializerBuilder, a one-time configuration holding server and tracker
 * settings plus the app's collaborators, then runs process-wide startup in initialize. initialize
 * stores itself in the static instance, starts Firebase, crash reporting and optional Stetho,
 * records a campaign, registers lifecycle trackers and navigators, and configures the shared HTTP
 * stack with interceptors and status-code error handlers. Last, it passes a PlatformConfigAdapter
 * over its fields to the caller. The HTTP client and its analytics interceptor read the static
 * instance, so they depend on initialize having assigned it first.
 */
package com.fenvidor.smx.misc.platform;

import app.ads2.AdsService;
import app.analytics5.InterceptTracker;
import app.analytics5.TrackerRegistry;
import app.api.DeviceRegistration;
import app.api.HeadersInterceptor;
import app.api.Logout;
import app.api.UnderConstructionHandler;
import app.atom.Universe;
import app.channels2.ChannelService;
import app.deeplink.DeeplinkParser;
import app.endpoints.UrlProvider;
import java.util.function.Consumer;
import java.util.function.Function;
import app.language.LanguageManager;
import app.deeplink2.UrlTargetResolver;
import app.livedata.ObservableStore;
import app.model3.MatchItem;
import app.navigation.NavigatorProvider;
import app.navigation2.Navigator;
import app.net.ApiClient;
import app.network.SwordSystem;
import observer.LiveFlags;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import app.rate.RateHandler;
import app.session.AccessTokenManager;
import app.target.PageElement;
import pagenavigator.HomeNavigatorFactory;
import pagenavigator.LandscapeWebViewFactory;
import pagenavigator.WebNavigatorFactory;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.GsonBuilder;
import com.fenvidor.smx.content.home.TabsConfig;
import com.fenvidor.smx.misc.referrertracker.ReferrerTracker;
import com.lanravia.medal.BuildConfig;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.ActivityTracker;
import com.lanravia.medal.universe.AppModules;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;

public class PlatformInitializer
{

    /**
     * Static, so the once-only check in initialize covers every PlatformInitializer, not just this
     * object.
     */
    private static PlatformInitializer instance;
    private final String serverUrl;
    private final String trackerId;
    private final String tokenTrackerServer;
    private final String trackerKey;
    private final boolean debug;
    private final boolean stethoEnabled;
    /**
     * Package-private so that PlatformConfigAdapter can read it.
     */
    final PrivacyTermsProvider staticLinkProvider;
    final AdsService adsService;
    final ChannelService favoriteService;
    final LanguageManager language;
    final UrlProvider constantsProvider;
    final TrackerRegistry analytics;
    final InterceptTracker httpAnalytics;
    /**
     * A null httpAnalytics means no analytics interceptor is added to the HTTP client.
     */
    final TabsConfig navigationBarModel;

    final Function<Uri, PageElement> uriToElementAdapter;
    final DeeplinkParser deepLinkTracker;
    ObservableStore<MatchItem> matchLiveDataSystem;
    final RateHandler marketRateHandler;

    private PlatformInitializer(String serverUrl,
                                String trackerId,
                                String tokenTrackerServer,
                                String trackerKey,
                                AdsService adsService,
                                PrivacyTermsProvider staticLinkProvider,
                                LanguageManager language,
                                ChannelService favoriteService,
                                TrackerRegistry analytics,
                                InterceptTracker httpAnalytics,
                                TabsConfig navigationBarModel,
                                Function<Uri, PageElement> uriToElementAdapter,
                                DeeplinkParser deepLinkTracker,
                                ObservableStore<MatchItem> matchLiveDataSystem,
                                UrlProvider constantsProvider,
                                boolean debug,
                                boolean stethoEnabled,
                                RateHandler marketRateHandler)
    {
        this.serverUrl = serverUrl;
        this.trackerId = trackerId;
        this.tokenTrackerServer = tokenTrackerServer;
        this.trackerKey = trackerKey;
        this.adsService = adsService;
        this.staticLinkProvider = staticLinkProvider;
        this.language = language;
        this.analytics = analytics;
        this.httpAnalytics = httpAnalytics;
        this.navigationBarModel = navigationBarModel;

        this.uriToElementAdapter = uriToElementAdapter;
        this.deepLinkTracker = deepLinkTracker;
        this.constantsProvider = constantsProvider;
        this.debug = debug;
        this.stethoEnabled = stethoEnabled;
        this.favoriteService = favoriteService;
        this.matchLiveDataSystem = matchLiveDataSystem;
        this.marketRateHandler = marketRateHandler;
    }


    /**
     * Starts from a builder of SwordSystem's default client and layers optional debugging, logging
     * and analytics onto it, then adds a disk cache.
     */
    @SuppressWarnings("ConstantConditions")
    private static OkHttpClient createHttpClient(App app, boolean stethoEnabled, boolean debug)
    {
        OkHttpClient.Builder builder = SwordSystem.defaultClient().newBuilder();

        if (stethoEnabled)
        {
            // Added as a network interceptor, so Stetho sees the real wire traffic, including
            // redirects and cache revalidation.
            builder.networkInterceptors().add(new StethoInterceptor());
        }
        if (debug)
        {
            // BASIC logs only the request and response lines, not headers or bodies, and is added
            // as an application interceptor only in debug builds.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(loggingInterceptor);
        }

        // Dereferences the static instance, so this method only works after initialize has
        // assigned it; otherwise it throws NullPointerException.
        if (instance.httpAnalytics != null)
        {
            builder.addNetworkInterceptor(new HttpAnalyticsInterceptor());
        }
        // The cache lives in a "Sword" folder under the external cache directory, with a limit of
        // 128 * 1024 * 1024 = 134,217,728 bytes, that is 128 MiB.
        builder.cache(new Cache(new File(app.getExternalCacheDir(), "Sword"), 128 * 1024 * 1024));

        return builder.build();
    }

    /**
     * Initializes the platform; may only be called once.
     *
     * @param app     application
     * @param onReady receives the configured app environment once initialisation is done
     */
    public void initialize(final App app, Consumer<AppEnvironment> onReady)
    {
        // A second call throws, whether it comes from this object or from another initializer.
        if (instance != null)
        {
            throw new IllegalStateException("Already Initialized");
        }
        // Must come before initNetworking, because createHttpClient and HttpAnalyticsInterceptor
        // read instance.httpAnalytics.
        instance = this;

        AppServices.init();

        FirebaseApp.initializeApp(app);
        recordCampaign(app);

        // language must have been set on the builder; a null manager throws here, after instance
        // is already assigned.
        LiveFlags.appLanguage.setValue(language.getSelectedLanguage().languageCode());
        if (stethoEnabled)
        {
            Stetho.initializeWithDefaults(app);
        }
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
        Fabric.with(app, new Crashlytics(), new Answers());
        registerNavigators(app);
        initNetworking(app);

        app.registerActivityLifecycleCallbacks(new LifecycleTracker());
        installReferrerTracker();
        configureAcceptableHosts();
        // The environment is handed over only after networking, navigators and host rules are set
        // up; initRtlizer runs after the callback returns.
        onReady.accept(new PlatformConfigAdapter(this));

        AppServices.AppResetter.initRtlizer();
    }

    /**
     * Reports the build's UTM campaign to Firebase Analytics at most once per distinct campaign,
     * and never in debug builds.
     */
    private void recordCampaign(App app)
    {

        if (debug)
        {
            return;
        }

        final String utmCampaign = app.getResources().getString(R.string.utm_campaign);
        final String utmSource = app.getResources().getString(R.string.utm_source);
        final String utmMedium = app.getResources().getString(R.string.utm_medium);

        // "EMPTY" in any of the three resources marks a build without a campaign, and nothing is
        // recorded.
        if ((!"EMPTY".equals(utmCampaign) && !"EMPTY".equals(utmSource) && !"EMPTY".equals(utmMedium)))
        {
            SharedPreferences prefs = AppServices.prefs();
            if (prefs.contains("Campaign.Id"))
            {
                // The stored id joins the three values with underscores, e.g. campaign "spring",
                // source "mail" and medium "banner" give "spring_mail_banner".
                String oldCampaign = prefs.getString("Campaign.Id", "");
                // the same campaign has already been reported
                if ((utmCampaign + "_" + utmSource + "_" + utmMedium).equals(oldCampaign))
                {
                    return;
                }
            }

            // The id is saved before the event is logged, so the next launch with the same values
            // returns early at the comparison above.
            prefs.edit().putString("Campaign.Id", utmCampaign + "_" + utmSource + "_" + utmMedium).apply();

            Bundle bundle = new Bundle();

            bundle.putString("campaign", utmCampaign);
            bundle.putString("source", utmSource);
            bundle.putString("medium", utmMedium);
            FirebaseAnalytics.getInstance(App.get()).logEvent("campaign_details", bundle);

        }
    }

    private void configureAcceptableHosts()
    {
        UrlTargetResolver.acceptableHosts = new String[]{};
        // The list of accepted hosts ends up as the build-time ACCEPTABLE_HOSTS.
        UrlTargetResolver.acceptableHosts = BuildConfig.ACCEPTABLE_HOSTS;
    }

    private void installReferrerTracker()
    {
        // serverUrl and trackerId are joined with no separator, so serverUrl must already end with
        // any needed separator.
        ReferrerTracker.install(serverUrl + trackerId, trackerKey);
    }

    /**
     * Starts the Universe module container, then registers three navigator factories under the
     * string keys by which Navigator looks them up.
     */
    private void registerNavigators(App app)
    {

        Universe.start(Universe.builder()
                .application(new AppModules())
                .context(app)
                .navigatorProvider(new NavigatorProvider()).build());

        Navigator.addNavigator("HomeNavigator", new HomeNavigatorFactory());
        Navigator.addNavigator("LandScapeWebView", new LandscapeWebViewFactory());
        Navigator.addNavigator("BothOrientationWebView", new WebNavigatorFactory());


    }

    private void initNetworking(App app)
    {
        // The ApiClient is set up with the same serverUrl before the shared SwordSystem is
        // replaced.
        ApiClient.init(app, serverUrl);
        SwordSystem.set(SwordSystem.builder()
                .client(createHttpClient(app, stethoEnabled, debug))
                .gsonBuilder(configureGson(Universe.buildGson(new GsonBuilder())))
                .listener(new HeadersInterceptor())
                .errorHandler(421, DeviceRegistration.get())
                .errorHandler(420, AccessTokenManager.get(app))
                .errorHandler(435, Logout.get())
                .errorHandler(470, UnderConstructionHandler.get())
                .debug(debug)
                .build());

    }

    /**
     * Returns the builder unchanged; extra Gson type adapters would be registered here.
     */
    private static GsonBuilder configureGson(GsonBuilder builder)
    {
        return builder;
    }

    /**
     * A network interceptor that reports each request's URL before sending it, and its status code
     * and body string after the response. Timeouts are reported as errors and rethrown.
     */
    private static class HttpAnalyticsInterceptor implements Interceptor
    {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException
        {
            InterceptTracker tracker = instance.httpAnalytics;
            // Checked again because the interceptor reads the static field on each request.
            if (tracker == null) return chain.proceed(chain.request());
            Request request = chain.request();
            tracker.interceptRequest(request.url().toString());

            Response response = null;
            try
            {
                response = chain.proceed(request);

                // readBodyString never reads the body, so the response body stays intact for the
                // caller, and the tracker always receives an empty string.
                String responseBodyString = readBodyString(response.body());
                tracker.interceptResponse(request.url().toString(), response.code(), responseBodyString);
                return response;
            }
            catch (SocketTimeoutException e)
            {
                tracker.interceptError(chain.request().url().toString(), e);
                throw e;
            }
            catch (Exception e)
            {
                // If proceed itself failed, the exception is rethrown. If the failure came after a
                // response arrived, for example from interceptResponse, the response is still
                // returned and the exception is dropped.
                if (response == null)
                {
                    throw e;
                }
                return response;
            }
        }

        private String readBodyString(ResponseBody body)
        {
            return "";
        }


    }


    /**
     * Collects constructor arguments one setter at a time. Every setter is optional: unset
     * references stay null and both flags default to false, and nothing is checked before build.
     */
    public static class PlatformInitializerBuilder
    {

        private String trackerId;
        private String trackerKey;
        private String serverUrl;
        private String tokenTrackerServer;
        private LanguageManager language;
        private TrackerRegistry analytics;
        private InterceptTracker httpAnalytics;
        private TabsConfig navigationBarModel;

        private AdsService adsService;
        private PrivacyTermsProvider staticLinkProvider;
        private ChannelService favoriteSystem;
        private Function<Uri, PageElement> uriToElementMapper;
        private DeeplinkParser deepLinkTracker;
        private UrlProvider constantsProvider;
        private boolean debug;
        private boolean stethoEnabled;
        private ObservableStore<MatchItem> matchLiveDataSystem;
        private RateHandler marketRateHandler;

        public PlatformInitializerBuilder()
        {
        }

        public PlatformInitializerBuilder withServerUrl(String serverUrl)
        {
            this.serverUrl = serverUrl;
            return this;
        }

        /**
         * Sets both values together, because installReferrerTracker uses the id in the URL and the
         * key alongside it.
         */
        public PlatformInitializerBuilder trackerConfig(String trackerId, String trackerKey)
        {
            this.trackerId = trackerId;
            this.trackerKey = trackerKey;
            return this;
        }

        public PlatformInitializerBuilder tokenTrackerServer(String tokenTrackerServer)
        {
            this.tokenTrackerServer = tokenTrackerServer;
            return this;
        }

        public PlatformInitializerBuilder withLanguage(LanguageManager language)
        {
            this.language = language;
            return this;
        }

        public PlatformInitializerBuilder withAnalytics(TrackerRegistry analytics)
        {
            this.analytics = analytics;
            return this;
        }

        public PlatformInitializerBuilder withAdsService(AdsService service)
        {
            this.adsService = service;
            return this;
        }

        public PlatformInitializerBuilder withStaticLinkProvider(PrivacyTermsProvider staticLinkProvider)
        {
            this.staticLinkProvider = staticLinkProvider;
            return this;
        }

        /**
         * Stored as favoriteService in the built initializer.
         */
        public PlatformInitializerBuilder withFavoriteSystem(ChannelService favoriteSystem)
        {
            this.favoriteSystem = favoriteSystem;
            return this;
        }


        public PlatformInitializerBuilder withMatchLiveDataSystem(ObservableStore<MatchItem> matchLiveDataSystem)
        {
            this.matchLiveDataSystem = matchLiveDataSystem;
            return this;
        }


        public PlatformInitializerBuilder withHttpAnalytics(InterceptTracker httpAnalytics)
        {
            this.httpAnalytics = httpAnalytics;
            return this;
        }

        public PlatformInitializerBuilder withNavigationBarModel(TabsConfig navigationBarModel)
        {
            this.navigationBarModel = navigationBarModel;
            return this;
        }

        /**
         * Stored as uriToElementAdapter in the built initializer.
         */
        public PlatformInitializerBuilder withUriToElementBuilder(Function<Uri, PageElement> uriToElementAdapter)
        {
            this.uriToElementMapper = uriToElementAdapter;
            return this;
        }

        public PlatformInitializerBuilder withDeepLinkTracker(DeeplinkParser deepLinkTracker)
        {
            this.deepLinkTracker = deepLinkTracker;
            return this;
        }

        public PlatformInitializerBuilder withConstantsProvider(UrlProvider constantsProvider)
        {
            this.constantsProvider = constantsProvider;
            return this;
        }


        public PlatformInitializerBuilder debug(boolean debug)
        {
            this.debug = debug;
            return this;
        }

        public PlatformInitializerBuilder enableStetho(boolean stethoEnabled)
        {
            this.stethoEnabled = stethoEnabled;
            return this;
        }

        /**
         * Sets the market rate handler exposed through the app environment.
         */
        public PlatformInitializerBuilder marketRateHandler(RateHandler rateHandler)
        {
            this.marketRateHandler = rateHandler;
            return this;
        }

        /**
         * Each call creates a new initializer from the current values, but only one of them can
         * ever run initialize.
         */
        public PlatformInitializer build()
        {
            return new PlatformInitializer(
                    serverUrl,
                    trackerId,
                    tokenTrackerServer,
                    trackerKey,
                    adsService,
                    staticLinkProvider,
                    language,
                    favoriteSystem,
                    analytics,
                    httpAnalytics,
                    navigationBarModel,
                    uriToElementMapper,
                    deepLinkTracker,
                    matchLiveDataSystem,
                    constantsProvider,
                    debug,
                    stethoEnabled, marketRateHandler
            );
        }
    }
}
