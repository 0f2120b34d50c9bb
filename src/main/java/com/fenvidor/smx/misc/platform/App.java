/*
 * Base Application that wires the app's shared services at process start and exposes them
 * statically. onCreate records the static context and instance, creates a session ID, starts the
 * ad SDKs and fills a PlatformInitializer builder through abstract install hooks, which subclasses
 * implement by calling the consumer they are given. The built initializer hands back an
 * AppEnvironment through setEnvironment, and the static accessors get, instance and environment
 * let other code reach these without a reference. The selected language from that environment
 * drives both the configuration locale and the RTL answer given to the RTL utilities, so those
 * calls only work after initialization has delivered it.
 */
package com.fenvidor.smx.misc.platform;

import java.util.function.Consumer;
import java.util.function.Function;

import app.net.ServerSetting;
import app.analytics5.InterceptTracker;
import app.analytics5.TrackerRegistry;
import app.analytics3.AnalyticsHub;
import tracker.DefaultTracker;
import app.ads2.AdsService;
import app.channels2.ChannelService;
import app.datetime.LocaleManager;
import app.deeplink.DeeplinkParser;
import app.endpoints.UrlProvider;
import io.reactivex.plugins.RxJavaPlugins;
import app.language.LanguageManager;
import app.livedata.ObservableStore;
import app.model3.MatchItem;
import app.rate.RateHandler;
import app.target.PageElement;

import com.google.android.gms.ads.MobileAds;
import com.fenvidor.smx.content.home.TabsConfig;
import com.fenvidor.smx.content.pushnotification.NotificationOpenBroadcastReceiver;
import com.lanravia.medal.BuildConfig;
import com.lanravia.nargeel.rtlizer.RtlListener;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.wonderpush.sdk.WonderPush;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.LocalBroadcastManager;

