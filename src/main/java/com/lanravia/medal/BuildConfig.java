package com.lanravia.medal;

/**
 * Build constants of the app, written by hand in the form the Android build generates: the standard
 * fields plus the two custom ones the code reads (the hosts whose links open inside the app, and the
 * install referrer reported when the store gave none).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lanravia.medal";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 820;
    public static final String VERSION_NAME = "8.2.0";
    public static final String[] ACCEPTABLE_HOSTS = {"sportsapp.example", "ws.sportsapp.example", "ws.scoreapp.example", "rws.scoreapp.example"};
    public static final String DEFAULT_REFERRER = "utm_source=organic&utm_medium=organic";
}
