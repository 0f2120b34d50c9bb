/*
 * Read-only set of services that the platform initializer builds and hands to App through its
 * setEnvironment callback, and that other code reaches with App.environment(). Most of them
 * correspond to App's install hooks, through which subclasses pass implementations to the builder;
 * the theme provider has no such hook in App.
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

public interface AppEnvironment {
    Function<Uri, PageElement> uriToElementAdapter();
    TrackerRegistry analytics();

    PrivacyTermsProvider staticLinkProvider();

    ChannelService favoriteService();

    RateHandler marketRateHandler();

    AppThemeProvider theme();

    UrlProvider constantsProvider();

    TabsConfig navigationBarModel();

    AdsService adsService();

    LanguageManager language();

    DeeplinkParser deepLinkTracker();

    ObservableStore<MatchItem> matchLiveDataSystem();
}
