/*
 * Builds a launcher from an application's CoffinConfiguration and a host Activity or Fragment,
 * then opens CoffinActivity with it. Each start call creates new flow, web-service and theme
 * configuration objects and fills them through the application's callbacks. It then requires a
 * web-service URL and passes all three objects, with a log locale, to CoffinActivity.start.
 * Constructing an instance also stores the host's application context in a static field that
 * context() returns.
 */
package com.lanravia.coffin;

import flow.config.FlowConfiguration;
import flow.config.ThemeConfiguration;
import flow.config.WebServiceConfiguration;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.lanravia.coffin.mvp.core.CoffinActivity;

public class Coffin {


    public static final String LOG_TAG = "Coffin";
    public static final int DEFAULT_REQUEST_CODE = 687;
    public static final String EXTRA_APP_RESPONSE = "ExtraAppResponse";

    public static final int RESULT_OK = Activity.RESULT_OK;

    public static final int RESULT_CANCELED = Activity.RESULT_CANCELED;
    /**
     * Shared by all instances: each new Coffin overwrites it, and it stays null until the first
     * one is constructed.
     */
    private static Context appContext;

    private CoffinConfiguration configuration;
    private Activity activity;
    private Fragment fragment;

    private Coffin(Builder builder) {
        this.configuration = builder.configuration;
        this.activity = builder.activity;
        this.fragment = builder.fragment;
        initAppContext();
    }

    /**
     * Returns null if no Coffin has been constructed yet, or if the last one had neither host set.
     */
    public static Context context(){
        return Coffin.appContext;
    }

    /**
     * An activity takes precedence over a fragment, which matches the dispatch in start. The
     * fragment path needs an attached fragment; otherwise getContext returns null and the
     * constructor throws IllegalArgumentException, so build() fails.
     */
    private void initAppContext() {
        if (activity != null) {
            appContext = activity.getApplicationContext();
        } else if (fragment != null) {
            final Context host = fragment.getContext();
            if (host == null) throw new IllegalArgumentException("fragment has no host (context)");
            appContext = host.getApplicationContext();
        }
    }

    /**
     * Uses "en_US" as the log locale.
     */
    public void start() {
        start("en_US");
    }

    /**
     * The three configuration objects are created on every call, so nothing filled during an
     * earlier start carries over to the next one.
     */
    public void start(String logLocale) {

        final FlowConfiguration flowConfiguration = new FlowConfiguration();
        final WebServiceConfiguration webServiceConfiguration = new WebServiceConfiguration();
        final ThemeConfiguration themeConfiguration = new ThemeConfiguration();

        configuration.configureWebService(webServiceConfiguration);
        // This header is added after the application's web-service callback has run on the same
        // object.
        webServiceConfiguration.addExtraHeader("X-Coffin-Version", "1.5.8-beta-1");

        configuration.configureFlow(flowConfiguration);
        configuration.configureTheme(themeConfiguration);

        // Runs after the callbacks so it sees the URL the application set, and before any launch,
        // so a missing URL leaves no screen half-started.
        checkWebServiceUrl(webServiceConfiguration);

        // When both hosts are set the activity is used, as Builder.build warns.
        if (fragment != null && activity != null) {
            CoffinActivity.start(activity, flowConfiguration, webServiceConfiguration, themeConfiguration, logLocale);
        } else if (activity != null) {
            CoffinActivity.start(activity, flowConfiguration, webServiceConfiguration, themeConfiguration, logLocale);
        } else if (fragment != null) {
            CoffinActivity.start(fragment, flowConfiguration, webServiceConfiguration, themeConfiguration, logLocale);
        } else {
            throw new IllegalArgumentException("either fragment or activity must be set");
        }
    }


    private void checkWebServiceUrl(WebServiceConfiguration webServiceConfiguration) {
        if (webServiceConfiguration.getUrl() == null)
            throw new NullPointerException("Initiate URL is not set in the Web Service Configuration");
    }

    public static final class Builder {

        private CoffinConfiguration configuration;
        private Activity activity;
        private Fragment fragment;

        public Builder configuration(CoffinConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Despite its name, this overload stores the fragment host, so calling
         * activity(someFragment) selects the Fragment path.
         */
        public Builder activity(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        /**
         * Requires a configuration and at least one host, and throws NullPointerException
         * otherwise. Setting both hosts is allowed but logs a warning. The fragment-context check
         * in the Coffin constructor can still throw from here.
         */
        public Coffin build() {
            if (this.activity == null && this.fragment == null)
                throw new NullPointerException("Activity and Fragment is not set. Set one at least");
            if (this.configuration == null)
                throw new NullPointerException("Configuration not specified");

            if (this.activity != null && this.fragment != null) {
                Log.w(LOG_TAG, "both Fragment and Activity are set. " +
                        "Will use activity to start coffin");
            }
            return new Coffin(this);
        }
    }


}
