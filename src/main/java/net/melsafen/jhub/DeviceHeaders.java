/*
 * Gathers device traits into a cached map of header values and copies them into a ReqClientData.
 * loadDeviceIdentifiers reads the IMEI and network operator name into static fields and replaces
 * missing ones with a fallback id or "Unknown". getHeaderParams builds the map from those fields
 * plus screen layout, ABI, density and feature masks, MAC address and a GPU mask, storing every
 * value as a String. The map is shared static state: setDeviceInfo calls getHeaderParams(false),
 * then reads the static map directly and parses the mask strings back to long.
 */
package net.melsafen.jhub;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.melsafen.amaroidsdk.PlatformCapabilities;
import net.melsafen.jhub.json.ReqClientData;
import net.melsafen.jhub.util.TextFormatter;

public class DeviceHeaders {
    /**
     * Filled by loadDeviceIdentifiers; a null here or in imei makes getHeaderParams reload both.
     */
    private static String networkOperator;
    private static String imei;
    /**
     * Last map built by getHeaderParams; setDeviceInfo reads this field directly rather than the
     * returned value.
     */
    private static HashMap<String, Object> headerParams;

    private static String getScreenLayout() {
        final Configuration config = CharkhoneSdkApp.getContext().getResources().getConfiguration();
        // The mask keeps only the size bits; any value not matched below maps to UNDEFINED.
        switch (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return "LARGE";
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return "NORMAL";
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return "SMALL";
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return "XLARGE";
            case Configuration.SCREENLAYOUT_LONG_MASK:
                return "LONG_MASK";
            case Configuration.SCREENLAYOUT_LONG_YES:
                return "LONG_YES";
            case Configuration.SCREENLAYOUT_LONG_NO:
                return "LONG_NO";
            case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
                return "UNDEFINED";
            default:
                return "UNDEFINED";
        }
    }

    private static String getDensityDpi() {
        DisplayMetrics metrics = CharkhoneSdkApp.getContext().getResources()
                .getDisplayMetrics();
        // densityDpi as a decimal string, e.g. 480 becomes "480", because densityMask takes a list
        // of strings.
        return metrics.densityDpi + "";
    }

