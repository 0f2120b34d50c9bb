package com.lorredex.push.config;

/**
 * Push server environment given to AdpPushClient.configureEnvironment. Any environment other than
 * PRODUCTION runs the client in development mode (AdpPushClient.setDevelopment).
 */
public enum Environment {
    SANDBOX,
    PRODUCTION
}
