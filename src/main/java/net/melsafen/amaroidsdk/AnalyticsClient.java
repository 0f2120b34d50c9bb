/*
 * Collects device and app details, keeps an analytics session id, and sends events, exception
 * traces and page views to api.AnalyticsService. Each public submit method checks
 * isTrackingEnabled on the caller's thread, then queues a task on a single-thread executor, so
 * tasks run one at a time in submission order. Tasks obtain the session through getSessionId,
 * which tries the field, then default shared preferences, then registerSession. When a reply
 * carries error code 100 or 101, the stored id is cleared and the call is repeated once.
 */
package net.melsafen.amaroidsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.melsafen.jhub.json.SonSuccess;

public class AnalyticsClient {

	/**
	 * Tags are only sent by registerSession, so changes after a session is stored take effect once
	 * a new session is registered.
	 */
	private String primaryTag;
	private String secondaryTag;
	private String tertiaryTag;
	private static AnalyticsClient instance;
	private Long sessionId;
	private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Reads the static AMAROID field of the host app's BuildConfig by reflection. Returns null
     * when the class or field is missing or is not a Boolean.
     */
    private Boolean readDebugFlag(Context context) {
        try {
            Class<?> cls = Class.forName(context.getPackageName() + ".BuildConfig");
            Field f = cls.getField("AMAROID");
            return (Boolean) f.get(null);
        }
        catch (Exception e) {
            return null;
        }
    }

	/**
	 * Telephony ids stay null if the service or permission is unavailable. Any failure while
	 * registering is printed, and null is returned instead of an id.
	 */
	private Long registerSession(Context context) {
		String deviceId = null, subscriberId = null;
		try {
			TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = tMgr.getDeviceId();
			subscriberId = tMgr.getSubscriberId();
		}
		catch (Exception ignored) {
			// no big deal
		}

		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return api.AnalyticsService.getInstance().register(context.getPackageName(), pInfo.versionName, pInfo.versionCode,
					primaryTag, secondaryTag, tertiaryTag, Build.BRAND, Build.MODEL, Build.VERSION.SDK_INT, describeScreen(context),
					context.getResources().getDisplayMetrics().densityDpi, getFeatureMask(context), cpuAbiMask(),
					getDeviceIdentifier(context), deviceId, subscriberId,
                    context.getResources().getString(ResourceIds.AmaroidIds.amaroidId)
                    )
					.getId();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

    private void clearSessionId(Context context) {
        sessionId = null;
        // flush local cache
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .remove("MELSAFEN_ANALYTICS_SESSION_ID")
                .apply();
    }

	private String generateDeviceId() {
		// "9" followed by the last digit of six build-string lengths. For lengths 7, 7, 6, 13, 8
		// and 6 the result is "9776386".
		String longId = "9" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 +
				Build.PRODUCT.length() % 10;
		String shortId;
		try {
			// Prefers ro.serialno, then ril.serialnumber, then a fixed default. getSystemProperty
			// already falls back to def on failure.
			shortId = getSystemProperty("ro.serialno", getSystemProperty("ril.serialnumber", "00000000"));
		}
		catch (Exception e) {
			shortId = null;
		}

		if (shortId == null)
			shortId = "00000000";

		// The two String hash codes become the high and low halves, so identical build and serial
		// strings always yield the same id.
		UUID uuid = new UUID(longId.hashCode(), shortId.hashCode());
		return uuid.toString();
	}

    /**
     * Follows at most four throwables along the cause chain. pw receives each class name with its
     * message plus its frames. pwCause receives the class name without the message plus the same
     * frames. Locale.US keeps line numbers formatted alike on every device.
     */
    private static void writeStackTrace(PrintWriter pw, PrintWriter pwCause, Throwable ex) {
        int i = 4;
        Throwable t = ex;
        while (t != null && i > 0) {
            StackTraceElement[] sTrace = t.getStackTrace();
            pw.printf(Locale.US, "%s: %s\r\n", t.getClass().getName(), t.getMessage() != null ? t.getMessage() : "");
            pwCause.printf(Locale.US, "%s", t.getClass().getName());
            for (StackTraceElement stack : sTrace) {
                pw.printf(Locale.US, "\tat %s.%s(%s:%d)\r\n", stack.getClassName(), stack.getMethodName(), stack.getFileName(), stack.getLineNumber());
                pwCause.printf(Locale.US, "\tat %s.%s(%s:%d)\r\n", stack.getClassName(), stack.getMethodName(), stack.getFileName(), stack.getLineNumber());
            }
            t = t.getCause();
            i--;
        }
	}

	/**
	 * Duplicates and empty property values do no harm, because abiMask only ORs in names it knows.
	 */
	private static long cpuAbiMask() {
		List<String> abiList = new ArrayList<>();
		abiList.add(Build.CPU_ABI);
		abiList.add(Build.CPU_ABI2);
		abiList.add(getSystemProperty("ro.product.cpu.abi3", ""));
		abiList.add(getSystemProperty("ro.product.cpu.abi4", ""));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			String[] abis = Build.SUPPORTED_ABIS;
			if (abis != null)
				abiList.addAll(Arrays.asList(abis));
		}

		return PlatformCapabilities.abiMask(abiList);
	}

	/**
	 * Calls android.os.SystemProperties.get(name, default) by reflection. If the class, the method
	 * or the call fails, def is returned.
	 */
	private static String getSystemProperty(String propName, String def) {
		try {
			Class<?> SystemProperties = Class.forName("android.os.SystemProperties");

			Method get = SystemProperties.getMethod("get", String.class, String.class);

			return (String) get.invoke(SystemProperties, propName, def);
		}
		catch (Exception e) {
			return def;
		}
	}

