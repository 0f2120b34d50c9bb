package com.lanravia.coffin;

import flow.config.FlowConfiguration;
import flow.config.ThemeConfiguration;
import flow.config.WebServiceConfiguration;

/**
 * Coffin configuration interface. The application use this interface to customize
 * coffin ui and behaviours.
 *
 * @see FlowConfiguration
 * @see ThemeConfiguration
 * @see WebServiceConfiguration
 */
public interface CoffinConfiguration {
    /**
     * Coffin.start calls these hooks in this order: web service, then flow, then theme. Each hook
     * gets a freshly created object.
     */
    void configureWebService(WebServiceConfiguration configuration);

    void configureTheme(ThemeConfiguration configuration);

    void configureFlow(FlowConfiguration configuration);
}
