/*
 * Holds process-wide SDK state in static fields and sets it up once per app start. An app either
 * subclasses this Application, whose onCreate passes getSecrets() to initSdk, or calls an initSdk
 * overload itself. initSdk stores the context, checks the manifest's SDK version metadata, parses
 * the two secret strings into an RSA private key and then loads device identifiers through
 * DeviceHeaders, which reads the stored context. The font, version code and APK size getters
 * compute their values lazily on first call and cache them.
 */
package net.melsafen.jhub;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.util.Log;

import com.android.billingclient.util.MarketIntentFactorySDK;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.RSAPrivateKeySpec;

import net.melsafen.jhub.listener.StepListener;
import net.melsafen.jhub.util.ErrorMessages;

/**
 * Charkhone SDK core class
 *
 */
public abstract class CharkhoneSdkApp extends Application {

    public static String logTag = "CharkhoneSdkApp";

    /**
     * Set by initSdk from the two secret strings; null until initSdk has run.
     */
    public static RSAPrivateKey privateKey;
    /**
     * DeviceHeaders and the lazy getters below all reach the context through getContext, so it
     * must be stored before they run.
     */
    private static Context context;
    private static Integer contentIconId;
    private static String platform = "android";
    private static StepListener stepListener;
    public static Typeface font;

    private static Boolean fullscreen;
    private static Long appSize;
    private static Integer versionCode;

    private static void setContext(Context context) {
        CharkhoneSdkApp.context = context;
    }

    public static Context getContext() {
        // Logs, but still returns null when initSdk has not run, so callers such as hasPermission
        // must not assume a non-null context.
        if (context == null) {
            Log.e(logTag, "You must initialize CharkhoneSdkApp first. Make sure your Application class extends CharkhoneSdkApp or call initSdk directly.");
        }
        return context;
    }

    public static boolean hasPermission (String permission){
        return getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static Boolean getFullscreen() {
        return fullscreen;
    }

    public static Integer getContentIconId() {
        return contentIconId;
    }

    public static StepListener getStepListener() {
        return stepListener;
    }

    public static int getSdkVersion() {
        return 1000502;
    }

    public static Typeface getFont() {
        // Loaded from the app's assets on first call and kept in the public static field for later
        // calls.
        if (font == null) {
            font = Typeface.createFromAsset(getContext()
                    .getAssets(), "font/IRANSans_Light.ttf");
        }
        return font;
    }

    public static Integer getVersionCode() {
        // Read once from the package info; if the lookup throws, the error is logged, null is
        // returned and the next call tries again.
        if (versionCode == null) {
            try {
                versionCode = getContext()
                        .getPackageManager()
                        .getPackageInfo(getContext().getPackageName(),
                                PackageManager.GET_META_DATA).versionCode;
            } catch (Exception e) {
                Log.e(CharkhoneSdkApp.logTag, "unable to get application size", e);
            }
        }
        return versionCode;
    }

    public static Long getAppSize() {
        // Cached after the first non-null result from ErrorMessages.getApkSize; a null result is
        // recomputed on every call.
        if (appSize == null) {
            appSize = ErrorMessages.getApkSize(getContext());
        }
        return appSize;
    }

    public static void initSdk(Context context, String[] secrets) {
        // Must come first, because loadDeviceIdentifiers below reads the context through
        // getContext.
        setContext(context);

        Integer sdkVersion = ErrorMessages.getIntMetadata(context, "net.melsafen.jhub.charkhune.sdk.VERSION");

        // Only a manifest value of exactly 502 passes; missing metadata, -1 or any other number
        // throws before any key is parsed.
        if (sdkVersion == null || sdkVersion == -1
                || !sdkVersion.equals(502)) {
            throw new IllegalArgumentException(
                    "SDK version must be set in AndroidManifest.xml correctly!");
        }

        // The two strings must be the modulus and then the private exponent, in the order
        // parseRsaPrivateKey reads them.
        if (secrets == null || secrets.length != 2)
            throw new IllegalArgumentException(
                    "secrets parameter must be an numeric array of length 2.");

        privateKey = parseRsaPrivateKey(secrets[0], secrets[1]);

        // Runs last, once context and key are in place; it logs telephony failures itself instead
        // of throwing them.
        DeviceHeaders.loadDeviceIdentifiers();
    }

    /**
     * @param context Application context.
     * @param secrets RSA Private Key.
     */
    @Deprecated
    public static void initSdk(Context context, String[] secrets, Integer contentIconId) {
        // The base initSdk runs first, so its validation errors are thrown before the extra
        // setting is applied.
        initSdk(context, secrets);
        setContentIconId(contentIconId);
    }

    public static void initSdk(Context context, String[] secrets, StepListener stepListener) {
        initSdk(context, secrets);
        setStepListener(stepListener);
    }

    /**
     * @param forceToUseSDK passed to MarketIntentFactorySDK.setForceToUseSDK.
     */
    @Deprecated
    public static void initSdk(Context context, String[] secrets, boolean forceToUseSDK) {
        initSdk(context, secrets);
        MarketIntentFactorySDK.setForceToUseSDK(forceToUseSDK);
    }

    /**
     * @param forceToUseSDK passed to MarketIntentFactorySDK.setForceToUseSDK.
     */
    @Deprecated
    public static void initSdk(Context context, String[] secrets,
                               boolean forceToUseSDK, Integer contentIconId) {
        // Delegates to the forceToUseSDK overload, so the MarketIntentFactorySDK flag is set
        // before the icon id.
        initSdk(context, secrets, forceToUseSDK);
        setContentIconId(contentIconId);
    }

    public static void setContentIconId(Integer contentIconId) {
        CharkhoneSdkApp.contentIconId = contentIconId;
    }

    public static void setFullscreen(Boolean fullscreen) {
        CharkhoneSdkApp.fullscreen = fullscreen;
    }

    public static void setPlatform(String platform) {
        CharkhoneSdkApp.platform = platform;
    }

    public static void setStepListener(StepListener stepListener) {
        CharkhoneSdkApp.stepListener = stepListener;
    }

    /**
     * Both strings are trimmed and parsed as base-10 BigIntegers, e.g. " 3233 " and "2753" give
     * modulus 3233 and private exponent 2753. Any parse or key-factory error, including one from a
     * null string, is rethrown as a RuntimeException carrying the cause.
     */
    private static RSAPrivateKey parseRsaPrivateKey(String modulus, String exponent) {
        RSAPrivateKey key;
        try {
            BigInteger bigModulus = new BigInteger(modulus.trim());
            BigInteger bigExponent = new BigInteger(exponent.trim());
            RSAPrivateKeySpec privateKeySpec = new RSAPrivateKeySpec(
                    bigModulus, bigExponent);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            key = (RSAPrivateKey) keyFactory.generatePrivate(privateKeySpec);
        } catch (Exception e) {
            throw new RuntimeException(
                    "Could not parse secret keys. Secret key items should contain numeric characters only.", e);
        }
        return key;
    }

    /**
     * @return secrets array. First item should be modulus, second should be exponent.
     */
    public abstract String[] getSecrets();

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialises the SDK during Application creation, before any activity starts, using the
        // subclass's secrets.
        initSdk(this, getSecrets());
    }

}