import ir.tapsell.sdk.Tapsell;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public abstract class App extends MultiDexApplication implements RtlListener {

    /**
     * New random UUID for each process start, set in onCreate and null before then.
     */
    private static String sessionId;

    /**
     * Starts as the application itself and is replaced by the latest context built in
     * createConfigurationContext.
     */
    private static Context context;
    private static App instance;
    private AppEnvironment appEnvironment;

    public static Context get() {
        return context;
    }

    public static App instance() {
        return instance;
    }

    /**
     * Throws NullPointerException if called before onCreate sets instance, and returns null until
     * the initializer has called setEnvironment.
     */
    public static AppEnvironment environment() {
        return instance.appEnvironment;
    }

    // Adds the default analytics implementation; subclasses may add more.
    protected void installAnalytics(List<TrackerRegistry> trackerRegistries) {
        trackerRegistries.add(new DefaultTracker());
    }

    /**
     * By default the builder receives null as the rate handler unless a subclass overrides this.
     */
    protected void installMarketAppRateHandler(Consumer<RateHandler> consumer) {
        consumer.accept(null);
    }

    /**
     * Each install hook receives a builder setter as its consumer; the subclass supplies its
     * implementation by calling accept, and nothing is passed to the builder if it never does.
     */
    protected abstract void installUriToElementAdapter(Consumer<Function<Uri, PageElement>> consumer);

    protected abstract void installStaticLinkProvider(Consumer<PrivacyTermsProvider> consumer);

    protected abstract void installFavoriteService(Consumer<ChannelService> consumer);

    protected abstract void installNavigationModel(Consumer<TabsConfig> consumer);

    protected abstract void installConstantsProvider(Consumer<UrlProvider> consumer);

    protected abstract void installAdService(Consumer<AdsService> consumer);

    protected abstract void installLanguage(LanguageManager.LanguageManagerBuilder languageManagerBuilder);

    /**
     * Receives the adapter captured from installUriToElementAdapter, or null if that hook did not
     * call its consumer before returning.
     */
    protected abstract void installDeepLinkTracker(Function<Uri, PageElement> builder, Consumer<DeeplinkParser> consumer);

    protected abstract void installMatchLiveData(Consumer<ObservableStore<MatchItem>> consumer);

    protected abstract void installHttpAnalytics(Consumer<InterceptTracker> consumer);

    public static final String LOG_TAG = "Mdl";

    static {
        // Registered when the class loads, so the handler is in place before onCreate runs any
        // RxJava code.
        RxJavaPlugins.setErrorHandler(App::handleError);
    }

    private boolean developerModeEnabled;

    public boolean isDeveloperModeEnabled() {
        return developerModeEnabled;
    }

    /**
     * Nothing in this class resets the flag, so once enabled it stays on for this instance.
     */
    public void enableDeveloperMode() {
        developerModeEnabled = true;
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        // Forces the selected language's locale onto the incoming configuration; this needs
        // appEnvironment and throws NullPointerException if called before setEnvironment has run.
        overrideConfiguration.setLocale(this.appEnvironment.language().getSelectedLanguage().locale());
        Context configurationContext = super.createConfigurationContext(overrideConfiguration);

        // Stores the new context statically and reinitializes LocaleManager, so later App.get
        // callers see the context with the chosen locale.
        com.fenvidor.smx.misc.platform.App.context = configurationContext;
        LocaleManager.initialize();

        return configurationContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs first so classes in secondary dex files can load during the rest
        // of startup.
        MultiDex.install(base);
        // Registers this application as the RTL utilities' listener, which later query isRtl and
        // configurationContext.
        RtlUtils.updateListener(this);
        super.attachBaseContext(base);
    }

    // Errors passed to the global handler are ignored.
    private static void handleError(Throwable throwable) throws Exception {

    }

    @Override
    public void onCreate() {
        // Static fields are set before any initialization so that the hooks and SDKs called below
        // can already use App.get and App.instance.
        com.fenvidor.smx.misc.platform.App.context = this;
        com.fenvidor.smx.misc.platform.App.instance = this;
        sessionId = UUID.randomUUID().toString();

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        Tapsell.initialize(this, "YOUR_TAPSELL_APP_KEY");
        // The server URL comes from the ServerSetting.KEY system property when it is set,
        // otherwise from the built-in default.
        PlatformInitializer.PlatformInitializerBuilder builder =
                new PlatformInitializer.PlatformInitializerBuilder()
                        .withServerUrl(System.getProperty(ServerSetting.KEY, "https://api.example/v8_2_0/"))
                        .debug(false)
                        .enableStetho(false)
                        .trackerConfig("referrer/index", BuildConfig.DEFAULT_REFERRER)
                        .tokenTrackerServer("user/fcm-token");


        // The subclass hook fills the language builder before build, so the built LanguageManager
        // carries its settings.
        LanguageManager.LanguageManagerBuilder languageManagerBuilder = LanguageManager.newBuilder();
        installLanguage(languageManagerBuilder);
        builder.withLanguage(languageManagerBuilder.build());

        installAdService(builder::withAdsService);
        installStaticLinkProvider(builder::withStaticLinkProvider);
        installFavoriteService(builder::withFavoriteSystem);
        installHttpAnalytics(builder::withHttpAnalytics);
        installNavigationModel(builder::withNavigationBarModel);
        installConstantsProvider(builder::withConstantsProvider);
        installMarketAppRateHandler(builder::marketRateHandler);

        // The AtomicReference is a mutable holder the lambda can write, letting the adapter given
        // to installUriToElementAdapter reach installDeepLinkTracker, which therefore has to run
        // after it.
        AtomicReference<Function<Uri, PageElement>> uriToElementAdapter = new AtomicReference<>();

        installUriToElementAdapter(reference -> {
            uriToElementAdapter.set(reference);
            builder.withUriToElementBuilder(reference);
        });
        installDeepLinkTracker(uriToElementAdapter.get(), builder::withDeepLinkTracker);

        configureAnalytics(builder);

        installMatchLiveData(builder::withMatchLiveDataSystem);

        // The environment arrives through the setEnvironment callback; super.onCreate and
        // LocaleManager.initialize run only after that.
        builder.build().initialize(instance, this::setEnvironment);
        super.onCreate();
        LocaleManager.initialize();
        registerBroadcastReceivers();

    }

    private void setEnvironment(AppEnvironment appEnvironment) {
        this.appEnvironment = appEnvironment;
    }

    private void registerBroadcastReceivers() {
        // Turn off the push SDK's logging
        WonderPush.setLogging(false);
        // A local broadcast receiver hears only broadcasts sent inside this process for this
        // action.
        LocalBroadcastManager.getInstance(this).registerReceiver(new NotificationOpenBroadcastReceiver(), new IntentFilter("wonderpushNotificationWillOpen"));
    }

    /**
     * Collects trackers from installAnalytics and adds them to one AnalyticsHub in list order; a
     * subclass override that skips super leaves DefaultTracker out.
     */
    private void configureAnalytics(PlatformInitializer.PlatformInitializerBuilder builder) {
        AnalyticsHub analyticsHub = new AnalyticsHub();

        List<TrackerRegistry> analyticsImplementations = new ArrayList<>();
        installAnalytics(analyticsImplementations);

        for (TrackerRegistry trackerRegistry : analyticsImplementations) {
            analyticsHub.addImplementation(trackerRegistry);
        }
        builder.withAnalytics(analyticsHub);
    }

    @Override
    public boolean isRtl() {
        // Reads the selected language through environment(), so it fails before initialization has
        // set the environment.
        return environment().language().getSelectedLanguage().rtl();
    }

    public static String getSessionId() {
        return sessionId;
    }

    @Override
    public Context configurationContext() {
        // Prefers the static configuration context, then the static instance, then this object, so
        // a context is returned even before onCreate.
        Context configurationContext;
        if(context != null)
            configurationContext = context;
        else if(instance != null)
            configurationContext = instance;
        else
            configurationContext = this;
        return configurationContext;
    }
}
