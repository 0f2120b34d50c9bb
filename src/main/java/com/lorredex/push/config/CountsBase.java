package com.lorredex.push.config;

/**
 * Push configuration of one environment, as read from its JSON file: the app's id, API key and
 * credentials, the environment's name, and whether realtime messaging and push notifications are
 * on (both on unless the file says otherwise).
 */
public class CountsBase {
    private String appId;
    private String apiKey;
    private String username;
    private String password;
    private String environment;
    private boolean realtime = true;
    private boolean pushNotification = true;

    public String appId() {
        return appId;
    }

    public String apiKey() {
        return apiKey;
    }

    public String username() {
        return username;
    }

    public String password() {
        return password;
    }

    public String environment() {
        return environment;
    }

    public boolean realtime() {
        return realtime;
    }

    public boolean pushNotification() {
        return pushNotification;
    }
}
