/*
 * Plugs this app's concrete services into the install hooks of the platform App base class. Each
 * hook passes an implementation to the consumer, list or builder the base hands in: analytics
 * registries, ads, a theme-dependent privacy and terms suffix, favorite syncing, bottom tabs,
 * deep-link resolution, URLs, the Farsi language, live match data and market rating. The
 * Uri-to-element function installed here has the same type as the resolver that
 * installDeepLinkTracker receives and wraps.
 */
package com.lanravia.medal.misc;

import java.util.function.Consumer;
import java.util.function.Function;

import app.analytics5.InterceptTracker;
import app.analytics5.TrackerRegistry;
import app.deeplink.DeepLinkResolver;
import app.deeplink.DeeplinkParser;
import app.deeplink.HomeTabDeeplinks;
import app.deeplink.PushDeeplinkHandler;
import app.endpoints.DefaultUrlProvider;
import app.endpoints.UrlProvider;
import app.language.AppLanguage;
import app.language.LanguageManager;
import app.livedata.LiveDataManager;
import app.livedata.ObservableStore;
import app.matchpush.MatchPushProcessor;
import app.push2.MatchPushNotification;
import app.model3.MatchItem;
import app.rate.RateHandler;
import app.rate.RateHandlerProvider;
import receiver.LiveDataReceiver;
import app.target.PageElement;
import app.ads2.AdsService;
import app.channels2.ChannelService;
import app.favorite.data.UserSyncController;
import analytics.AnalyticsProvider;
import ads3.AdUnitsProvider;

import android.net.Uri;

import com.fenvidor.smx.content.home.HomeTab;
import com.fenvidor.smx.content.home.TabsConfig;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.misc.platform.PrivacyTermsProvider;
import com.lanravia.medal.R;

import java.util.List;

public class MedalApp extends App {

    @Override
    protected void installAnalytics(List<TrackerRegistry> registries) {
        // Calls super first, so trackers registered by the base stay in the list and this provider
        // is added after them.
        super.installAnalytics(registries);
        registries.add(new AnalyticsProvider());
    }

    @Override
    protected void installAdService(Consumer<AdsService> consumer) {
        consumer.accept(new AdUnitsProvider());
    }

    @Override
    protected void installStaticLinkProvider(Consumer<PrivacyTermsProvider> provider) {
        provider.accept(new PrivacyTermsProvider() {
            @Override
            public String stringAppendedForPrivacyAndTermsAndCondition() {
                // The theme is checked each time the suffix is requested, giving "/dark" or
                // "/light".
                if (AppServices.ThemeManager.isDark()) {
                    return "/dark";
                }
                return "/light";
            }
        });
    }

    @Override
    protected void installFavoriteService(Consumer<ChannelService> consumer) {
        consumer.accept(new UserSyncController());
    }

    @Override
    protected void installNavigationModel(Consumer<TabsConfig> navModel) {
        // Five tabs are added in this builder order, and CAMPAIGN is the only one passed true.
        TabsConfig uiModel = TabsConfig.newBuilder(R.layout.m_bottom_navigation_bar_view)
                .withTab(HomeTab.MATCHES, false)
                .withTab(HomeTab.NEWS, false)
                .withTab(HomeTab.CAMPAIGN, true)
                .withTab(HomeTab.FAVORITE, false)
                .withTab(HomeTab.LEAGUES, false)
                .build();

        navModel.accept(uiModel);
    }

    @Override
    protected void installUriToElementAdapter(Consumer<Function<Uri, PageElement>> consumer) {
        // HomeTabDeeplinks serves as the function that maps a Uri to a PageElement.
        consumer.accept(new HomeTabDeeplinks());
    }

    @Override
    protected void installDeepLinkTracker(Function<Uri, PageElement> resolver, Consumer<DeeplinkParser> consumer) {
        // Combines a push deep-link handler bound to this application with the resolver function
        // it receives.
        consumer.accept(new DeepLinkResolver(new PushDeeplinkHandler(this), resolver));
    }

    @Override
    protected void installConstantsProvider(Consumer<UrlProvider> consumer) {
        consumer.accept(new DefaultUrlProvider());
    }

    @Override
    protected void installLanguage(LanguageManager.LanguageManagerBuilder builder) {
        // Farsi is the only language added, and it is passed true.
        builder.addLanguage(AppLanguage.FARSI, true);
    }

    @Override
    protected void installMatchLiveData(Consumer<ObservableStore<MatchItem>> consumer) {
        // Live match updates come from the shared LiveDataReceiver instance and are processed by a
        // MatchPushProcessor into a store of MatchItem objects.
        final ObservableStore<MatchItem> pusher = new LiveDataManager.Builder<MatchItem, MatchPushNotification, MatchPushProcessor>()
                .liveDataReceiver(LiveDataReceiver.INSTANCE)
                .liveDataMessageProcessor(new MatchPushProcessor())
                .build();
        consumer.accept(pusher);
    }

    @Override
    public void onTerminate() {
        // Only delegates to the base class.
        super.onTerminate();
    }

    @Override
    protected void installHttpAnalytics(Consumer<InterceptTracker> tracker) {
        // No HTTP analytics tracker is installed.
    }

    @Override
    protected void installMarketAppRateHandler(Consumer<RateHandler> rateHandler) {
        // Takes its handler from the Kotlin companion object's create().
        rateHandler.accept(RateHandlerProvider.Companion.create());
    }
}
