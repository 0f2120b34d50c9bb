/*
 * Configures and drives a singleton Android client for push messaging, realtime publish and
 * subscribe, event tracking and user attributes. configureEnvironment or init checks the
 * credentials, restores saved state from shared preferences and builds an HTTP adapter whose host
 * and port follow the secure and development flags. Login, guest registration and re-registration
 * store the user id and topics, then schedule a RegisterRunnable on a single-thread worker. The
 * device token returns through the EventBus as a TokenInfo event, and saveInstallation turns it
 * into an installation request that carries device, referrer and launch data. Publishing, tracking
 * and attribute calls check the disable and realtime switches, then use PushServiceManager topics
 * or installation requests. When no installation id is stored yet, they register event-bus
 * listeners instead of sending.
 */
package com.lorredex.push;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.CheckBox;

import com.lorredex.push.config.ConfigProvider;
import com.lorredex.push.config.Environment;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers share one instance, which init creates and get() returns. Most instance state mirrors
 * keys in the SDK's shared preferences, so it survives a process restart. The context, the
 * activity class and the notified-message buffer are static and shared by the whole process.
 */
public class AdpPushClient {

    public static final String TAG = AdpPushClient.class.getName();

    /**
     * This value is sent as appVersion on each installation record built by updateRegistration,
     * updateInstallation and getLocalInstallation.
     */
    public static final String SDK_VERSION = "3.1.3";

    public static final String ACTIVITY_KEY = "MainActivityClassName";

    private static final String GUEST_TAG = "CHABOK_GUEST";

    private static final String META_DATA = "__meta";

    /**
     * This is the upper bound for retryRegistrationBackoff. Once failed_tries passes 10, no
     * further retry is scheduled until _register resets the counter to 0.
     */
    private static final int TOTAL_RETRIES = 10;

    /**
     * This is a process-wide switch read by isDisabledSdk. While it is true, most operations
     * return at once, usually without calling their callback.
     */
    private static boolean disableSdk = false;

    /**
     * This is a manifest meta-data key. isEnabledRealtime only logs that it is no longer honoured
     * and never reads its value.
     */
    public static final String DISABLE_REALTIME = "com.lorredex.push.client.DISABLE_REALTIME";

    /**
     * This is a manifest meta-data key. The value "disable", in any letter case, makes
     * isBadgeEnabled return false, so launcher badges are not updated.
     */
    public static final String USE_BADGE_COUNT = "com.lorredex.push.client.BadgeCount";

    /**
     * This is a manifest meta-data key. If the app declares any meta-data at all, an absent value
     * or "enable" makes the show-only check further down return true.
     */
    public static final String SHOW_ONLY_CHABOK_NOTIFICATIONS = "com.lorredex.push.client.SHOW_ONLY_CHABOK_NOTIFICATIONS";

    /**
     * This is a manifest meta-data key. The value "disable", in any case, stops fetchAndSetAdId
     * from reading the advertising id.
     */
    public static final String ADVERTISING_ID_ENABLED = "com.lorredex.push.client.ADVERTISING_ID_ENABLED";

    public static final int PUSH_NOTIFICATION_UPDATE = 2;

    public static final String PUSH_MSG_RECEIVED_INTENT = "com.lorredex.push.client.MSGRECEIVE";

    public static final String PUSH_MSG_RECEIVED_TOPIC =
            "com.lorredex.push.client.MSGRECVD_TOPIC";

    public static final String PUSH_MSG_RECEIVED_MSG = "com.lorredex.push.client.MSGRECVD_MSGBODY";

    public static final String PUSH_DELIVERY_RECEIVED_INTENT =
            "com.lorredex.push.client.DLVRECEIVE";

    /**
     * Shared preferences key, which is used to store the application launch count.
     */
    public static final String APPLICATION_LAUNCH = "AppLaunched";

    /**
     * Shared preferences key, which is used to store the application launch timestamp.
     */
    public static final String APPLICATION_LAUNCH_TS = "AppLaunchTs";
    /**
     * Activity class opened from notifications by default.
     */
    private static Class activityClass;
    /**
     * Counts registration failures in a row and is shared by the whole process.
     * retryRegistrationBackoff increments it before it picks a delay, and _register sets it back
     * to 0.
     */
    static int failed_tries = 0;
    /**
     * Holds the application context for the process. setApplicationContext sets it and
     * sendInstallReferrer overwrites it. Almost every preference and system-service lookup in this
     * class goes through it.
     */
    static Context context;
    /**
     * This scheduler has a single thread, so the delayed RegisterRunnable from doRegister and the
     * RegisterTask retries run one after another, never at the same time.
     */
    private static final ScheduledExecutorService worker =
            Executors.newSingleThreadScheduledExecutor();
    /**
     * The null check in registerOnActivityLifeCycle guards this field, so the callbacks are
     * registered at most once per process even if setApplicationContext is called again.
     */
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Holds the install attribution source set by setDefaultTracker. saveInstallation sends it
     * only when it is not blank.
     */
    private static String defaultTracker;
    /**
     * Set by setSticky. While it is true, shouldBeSticky returns true whether or not Play Services
     * are supported.
     */
    private static boolean FORCE_STICKY = false;
    /**
     * Holds the ids of messages that already produced a notification; it is created with capacity
     * 200. validateAndPopulate reloads it from the "notifs" preference and addNotifiedMessage
     * writes it back, so duplicates are suppressed across restarts.
     */
    private static Collection<String> notifs = new RingBuffer<>(200);
    private static AdpPushClient pushClientInstance = null;
    public static String packageName;
    /**
     * Holds the notification extensions. It is a HashSet, so the order in which the handlers are
     * asked is not defined.
     */
    Set<NotificationHandler> handlers = new HashSet<>();
    /**
     * Holds the softReset argument of the most recent updateRegistration call.
     */
    boolean restartServiceState = false;
    boolean isFreshStart = false;
    boolean registeredOnce = false;
    /**
     * doRegister sets this flag while a registration is in flight. While it is true, doRegister
     * ignores repeat calls and _register queues a RegisterOnReadyListener instead of starting
     * again.
     */
    boolean registering = false;
    /**
     * Computed once in validateAndPopulate from a stored installation flag. It is sent as
     * newInstall with every installation save and update.
     */
    boolean isNewInstall = false;
    boolean isLaunched = false;
    /**
     * Weak, so a finished activity can still be garbage collected. The Play Services error dialog
     * and the screen-resolution lookup read it, and both are skipped when the reference is unset
     * or cleared.
     */
    WeakReference<Activity> currentActivity;
    org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
    /**
     * Keeps the callback passed to the latest _register call that got past the validity and
     * in-flight checks.
     */
    Callback<String> registerCallback;
    /**
     * Becomes true when a named user replaces a stored guest id, and guest registration sets it
     * back to false. saveInstallation sends it only when it is true.
     */
    boolean isLoggedIn = false;
    /**
     * The userHash login overloads set it and guest registration clears it to an empty string.
     * saveInstallation sends it only when it is not empty.
     */
    String userHash;
    /**
     * Holds the environment configuration set by configureEnvironment. While it is null,
     * isEnabledRealtime falls back to preferences and isEnabledPushNotification returns false.
     */
    private com.lorredex.push.config.CountsBase config;
    /**
     * Maps each setting name to its sound and alert values. It is saved as JSON under the
     * "notificationSettings" preference and reloaded in validateAndPopulate.
     */
    private JSONObject notificationSettings;
    /**
     * Holds the full attribute map last passed to saveUserAttributes. Installation saves and
     * updates attach it whenever it is not empty.
     */
    private HashMap<String, Object> userInfo = new HashMap<>();
    /**
     * The first-seen time in milliseconds. It is written to preferences only once, when no value
     * is stored yet.
     */
    private long installDate;
    /**
     * updateLaunchStats fills it with the previous launch time before it writes the new one. It is
     * -1 on the first launch and 0 until that method runs; callers send it only when it is
     * positive.
     */
    private long lastLaunchTime;
    /**
     * Holds the subscribed topics in their stored form: public names keep the "public/" prefix and
     * private names lose theirs. It starts as {"default"}, and unregister resets it to that.
     */
    private String[] channels = new String[]{"default"};
    /**
     * Defaults to true and changes only through the private setSecure. It selects https and port
     * ":4443" in initializeAdapter.
     */
    private boolean useSecure = true;
    /**
     * initializeAdapter overwrites it from the "useDev" preference, which defaults to true when
     * absent.
     */
    private boolean useDev = true;
    /**
     * Supplies queued event data, which is attached as eventData to installation saves and updates
     * whenever it is not null.
     */
    private CommunicateFallbackMachine communicateFallbackMachine = CommunicateFallbackMachine.getInstance();

    private AdpPushClient(String appId, String apiKey, String username, String password) {
        Log.i(TAG, "Creating a new AdpPushClient instance");
        try {
            // Make sure AsyncTask is loaded
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
        }

        // Marks this instance as created in the current process; isFreshStart() reads it.
        isFreshStart = true;

        // This call must come first. It throws when no context, username, password or appId is
        // given, and it sets appId, which initializeAdapter at the end of the constructor reads.
        validateAndPopulate(appId, apiKey, username, password);

        // Subscribes this instance to its own @Subscribe handlers, so IntentHolder and TokenInfo
        // events reach onEvent.
        eventBus.register(this);

        // The stored flag is inverted: it is set to true when the check fails.
        // isPlayServicesSupported negates it again, so callers see the plain meaning.
        if (!checkPlayServices()) {
            PrefsHelper.setIsSupportPlayServices(getApplicationContext(), true);
            Log.w(TAG, "No valid Google Play Services found.");
        } else {
            PrefsHelper.setIsSupportPlayServices(getApplicationContext(), false);
        }

        // On devices from the listed manufacturers, when a sticky service is needed, this posts
        // PROTECTED_GRANT_NEEDED for event-bus listeners.
        if (shouldBeSticky() && hasProtectedAppSupport()) {
            eventBus.post(AppState.PROTECTED_GRANT_NEEDED);
        }

        // The foreground manager is assigned here. UserProperties then receives its visibility
        // changes for the life of the instance.
        foreground = ForegroundManager.get(getApplicationContext());
        foreground.addListener(new UserProperties(this));
        // This runs last because it needs appId from validateAndPopulate and the saved useDev
        // flag.
        initializeAdapter();
    }

    /**
     * Sets log level for AdpPush.
     *
     * @param logLevel the log level
     */
    public static void setLogLevel(LogLevel logLevel) {
        PushLogger.setLogLevel(logLevel);
    }

    /**
     * Sets the application context.
     *
     * @param appContext the app context
     */
    public static void setApplicationContext(Context appContext) {
        PushLogger.d(TAG, "setApplicationContext is called with context = " + appContext);
        // Uses the context as passed when it has no application context. Otherwise it keeps the
        // application context, so no activity is held statically.
        if (appContext.getApplicationContext() == null) {
            context = appContext;
        } else {
            context = appContext.getApplicationContext();
        }

        // Activity lifecycle callbacks can only be registered on an Application, so a plain
        // Context skips this step.
        if (context instanceof Application) {
            registerOnActivityLifeCycle((Application) context);
        }

        // Found from the package's launcher intent. It stays null when the package has no launch
        // activity, and setActivityClass can override it later.
        activityClass = getActivityClass(context);
    }