	@SuppressWarnings("SimplifiableIfStatement")
	private boolean isTrackingEnabled(Context context) {
        // Tracking is off only when BuildConfig.AMAROID exists and is false. Otherwise it is on
        // exactly when the id string resource is non-empty.
        Boolean debugFlag = readDebugFlag(context);
        if (debugFlag != null && !debugFlag)
            return false;
        return !context.getResources().getString(ResourceIds.AmaroidIds.amaroidId).isEmpty();
	}

	/**
	 * Tries the cached field, then the stored preference, where -1 marks absence. If neither has
	 * an id, it registers a new session and writes the id back for later runs.
	 */
	private Long getSessionId(Context context) {
		if (sessionId != null)
			return sessionId;

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		sessionId = prefs.getLong("MELSAFEN_ANALYTICS_SESSION_ID", -1L);
		if (sessionId == -1L)
			sessionId = null;

		if (sessionId != null)
			return sessionId;

		sessionId = registerSession(context);
		prefs.edit().putLong("MELSAFEN_ANALYTICS_SESSION_ID", sessionId).apply();

		return sessionId;
	}

	/**
	 * A null feature array leaves the list empty, so the mask carries only the base bits that
	 * featureMask always sets.
	 */
	private Long getFeatureMask(Context context) {
		FeatureInfo[] featureInfos = context.getPackageManager().getSystemAvailableFeatures();
		List<String> features = new ArrayList<>();
		if (featureInfos != null)
			for (FeatureInfo fi : featureInfos)
				features.add(fi.name);

		return PlatformCapabilities.featureMask(features);
	}

	/**
	 * Example: "1080x1920 normal". An undefined size class gives "unknown 0" with no dimensions.
	 */
	private static String describeScreen(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		int width = context.getResources().getDisplayMetrics().widthPixels;
		int height = context.getResources().getDisplayMetrics().heightPixels;
		switch (size) {
			case Configuration.SCREENLAYOUT_SIZE_SMALL:
				return width + "x" + height + " small";
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				return width + "x" + height + " normal";
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				return width + "x" + height + " large";
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				return width + "x" + height + " x-large";
			default:
				return "unknown " + size;
		}
	}

	private String getDeviceIdentifier(Context context) {
		String aid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return aid == null ? generateDeviceId() : aid;
	}

	public static AnalyticsClient getInstance() {
		if (instance == null)
			instance = new AnalyticsClient();
		return instance;
	}

	public void setTags(String primaryTag, String secondaryTag, String tertiaryTag) {
		this.primaryTag = primaryTag;
		this.secondaryTag = secondaryTag;
		this.tertiaryTag = tertiaryTag;
	}

	public void submitEvent(final Context context, final Long productId, final String category, final String action, final String label) {
		if (!isTrackingEnabled(context))
			return;
		executor.submit(new Runnable() {
			@Override
			public void run() {
                SonSuccess response = api.AnalyticsService.getInstance().submitEvent(getSessionId(context), productId, category,
                        action, label, context.getResources().getString(ResourceIds.AmaroidIds.amaroidId));
                // Codes 100 and 101 drop the session so getSessionId registers a new one, and the
                // event is resent once. The second reply is not checked.
                if (response.getErrorCode() == 101 || response.getErrorCode() == 100) {
                    clearSessionId(context);
                    api.AnalyticsService.getInstance().submitEvent(getSessionId(context), productId, category,
                            action, label, context.getResources().getString(ResourceIds.AmaroidIds.amaroidId));
                }
			}
		});
	}

	public void submitEventException(final Context context, final Throwable exception) {
		if (!isTrackingEnabled(context))
			return;
		executor.submit(new Runnable() {
            @Override
            public void run() {
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);

                StringWriter fullStringWriter = new StringWriter();
                PrintWriter fullPrintWriter = new PrintWriter(fullStringWriter);

                writeStackTrace(printWriter, fullPrintWriter, exception);
                // The id is the hash of the trace text that includes messages, so identical traces
                // report the same id.
                Integer id = stringWriter.toString().hashCode();

                SonSuccess response = api.AnalyticsService.getInstance().submitException(getSessionId(context),
                        stringWriter.toString(), id, context.getResources().getString(ResourceIds.AmaroidIds.amaroidId));
                if (response.getErrorCode() == 101 || response.getErrorCode() == 100) {
                    clearSessionId(context);
                    api.AnalyticsService.getInstance().submitException(getSessionId(context),
                            stringWriter.toString(), id, context.getResources().getString(ResourceIds.AmaroidIds.amaroidId));
                }
            }
        });

	}

	public void submitEventPageView(final Context context, final String pageName) {
		if (!isTrackingEnabled(context))
			return;

		executor.submit(new Runnable() {
			@Override
			public void run() {
                SonSuccess response = api.AnalyticsService.getInstance().submitPageView(getSessionId(context), pageName, context.getResources().getString(ResourceIds.AmaroidIds.amaroidId));
                if (response.getErrorCode() == 101 || response.getErrorCode() == 100) {
                    clearSessionId(context);
                    api.AnalyticsService.getInstance().submitPageView(getSessionId(context), pageName, context.getResources().getString(ResourceIds.AmaroidIds.amaroidId));
                }
			}
		});
	}
}
