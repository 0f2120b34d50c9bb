/*
 * Exposes a PlatformInitializer's collaborators through the AppEnvironment interface. Each getter
 * reads the initializer's field at call time instead of copying it, so the adapter stays tied to
 * that initializer. initialize creates one and hands it to its onReady callback once setup is
 * done.
 */
package com.fenvidor.smx.misc.platform;

import java.util.function.Function;

import android.net.Uri;

import app.ads2.AdsService;
import app.analytics5.TrackerRegistry;
import app.channels2.ChannelService;
import app.deeplink.DeeplinkParser;
import app.endpoints.UrlProvider;
import app.language.LanguageManager;
import app.livedata.ObservableStore;
import app.model3.MatchItem;
import app.rate.RateHandler;
import app.target.PageElement;
import com.fenvidor.smx.content.home.TabsConfig;
import theme.AppThemeProvider;

    /**
     * Package-private; it reads PlatformInitializer's package-private fields directly.
     */
    class PlatformConfigAdapter implements AppEnvironment {

        private final PlatformInitializer initializer;

        PlatformConfigAdapter(PlatformInitializer initializer) {
            this.initializer = initializer;
        }

        @Override
        public UrlProvider constantsProvider() {
            // Returns whatever the builder was given, which may be null if the matching setter was
            // never called.
            return initializer.constantsProvider;
        }

        @Override
        public LanguageManager language() {
            return initializer.language;
        }

        @Override
        public TrackerRegistry analytics() {
            return initializer.analytics;
        }

        @Override
        public AdsService adsService() {
            return initializer.adsService;
        }

        @Override
        public ChannelService favoriteService() {
            return initializer.favoriteService;
        }

        @Override
        public TabsConfig navigationBarModel() {
            return initializer.navigationBarModel;
        }

        @Override
        public Function<Uri, PageElement> uriToElementAdapter() {
            return initializer.uriToElementAdapter;
        }

        @Override
        public DeeplinkParser deepLinkTracker() {
            return initializer.deepLinkTracker;
        }

        @Override
        public ObservableStore<MatchItem> matchLiveDataSystem() {
            // This field is not final in PlatformInitializer, so a later reassignment there is
            // reflected here.
            return initializer.matchLiveDataSystem;
        }

        @Override
        public PrivacyTermsProvider staticLinkProvider() {
            return initializer.staticLinkProvider;
        }

        @Override
        public RateHandler marketRateHandler() {
            return initializer.marketRateHandler;
        }

        @Override
        public AppThemeProvider theme() {
            // Always returns null, so callers of theme() must cope with a null provider.
            return null;
        }
    }