    /**
     * The list may hold repeats and empty strings: abi3 and abi4 default to "" when the property
     * is absent, and SUPPORTED_ABIS can repeat earlier entries.
     */
    private static long getNativeMask() {
        List<String> supportedAbi = new ArrayList<String>();

        supportedAbi.add(Build.CPU_ABI);
        supportedAbi.add(Build.CPU_ABI2);

        supportedAbi.add(TextFormatter.getSystemProperty("ro.product.cpu.abi3", ""));
        supportedAbi.add(TextFormatter.getSystemProperty("ro.product.cpu.abi4", ""));

        // Build.SUPPORTED_ABIS exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            String SUPPORTED_ABIS[] = Build.SUPPORTED_ABIS;
            if (SUPPORTED_ABIS != null) {
                for (String abi : SUPPORTED_ABIS) {
                    supportedAbi.add(abi);
                }
            }
        }
        return PlatformCapabilities.abiMask(supportedAbi);
    }

    private static long getFeatureMask() {
        FeatureInfo[] features = CharkhoneSdkApp.getContext()
                .getPackageManager()
                .getSystemAvailableFeatures();
        List<String> supportedFeatures = new ArrayList<String>();

        // A null feature array gives an empty list instead of an exception.
        if (features != null) {
            for (FeatureInfo info : features) {
                supportedFeatures.add(info.name);
            }
        }

        return PlatformCapabilities.featureMask(supportedFeatures);
    }

    private static long getDensityMask() {
        List<String> densityList = new ArrayList<String>();
        densityList.add(getDensityDpi());

        return PlatformCapabilities.densityMask(densityList);
    }

    private static long getGpuMask() {
        return -1;
    }

    /**
     * refresh forces a rebuild; otherwise the cached map is reused only when it has a gpuMask
     * entry other than "0".
     */
    public static Map<String, Object> getHeaderParams(boolean refresh) {
        // Missing identifiers trigger refreshHeaderParams, which reloads them and rebuilds the map
        // through a nested getHeaderParams(true) before this call continues.
        if (imei == null || networkOperator == null) {
            refreshHeaderParams();
        }

        // gpuMask is put last and getGpuMask returns -1, stored as "-1", so its presence shows the
        // previous build finished; if an exception stopped a build early, the entry is missing and
        // the map is rebuilt.
        if (!refresh && headerParams != null && (headerParams.get("gpuMask") != null
                && !headerParams.get("gpuMask").equals("0"))) {
            return headerParams;
        }
        // The old map is replaced before filling, so a failure part way leaves only the entries
        // put before the exception in the static field.
        headerParams = new HashMap<String, Object>();
        try {
            headerParams.put("layout", getScreenLayout());
            headerParams.put("imei", imei);
            headerParams.put("netIdent", networkOperator);
            headerParams.put("nativeMask", String.valueOf(getNativeMask()));
            headerParams.put("densityMask", String.valueOf(getDensityMask()));
            headerParams.put("featureMask", String.valueOf(getFeatureMask()));
            headerParams.put("macAddress", getMacAddress());
            headerParams.put("gpuMask", String.valueOf(getGpuMask()));
        } catch (Exception e) {
            Log.e(CharkhoneSdkApp.logTag, "unable to getHeaderParams", e);
        }
        return headerParams;
    }

    /**
     * If getImei or the TelephonyManager lookup throws, the error is logged and the fallbacks
     * below still apply.
     */
    public static void loadDeviceIdentifiers() {
        try {
            imei = TextFormatter.getImei();

            TelephonyManager tm = (TelephonyManager) CharkhoneSdkApp
                    .getContext().getSystemService(Context.TELEPHONY_SERVICE);
            networkOperator = tm.getNetworkOperatorName();
        } catch (Exception e) {
            Log.w(CharkhoneSdkApp.logTag,
                    "unable to get info from telephonyManager", e);
        }

        // A null or all-zero IMEI is replaced by TextFormatter.getFallbackId.
        if (imei == null || "000000000000000".equals(imei)) {
            imei = TextFormatter.getFallbackId();
        }

        if (networkOperator == null) {
            networkOperator = "Unknown";
        }
    }

    /**
     * @param clientData
     */
    public static void setDeviceInfo(ReqClientData clientData) {
        // Builds or reuses headerParams before the static map is read below.
        getHeaderParams(false);

        // All set calls share one try, so an exception, e.g. Long.parseLong on a missing mask
        // entry, stops the copy there and leaves the earlier fields set on clientData.
        try {

            clientData.setBrand(Build.BRAND);
            clientData.setModel(Build.MODEL);
            clientData.setFingerprint(Build.FINGERPRINT);
            clientData.setApiLevel(android.os.Build.VERSION.SDK_INT);

            clientData.setLayout((String) headerParams.get("layout"));
            clientData.setImei((String) headerParams.get("imei"));
            clientData.setNetIdent((String) headerParams.get("netIdent"));
            clientData.setNativeMask(Long.parseLong((String) headerParams
                    .get("nativeMask")));
            clientData.setDensityMask(Long.parseLong((String) headerParams
                    .get("densityMask")));
            clientData.setFeatureMask(Long.parseLong((String) headerParams
                    .get("featureMask")));
            clientData.setMacAddress((String) headerParams.get("macAddress"));
            clientData.setGpuMask(Long.parseLong((String) headerParams
                    .get("gpuMask")));
        } catch (Exception e) {
            Log.e(CharkhoneSdkApp.logTag, "unable to setDeviceInfo", e);
        }
    }

    /**
     * Reloads identifiers before rebuilding so the new map carries the current IMEI and operator.
     */
    public static void refreshHeaderParams() {
        loadDeviceIdentifiers();
        getHeaderParams(true); // refresh headerParams
    }

    /**
     * Only the interface named wlan0, matched ignoring case, is read. With no such interface, or
     * on an exception, the fixed default string is returned, and a null hardware address gives an
     * empty string.
     */
    public static String getMacAddress() {

        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface
                    .getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, e.g. bytes 0x0A and
                    // 0xFF give "0A:FF:" before the last colon is trimmed; %X on a Byte prints
                    // negative values as unsigned.
                    res1.append(String.format(Locale.US, "%02X:", b));
                }

                // Skips the trim for an empty address array, which then returns an empty string.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }

        } catch (Exception e) {
            Log.w(CharkhoneSdkApp.logTag, "unable to getMacAddress", e);
        }
        return "02:00:00:00:00:00";
    }

}
