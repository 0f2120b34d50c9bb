/*
 * Implements every CoffinConfiguration callback as a no-op, leaving each configuration object as
 * constructed, so Coffin.start throws unless WebServiceConfiguration already holds a URL.
 */
package com.lanravia.coffin;

import flow.config.FlowConfiguration;
import flow.config.ThemeConfiguration;
import flow.config.WebServiceConfiguration;

public class DefaultConfiguration implements CoffinConfiguration {
    @Override
    public void configureWebService(WebServiceConfiguration configuration) {

    }

    @Override
    public void configureTheme(ThemeConfiguration configuration) {

    }

    @Override
    public void configureFlow(FlowConfiguration configuration) {

    }
}