    private static void registerOnActivityLifeCycle(Application app) {
        try {
            // The static field makes this idempotent: a second setApplicationContext call does not
            // register a second LeagueProgress.
            if (lifecycleCallbacks == null) {
                lifecycleCallbacks = new LeagueProgress();
                app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        } catch (Exception e) {
            PushLogger.e(TAG, "can not register activity life cycle listener", e);
        }
    }

    /**
     * Gets activity class.
     *
     * @param context the context
     * @return the activity class
     */
    static Class getActivityClass(Context context) {
        // Any failure is caught and gives null after a warning. A package without a launch intent,
        // for example, makes getLaunchIntentForPackage return null and the chained calls throw.
        try {
            return Class.forName(context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG,
                    "Could not find main activity class. Please before calling Chabok init method call AdpPushClient.setActivityClass(MainActivity.getClass())");
        }
        return null;
    }

    /**
     * Use {@linkplain AdpPushClient#configureEnvironment(Environment)} instead
     */
    @Deprecated
    public static AdpPushClient init(Context appContext, Class activityClass, String appId,
                                     String apiKey, String username, String password) {
        // This is double-checked locking. Only the first call builds the instance; later calls
        // return it and ignore their arguments.
        if (pushClientInstance == null) {
            synchronized (AdpPushClient.class) {
                if (pushClientInstance == null) {
                    // A context that is already set wins over appContext.
                    if (context == null) {
                        setApplicationContext(appContext);
                    }
                    packageName = context.getPackageName();
                    pushClientInstance = new AdpPushClient(appId, apiKey, username, password);
                    // Posted only after the constructor returns and the field is assigned, so
                    // INITIALIZED listeners can call get() safely.
                    org.greenrobot.eventbus.EventBus.getDefault().post(AppState.INITIALIZED);
                }
            }
        }
        return pushClientInstance;
    }

    private static AdpPushClient init(String appId, String apiKey, String username,
                                      String password) {
        // Passes the static context and activity class, so setApplicationContext must already have
        // run.
        return init(context, activityClass, appId, apiKey, username, password);
    }

    /**
     * Sets disable sdk.
     *
     * @param disable the disable
     */
    public static void setDisableSdk(boolean disable) {
        // Takes effect for every later call because it is a static flag. Calls already past their
        // isDisabledSdk check are not stopped.
        disableSdk = disable;
        if (disableSdk) {
            PushLogger.w(TAG, "Chabok has been disabled.");
        }
    }

    /**
     * Is disabled sdk boolean.
     *
     * @return the boolean
     */
    public static boolean isDisabledSdk() {
        // Logs a warning on every call while the SDK is disabled, so frequent callers log again
        // and again.
        if (disableSdk) {
            PushLogger.w(TAG, "Chabok has been disabled by calling setDisableSdk(boolean) method.");
            return true;
        }
        return false;
    }

    /**
     * Get AdpPush.
     *
     * @return the push client
     */
    public static synchronized AdpPushClient get() {
        if (pushClientInstance != null) {
            return pushClientInstance;
        }
        // Thrown until init has created the instance, usually through configureEnvironment.
        throw new IllegalStateException(
                "AdpPushClient not initialized, Make sure to call AdpPushClient.configureEnvironment(Environment) in onCreate() method of your Application class. Please see http://bit.ly/32x1Tsn");
    }

    /**
     * Gets context.
     *
     * @return the context
     */
    public static Context getContext() {
        return context;
    }

    static boolean hasNotified(String msgId) {
        // Checks whether a message id is already in the notified buffer. notifyNewMessage uses
        // this to skip duplicates.
        return notifs.contains(msgId);
    }

    private void initializeAdapter() {
        // Chooses the API URL, socket host and port from useSecure and useDev. Secure
        // non-development mode uses https on 443 with port ":4443". Plain mode uses http on 80
        // with ":1880". Development mode replaces the host with the sandbox host, keeping ":4443"
        // when secure and ":1880" when not.
        String url = "http://" + PushConstants.serverHost + ":80/api/";
        String host = PushConstants.serverHost;

        useDev = getSharedPreferences().getBoolean("useDev", true);

        String port;
        if (useSecure) {
            String subDomain = "";
            // Special app ids get no subdomain. Any other id keeps the part before "-demo" plus a
            // dot: "shop-demo" becomes "shop.", and "shop" also becomes "shop.".
            if (!appId.equalsIgnoreCase("chabok-demo") && !appId
                    .equalsIgnoreCase("adp-nms-push")
                    && !appId.equalsIgnoreCase("chabok-demo")) {
                subDomain = appId.split("-demo")[0] + ".";
            }

            url = "https://" + subDomain + PushConstants.serverHost + ":443/api/";
            host = subDomain + PushConstants.serverHost;
            port = ":4443";
        } else {
            port = ":1880";
        }

        if (useDev) {
            url = "http://sandbox.push.example:80/api/";
            port = ":1880";
            host = "sandbox.push.example";
        }

        // This check comes after the useDev branch, so secure development mode ends on the https
        // sandbox URL with ":4443".
        if (useDev && useSecure) {
            url = "https://sandbox.push.example:443/api/";
            port = ":4443";
            host = "sandbox.push.example";
        }

        // The port is stored with its leading colon and is separate from the API URL's port. The
        // host, port and scheme are stored for code that later reads them from preferences.
        getSharedPreferences().edit()
                .putString("host", host)
                .putString("port", port)
                .putBoolean("useSecure", useSecure)
                .apply();

        // A new adapter is built on every call, so setDevelopment, setSecure and doRegister each
        // replace the one in use.
        adapter = new ResponseData.Adapter(getApplicationContext(), url);
        adapter.setAccessToken(apiKey);
    }

    private void validateAndPopulate(String appId, String apiKey, String username, String password) {
        if (context == null) {
            throw new IllegalArgumentException(
                    "No Context passed, Please call AdpPushClient.setApplicationContext(getApplicationContext()) method before Chabok init method.");
        }

        // The username is saved before the password is checked. A call with a null password
        // therefore still overwrites the stored username before it throws.
        if (username == null) {
            throw new IllegalArgumentException("Please provide your username");
        }

        PrefsHelper.setUsername(getApplicationContext(), username);
        if (password == null) {
            throw new IllegalArgumentException("Please provide your password");
        }

        PrefsHelper.setPassword(getApplicationContext(), password);
        if (appId == null) {
            throw new IllegalArgumentException("Pleas provide your application ID");
        } else {
            // Anything after the first slash is dropped. "abc/123" becomes "abc" and logs a
            // notice; "abc/1/2" also becomes "abc", but without the notice.
            String[] ids = appId.split("/");
            if (ids.length > 1) {
                appId = ids[0];
                if (ids.length == 2) {
                    PushLogger.i(PushLogger.TAG, "SenderId is removed from Chabok SDK v3.0.0. Remove it from appId.");
                }
            }
        }

        this.apiKey = apiKey;
        this.appId = appId;
        PrefsHelper.setAppId(getApplicationContext(), this.appId);

        // Restore previous channels
        Set<String> channels = PrefsHelper.getTopics(getApplicationContext(),
                new HashSet<>(Arrays.asList(this.channels)));
        // Restores the saved topics, using {"default"} as the fallback set when none are stored.
        this.channels = channels.toArray(new String[channels.size()]);

        String jsonNotificationSettings = getSharedPreferences()
                .getString("notificationSettings", null);
        // A corrupt saved value is logged and leaves notificationSettings null.
        if (jsonNotificationSettings != null) {
            try {
                notificationSettings = new JSONObject(jsonNotificationSettings);
            } catch (JSONException e) {
                PushLogger.e(TAG, e.getMessage(), e);
            }
        }

        Set<String> messages = getSharedPreferences().getStringSet("notifs",
                null);
        // Reloads the notified ids so messages already shown before a restart are not shown again.
        if (messages != null) {
            notifs.addAll(messages);
        }

        isNewInstall = !getSharedPreferences().getBoolean("chabokInstallation", false);
        installDate = getSharedPreferences().getLong("installDate", -1);
        // -1 means no date is stored yet. The current time is saved once and reused on later
        // starts.
        if (installDate == -1) {
            long currentTime = System.currentTimeMillis();
            getSharedPreferences().edit().putLong("installDate", currentTime).apply();
            installDate = currentTime;
        }
    }

    final void resetBackgroundTimer() {
        // Cancels the alarm set by startBackgroundTimer. The cancel matches because
        // getBackgroundIntent builds an equal PendingIntent: the same component, action and
        // request code 0.
        AlarmManager manager = (AlarmManager) getApplicationContext()
                .getSystemService(Context.ALARM_SERVICE);
        if (manager == null) {
            return;
        }
        manager.cancel(getBackgroundIntent());
    }

    final void startBackgroundTimer() {
        AlarmManager manager = (AlarmManager) getApplicationContext()
                .getSystemService(Context.ALARM_SERVICE);
        if (manager == null) {
            return;
        }
        PendingIntent pendingIntent = getBackgroundIntent();
        // 170000 ms is 170 seconds, counted on the elapsed-realtime clock, which keeps running
        // while the device sleeps.
        final long backgroundTimer = 170000L;
        // Before KitKat, set fires at the exact time. From KitKat on, set may be batched, so
        // setExact keeps the 170-second deadline.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + backgroundTimer, pendingIntent);
        } else {
            manager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + backgroundTimer, pendingIntent);
        }
    }

    private PendingIntent getBackgroundIntent() {
        // The explicit class and the fixed action let PushService tell this alarm apart, and make
        // each call produce a matching PendingIntent.
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), PushService.class);
        intent.setAction("BackgroundTimeExceeded");

        return PendingIntent.getService(getApplicationContext(), 0, intent, 0);
    }

    @SuppressWarnings("unused")
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(IntentHolder event) {
        Log.w(TAG, "New GCM message (foreground:" + isForeground() + "): "
                + event.getIntent().getExtras());
        // GCM intents are handled only in the background; in the foreground the message is dropped
        // here.
        if (isForeground()) {
            Log.w(TAG, "How is this happening...!? we are in foreground, so ignore GCM message");
            return;
        }
        // The duplicate check's boolean result goes to IntentEventCallback, which gets this client
        // and the original event.
        isReceivedMessage(event.getIntent().getExtras().getString("messageId"),
                new IntentEventCallback(this, this, event));
    }

    /**
     * Publish is a nice API to send a new message to other devices or other clients of
     * the same device based on what target is selected.
     *
     * @param callback the callback
     */
    public void publish(PushMessage pushMessage, Callback callback) {
        // The disabled and realtime-off returns do not call the callback. Only the slash check
        // below reports a failure.
        if (isDisabledSdk()) {
            return;
        }
        if (!isEnabledRealtime()) {
            return;
        }

        String user = pushMessage.getUser();
        String channel = pushMessage.getChannel();

        // A slash in the user or channel would add extra topic levels, so the message is rejected
        // before it reaches PushServiceManager.
        if (user.contains("/") || channel.contains("/")) {
            if (callback != null) {
                callback.onFailure(new Throwable("Channel or user should not contain slashes"));
            }
            return;
        }

        PushServiceManager.getInstance(getApplicationContext()).publish(pushMessage, callback);
    }

    /**
     * Publish is a nice API to send a new message to other devices or other clients of
     * the same device based on what target is selected.
     *
     * @param channel  which devices should receive the message
     * @param body     What is the body of the message to be sent
     */
    public void publish(String channel, String body, Callback callback) {
        if (isDisabledSdk()) {
            return;
        }
        if (!isEnabledRealtime()) {
            return;
        }

        if (channel.contains("/")) {
            if (callback != null) {
                callback.onFailure(new Throwable("Channel should not contain slashes"));
            }
            return;
        }

        // Builds a message with a random UUID id and the current time. No user is set, unlike the
        // four-argument overload.
        PushMessage pushMessage = new PushMessage();
        pushMessage.setId(UUID.randomUUID().toString());
        pushMessage.setCreatedAt(System.currentTimeMillis());
        pushMessage.setBody(body);
        pushMessage.setChannel(channel);

        PushServiceManager.getInstance(getApplicationContext()).publish(pushMessage, callback);
    }

    /**
     * Publish is a nice API to send a new message to other devices or other clients of
     * the same device based on what target is selected.
     *
     * @param user     the user
     * @param channel  which devices should receive the message
     * @param body     What is the body of the message to be sent
     */
    public void publish(String user, String channel, String body, Callback callback) {
        if (isDisabledSdk()) {
            return;
        }
        if (!isEnabledRealtime()) {
            return;
        }

        // Either value containing "/" fails the call through the callback, when one is given, and
        // nothing is sent.
        if (channel.contains("/") || user.contains("/")) {
            if (callback != null) {
                callback.onFailure(new Throwable("Channel or user should not contain slashes"));
            }
            return;
        }

        PushMessage pushMessage = new PushMessage();
        pushMessage.setId(UUID.randomUUID().toString());
        pushMessage.setCreatedAt(System.currentTimeMillis());
        pushMessage.setBody(body);
        pushMessage.setChannel(channel);
        pushMessage.setUser(user);

        PushServiceManager.getInstance(getApplicationContext()).publish(pushMessage, callback);
    }

    /**
     * Sends an event whose data is only the current timestamp. channelId becomes the id part of
     * the topic. Unlike publishEvent, it does not check the realtime switch.
     */
    void publishMessageEvent(String eventName, String channelId) {
        if (isDisabledSdk()) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("ts", System.currentTimeMillis());
            emit(EventType.event, eventName, channelId, data, true, false);
        } catch (Exception e) {
            Log.e(TAG, "Couldnt publish message event " + channelId, e);
        }
    }

    /**
     * Publish event.
     * Note: That You Must subscribe to this event to get this data from Chabok platform
     *
     * @param eventName the event name
     * @param data      the event data
     */
    public void publishEvent(String eventName, JSONObject data) {
        // Defaults to a preserved file and normal priority.
        publishEvent(eventName, data, true, false);
    }

    /**
     * Publish event.
     * Note: That You Must subscribe to this event to get this data from Chabok platform to
     * receive it
     *
     * @param eventName        the event name
     * @param data             the event data
     * @param hasPreservedFile the has preserved file
     */
    public void publishEvent(String eventName, JSONObject data, boolean hasPreservedFile) {
        publishEvent(eventName, data, hasPreservedFile, false);
    }

    /**
     * Publish event.
     * Note: That You Must subscribe to this event to get this data from Chabok platform to
     * receive it
     *
     * @param eventName        the event name
     * @param data             the event data
     * @param hasPreservedFile the has preserved file
     * @param hasPriority      whether the event has priority
     */
    public void publishEvent(String eventName, JSONObject data, boolean hasPreservedFile,
                             boolean hasPriority) {
        // Does nothing while the SDK is disabled or realtime is off, or when the name is empty or
        // the data is null. None of these cases calls a callback.
        if (isDisabledSdk()) {
            return;
        }
        if (!isEnabledRealtime()) {
            return;
        }

        if (eventName == null || eventName.isEmpty()) {
            PushLogger.e(TAG, "eventName parameter is null. Please, provide an eventName");
            return;
        }
        if (data == null) {
            PushLogger.e(TAG, "data parameter is null. Please, provide a data");
            return;
        }
        JSONObject dataCacheObject = new JSONObject();
        try {
            // Only the "matchUserFeedback" event for two fixed app ids takes the raw path, as
            // "geo" does.
            final boolean matchFeedback =
                    eventName.contentEquals("matchUserFeedback") && (get().getAppId()
                            .contentEquals("90-dev") ||
                            get().getAppId().contentEquals("90-demo"));
            // Most events are wrapped: {"id":uuid,"createdAt":ms,"data":data}. For "geo" and the
            // matched feedback event, id and createdAt are written into the caller's own data
            // object, which is then sent unwrapped.
            if (!eventName.contentEquals("geo") && !matchFeedback) {
                dataCacheObject.put("id", UUID.randomUUID().toString());
                dataCacheObject.put("createdAt", System.currentTimeMillis());
                if (data != null) {
                    dataCacheObject.put("data", data);
                }
            } else {
                data.put("id", UUID.randomUUID().toString());
                data.put("createdAt", System.currentTimeMillis());

                dataCacheObject = data;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no installation id yet, a ConnectedEventSender holding the prepared payload and
        // flags is registered on the event bus, and nothing is emitted now.
        if (getInstallationId() == null) {
            eventBus.register(
                    new ConnectedEventSender(this, eventName, dataCacheObject, hasPreservedFile,
                            hasPriority));
            return;
        }

        PushLogger.d(TAG, "publishEvent: sending data" + ", event: " + eventName);
        emit(EventType.event, eventName, getInstallationId(), dataCacheObject, hasPreservedFile,
                hasPriority);
    }

    /**
     * Publish event in background.
     *
     * @param eventName the event name
     * @param data      the event data
     */
    public void publishBackground(String eventName, JSONObject data) {
        // Unlike publishEvent, this skips the realtime check. It hands the payload to the event
        // bus as an ApiResult instead of calling emit.
        if (isDisabledSdk()) {
            return;
        }

        if (eventName == null || eventName.isEmpty()) {
            PushLogger.e(TAG, "eventName parameter is null. Please, provide an eventName");
            return;
        }
        if (data == null) {
            PushLogger.e(TAG, "data parameter is null. Please, provide a data");
            return;
        }

        JSONObject cacheObject = new JSONObject();
        JSONObject dataObj = new JSONObject();
        try {
            // A "geo" event is modified in place, while other data is nested under "data". Both
            // forms then get eventName, id and createdAt, and are wrapped as
            // {"type":3,"data":...}.
            if (eventName.equals("geo")) {
                dataObj = data;
            } else {
                dataObj.put("data", data);
            }
            dataObj.put("eventName", eventName);

            dataObj.put("id", UUID.randomUUID().toString());
            dataObj.put("createdAt", System.currentTimeMillis());

            cacheObject.put("type", 3);
            cacheObject.put("data", dataObj);

            ApiResult result = new ApiResult(cacheObject, ChabokEvent2.PublishInBackground);
            eventBus.post(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void emit(EventType eventType, String key, String id, JSONObject data,
                    boolean hasPreservedFile, boolean hasPriority) {
        // A null payload is sent as an empty body, and the debug log is skipped.
        String body = data == null ? "" : data.toString();

        if (data != null) {
            PushLogger.d(TAG, "emit: data: " + body + " , subject: " + id);
        }
        PushServiceManager instance = PushServiceManager.getInstance(getApplicationContext());
        String topic;
        switch (eventType) {
            case track:
                // Track topics are built here: appId "shop", key "purchase" and id "inst1" give
                // "app/shop/track/purchase/inst1". Event and any other types use
                // PushServiceManager.buildEventTopic.
                topic = "app/" + instance.appId + "/track/" + key + "/" + id;
                break;
            case event:
                topic = instance.buildEventTopic(key, id);
                break;
            default:
                topic = instance.buildEventTopic(key, id);
        }
        // publishSafely receives the preserved-file and priority flags unchanged, with a
        // ProfileImpl bound to the same manager.
        instance.publishSafely(topic, body, hasPreservedFile, hasPriority, new ProfileImpl(instance));
    }

    private void isReceivedMessage(String messageId, Callback callback) {
        // Makes sure the manager singleton exists before its static duplicate check runs.
        PushServiceManager.getInstance(getApplicationContext());
        callback.onSuccess(PushServiceManager.isDuplicateMessage(messageId));
    }

    /**
     * Get the current agent's connection status (connecting, connected or closed).
     *
     * @param callback the callback
     */
    public void getStatus(Callback<ConnectionStatus> callback) {
        // A PushService that is not running counts as DISCONNECTED without asking the manager.
        // Otherwise the manager's live status is passed on.
        if (!PushService.isRunning(getApplicationContext())) {
            callback.onSuccess(ConnectionStatus.DISCONNECTED);
        } else {
            callback.onSuccess(PushServiceManager.getInstance(getApplicationContext()).getStatus());
        }
    }

    /**
     * Set allow alert for show dialog not support GCM.
     *
     * @param enable true, mean enable show dialog
     */
    @SuppressWarnings("WeakerAccess")
    public void setEnableAlertForNotSupportingGcm(boolean enable) {
        // The value is read by isEnabledAlertForNotSupportingGcm, which defaults to true. It
        // decides whether checkPlayServices may show its error dialog.
        getSharedPreferences().edit()
                .putBoolean("CHK_SHOW_DIALOG_FOR_NOT_SUPPORT_GCM", enable)
                .apply();
    }

    /**
     * is enable alert for show dialog not support GCM.
     */
    private boolean isEnabledAlertForNotSupportingGcm() {
        return getSharedPreferences().getBoolean("CHK_SHOW_DIALOG_FOR_NOT_SUPPORT_GCM", true);
    }

    public void subscribe(final String channelName, final Callback callback) {
        subscribe(channelName, false, callback);
    }

    /**
     * Subscribe.
     *
     * @param channelName the channel name
     * @param callback    the callback
     */
    public void subscribe(final String channelName, boolean isSystem, final Callback callback) {
        if (isDisabledSdk()) {
            return;
        }
        if (!isEnabledRealtime()) {
            return;
        }
        // System channels skip the local topic list, the installation update and the Firebase
        // topic, but still get a notification channel and a server subscription.
        if (!isSystem) {
            // Names are stored in the old form: "news" is stored as "public/news", and
            // "private/alerts" as "alerts".
            Set<String> channels = new HashSet<>(Arrays.asList(this.channels));
            channels.add(convertChannelName2OldConvention(channelName));

            PrefsHelper.setTopics(getApplicationContext(), channels);
            this.channels = channels.toArray(new String[channels.size()]);
            // An empty map still sends the full installation, including the changed subscriptions.
            updateInstallation(new HashMap<String, Object>());

            // The condition is true for any name that does not start with "private/", so public
            // and plain names also join the Firebase topic.
            if (channelName.startsWith("public/") || !channelName.startsWith(
                    "private/")) {
                ChabokFirebaseMessaging.subscribe(channelName);
            }
        }

        // Runs only from API 24 (N). createNotificationChannel itself does nothing below API 26
        // apart from logging.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            if (!hasNotificationChannel(channelName)) {
                createNotificationChannel(channelName,
                        ChabokFirebaseMessaging.getChannelDisplayName(channelName),
                        NotificationManager.IMPORTANCE_DEFAULT);
            }
        }

        PushServiceManager.getInstance(getApplicationContext())
                .subscribe(channelName, isSystem, callback);
    }

    private String convertChannelName2OldConvention(String channelName) {
        // For example, "private/x" becomes "x", "public/x" stays "public/x", and a plain "x"
        // becomes "public/x".
        if (channelName.startsWith("private/")) {
            channelName = channelName.substring(channelName.indexOf("/") + 1);
        } else if (!channelName.startsWith("public/")) {
            channelName = "public/" + channelName;
        }
        return channelName;
    }

    /**
     * Unsubscribe.
     *
     * @param channelName which channel name
     * @param callback    the callback
     */
    public void unsubscribe(final String channelName, final Callback callback) {
        if (isDisabledSdk()) {
            return;
        }
        if (!isEnabledRealtime()) {
            return;
        }

        // The local topic list, the installation and the Firebase topic change before the
        // connection check. A "Not Connected" failure still leaves the channel removed locally.
        Set<String> channels = new HashSet<>(Arrays.asList(this.channels));
        channels.remove(convertChannelName2OldConvention(channelName));

        PrefsHelper.setTopics(getApplicationContext(), channels);
        this.channels = channels.toArray(new String[channels.size()]);
        updateInstallation(new HashMap<String, Object>());

        if (channelName.startsWith("public/") || !channelName.startsWith(
                "private/")) {
            ChabokFirebaseMessaging.unsubscribe(channelName);
        }

        if (hasNotificationChannel(channelName)) {
            deleteNotificationChannel(channelName);
        }

        // Allow unsubscription only if there is a connection
        PushServiceManager instance = PushServiceManager.getInstance(getApplicationContext());
        // Locks on the manager class so the connected check and the start of the unsubscribe task
        // happen together. The callback must not be null here, because onFailure is called on it
        // directly.
        synchronized (PushServiceManager.class) {
            if (!instance.isConnected()) {
                PushLogger.w(PushServiceManager.TAG, "No Connection or not connected, How to unsub?");
                callback.onFailure(new Exception("Not Connected"));
                return;
            }

            String topic = instance.resolveTopic(channelName);
            // resolveTopic maps the channel name to the server topic, and the task runs on the
            // shared AsyncTask pool.
            new UnsubscribeTask(instance, topic, callback).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
        }
    }

    /**
     * Update Notification Settings to modify notification behaviour
     */
    @SuppressWarnings("unused")
    public void updateNotificationSettings(String name, String audio, boolean enabled) {
        // Replaces the entry for this name with {"sound":audio,"alert":enabled} and saves the
        // whole object. It then sends every setting, not just the changed one, in an installation
        // update.
        if (notificationSettings == null) {
            notificationSettings = new JSONObject();
        }

        JSONObject settings = new JSONObject();
        notificationSettings.remove(name);

        try {
            settings.put("sound", audio);
            settings.put("alert", enabled);

            notificationSettings.put(name, settings);
            getSharedPreferences().edit()
                    .putString("notificationSettings", notificationSettings.toString())
                    .apply();

            HashMap<String, Object> data = new HashMap<>();
            HashMap<String, HashMap> map = getNotificationSettings();
            if (map != null) {
                data.put("notificationSettings", map);
            }

            updateInstallation(data);
        } catch (JSONException e) {
            PushLogger.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * add listener.
     *
     * @param object the listener
     */
    @SuppressWarnings("WeakerAccess")
    public AdpPushClient addListener(Object object) {
        // Registering an object twice is skipped, so addListener can be called repeatedly.
        if (!eventBus.isRegistered(object)) {
            eventBus.register(object);
        }
        return this;
    }

    /**
     * notify object.
     *
     * @param object the listener
     */
    @SuppressWarnings("WeakerAccess")
    public AdpPushClient notify(Object object) {
        if (eventBus != null) {
            eventBus.post(object);
        }
        return this;
    }

    /**
     * remove listener.
     *
     * @param object the listener
     */
    @SuppressWarnings("unused")
    public AdpPushClient removeListener(Object object) {
        if (eventBus.isRegistered(object)) {
            eventBus.unregister(object);
        }
        return this;
    }

    public AdpPushClient setPushListener(Object object) {
        return addListener(object);
    }

    public AdpPushClient removePushListener(Object object) {
        return removeListener(object);
    }

    /**
     * Holds the user id in memory, set by _register. It is separate from the preference copy read
     * by getUserId. reRegister records its current value as the reregisteredFrom value.
     */
    String userId;

    /**
     * Register client.
     *
     * @param userId the user id
     */
    private AdpPushClient register(String userId) {
        return register(userId, new String[]{}, null);
    }

    /**
     * Register client.
     * With callback for get data from Chabok server
     *
     * @param userId   the user id
     * @param callback the callback
     */
    private AdpPushClient register(String userId, Callback<String> callback) {
        return register(userId, new String[]{}, callback);
    }

    /**
     * Register client.
     * With callback for get data from Chabok server
     *
     * @param userId   the user id
     * @param topics   the topics
     * @param callback the callback
     */
    @SuppressWarnings("WeakerAccess")
    private AdpPushClient register(String userId, String[] topics, Callback<String> callback) {
        if (isDisabledSdk()) {
            return pushClientInstance;
        }

        // The literal text "null" is rejected along with blank ids. The callback, when one is
        // given, gets an IllegalArgumentException.
        if (userId == null || userId.trim().equals("") || userId.trim().equals("null")) {
            PushLogger.e(TAG, "Please provide a user ID to register with Example server: " + userId);
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException(
                        "Please provide a user ID to register with Example server: " + userId));
            }
            return pushClientInstance;
        }

        if (!isValid(userId)) {
            PushLogger.e(TAG, "User ID is not valid: " + userId);
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException("User ID is not valid: " + userId));
            }
            return pushClientInstance;
        }

        // Logging in with a name that differs from the stored guest id marks the user as logged in
        // and deletes the guest id. A later logout therefore creates a new guest id.
        String guestUserId = getGuestUserId();
        if (guestUserId != null && !userId.contentEquals(guestUserId)) {
            isLoggedIn = true;
            setGuestUserId(null);
        }

        return _register(userId, topics, callback);
    }

    private AdpPushClient registerAsGuest() {
        return _registerAsGuest(null, null);
    }

    private AdpPushClient registerAsGuest(Callback<String> callback) {
        return _registerAsGuest(null, callback);
    }

    private AdpPushClient registerAsGuest(String guildId) {
        return _registerAsGuest(guildId, null);
    }

    private AdpPushClient registerAsGuest(String guildId, Callback<String> callback) {
        return _registerAsGuest(guildId, callback);
    }

    private AdpPushClient _registerAsGuest(String guildId, Callback<String> callback) {
        if (isDisabledSdk()) {
            return pushClientInstance;
        }

        String userId;
        String guestUserId = getGuestUserId();
        // A new guildId replaces the stored guest id. A null guildId, or one equal to the stored
        // id, reuses the stored id.
        if (guildId != null && guestUserId == null
                || guildId != null && !guildId.contentEquals(guestUserId)) {
            userId = guildId;
            setGuestUserId(userId);
        } else {
            userId = guestUserId;
        }

        if (userId == null) {
            // Used when no guest id exists: a UUID without dashes, 32 hex characters, saved as the
            // new guest id.
            userId = UUID.randomUUID().toString().replace("-", "");
            setGuestUserId(userId);
        }
        // Guest registration always clears the login flag and the user hash, so neither is sent
        // for a guest.
        isLoggedIn = false;
        userHash = "";

        return _register(userId, new String[]{}, callback);
    }

    private AdpPushClient reRegister(String userId) {
        return reRegister(userId, new String[]{});
    }

    private AdpPushClient reRegister(String userId, String[] topics) {
        return reRegister(userId, topics, null);
    }

    private AdpPushClient reRegister(String userId, String[] topics, Callback<String> callback) {
        if (isDisabledSdk()) {
            return pushClientInstance;
        }

        // Saves the in-memory userId of the previous user. It may still be null if no registration
        // ran in this process.
        PrefsHelper.setReregisteredFrom(getApplicationContext(), this.userId);
        // Passing true keeps the device token and installation id but removes the stored user id.
        // The following _register therefore sees no old id and does not loop back here.
        unregister(true);
        _register(userId, topics, callback);
        return this;
    }

    final AdpPushClient _register(String userId, final String[] topics,
                                  final Callback<String> callback) {
        if (isDisabledSdk()) {
            return pushClientInstance;
        }

        if (userId == null || userId.trim().equals("") || userId.trim().equals("null")) {
            PushLogger.e(TAG, "Please provide a user ID to register with Example server: " + userId);
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException(
                        "Please provide a user ID to register with Example server: " + userId));
            }
            return pushClientInstance;
        }

        if (!isValid(userId)) {
            PushLogger.e(TAG, "User ID is not valid: " + userId);
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException("User ID is not valid: " + userId));
            }
            return pushClientInstance;
        }

        // A login made while another is in flight waits on the event bus with its id, topics and
        // callback. It returns this client without registering now.
        if (registering) {
            Log.w(TAG, "Already in registering... Retry login user when get REGISTERED event");
            eventBus.register(new RegisterOnReadyListener(this, userId, topics, callback));
            return this;
        }

        registerCallback = callback;

        // Remove the notification channel of the current installation
        if (hasNotificationChannel(getInstallationId())) {
            // hasNotificationChannel returns false for a null id or below API 26, so before the
            // first installation this step is skipped.
            deleteNotificationChannel(getInstallationId());
        }

        String oldId = getUserId();
        // The comparison ignores case, so "Bob" after "bob" neither resets the timestamp nor
        // starts a re-registration, although the new spelling is stored.
        if (!userId.equalsIgnoreCase(oldId)) {
            setRegisterTs(System.currentTimeMillis());
        }

        // A different stored user, for example "bob" replaced by "alice", goes through reRegister,
        // which clears that user's state and calls back into this method.
        if (oldId != null && !userId.equalsIgnoreCase(oldId)) {
            return reRegister(userId, topics, callback);
        }

        registeredOnce = false;

        this.userId = userId;
        PrefsHelper.setUserId(context, this.userId);

        // New topics are converted to the stored form and joined to the existing ones. If any of
        // them was not already there, the subscriptions are marked dirty.
        Set<String> oldChannels = new HashSet<>(Arrays.asList(channels));
        List<String> newChannels = new ArrayList<>();
        boolean dirty = false;
        for (String topic : topics) {
            topic = convertChannelName2OldConvention(topic);
            newChannels.add(topic);

            if (!oldChannels.contains(topic)) {
                dirty = true;
            }
        }

        oldChannels.addAll(newChannels);
        if (dirty) {
            makeSubsDirty();
        }
        PrefsHelper.setTopics(getApplicationContext(), oldChannels);
        this.channels = oldChannels.toArray(new String[oldChannels.size()]);

        // A fresh login starts the backoff sequence again from the shortest delay.
        failed_tries = 0;
        if (!checkPlayServices()) {
            PrefsHelper.setIsSupportPlayServices(getApplicationContext(), true);
            Log.w(TAG, "No valid Google Play Services found.");
        } else {
            PrefsHelper.setIsSupportPlayServices(getApplicationContext(), false);
        }

        // Starts the install-referrer lookup before the registration is scheduled.
        getApplicationInstallReferrer();
        doRegister();

        return this;
    }

    private boolean isValid(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }

        // For example, a 65-character id is rejected.
        if (userId.length() <= 0 || userId.length() > 64) {
            return false;
        }

        // Rejects ids that contain whitespace, '#', '+', '/', '*' or a backslash, anywhere in the
        // id. "user#1" and "a b" fail; "user_1" passes.
        if (userId.matches(".*(\\s|#|\\+|/|\\*|\\\\).*")) {
            return false;
        }

        return true;
    }

    final void doRegister() {
        doRegister(false);
    }

    private void doRegister(final boolean login) {
        if (isDisabledSdk()) {
            return;
        }

        // Nothing happens until _register has set the in-memory user id.
        if (userId == null) {
            Log.e(TAG, "userId not initialized yet");
            return;
        }
        if (registering) {
            PushLogger.d(TAG, "Register already in progress for " + this.userId);
            return;
        }
        // The flag is set before the delayed task runs, so other calls made during the 250 ms wait
        // are ignored or queued.
        registering = true;
        PushLogger.d(TAG, "-- Post Event REGISTERING");
        eventBus.post(AppState.REGISTERING);

        // Rebuilds the adapter so the registration uses the current secure and development
        // settings.
        initializeAdapter();
        worker.schedule(new RegisterRunnable(this, login), 250, TimeUnit.MILLISECONDS);
    }

    /**
     * Check if the current agent is connected.
     *
     * @return the boolean
     */
    public boolean isConnected() {
        if (isDisabledSdk()) {
            return false;
        }
        return adapter != null
                && adapter.isConnected();
    }

    @Deprecated
    public void dismiss() {
        if (isDisabledSdk()) {
            return;
        }
        PushLogger.i(TAG, "Dismiss AdpPushClient");
        eventBus.unregister(this);
        getForegroundManager().removeListeners();
        deferredDataListener = null;
        onDeeplinkResponseListener = null;
    }

    private void cleanData() {
        // Clears every key in the SDK preference file in one edit.
        getSharedPreferences().edit().clear().apply();
    }

    /**
     * Sets the subscriptionDirty flag. unregister removes it again.
     */
    void makeSubsDirty() {
        getSharedPreferences().edit().putBoolean("subscriptionDirty", true).apply();
    }

    private boolean checkPlayServices() {
        try {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            int result = googleAPI.isGooglePlayServicesAvailable(getApplicationContext());
            // 0: success, 2: service version update required
            if (result != 0) {
                // Status codes other than success and "update required" fail the check. A dialog
                // is shown first, with request code 9000, only when the error can be fixed by the
                // user, an activity is still held, alerts are enabled and the SDK is not disabled.
                if (result != 2) {
                    if (googleAPI.isUserResolvableError(result)) {
                        if (currentActivity != null && currentActivity.get() != null) {
                            try {
                                if (isEnabledAlertForNotSupportingGcm() && !isDisabledSdk()) {
                                    googleAPI.getErrorDialog(currentActivity.get(), result,
                                            9000).show();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                    Log.i(TAG, "This device is not supported, but google api is available");
                    return false;
                }
            }
            return true;
        } catch (NoClassDefFoundError e) {
            Log.i(TAG, "This device is not supported and google api is not available");
            return false;
        }
    }

    /**
     * Builds an installation record from the current app id, user id and channels, saves softReset
     * in restartServiceState, and starts token retrieval.
     */
    final AdpPushClient updateRegistration(boolean softReset) {
        if (isDisabledSdk()) {
            return pushClientInstance;
        }

        ResponseData.MessageRecord record = new ResponseData.MessageRecord(getApplicationContext(),
                adapter);
        record.setAppId(getAppId());
        record.setAppVersion(SDK_VERSION);
        record.setUserId(getUserId());
        record.setSubscriptions(channels);
        this.restartServiceState = softReset;

        registerInBackground(record);
        return this;
    }

    private void fetchAndSetAdId(ResponseData.MessageRecord record) {
        // Runs on the calling thread. The advertising id is set only when it is not null, but the
        // tracking flag is always set once the lookup runs.
        if (isAdvertisingIdEnabled() && checkPlayServices()) {
            PushLogger.d(PushLogger.TAG,
                    "\n\n ==================================== \n\nStart getting " +
                            "AdvertisingId at "
                            + System.currentTimeMillis() +
                            "\n\n ==================================== \n\n");
            try {

                String advertisingId = getPlayAdId(context);
                if (advertisingId != null) {
                    record.setAdId(advertisingId);
                }
                record.setAdIdEnabled(isPlayTrackingEnabled(context));

            } catch (Exception ex) {
                Log.e(TAG, "Exception happen for get advertisingId doInBackground: -----> ", ex);
                ex.printStackTrace();
            }

            PushLogger.d(PushLogger.TAG,
                    "\n\n ==================================== \n\nGet AdvertisingId = "
                            + record.getAdId() + " at "
                            + System.currentTimeMillis() +
                            "\n\n ==================================== \n\n");
        }
    }

    private void registerInBackground(final ResponseData.MessageRecord record) {
        fetchAndSetAdId(record);

        // With push notifications off, including while no configuration is set, a
        // TokenInfo("disabled") is posted. This client's own onEvent(TokenInfo) handles it just as
        // it handles a real token.
        if (!isEnabledPushNotification()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new TokenInfo("disabled"));
        } else {
            // The Firebase instance id task reports completion to DeviceTokenListener and
            // cancellation to RegistrationCanceledListener.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new DeviceTokenListener(this))
                    .addOnCanceledListener(new RegistrationCanceledListener(this));
        }

    }

    @SuppressWarnings("unused")
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(TokenInfo tokenInfo) {
        // Builds a fresh local record and runs DeviceTokenTask on the shared pool, comparing the
        // new token with the stored one.
        ResponseData.MessageRecord record = getLocalInstallation();

        PushLogger.d(TAG, "GOT DeviceToken " + tokenInfo.getToken() + " ?== " + record
                .getDeviceToken());

        new DeviceTokenTask(this, tokenInfo, record).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
    }

    final void saveInstallation(ResponseData.MessageRecord record, boolean isInBackground) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("launchCount", getAppLaunchCount());
        info.put("launchTime", getAppLaunchTime());
        info.put("realtime", isEnabledRealtime());

        long lastLaunchTime = getLastAppLaunchTime();
        if (lastLaunchTime > 0) {
            info.put("lastLaunchTime", lastLaunchTime);
        }

        // The processed referrer needs all three preference keys, and is sent only when it
        // decrypts to a value that is not null.
        if (hasInstallReferrerData()) {
            String installReferrer = getInstallReferrer();
            if (installReferrer != null) {
                info.put("referrer", installReferrer);
                info.put("refClickTs", getInstallReferrerClickTs());
                info.put("refBeginTs", getInstallReferrerInstallBeginTs());
            }
        }

        // The raw referrer from sendInstallReferrer is sent whenever it is stored, independently
        // of the processed one.
        if (getRawInstallReferrer() != null) {
            info.put("rawReferrer", getRawInstallReferrer());
            info.put("rawRefClickTs", getRawInstallReferrerClickTs());
        }
        if (defaultTracker != null && !defaultTracker.trim().isEmpty()) {
            info.put("defaultTracker", defaultTracker);
        }

        JSONArray eventData = communicateFallbackMachine.getReadyToSendEventData();
        if (eventData != null) {
            info.put("eventData", eventData);
        }

        info.put("deviceId", getDeviceId());
        String uniqueId = getUniqueID();
        if (uniqueId != null && !uniqueId.trim().equals("")) {
            info.put("uniqueId", uniqueId);
        }

        // gpsVersionFound is -1 when the check fails. Otherwise it is the installed Play Services
        // versionCode, and it is left out if the lookup throws.
        if (!checkPlayServices()) {
            info.put("gpsVersionFound", -1);
        } else {
            try {
                if (context != null && context.getPackageManager() != null) {
                    PackageInfo pInfo = context.getPackageManager()
                            .getPackageInfo(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, 0);
                    info.put("gpsVersionFound", pInfo.versionCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        info.put("gpsVersionRequired", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        info.put("connection", NetworkUtils.getNetworkClass(getApplicationContext()));
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("deviceManufacturer", android.os.Build.MANUFACTURER);
        info.put("deviceModel", android.os.Build.MODEL);
        info.put("osBuild", android.os.Build.ID);
        info.put("locale", Locale.getDefault());
        info.put("clientVersion", getClientVersion());
        info.put("launched", isLaunched);
        info.put("newInstall", isNewInstall);

        if (isLoggedIn) {
            info.put("isLoggedIn", isLoggedIn);
        }

        if (userHash != null && !userHash.isEmpty()) {
            info.put("userHash", userHash);
        }

        if (userInfo != null && !userInfo.isEmpty()) {
            info.put("userInfo", userInfo);
        }

        HashMap<String, HashMap> map = getNotificationSettings();
        if (map != null) {
            info.put("notificationSettings", map);
        }
        info.put("installSource", getInstallSource());
        info.put("installDate", installDate);
        String screenResolution = getDeviceScreenResolution();
        if (screenResolution != null) {
            info.put("screenResolution", screenResolution);
        }

        String reregisteredFrom = getReregisteredFrom();
        if (reregisteredFrom != null) {
            info.put("reregisteredFrom", reregisteredFrom);
        }

        if (context != null && context.getPackageName() != null) {
            info.put("appBundleId", context.getPackageName());
        }

        // A missing token status comes from the system notification setting: "ALLOWED" when
        // notifications are enabled, "DENIED" when they are not. A failing lookup leaves it unset.
        if (record.getTokenStatus() == null) {
            try {
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    record.setTokenStatus("ALLOWED");
                } else {
                    record.setTokenStatus("DENIED");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        info.put("isProduction", true);

        // The save runs on the shared AsyncTask pool. isInBackground and this client are passed to
        // the task as well.
        new SaveInstallationTask(this, record, info, this, isInBackground)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
    }

    final HttpCallbacks.RequestInterceptor beforeSend() {
        // Each call returns a new RequestParamsInjector bound to this client.
        return new RequestParamsInjector(this);
    }

    private String getPlayAdId(Context context) {
        String advertisingId = null;
        // Tries at most three rounds. Each round asks the Play Services helper first and falls
        // back to the reflective reader. An exception from the helper is ignored, and the first
        // value that is not null ends the loop.
        for (int i = 0; i < 3; i++) {
            try {
                advertisingId = TargetListAdapters.getGooglePlayServicesInfo(context).getGpsAdid();
                if (advertisingId != null) {
                    break;
                }
            } catch (Exception e) {
                //ignore
            }
            advertisingId = AdIdReflector.getAdvertisingId(context);
            if (advertisingId != null) {
                break;
            }
        }
        return advertisingId;
    }

    /**
     * Uses the same three rounds, but tries the tracking flag instead of the id. When every
     * attempt gives null, tracking counts as disabled.
     */
    private boolean isPlayTrackingEnabled(Context context) {
        Boolean isTrackingEnabled = null;
        for (int i = 0; i < 3; i++) {
            try {
                isTrackingEnabled = TargetListAdapters.getGooglePlayServicesInfo(context).isTrackingEnabled();
                if (isTrackingEnabled != null) {
                    break;
                }
            } catch (Exception e) {
                //ignore
            }
            isTrackingEnabled = AdIdReflector.isAdTrackingEnabled(context);
            if (isTrackingEnabled != null) {
                break;
            }
        }
        if (isTrackingEnabled == null) {
            return false;
        } else {
            return isTrackingEnabled;
        }
    }

    private String getInstallSource() {
        try {
            if (context != null && context.getPackageManager() != null) {
                PackageManager packageManager = context.getPackageManager();
                if (context.getPackageName() != null) {
                    // Returns the installer package name. It falls back to "notSet" when the
                    // installer is null or a lookup throws.
                    String installer = packageManager.getInstallerPackageName(context.getPackageName());
                    if (installer != null) {
                        return installer;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "notSet";
    }

    /**
     * Needs a held activity. Without one it returns null and saveInstallation leaves the field
     * out.
     */
    private String getDeviceScreenResolution() {

        if (currentActivity != null && currentActivity.get() != null) {
            Display display = currentActivity.get().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            int widthPixels = outMetrics.widthPixels;
            int heightPixels = outMetrics.heightPixels;

            // On API 14 to 16 the raw size comes from hidden methods called by reflection. If they
            // fail, the metrics size is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    widthPixels = (Integer) Display.class.getMethod("getRawWidth")
                            .invoke(display);
                    heightPixels = (Integer) Display.class.getMethod("getRawHeight")
                            .invoke(display);
                } catch (Exception ignored) {
                }
            }

            // From API 17 getRealSize gives the full display, system bars included, producing
            // strings such as "1080x2340".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    Point realSize = new Point();
                    Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                    widthPixels = realSize.x;
                    heightPixels = realSize.y;
                } catch (Exception ignored) {
                }
            }
            return widthPixels + "x" + heightPixels;
        } else {
            return null;
        }

    }

    /**
     * Converts the stored JSON to nested maps and turns each value into a string.
     * {"news":{"sound":"ding","alert":true}} becomes {news={alert="true", sound="ding"}}, and the
     * result is null when no settings exist.
     */
    HashMap<String, HashMap> getNotificationSettings() {
        if (notificationSettings == null) {
            return null;
        }

        HashMap<String, HashMap> map = new HashMap<>();
        Iterator<String> i = notificationSettings.keys();
        while (i.hasNext()) {
            String key = i.next();

            JSONObject jsonObject = notificationSettings.optJSONObject(key);
            HashMap<String, String> item = new HashMap<>();
            item.put("alert", jsonObject.optString("alert", null));
            item.put("sound", jsonObject.optString("sound", null));
            map.put(key, item);
        }

        return map;
    }

    final void retryRegistrationBackoff() {
        // The 11th failure schedules nothing more.
        if (++failed_tries > TOTAL_RETRIES) {
            return;
        }

        RegisterTask task = new RegisterTask(this);
        // The delay is the larger of 2^n and 32 seconds. Tries 1 to 5 wait 32 s, try 6 waits 64 s,
        // and try 10 waits 1024 s.
        long backoff = (long) Math.max(Math.pow(2, failed_tries), 32);
        worker.schedule(task, backoff, TimeUnit.SECONDS);
    }

    @Deprecated
    private String getDeviceId() {
        return Build.SERIAL;
    }

    final String getUniqueID() {
        // Reads Settings.Secure.ANDROID_ID. Callers send it only when it is not blank.
        String uniqueID = Settings.Secure
                .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return uniqueID;
    }

    /**
     * A stored override, decrypted, takes priority. Otherwise the app's versionName is used, and
     * the result is null if the package lookup fails.
     */
    public String getClientVersion() {
        String clientVersion = SecureStorage
                .decrypt(context, getSharedPreferences().getString("clientVersion", null));
        if (clientVersion == null) {
            try {
                PackageInfo pInfo = getApplicationContext().getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                clientVersion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        // The override is stored encrypted, and getClientVersion prefers it over the package's
        // versionName.
        getSharedPreferences().edit()
                .putString("clientVersion", SecureStorage.encrypt(context, clientVersion))
                .apply();
    }

    public void incBadge() {
        // Badges grow only while the app is in the background.
        if (get().isForeground()) {
            return;
        }

        int badge = getSharedPreferences().getInt("androidBadge", 0);
        setBadge(badge + 1);
    }

    /**
     * Badges are on unless the meta-data says "disable" or the launcher does not support counts. A
     * failed package lookup also leaves them on.
     */
    boolean isBadgeEnabled() {
        try {
            if (context != null) {

                ApplicationInfo applicationInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                Bundle bundle = applicationInfo.metaData;

                if (bundle != null) {
                    String enablemBadge = bundle.getString(USE_BADGE_COUNT);
                    if (enablemBadge != null && enablemBadge.toLowerCase().equals("disable")) {
                        return false;
                    }
                }

                if (!ShortcutBadger.isBadgeCounterSupported(context)) {
                    return false;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "isBadgeEnabled: NameNotFoundException -->", e);
        } catch (NullPointerException e) {
            Log.e(TAG, "isBadgeEnabled: NullPointerException -->", e);
        }
        return true;
    }

    /**
     * Checks in order. A configuration decides alone. Without one, an explicit preference from
     * setEnableRealtime decides: a stored true means disabled. Otherwise realtime is on, and the
     * old meta-data key is only logged.
     */
    boolean isEnabledRealtime() {
        try {
            if (config != null) {
                if (!config.realtime()) {
                    PushLogger.i(TAG,
                            String.format("Chabok realtime is disabled. To enable set realtime in Chabok.%s.json file to true.",
                                    config.environment()));
                    return false;
                }
            } else {
                if (getSharedPreferences().contains("CHK_DISABLE_REALTIME")) {
                    return !getSharedPreferences().getBoolean("CHK_DISABLE_REALTIME", true);
                }

                if (context != null) {
                    ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                            context.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle bundle = info.metaData;
                    if (bundle != null && bundle.containsKey(DISABLE_REALTIME)) {
                        PushLogger.i(PushLogger.TAG,
                                DISABLE_REALTIME + " meta-data does not support anymore.");
                        if (config != null) {
                            PushLogger.i(PushLogger.TAG,
                                    String.format("For config realtime change it from Chabok.%s.json file.",
                                            config.environment()));
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "isEnabledRealtime: NameNotFoundException -->", e);
        } catch (NullPointerException e) {
            Log.e(TAG, "isEnabledRealtime: NullPointerException -->", e);
        }
        return true;
    }

    boolean isEnabledPushNotification() {
        // True only when a configuration exists and enables push. Before configureEnvironment
        // calls setConfiguration, every check returns false.
        if(config != null && config.pushNotification()) {
            return true;
        }
        PushLogger.w(TAG,
                "Chabok push notification has been disabled in configuration.");
        return false;
    }

    @Deprecated
    public void setEnableRealtime(boolean enable) {
        // Stored inverted as a disable flag, which isEnabledRealtime reads only while no
        // configuration is set.
        getSharedPreferences().edit()
                .putBoolean("CHK_DISABLE_REALTIME", !enable)
                .apply();
    }

    @Deprecated
    public boolean isChabokPushNotification(Bundle data) {
        return data != null && data.containsKey("deviceId") && data.containsKey("fromChabok");
    }

    @Deprecated
    public boolean isChabokPushNotification(Map<String, String> data) {
        return data != null && data.containsKey("deviceId") && data.containsKey("fromChabok");
    }

    /**
     * Returns true only when meta-data exists and the key is absent or "enable", in any case. No
     * meta-data bundle, or a failed lookup, returns false.
     */
    boolean preventShowNonChabokNotifications() {
        try {
            if (context != null) {
                ApplicationInfo applicationInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                Bundle bundle = applicationInfo.metaData;
                if (bundle != null) {
                    String showOnly = bundle.getString(SHOW_ONLY_CHABOK_NOTIFICATIONS);
                    return showOnly == null || showOnly.toLowerCase().equals("enable");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "isBadgeEnabled: NameNotFoundException -->", e);
        } catch (NullPointerException e) {
            Log.e(TAG, "isBadgeEnabled: NullPointerException -->", e);
        }
        return false;
    }

    /**
     * Unlike the show-only check, an absent bundle or key and a failed lookup leave advertising-id
     * collection on.
     */
    boolean isAdvertisingIdEnabled() {
        try {
            if (context != null) {

                ApplicationInfo applicationInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                Bundle bundle = applicationInfo.metaData;

                if (bundle != null) {
                    String enablemBadge = bundle.getString(ADVERTISING_ID_ENABLED);
                    if (enablemBadge != null && enablemBadge.toLowerCase().equals("disable")) {
                        return false;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "isAdvertisingIdEnabled: NameNotFoundException -->", e);
        } catch (NullPointerException e) {
            Log.e(TAG, "isAdvertisingIdEnabled: NullPointerException -->", e);
        }
        return true;
    }

    final void updateLaunchStats() {
        // The previous timestamp is read before the new one is written. With a count of 4 and a
        // stored time T1, it leaves lastLaunchTime at T1, the count at 5 and the stored time at
        // now.
        lastLaunchTime = getSharedPreferences().getLong(APPLICATION_LAUNCH_TS, -1);
        int appLaunchCount = getSharedPreferences().getInt(APPLICATION_LAUNCH, 0);
        getSharedPreferences().edit().putInt(APPLICATION_LAUNCH, appLaunchCount + 1).apply();
        getSharedPreferences().edit()
                .putLong(APPLICATION_LAUNCH_TS, System.currentTimeMillis())
                .apply();
        isLaunched = true;
    }

    public int getAppLaunchCount() {
        return getSharedPreferences().getInt(APPLICATION_LAUNCH, 0);
    }

    public long getAppLaunchTime() {
        // Returns the current time when no launch has been recorded yet.
        return getSharedPreferences().getLong(APPLICATION_LAUNCH_TS, System.currentTimeMillis());
    }

    public long getLastAppLaunchTime() {
        return lastLaunchTime;
    }

    public String getReregisteredFrom() {
        return PrefsHelper.getReregisteredFrom(getApplicationContext());
    }

    public int getBadge() {
        return getSharedPreferences().getInt("androidBadge", 0);
    }

    /**
     * Stores the count, posts a BadgeUpdate on the event bus, and applies the count to the
     * launcher icon when badges are enabled. A rejected launcher update is only logged.
     */
    AdpPushClient setBadge(int value) {
        getSharedPreferences().edit().putInt("androidBadge", value).apply();
        eventBus.post(new BadgeUpdate(value));

        if (isBadgeEnabled() && !ShortcutBadger.applyCount(getApplicationContext(), value)) {
            PushLogger.i(TAG, "Could not apply the badge " + value);
        }
        return this;
    }

    public AdpPushClient resetBadge() {
        // Removes every notification shown by the app, zeroes the unseen counter, and then sets
        // the badge to 0.
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt("androidUnseenBadge", 0);
        editor.apply();

        return setBadge(0);
    }

    private void unregister(boolean isReregister) {
        // A full logout deletes the installation on the server and forgets the device token and
        // installation id. A re-registration keeps them.
        if (!isReregister) {
            deleteInstallation(new DeleteMessageCallback(this));
        }
        PrefsHelper.removeUserId(context);


        try {
            // The guest id is cleared when there is none, when no in-memory user exists, or when
            // the current user is that guest. A named user leaving keeps the guest id for the next
            // guest login.
            if (getGuestUserId() == null || userId == null || userId
                    .equalsIgnoreCase(getGuestUserId())) {
                getSharedPreferences().edit().remove("CHK_GUI").apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isReregister) {
            getSharedPreferences().edit().remove("deviceToken").apply();
            getSharedPreferences().edit().remove("installationId").apply();
        }

        // Topics, the dirty flag and the cached message and event data are always dropped, and the
        // channels go back to {"default"}.
        PrefsHelper.removeTopicsFromStorage(getApplicationContext());
        getSharedPreferences().edit().remove("subscriptionDirty").apply();
        getSharedPreferences().edit().remove("offlineCache").apply();
        getSharedPreferences().edit().remove("pendingInAppMsgs").apply();
        getSharedPreferences().edit().remove("dataCache").apply();
        channels = new String[]{"default"};

        // Disconnect underlying network service
        PushService.performAction(getApplicationContext(), "DISCONNECT");
    }

    @SuppressWarnings("WeakerAccess")
    public String getInstallationId() {
        // The stored value is decrypted and read as a JSON array, and its first element is the id:
        // ["abc123"] gives "abc123". A missing or unreadable value gives null.
        String id = SecureStorage
                .decrypt(context, getSharedPreferences().getString("installationId", null));
        String result = null;
        if (id != null) {
            try {
                result = (String) new JSONArray(id).get(0);
            } catch (JSONException e) {
                String errMessage = "Cannot parse installation id '" + id + "'";
                PushLogger.e(TAG, errMessage, e);
            }
        }
        return result;
    }

    private void deleteInstallation(final Callback callback) {
        ResponseData.Repository<ResponseData.MessageResponse> r =
                adapter.createRepository("installation");
        ResponseData.MessageRecord record = new ResponseData.MessageRecord(getApplicationContext(),
                adapter);

        ResponseData.MessageResponse response =
                r.createModel(JsonUtils.ModelProperties.getProperties(record, false, false));
        response.putAll(record.getRequireParams());
        // A record without a server id is treated as already deleted. The method returns without
        // calling the callback.
        if (response.getId() == null) {
            PushLogger.w(TAG, "------ Warning : Device was unregistered before!! -------");
            return;
        }
        // CallbackForwarder receives the caller's callback and the record.
        response.destroy(new CallbackForwarder(this, callback, record));
    }

    private void updateInstallation(Map<String, Object> param) {
        // BindableHolder becomes the completion callback for updates that have no caller callback.
        updateInstallation(param, new BindableHolder(this));
    }

    private void updateInstallation(Map<String, Object> param,
                                    Callback<ResponseData.MessageRecord> callback) {
        // Posts UpdatingInstallation before the request is built.
        eventBus.post(ChabokEvent2.UpdatingInstallation);

        ResponseData.MessageRecord record = new ResponseData.MessageRecord(getApplicationContext(),
                adapter);

        record.setAppId(getAppId());
        record.setAppVersion(SDK_VERSION);
        record.setUserId(getUserId());
        record.setSubscriptions(channels);
        // Writes the launch, realtime, unique-id, event-data and attribute fields into the
        // caller's map, so the map passed in is changed.
        param.put("launched", isLaunched);
        param.put("newInstall", isNewInstall);
        param.put("launchTime", getAppLaunchTime());
        param.put("realtime", isEnabledRealtime());

        long lastLaunchTime = getLastAppLaunchTime();
        if (lastLaunchTime > 0) {
            param.put("lastLaunchTime", lastLaunchTime);
        }

        String uniqueId = getUniqueID();
        if (uniqueId != null && !uniqueId.isEmpty()) {
            param.put("uniqueId", getUniqueID());
        }

        JSONArray eventData = communicateFallbackMachine.getReadyToSendEventData();
        if (eventData != null) {
            param.put("eventData", eventData);
        }

        if (userInfo != null && !userInfo.isEmpty()) {
            param.put("userInfo", userInfo);
        }

        updateInstallation(record, param, callback);
    }

    private ResponseData.MessageRecord getLocalInstallation() {
        // Builds a record from the current app id, user id and channels without contacting the
        // server. Tag, attribute and deep-link calls use it as their request base.
        ResponseData.MessageRecord record = new ResponseData.MessageRecord(getApplicationContext(),
                adapter);

        record.setAppId(getAppId());
        record.setAppVersion(SDK_VERSION);
        record.setUserId(getUserId());
        record.setSubscriptions(channels);

        return record;
    }

    private void updateInstallation(ResponseData.MessageRecord record,
                                    Map<String, ?> param,
                                    Callback<ResponseData.MessageRecord> callback) {
        ResponseData.Repository<ResponseData.MessageResponse> r =
                adapter.createRepository("installation");

        ResponseData.MessageResponse response =
                r.createModel(JsonUtils.ModelProperties.getProperties(record, false, false));
        // The required parameters go in first and the caller's parameters after them, so a
        // matching key in param wins.
        response.putAll(record.getRequireParams());
        response.putAll(param);
        new UpdateInstallationTask(this, response, callback, record)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
    }

    /**
     * Request verification code.
     * Init Account to Verify User
     *
     * @param getedUserId This parameter use for getting verification code from Chabok server
     * @param media       Media type
     * @param callback    the callback
     */
    public void requestVerificationCode(String getedUserId, String media, Callback callback) {
        if (isDisabledSdk()) {
            return;
        }

        ResponseData.Repository<ResponseData.MessageResponse> r =
                adapter.createRepository("verification");

        Map<String, String> data = new HashMap<>();
        data.put("userId", getedUserId);
        data.put("appId", appId);
        data.put("media", media);

        // Calls the server's "requestCode" method with the user id, app id and media type.
        r.invokeStaticMethod("requestCode", data, new CallbackAdapter(this, callback));
    }

    private void requestCode(String getedUserId, Callback callback) {
        if (isDisabledSdk()) {
            return;
        }
        ResponseData.Repository<ResponseData.MessageResponse> r =
                adapter.createRepository("verification");
        // This shorter form asks the repository directly, without a media type, and wraps the
        // callback in ForwardingCallback.
        r.requestCode(getedUserId, new ForwardingCallback(this, callback));
    }

    /**
     * Request verification code.
     * Init Account to Verify User
     *
     * @param getedUserId This parameter use for getting verification code from Chabok server
     * @param callback    the callback
     */
    @SuppressWarnings("unused")
    public void requestVerificationCode(String getedUserId, Callback callback) {
        requestCode(getedUserId, callback);
    }

    /**
     * Verify user code.
     * With callback for get data from Chabok server
     *
     * @param userId       the user id
     * @param confirmation the verification code
     * @param callback     the callback
     */
    public void verifyUserCode(String userId, String confirmation, Callback callback) {
        if (isDisabledSdk()) {
            return;
        }

        ResponseData.Repository<ResponseData.MessageResponse> r =
                adapter.createRepository("verification");

        Map<String, String> data = new HashMap<>();
        data.put("userId", userId);
        data.put("code", confirmation);

        // Sends the user id and code to the server's "verifyCode" method, and ParticipantData
        // handles the reply.
        r.invokeStaticMethod("verifyCode", data, new ParticipantData(this, callback));
    }

    /**
     * Is Started since last restart.
     *
     * @return boolean
     */
    boolean isFreshStart() {
        return isFreshStart;
    }

    /**
     * Defines if the library is currently visible to the user or not (meaning that at least one
     * of its activities is currently listening)
     *
     * @return true if the application is visible to the user
     */
    @SuppressWarnings("WeakerAccess")
    public boolean isForeground() {
        return getForegroundManager().isForeground();
    }

    /**
     * Defines if the library is currently focused on the user or not (meaning that the activity in
     * focus is the same as the MainActivity
     *
     * @return true if the application is focused to the user
     */
    @SuppressWarnings("unused")
    public boolean isFocused() {
        // True only when the app is in the foreground and the active activity is the launcher
        // activity.
        return isForeground() &&
                getActivityClass(getApplicationContext()).getName()
                        .equals(getForegroundManager().getActiveActivityClassName());
    }

    /**
     * Defines if the AdpPush is running and has no visible elements
     *
     * @return true if the application is not visible to the user (no visible activities)
     */
    @SuppressWarnings("WeakerAccess")
    public boolean isBackground() {
        return getForegroundManager().isBackground();
    }

    /**
     * Sets a listener for the application events (currently it listens to visibility events)
     *
     * @param listener the listener to be notified of the visibility events
     * @return the same instance of the library
     */
    @SuppressWarnings("WeakerAccess")
    public AdpPushClient addAppListener(AppListener listener) {
        getForegroundManager().addListener(listener);
        return this;
    }

    ForegroundManager foreground;
    private ResponseData.Adapter adapter;

    private ForegroundManager getForegroundManager() {
        return foreground;
    }

    public Class getActivityClass() {
        return activityClass;
    }

    /**
     * Returns the application context that was passed to the AdpPush
     *
     * @return the app context
     */

    final Context getApplicationContext() {
        return context;
    }

    /**
     * Returns current User Id
     *
     * @return the user id
     */
    @SuppressWarnings("unused")
    public String getUserId() {
        // Reads the stored user id, which unregister removes, rather than the in-memory userId
        // field.
        return PrefsHelper.getUserId(getApplicationContext());
    }

    /**
     * Set auto reset badge.
     *
     * @param auto boolean which is set auto reset badge
     */
    @SuppressWarnings("unused")
    public void setAutoResetBadge(boolean auto) {
        getSharedPreferences().edit()
                .putBoolean("CHK_AUTO_RESET_BADGE", auto)
                .apply();
    }

    /**
     * Gets reset badge automatically.
     *
     * @return boolean which is boolean
     */
    public boolean isAutoResetBadge() {
        // Defaults to true when setAutoResetBadge has never been called.
        return getSharedPreferences().getBoolean("CHK_AUTO_RESET_BADGE", true);
    }

    /**
     * Get registration status.
     *
     * @return true if an installation id is stored
     */
    @SuppressWarnings("unused")
    public boolean isRegistered() {
        // Only checks that a value is stored and never decrypts it. It can be true while
        // getInstallationId returns null for a value that cannot be read.
        return getSharedPreferences().getString("installationId", null) != null;
    }

    private String appId;

    /**
     * Returns current app Id
     *
     * @return the app id
     */
    public String getAppId() {
        return appId;
    }

    private int notificationIcon = -1;

    public int getNotificationIcon() {
        // The app icon is looked up on each call and not cached. -1 is returned only if that
        // lookup fails.
        if (notificationIcon == -1) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = getApplicationContext().getPackageManager().getPackageInfo(
                        getApplicationContext().getPackageName(), 0);
                ApplicationInfo applicationInfo = getApplicationContext().getPackageManager()
                        .getApplicationInfo(packageInfo.packageName, 0);
                return applicationInfo.icon;
            } catch (PackageManager.NameNotFoundException e) {
                // Does nothing. It's a nice try!
            }
        }

        return notificationIcon;
    }

    public void setNotificationIcon(int notificationIcon) {
        this.notificationIcon = notificationIcon;
    }

    private int notificationIconSilhouette = -1;

    public int getNotificationIconSilhouette() {
        // Falls back to the main notification icon, and so to the app icon, until a silhouette is
        // set.
        if (notificationIconSilhouette == -1) {
            return getNotificationIcon();
        }

        return notificationIconSilhouette;
    }

    public void setNotificationIconSilhouette(int notificationIconSilhouette) {
        this.notificationIconSilhouette = notificationIconSilhouette;
    }

    final long getRegisterTs() {
        // Returns 0 when no registration time has been stored yet.
        return getSharedPreferences().getLong("CHK_REGISTER_TS", 0);
    }

    private void setRegisterTs(long timestamp) {
        getSharedPreferences().edit().putLong("CHK_REGISTER_TS", timestamp).apply();
    }

    final boolean isGuestUser() {
        return getGuestUserId() != null;
    }

    private void setGuestUserId(String userId) {
        if (userId == null) {
            getSharedPreferences().edit()
                    .remove("CHK_GUI")
                    .apply();
            return;
        }
        // The guest id is stored encrypted, and getGuestUserId decrypts it.
        getSharedPreferences().edit()
                .putString("CHK_GUI", SecureStorage.encrypt(context, userId))
                .apply();
    }

    private String getGuestUserId() {
        String id = getSharedPreferences().getString("CHK_GUI", null);
        if (id == null) {
            return null;
        }

        return SecureStorage.decrypt(context, id);
    }

    public void unsetUserAttribute(String key) {
        if (isDisabledSdk()) {
            return;
        }

        if (key == null || key.isEmpty()) {
            PushLogger.e(TAG, "attribute key parameter should has a value.");
            return;
        }

        // Sends {"keys":{key:{"operation":"unset"}}} as metadata with an empty attribute map.
        // Nothing is sent unless the device is registered.
        JSONObject pushData = new JSONObject();

        try {
            JSONObject opUnset = new JSONObject();
            opUnset.put("operation", "unset");
            pushData.put("keys", new JSONObject().put(key, opUnset));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        setUserAttributesInternal(new HashMap<String, Object>(), pushData, null);
    }

    public void addToUserAttributeArray(String key, String value) {
        // Wraps a single value in a one-element array, so it is sent the same way as the array
        // form.
        String[] temp = new String[1];
        temp[0] = value;
        addToUserAttributeArrayInternal(key, temp, null);
    }

    public void addToUserAttributeArray(String key, String[] value) {
        addToUserAttributeArrayInternal(key, value, null);
    }

    private void addToUserAttributeArray(String key, Integer value) {
        Integer[] temp = new Integer[1];
        temp[0] = value;
        addToUserAttributeArrayInternal(key, temp, null);
    }

    private void addToUserAttributeArray(String key, Integer[] value) {
        addToUserAttributeArrayInternal(key, value, null);
    }

    public void removeFromUserAttributeArray(String key, String value) {
        String[] temp = new String[1];
        temp[0] = value;
        removeFromUserAttributeArrayInternal(key, temp, null);
    }

    public void removeFromUserAttributeArray(String key, String[] value) {
        removeFromUserAttributeArrayInternal(key, value, null);
    }

    @SuppressWarnings("SameParameterValue")
    private void removeFromUserAttributeArray(String key, Integer value) {
        Integer[] temp = new Integer[1];
        temp[0] = value;
        removeFromUserAttributeArrayInternal(key, temp, null);
    }

    private void removeFromUserAttributeArray(String key, Integer[] value) {
        removeFromUserAttributeArrayInternal(key, value, null);
    }

    /**
     * Sends {"keys":{key:{"operation":"addToArray","type":"array","value":[...]}}} with an empty
     * attribute map. Keys that are null or empty, and arrays that are null or empty, are only
     * logged.
     */
    private void addToUserAttributeArrayInternal(String key, Object[] value,
                                                 Callback callback) {
        if (isDisabledSdk()) {
            return;
        }

        if (key == null || key.isEmpty()) {
            PushLogger.e(TAG, "attribute key parameter should has a value.");
            return;
        }

        if (value == null || value.length <= 0) {
            PushLogger.e(TAG, "attribute values parameter should have a value.");
            return;
        }

        JSONObject pushData = new JSONObject();

        try {
            JSONObject opSet = new JSONObject();
            opSet.put("operation", "addToArray");
            opSet.put("type", "array");
            opSet.put("value", ScheduledItem.toJsonValue(value));
            pushData.put("keys", new JSONObject().put(key, opSet));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        setUserAttributesInternal(new HashMap<String, Object>(), pushData, callback);
    }

    /**
     * This mirrors the add form with "removeFromArray". It is also dropped silently when the
     * device is not registered.
     */
    private void removeFromUserAttributeArrayInternal(String key, Object[] value,
                                                      Callback callback) {
        if (isDisabledSdk()) {
            return;
        }

        if (key == null || key.isEmpty()) {
            PushLogger.e(TAG, "attribute key parameter should has a value.");
            return;
        }

        if (value == null || value.length <= 0) {
            PushLogger.e(TAG, "attribute values parameter should have a value.");
            return;
        }

        JSONObject pushData = new JSONObject();

        try {
            JSONObject opSet = new JSONObject();
            opSet.put("operation", "removeFromArray");
            opSet.put("type", "array");
            opSet.put("value", ScheduledItem.toJsonValue(value));
            pushData.put("keys", new JSONObject().put(key, opSet));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        setUserAttributesInternal(new HashMap<String, Object>(), pushData, callback);
    }

    @SuppressWarnings("unchecked")
    public HashMap<String, Object> getUserAttributes() {
        try {
            String userInfo = getSharedPreferences().getString("CHK_USER_INFO", null);
            if (userInfo != null) {
                return ScheduledItem.jsonToMap(new JSONObject(SecureStorage.decrypt(context, userInfo)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    private void setUserAttributesInternal(HashMap<String, Object> params, JSONObject meta,
                                           Callback callback) {
        // Unregistered devices skip the request without calling the callback. Attributes saved
        // locally still go out with the next installation update.
        if (isRegistered()) {
            getLocalInstallation()
                    .userInfo(getInstallationId(), params, meta, new SendAttributesCallback(this, callback));
        }
    }

    final void saveUserAttributes(HashMap<String, Object> params) {
        if (params == null) {
            return;
        }

        // Replaces the whole map instead of merging. Keys left out of a later call vanish both
        // locally and from later installation updates.
        userInfo = params;
        try {
            JSONObject jsonObject = new JSONObject(userInfo);
            getSharedPreferences().edit()
                    .putString("CHK_USER_INFO", SecureStorage.encrypt(context, jsonObject.toString()))
                    .apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserAttributes(Bundle params) {
        setUserAttributes(params, null);
    }

    private void setUserAttributes(Bundle params, Callback callback) {

        if (isDisabledSdk()) {
            return;
        }

        // A null Bundle fails, while an empty Bundle is valid and clears the attributes.
        if (params == null) {
            String msg = "attributes parameter should have a value. To removing attributes data, " +
                    "provide an empty Bundle";
            PushLogger.e(TAG, msg);
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException(msg));
            }
            return;
        }
        // Date keys are found here, before the Bundle is converted to a map.
        JSONObject _meta = prepareMetaData(params);
        Map<String, Object> map = ScheduledItem.bundleToMap(params);
        if (map == null) {
            String msg = "cannot convert attributes parameter to map.";
            PushLogger.e(TAG, msg);
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException(msg));
            }
            return;
        }

        // The cast needs bundleToMap to return a HashMap. Any other Map type would throw a
        // ClassCastException.
        @SuppressWarnings("unchecked")
        HashMap<String, Object> hashMap = (HashMap<String, Object>) map;
        saveUserAttributes(hashMap);
        setUserAttributesInternal(hashMap, _meta, callback);
    }

    public void setUserAttributes(HashMap<String, Object> params) {
        setUserAttributes(params, null);
    }

    void setUserAttributes(HashMap<String, Object> params, Callback callback) {

        if (isDisabledSdk()) {
            return;
        }

        if (params == null) {
            String msg = "attribute parameter should has a value. To removing attribute data, " +
                    "provide an empty HashMap";
            PushLogger.e(TAG, msg);
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException(msg));
            }
            return;
        }
        // The metadata must be built before saving: it replaces each Datetime value in the
        // caller's map with its getTime() value.
        JSONObject _meta = prepareMetaData(params);
        saveUserAttributes(params);
        setUserAttributesInternal(params, _meta, callback);
    }

    public void incrementUserAttribute(String attribute) {
        incrementUserAttribute(attribute, 1.0, null);
    }

    @SuppressWarnings("unused")
    private void incrementUserAttribute(String attribute, Callback callback) {
        incrementUserAttribute(attribute, 1.0, callback);
    }

    public void incrementUserAttribute(String attribute, double value) {
        if (isDisabledSdk()) {
            return;
        }
        if (attribute == null) {
            PushLogger.e(TAG, "attributeName is null. Please provide an attributeName");
            return;
        }
        // The callback-free public form validates the name itself and sends an increment of
        // `value`.
        HashMap<String, Double> attributes = new HashMap<>();
        attributes.put(attribute, value);
        incrementUserAttribute(attributes, null);
    }

    private void incrementUserAttribute(String attribute, double value, Callback callback) {
        if (isDisabledSdk()) {
            return;
        }
        if (attribute == null) {
            String msg = "attributeName is null. Please provide an attributeName";
            PushLogger.e(TAG, msg);
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException(msg));
            }
            return;
        }
        HashMap<String, Double> attributes = new HashMap<>();
        attributes.put(attribute, value);
        incrementUserAttribute(attributes, callback);
    }

    public void incrementUserAttribute(ArrayList<String> attributes) {
        incrementUserAttribute(attributes, null);
    }

    private void incrementUserAttribute(ArrayList<String> attributes, Callback callback) {
        if (isDisabledSdk()) {
            return;
        }

        if (attributes == null) {
            String msg = "attributes is null. Please provide an attribute";
            PushLogger.e(TAG, msg);
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException(msg));
            }
            return;
        }
        // Each name gets an increment of 1.0. Names that repeat collapse into one key, so
        // ["a","a"] increments "a" only once.
        HashMap<String, Double> map = new HashMap<>();
        for (String item : attributes) {
            map.put(item, 1.0);
        }
        incrementUserAttribute(map, callback);
    }

    public void incrementUserAttribute(HashMap<String, Double> params) {
        incrementUserAttribute(params, null);
    }

    private void incrementUserAttribute(HashMap<String, Double> params, Callback callback) {

        if (isDisabledSdk()) {
            return;
        }

        if (params == null) {
            String msg = "attributes parameter is null. please, provide an attribute";
            PushLogger.e(TAG, msg);
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException(msg));
            }
            return;
        }

        JSONArray attributes = new JSONArray();

        // Each entry becomes {"attribute":key,"value":amount} in a JSON array.
        for (Map.Entry<String, Double> entry : params.entrySet()) {
            JSONObject item = new JSONObject();
            try {
                item.put("attribute", entry.getKey());
                item.put("value", entry.getValue());
                attributes.put(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (isRegistered()) {
            getLocalInstallation().incrementAttribute(getInstallationId(), attributes,
                    new IncrementAttributeCallback(this, params, callback));
        } else {
            PushLogger
                    .d(TAG, "User not registered yet, " + "try to increment " + "attributes (" + params
                            .toString() + ") after send successfully installation request");
            // Unregistered devices queue the increments on the event bus. The listener gets only
            // the params, so the callback is never called in this case.
            eventBus.register(new IncrementAttributesListener(this, params));
        }
    }

    /**
     * Decrypts a JSON object stored under the key and copies its top-level entries. Any failure
     * yields an empty map, never null.
     */
    private HashMap<String, Object> loadMap(String key) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            String jsonString = getSharedPreferences().getString(key, null);
            if (jsonString != null) {
                JSONObject jsonObject = new JSONObject(SecureStorage.decrypt(context, jsonString));
                for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    String next = iterator.next();
                    map.put(next, jsonObject.get(next));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Marks each Datetime value as a date and replaces it in place with its getTime() millis.
     * {"born":<Datetime>} gives {"keys":{"born":{"type":"date"}}}, and "born" then holds
     * milliseconds. Without dates it returns null.
     */
    private JSONObject prepareMetaData(JSONObject params) {
        if (params == null) {
            return null;
        }
        try {
            JSONObject itemMeta = new JSONObject();

            for (Iterator<String> iterator = params.keys(); iterator.hasNext(); ) {
                String next = iterator.next();
                if (params.get(next) instanceof Datetime) {
                    itemMeta.put(next, new JSONObject().put("type", "date"));
                    params.put(next, ((Datetime) params.get(next)).getTime());
                }
            }
            if (itemMeta.length() > 0) {
                JSONObject meta = new JSONObject();
                meta.put("keys", itemMeta);
                return meta;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Does the same for a map: the caller's map has its Datetime values replaced by getTime()
     * millis.
     */
    private JSONObject prepareMetaData(HashMap<String, Object> params) {
        if (params == null) {
            return null;
        }
        try {
            JSONObject itemMeta = new JSONObject();
            Set<String> keys = params.keySet();
            for (String next : keys) {
                if (params.get(next) instanceof Datetime) {
                    itemMeta.put(next, new JSONObject().put("type", "date"));
                    params.put(next, ((Datetime) params.get(next)).getTime());
                }
            }

            if (itemMeta.length() > 0) {
                JSONObject meta = new JSONObject();
                meta.put("keys", itemMeta);
                return meta;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only marks date keys. Bundle values are left untouched here.
     */
    private JSONObject prepareMetaData(Bundle params) {
        if (params == null) {
            return null;
        }
        try {
            JSONObject itemMeta = new JSONObject();
            Set<String> keys = params.keySet();
            for (String next : keys) {
                if (params.get(next) instanceof Datetime) {
                    itemMeta.put(next, new JSONObject().put("type", "date"));
                }
            }
            if (itemMeta.length() > 0) {
                JSONObject meta = new JSONObject();
                meta.put("keys", itemMeta);
                return meta;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // ------------------------------------------------------------------------
    // Tracker and Analytic
    // ------------------------------------------------------------------------

    public static void setDefaultTracker(String source) {
        // The value is static, so it can be set before init. saveInstallation reads it each time
        // it runs.
        AdpPushClient.defaultTracker = source;
    }

    @Deprecated
    public AdpPushClient setDevelopment(boolean dev) {
        // Stores the flag and rebuilds the adapter. configureEnvironment calls this with true for
        // every environment except PRODUCTION.
        if (isDisabledSdk()) {
            return pushClientInstance;
        }
        useDev = dev;
        getSharedPreferences().edit().putBoolean("useDev", useDev).apply();
        initializeAdapter();
        return this;
    }

    public static final String PURCHASE_EVENT_NAME = "purchase";

    /**
     * Set default notification channel using its name
     *
     * @param channelName Set name for default channel
     */
    public void setDefaultNotificationChannel(String channelName) {

        // Creates or updates the channel with id "default" at high importance, on API 26 and above
        // only.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel("default", channelName,
                    NotificationManager.IMPORTANCE_HIGH);
        } else {
            PushLogger.i(TAG, "setDefaultNotificationChannel is require api level 26");
        }
    }

    void createNotificationChannel(String id, String name, int importance) {

        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The display name is capitalised, so "news" becomes "News". The name must not be
            // empty, because substring(0, 1) needs at least one character.
            NotificationChannel mChannel =
                    new NotificationChannel(id, name.substring(0, 1).toUpperCase() + name.substring(1),
                            importance);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        } else {
            PushLogger
                    .d(TAG, "Couldn't create notification channel, because is require api level 26");
        }
    }

    void deleteNotificationChannel(String id) {

        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                // Deleting a channel id that is absent has no effect; callers still check with
                // hasNotificationChannel first.
                notificationManager.deleteNotificationChannel(id);
            }
        } else {
            PushLogger
                    .d(TAG, "Couldn't delete notification channel, because is require api level 26");
        }
    }

    boolean hasNotificationChannel(String id) {
        if (id == null) {
            return false;
        }

        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
        // Always false below API 26 or for a null id.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O &&
                notificationManager != null && notificationManager.getNotificationChannel(id) != null;
    }

    public AdpPushClient setSticky(boolean sticky) {
        FORCE_STICKY = sticky;
        return this;
    }

    public void subscribeEvent(String event, Callback callback) {
        // These overloads pass "+" as the channel id, and false for isSystem when it is not given.
        subscribeEvent(event, "+", false, callback);
    }

    public void subscribeEvent(String event, boolean isSystem, Callback callback) {
        subscribeEvent(event, "+", isSystem, callback);
    }

    public void subscribeEvent(String event, String channelId, Callback callback) {
        subscribeEvent(event, channelId, false, callback);
    }

    public void subscribeEvent(String event, String channelId, boolean isSystem, Callback callback) {
        if (isDisabledSdk()) {
            return;
        }
        if (!isEnabledRealtime()) {
            return;
        }

        PushServiceManager instance = PushServiceManager.getInstance(getApplicationContext());
        instance.subscribeEvent(event, channelId, isSystem, callback);
    }

    public void unsubscribeEvent(String event, Callback callback) {
        unsubscribeEvent(event, "+", callback);
    }

    public void unsubscribeEvent(final String event, final String channel, final Callback callback) {
        if (isDisabledSdk()) {
            return;
        }
        if (!isEnabledRealtime()) {
            return;
        }

        // Allow unsubscription only if there is a connection
        PushServiceManager instance = PushServiceManager.getInstance(getApplicationContext());
        synchronized (PushServiceManager.class) {
            // A disconnected client fails straight away through the callback, which must not be
            // null. Nothing is queued for later.
            if (!instance.isConnected()) {
                PushLogger
                        .w(PushServiceManager.TAG, "No Connection or not connected, Delay event unsubscribe");
                callback.onFailure(new Exception("Not Connected"));
                return;
            }

            String topic = instance.buildEventTopic(event, channel);
            new UnsubscribeTask(instance, topic, callback)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
        }
    }

    public void track(String eventName) {
        track(eventName, (Bundle) null);
    }

    public void track(String eventName, Bundle attrs) {
        track(eventName, attrs, null);
    }

    private void track(String eventName, Bundle attrs, Callback callback) {
        if (isDisabledSdk()) {
            return;
        }

        if (eventName == null) {
            String msg = "eventName is null, please provide an eventName.";
            PushLogger.e(TAG, msg);
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException(msg));
            }
            return;
        }
        if (eventName.isEmpty()) {
            String msg = "eventName is empty, please provide an eventName.";
            PushLogger.e(TAG, msg);
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException("eventName is null, please provide an eventName."));
            }
            return;
        }
        // Dates in the Bundle are marked here, and bundleToJson produces the data that is sent.
        JSONObject meta = prepareMetaData(attrs);
        trackInternal(eventName, ScheduledItem.bundleToJson(attrs), meta);
    }

    public void track(String eventName, JSONObject attrs) {
        track(eventName, attrs, null);
    }

    void track(String eventName, JSONObject attrs, Callback callback) {
        if (isDisabledSdk()) {
            return;
        }

        if (eventName == null) {
            String msg = "eventName is null, please provide an eventName.";
            PushLogger.e(TAG, msg);
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException(msg));
            }
            return;
        }

        if (eventName.isEmpty()) {
            String msg = "eventName is empty, please provide an eventName.";
            PushLogger.e(TAG, msg);
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException("eventName is null, please provide an eventName."));
            }
            return;
        }
        // The caller's JSON object may have its Datetime values replaced by millis while the
        // metadata is built.
        JSONObject meta = prepareMetaData(attrs);
        trackInternal(eventName, attrs, meta);
    }

    private void trackInternal(String action, JSONObject attrs, JSONObject meta) {

        // The packet is {"id","createdAt"}, plus "__meta" and "data" only when attrs is not null,
        // and "influence" when stored influence data exists.
        JSONObject packet = new JSONObject();
        try {
            packet.put("id", UUID.randomUUID().toString());
            packet.put("createdAt", System.currentTimeMillis());
            if (attrs != null) {
                if (meta != null) {
                    packet.put("__meta", meta);
                }
                packet.put("data", attrs);
            }

            JSONObject influenceMeta = EventStorage.loadInfluence();
            if (influenceMeta != null) {
                // The direct flag is added only when it is true, so its absence means the
                // influence was not direct.
                boolean isDirectInfluence = EventStorage.isFlagged();
                if (isDirectInfluence) {
                    influenceMeta.put("direct", EventStorage.isFlagged());
                }
                packet.put("influence", influenceMeta);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no installation id yet, a TrackEventEmitter holding the packet waits on the event
        // bus instead of sending.
        if (getInstallationId() == null) {
            eventBus.register(new TrackEventEmitter(this, action, packet));
            return;
        }

        PushLogger.d(TAG, "Track event: " + action);
        emit(EventType.track, action, getInstallationId(), packet, true, false);
    }

    public void trackPurchase(String name, ChabokEvent event) {
        if (event == null) {
            PushLogger.e(TAG, "chabokEvent is null, please provide a revenue");
            return;
        }

        if (event.revenue < 0) {
            PushLogger.e(TAG, "Could not track event, Invalid amount");
        }

        JSONObject data = new JSONObject();
        try {

            JSONObject attrs = new JSONObject();
            // When the event carries data, that same object is filled with isRevenue, value and
            // currency, so the caller's JSON changes.
            if (event.data != null) {
                attrs = event.data;
            }

            attrs.put("isRevenue", true);
            attrs.put("value", event.revenue);
            if (event.currency != null) {
                attrs.put("currency", event.currency);
            }

            JSONObject meta = prepareMetaData(attrs);
            trackInternal(name, attrs, meta);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackRevenue(double revenue) {
        // Sends under the fixed name "Purchase" with no currency and no extra data.
        trackPurchase("Purchase", new ChabokEvent(revenue));
    }

    void publishClientEvents(String cacheKey, JSONArray cacheData) {
        // Sends {"id":cacheKey,"createdAt":ms,"eventData":[...]} as a "clientEvent". It is
        // deferred to a ConnectedEventEmitter when no installation id exists.
        JSONObject pushData = new JSONObject();
        try {
            pushData.put("id", cacheKey);
            pushData.put("createdAt", System.currentTimeMillis());
            if (cacheData != null) {
                pushData.put("eventData", cacheData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (getInstallationId() == null) {
            eventBus.register(new ConnectedEventEmitter(this, pushData));
            return;
        }

        PushLogger.d(TAG, "-- Publish cached data " + cacheData);
        emit(EventType.event, "clientEvent", getInstallationId(), pushData, true, false);
    }

    /**
     * Enable delivery topic.
     */
    public AdpPushClient enableDeliveryTopic() {
        getSharedPreferences().edit().putBoolean("deliveryTopicEnabled", true).apply();
        return this;
    }

    /**
     * Disable delivery topic.
     */
    public AdpPushClient disableDeliveryTopic() {
        getSharedPreferences().edit().putBoolean("deliveryTopicEnabled", false).apply();
        return this;
    }

    /**
     * Check if delivery topic is enabled.
     *
     * @return boolean return delivery topic is enabled of not
     */
    public boolean deliveryTopicEnabled() {
        // Off by default, until enableDeliveryTopic is called.
        return getSharedPreferences().getBoolean("deliveryTopicEnabled", false);
    }

    /**
     * Changing the scheme rebuilds the adapter straight away.
     */
    private AdpPushClient setSecure(boolean secure) {
        useSecure = secure;
        initializeAdapter();
        return this;
    }

    /**
     * Set by validateAndPopulate. initializeAdapter hands it to each new adapter as the access
     * token.
     */
    private String apiKey;

    public String[] getSubscriptions() {
        List<String> res = new ArrayList<>();
        // Converts stored names back to the public form. A fresh install returns
        // ["private/default"], and a stored "public/news" comes back as "news".
        for (String channelName : channels) {
            channelName = convertChannelName2newConvention(channelName);
            res.add(channelName);
        }
        return res.toArray(new String[res.size()]);
    }

    private String convertChannelName2newConvention(String channelName) {
        // This reverses the stored form: "private/x" stays, "public/x" becomes "x", and a plain
        // "x" becomes "private/x".
        if (channelName.startsWith("private/")) {
            return channelName;
        } else if (channelName.startsWith("public/")) {
            channelName = channelName.substring(channelName.indexOf("/") + 1);
        } else {
            channelName = "private/" + channelName;
        }
        return channelName;
    }

    SharedPreferences getSharedPreferences() {
        // Every preference read and write in this class goes through this one helper file, using
        // the static context.
        return PrefsHelper.getSharedPreferences(getApplicationContext());
    }

    /**
     * Sets current foreground visible activity
     *
     * @param activity the current activity
     * @return the same instance of the library
     */
    public AdpPushClient setCurrentActivity(Activity activity) {
        get().currentActivity = new WeakReference<>(activity);
        return this;
    }

    /**
     * Sets MainActivity which is used for listening to events and notifications
     *
     * @param activityClass the MainActivity of the app
     */

    public static void setActivityClass(Class activityClass) {
        // Overrides the launcher activity found by setApplicationContext for every notification
        // opened later.
        AdpPushClient.activityClass = activityClass;
    }

    void notifyNewMessage(PushMessage pushMessage) {
        Class activityClass = AdpPushClient.activityClass;
        String publicId = pushMessage.getId();

        // Ids already in the notified buffer are ignored, which stops the same message from being
        // shown twice.
        if (hasNotified(publicId)) {
            return;
        }

        // The last handler that returns a class wins. Handlers sit in a HashSet, so when several
        // return one, which one wins is not defined.
        for (NotificationHandler extension : handlers) {
            Class clazz = extension.getActivityClass(new ChabokNotification(pushMessage, 0));
            if (clazz != null) {
                activityClass = clazz;
            }
        }

        // IdTextData builds and shows the notification off the caller's thread.
        new IdTextData(this, activityClass, pushMessage).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
    }

    boolean addNotifiedMessage(String publicId) {
        // Returns false when the id was already present. The whole buffer is rewritten to
        // preferences on every call.
        boolean result = notifs.add(publicId);
        Collection<String> publicIds = notifs;

        getSharedPreferences().edit()
                .putStringSet("notifs",
                        new HashSet<>(Arrays.asList(publicIds.toArray(new String[publicIds.size()]))))
                .apply();
        return result;
    }

    Class getNotifActivityClass(Bundle bundle) throws ClassNotFoundException {
        Class activityClass = AdpPushClient.activityClass;
        // The title falls back to messageFrom. androidBadge must hold an integer, or
        // Integer.valueOf throws a NumberFormatException.
        String from = bundle.getString("title");
        if (from == null) {
            from = bundle.getString("messageFrom");
        }
        for (NotificationHandler extension : handlers) {
            Class clazz = extension.getActivityClass(
                    new ChabokNotification(
                            bundle.getString("messageId"),
                            from,
                            bundle.getString("message"),
                            Integer.valueOf(bundle.getString("androidBadge", "0")),
                            bundle));
            if (clazz != null) {
                activityClass = clazz;
            }
        }
        return activityClass;
    }

    private ChabokNotificationAction lastNotificationAction;
    private ChabokNotification lastNotificationData;

    boolean notificationOpened(Bundle pushData, ChabokNotificationAction notificationAction) {
        // The result starts as true and each handler overwrites it, so only the last handler's
        // answer counts. With no handlers, it stays true.
        boolean awakenFromKilled = true;

        // The action and the parsed data are kept for getLastNotificationAction and
        // getLastNotificationData.
        lastNotificationAction = notificationAction;

        String from = pushData.getString("title");
        if (from == null) {
            from = pushData.getString("messageFrom");
        }

        lastNotificationData = new ChabokNotification(
                pushData.getString("messageId"),
                from,
                pushData.getString("message"),
                Integer.valueOf(pushData.getString("androidBadge", "0")),
                pushData);

        for (NotificationHandler extension : handlers) {
            awakenFromKilled = extension.notificationOpened(lastNotificationData, notificationAction);
        }

        return awakenFromKilled;
    }

    public ChabokNotificationAction getLastNotificationAction() {
        return lastNotificationAction;
    }

    public ChabokNotification getLastNotificationData() {
        return lastNotificationData;
    }

    public boolean prepareNotification(ChabokNotification chabokNotification, NotificationCompat.Builder notificationBuilder) {
        boolean result = true;
        for (NotificationHandler extension : handlers) {
            // The non-short-circuit & calls every handler even after one returns false. The result
            // is true only if all of them return true.
            result = result & extension.buildNotification(chabokNotification, notificationBuilder);
        }
        return result;
    }

    public void addNotificationHandler(NotificationHandler extension) {
        handlers.add(extension);
    }

    // ------------------------------------------------------------------------
    // Deeplink for open app after interaction with notification
    // ------------------------------------------------------------------------

    void launchSingleTaskUri(String uri, String text) {
        try {
            if (!uri.contains("://")) {
                uri = "http://" + uri;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the activity is started from the application context.
            // Every failure, including no app to handle the URI, is only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            intent.setData(Uri.parse(uri));

            PushLogger.d(PushLogger.TAG, text + " " + uri);
            context.startActivity(intent);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * dismiss clears both listeners.
     */
    DeferredDataListener deferredDataListener;
    OnDeeplinkResponseListener onDeeplinkResponseListener;

    @Deprecated
    public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener listener) {
        if (isDisabledSdk()) {
            return;
        }

        onDeeplinkResponseListener = listener;
    }

    public void setDeferredDataListener(DeferredDataListener deferredDataListener) {
        if (isDisabledSdk()) {
            return;
        }

        this.deferredDataListener = deferredDataListener;
    }

    /**
     * Send request for get deferred deep links to Chabok server
     */
    final void getDeferredDeepLink() {

        // The request is made with the stored installation id, and DeferredDataCallback handles
        // the reply.
        getLocalInstallation()
                .deferredDeepLink(getInstallationId(), new DeferredDataCallback(this));
    }

    public void appWillOpenUrl(Uri url) {
        // A null or blank URL is only logged. Otherwise {"type":0,"deepLinkClickTs","deepLinkUrl"}
        // is posted as a GotDeepLink ApiResult.
        if (url != null && !url.toString().trim().isEmpty()) {
            long clickTs = System.currentTimeMillis();
            JSONObject cacheObject = new JSONObject();
            try {
                cacheObject.put("type", 0);
                cacheObject.put("deepLinkClickTs", clickTs);
                cacheObject.put("deepLinkUrl", url.toString());

                ApiResult result = new ApiResult(cacheObject, ChabokEvent2.GotDeepLink);
                eventBus.post(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PushLogger.d(TAG, "Deeplink url is not vaild!!");
        }
    }

    // CONFIG DEVICE
    // -----------------------------------------------------------------------

    public boolean hasProtectedAppSupport() {
        // Looks for two hard-coded manufacturer names anywhere in Build.MANUFACTURER, ignoring
        // case.
        String manufacturer = getDeviceManufacturer().toLowerCase();
        return !TextUtils.isEmpty(manufacturer) && (manufacturer
                .contains("huawei") || manufacturer.contains("xiaomi"));
    }

    private String getDeviceManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        Log.d("deviceMan", manufacturer);
        return manufacturer;
    }

    public void showProtectedAppSettings(
            final Activity activity,
            String manufacturer,
            String title,
            String message) {
        if (isDisabledSdk()) {
            return;
        }

        // Falls back to built-in default title and message texts. The default message inserts the
        // manufacturer argument and ends with a line break from %n.
        final String t =
                !(title == null || title.isEmpty()) ? title : "برنامه‌های محافظت شده";

        final String m = !(message == null ||
                message.isEmpty()) ? message : String.format("برنامه %s " +
                "برای کارکرد درست می‌بایست در لیست برنامه‌های محافظت شده فعال شود.%n", manufacturer);

        showGuide(activity, t, m);
    }

    private void showGuide(Activity activity, String title, String message) {
        getApplicationContext();
        // The skip flag lives in its own "ProtectedApps" preference file, separate from the SDK
        // preferences.
        final SharedPreferences sharedPrefs =
                activity.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE);
        if (!sharedPrefs.getBoolean("skipProtectedAppsMessage", false)) {
            final SharedPreferences.Editor editor = sharedPrefs.edit();
            Intent intent = new Intent();
            intent.setClassName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity");
            // The dialog appears only when the system protected-apps activity can be resolved. Its
            // checkbox can set the skip flag through SkipProtectedAppsListener.
            if (isCallable(intent)) {
                final CheckBox dontShowAgain = new CheckBox(getApplicationContext());
                dontShowAgain.setTextColor(Color.BLACK);
                dontShowAgain.setText("     دیگر این پیام را نشان نده");
                dontShowAgain
                        .setOnCheckedChangeListener(new SkipProtectedAppsListener(this, editor));
                new AlertDialog.Builder(activity)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(title)
                        .setMessage(message)
                        .setView(dontShowAgain)
                        .setPositiveButton("برو به برنامه‌های محافظت شده",
                                new HuaweiProtectedAppsListener(this))
                        .setNegativeButton("لغو", null)
                        .show();
            } else {
                // When that activity is missing, the skip flag is set permanently and later calls
                // do nothing.
                editor.putBoolean("skipProtectedAppsMessage", true);
                editor.apply();
            }
        }
    }

    private boolean isCallable(Intent intent) {
        List<ResolveInfo> list =
                getApplicationContext().getPackageManager().queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        // Only activities that match the default category count.
        return list.size() > 0;
    }

    final void huaweiProtectedApps() {
        try {
            String command;
            // From API 17 the shell command names the current user's serial, so a secondary user
            // opens its own settings. IOException is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                command = "am start -n com.huawei.systemmanager/" +
                        ".optimize.process.ProtectActivity --user " + getUserSerial();
            } else {
                command = "am start -n com.huawei.systemmanager/" +
                        ".optimize.process.ProtectActivity";
            }
            Runtime.getRuntime().exec(command);
        } catch (IOException ignored) {
            // Nothing to do !!
        }
    }

    private String getUserSerial() {
        // Reaches Process.myUserHandle and UserManager.getSerialNumberForUser by reflection. It
        // returns "" when the service is missing, a method fails or the serial is null.
        Object userManager = getApplicationContext().getSystemService(Context.USER_SERVICE);
        if (null == userManager) {
            return "";
        }

        try {
            Method myUserHandleMethod = android.os.Process.class.getMethod("myUserHandle", (Class<?>[]) null);
            Object myUserHandle = myUserHandleMethod.invoke(android.os.Process.class, (Object[]) null);
            Method getSerialNumberForUser = userManager.getClass()
                    .getMethod("getSerialNumberForUser", myUserHandle.getClass());
            Long userSerial = (Long) getSerialNumberForUser.invoke(userManager, myUserHandle);
            if (userSerial != null) {
                return String.valueOf(userSerial);
            }

            return "";
        } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException ignored) {
            return "";
        }
    }

    boolean shouldBeSticky() {
        // Forced stickiness wins. Otherwise the service is sticky only when Play Services are not
        // supported.
        if (FORCE_STICKY) {
            return true;
        }

        return !isPlayServicesSupported();
    }

    public boolean isPlayServicesSupported() {
        // Negates the inverted flag written by the constructor and _register.
        return !PrefsHelper.isSupportPlayServices(getApplicationContext());
    }

    // user tag ---------------------------------------------------------------

    /**
     * Method for add some tags from user attribute
     * With callback to get data from Chabok server
     *
     * @param value    the value
     * @param callback the callback
     */
    public void addTag(String value, Callback callback) {
        // Unlike the array form, this does not check the disabled switch, and the callback must
        // not be null.
        if (this.userId == null) {
            Log.e(TAG, "userId not initialized yet");
            callback.onFailure(new Throwable("userId not initialized yet"));
            return;
        }
        if (TextUtils.isEmpty(value)) {
            Log.e(TAG, "addTag: tag is empty");
            callback.onFailure(new Throwable("addTag: tag is empty"));
            return;
        }
        String[] values = new String[1];
        values[0] = value;

        addTag(values, callback);
    }

    /**
     * Method for add some tags from user attribute
     * With callback to get data from Chabok server
     * It has error if the array contains empty items
     *
     * @param values   the values
     * @param callback the callback
     */
    public void addTag(String[] values, Callback callback) {

        if (isDisabledSdk()) {
            return;
        }

        if (this.userId == null) {
            Log.e(TAG, "userId not initialized yet");
            if (callback != null) {
                callback.onFailure(new Throwable("userId not initialized yet"));
            }
            return;
        }

        // One empty item rejects the whole batch, so no tag is sent.
        for (String item : values) {
            if (TextUtils.isEmpty(item)) {
                Log.e(TAG, "addTags: tag is empty");
                if (callback != null) {
                    callback.onFailure(new Throwable("addTags: tag is empty"));
                }
                return;
            }
        }
        getLocalInstallation().addTag(values, callback);

    }

    /**
     * Method for removing some tags from user attribute
     * With callback to get data from Chabok server
     *
     * @param value    the value
     * @param callback the callback
     */
    public void removeTag(String value, Callback callback) {
        if (this.userId == null) {
            Log.e(TAG, "userId not initialized yet");
            callback.onFailure(new Throwable("userId not initialized yet"));
            return;
        }
        if (TextUtils.isEmpty(value)) {
            Log.e(TAG, "removeTag: tag is empty");
            callback.onFailure(new Throwable("removeTag: tag is empty"));
            return;
        }
        String[] values = new String[1];
        values[0] = value;

        removeTag(values, callback);
    }

    /**
     * Method for removing some tags from user attribute
     * With callback to get data from Chabok server
     * It has error if the array contains empty items
     *
     * @param values   the values
     * @param callback the callback
     */
    public void removeTag(String[] values, Callback callback) {

        if (isDisabledSdk()) {
            return;
        }

        // The callback is used without a null check here, so it must not be null.
        if (this.userId == null) {
            Log.e(TAG, "userId not initialized yet");
            callback.onFailure(new Throwable("userId not initialized yet"));
            return;
        }

        for (String item : values) {
            if (TextUtils.isEmpty(item)) {
                Log.e(TAG, "removeTag: tag is empty");
                callback.onFailure(new Throwable("removeTag: tag is empty"));
                return;
            }
        }
        getLocalInstallation().removeTag(values, callback);
    }

    /**
     * Method for send arrays of fallback data to the server
     *
     * @param data     the data
     * @param callback the callback
     */

    void sendEventData(JSONArray data, Callback callback) {

        // The callback must not be null. It gets a failure for null data or a missing installation
        // id.
        if (data == null) {
            Log.e(TAG, "Please provide a data parameter");
            callback.onFailure(new Throwable("Please provide a data parameter"));
            return;
        }

        if (get().getInstallationId() == null) {
            Log.e(TAG, "Not initialized yet to send fallback event...");
            callback.onFailure(new Throwable("Not initialized yet to send fallback event..."));
            return;
        }
        Map<String, Object> packet = new HashMap<>();
        long currentTime = System.currentTimeMillis();

        String uuId = getUserId();
        String dVc = getInstallationId();

        packet.put("createdAt", currentTime);
        packet.put("userId", uuId);
        packet.put("installationId", dVc);
        packet.put("deviceType", "android");
        packet.put("eventData", data);

        try {
            String json = String.valueOf(JsonUtils.JsonWriter2.toJson(packet));
            // Each backslash escape counts as one character. A JSON string holding "a\/b" counts 3
            // characters instead of 4.
            Integer newLength = json.replaceAll("(\\\\.)", "/").length();
            String dType = packet.get("deviceType").toString();
            // A sessionId is added only when the derivation succeeds. Any failure leaves the
            // packet without one.
            String sHash = get().getManufacturerId(uuId, dVc, dType, currentTime, newLength);
            if (sHash != null) {
                packet.put("sessionId", sHash);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        PushLogger.d(TAG, "-- Sending eventData");

        getLocalInstallation().events(packet, callback);
    }

    boolean hasInstallReferrerData() {
        // All three keys must exist before the processed referrer counts as present.
        return getSharedPreferences().contains("CHK_INSTALL_REFERRER")
                && getSharedPreferences().contains("CHK_INSTALL_REF_CLICK_TS_L")
                && getSharedPreferences().contains("CHK_INSTALL_REF_BEGIN_TS_L");
    }

    String getInstallReferrer() {
        String referrer = getSharedPreferences().getString("CHK_INSTALL_REFERRER", null);
        if (referrer == null) {
            return null;
        } else {
            // Stored encrypted, and returned decrypted.
            return SecureStorage.decrypt(context, referrer);
        }
    }

    long getInstallReferrerClickTs() {
        long result = 0;

        try {
            result = getSharedPreferences().getLong("CHK_INSTALL_REF_CLICK_TS_L", 0);
        } catch (NumberFormatException e) {
            String errorMsg = "Exception happen to get ReferrerClickTimestampSeconds";
            PushLogger.e("AdpPushLibrary", errorMsg, e);
        }

        return result;
    }

    long getInstallReferrerInstallBeginTs() {
        long result = 0;

        try {
            result = getSharedPreferences().getLong("CHK_INSTALL_REF_BEGIN_TS_L", 0);
        } catch (NumberFormatException e) {
            String errorMsg = "Exception happen to get InstallBeginTimestampSeconds";
            PushLogger.e("AdpPushLibrary", errorMsg, e);
        }

        return result;
    }

    void getApplicationInstallReferrer() {
        // ConnectionManager reports the result to InstallReferrerListener; the object is not kept.
        new ConnectionManager(context, new InstallReferrerListener(this));
    }

    void sendInstallReferrer(String sReferrer, Context context) {
        // The timestamp is the time of this call. A null or empty referrer stores nothing.
        long clickTimestamp = System.currentTimeMillis();

        if (sReferrer == null || sReferrer.length() == 0) {
            return;
        }

        // Also replaces the static context with the one passed in.
        AdpPushClient.context = context;
        getSharedPreferences().edit()
                .putString("CHK_RAW_INSTALL_REFERRER", SecureStorage.encrypt(context, sReferrer))
                .apply();
        getSharedPreferences().edit()
                .putLong("CHK_RAW_INSTALL_REF_CLICK_TS_L", clickTimestamp)
                .apply();
    }

    private String getRawInstallReferrer() {
        String rawReferrer = getSharedPreferences().getString("CHK_RAW_INSTALL_REFERRER", null);
        if (rawReferrer == null) {
            return null;
        } else {
            return SecureStorage.decrypt(context, rawReferrer);
        }
    }

    private long getRawInstallReferrerClickTs() {
        long result = 0;

        try {
            result = getSharedPreferences().getLong("CHK_RAW_INSTALL_REF_CLICK_TS_L", 0);
        } catch (NumberFormatException e) {
            String errorMsg = "Exception happen to get RawInstallRefClickTs";
            PushLogger.e("AdpPushLibrary", errorMsg, e);
        }

        return result;
    }

    /**
     * URL-decodes the raw referrer and parses it as a query. "utm_source%3Dads%26utm_medium%3Dcpc"
     * gives {utm_source=ads, utm_medium=cpc}. If decoding fails, including for a missing referrer,
     * the text "malformed" is parsed instead.
     */
    private Map<String, String> getRawInstallReferrerParams() {
        String value = "malformed";
        String rawInstallReferrer = getRawInstallReferrer();

        try {
            value = URLDecoder.decode(rawInstallReferrer, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            String warningMsg = "Referrer decoding failed due to UnsupportedEncodingException. " +
                    "Message: (" + e.getMessage() + ")";
            PushLogger.d(PushLogger.TAG, warningMsg);
        } catch (IllegalArgumentException e) {
            String warningMsg = "Referrer decoding failed due to IllegalArgumentException. " +
                    "Message: (" + e.getMessage() + ")";
            PushLogger.d(PushLogger.TAG, warningMsg);
        } catch (Exception e) {
            String warningMsg = "Referrer decoding failed. Message: (" + e.getMessage() + ")";
            PushLogger.d(PushLogger.TAG, warningMsg);
        }

        String logMessage = "Referrer to parse (" + value + ")";
        PushLogger.v(PushLogger.TAG, logMessage);

        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        sanitizer.setUnregisteredParameterValueSanitizer(
                UrlQuerySanitizer.getAllButNulLegal());
        sanitizer.setAllowUnregisteredParamaters(true);
        sanitizer.parseQuery(value);

        Map<String, String> result = new HashMap<>();
        for (UrlQuerySanitizer.ParameterValuePair parameters :
                sanitizer.getParameterList()) {
            result.put(parameters.mParameter, parameters.mValue);
        }

        return result;
    }

    String getManufacturerId(String uuId, String dVc, String dType, long currentTime, Integer newLength) {
        try {
            new IdGenerator();
            char thirdChar;
            // For "android", the third character is 'd', code 100. A type shorter than three
            // characters uses character code 2.
            if (dType.length() > 2) {
                thirdChar = dType.charAt(2);
            } else {
                thirdChar = 2;
            }
            long sHour = Long.parseLong(Long.toString(currentTime));
            String virus = Long.toString(sHour);
            char[] chars = virus.toCharArray();
            Integer ascii;
            int counter = chars.length - 1;
            // Last non-zero digit, or 9 when every digit is zero
            while (true) {
                // The divisor is never 0, because the loop yields either a non-zero digit or 9.
                if (counter < 0) {
                    ascii = 9;
                    break;
                }
                if (!Character.toString(chars[counter]).contains("0")) {
                    ascii = Integer.parseInt(Character.toString(chars[counter]));
                    break;
                }
                counter--;
            }
            // For currentTime 1700000123450 the last non-zero digit is 5, so 100 % 5 gives 0.
            ascii = thirdChar % ascii;

            // The digit third from the end sets the split point. In the example, index 10 holds 4.
            int first = Integer.parseInt(Character.toString(virus.charAt(virus.length() - 3)));

            chars = Long.valueOf(sHour).toString().toCharArray();
            long[] numbers = new long[chars.length];
            for (int i = 0; i < chars.length; i++) {
                numbers[i] = Character.getNumericValue(chars[i]);
            }

            // The digits are split at that point and the remainder is inserted between the two
            // parts. In the example, "1700" + "0" + "000123450" gives "17000000123450".
            List<Long> first_array = IdGenerator.toList(Arrays.copyOfRange(numbers, 0, first));
            List<Long> sec_array = IdGenerator
                    .toList(Arrays.copyOfRange(numbers, first, virus.length()));
            first_array.add(Long.valueOf(ascii));
            first_array.addAll(sec_array);
            StringBuilder sb = new StringBuilder();
            for (long s : first_array) {
                sb.append(Long.toString(s));
            }
            String sHash = sb.toString();
            // newLength goes into the middle. With length 14 and newLength 250, the result is
            // "17000002500123450".
            sHash = new StringBuilder(sHash).insert(sHash.length() / 2, newLength).toString();
            String messageId = Long.toString(currentTime);
            String messagePass;
            if (uuId != null && dVc != null && messageId != null) {
                String[] all = new String[]{uuId, dVc, messageId};
                // The user id, installation id and timestamp are joined with the IdGenerator
                // separator and the digit string is added. The result is hashed. A missing id
                // leaves only the digit string to hash.
                messagePass = TextUtils.join(IdGenerator.separator(), all);
            } else {
                messagePass = "";
            }
            messagePass = messagePass + sHash;
            messagePass = IdGenerator.hash(messagePass);

            return messagePass;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void configureEnvironment(Environment env) {
        configureEnvironment(env, null);
    }

    public static void configureEnvironment(Environment env, String userId) {
        // The context must be set first, so this throws in any process where setApplicationContext
        // was not called.
        if (context == null) {
           throw new IllegalStateException("AdpPushClient is not initialized in this process " + Utils.getMyProcessName() + ". Make sure to call AdpPushClient.setApplicationContext(Context) first.");
        }
        com.lorredex.push.config.CountsBase configuration = ConfigProvider.getConfiguration(env);
        if(configuration == null) {
            throw new IllegalStateException("AdpPushClient not initialized, Make sure to configure correct environment. Please see http://bit.ly/32x1Tsn");
        }
        // When an instance already exists, init returns it and these credentials are ignored.
        AdpPushClient.init(configuration.appId(), configuration.apiKey(), configuration.username(), configuration.password());

        get().setDevelopment(env != Environment.PRODUCTION);
        get().setEnableRealtime(configuration.realtime());
        get().setConfiguration(configuration);
        // The configuration is set before this point, so registration sees the configured
        // push-notification switch. A stored user logs in again, and the userId argument is then
        // ignored.
        String _userId = AdpPushClient.get().getUserId();
        // With no stored user, the userId argument is used as the guest id, or a random one when
        // it is null.
        if(_userId != null) {
            get().register(_userId);
        } else {
            get().registerAsGuest(userId);
        }
    }

    private void setConfiguration(com.lorredex.push.config.CountsBase configuration) {
        this.config = configuration;
    }

    public void login(String userId) {
        register(userId);
    }

    public void login(String userId, Callback<String> callback) {
        register(userId, callback);
    }

    public void login(String userId, String[] tags) {
        login(userId, tags, null);
    }

    private void login(String userId, String[] tags, Callback<String> callback) {
        // PushTagCallback receives the tags with the caller's callback, around the registration
        // result.
        register(userId, new PushTagCallback(this, tags, callback));
    }

    public void login(String userId, HashMap<String, Object> attributes) {
        login(userId, attributes, null);
    }

    private void login(String userId, HashMap<String, Object> attributes, Callback<String> callback) {
        // The attributes ride in LoginMapCallback, which receives the registration result.
        register(userId, new LoginMapCallback(this, attributes, callback));
    }

    public void login(String userId, String eventName, JSONObject data) {
        login(userId, eventName, data, null);
    }

    private void login(String userId, String eventName, JSONObject data, Callback<String> callback) {
        // The event name and data ride in EventEmitCallback, which receives the registration
        // result.
        register(userId, new EventEmitCallback(this, eventName, data, callback));
    }

    public void login(String userId, String userHash) {
        // The hash is set before registering, so saveInstallation can send it with this login.
        this.userHash = userHash;
        register(userId);
    }

    private void login(String userId, String userHash, Callback callback) {
        this.userHash = userHash;
        register(userId, new VoteType(this, callback));
    }

    public void logout() {
        logout(null);
    }

    private void logout(Callback<String> callback) {
        // Logout is guest registration with no id. After a named login has removed the guest id, a
        // new random guest id is created, and the user change goes through reRegister.
        registerAsGuest(callback);
    }
}
