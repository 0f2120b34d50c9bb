/*
 * Builds a JSON string that describes the running device, grouped into "build", "system" and
 * "display" objects. Each group is made by its own method from the application context and added
 * to one root object, which Gson serialises. Missing build strings become "unknown". The ABI and
 * MAC lookups catch any exception, so a failing lookup does not stop the report.
 */
package app.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.fenvidor.smx.misc.platform.App;

import java.util.UUID;

public class DeviceInfo {

    public static String json() {
        return new DeviceInfo().buildDeviceInfo(App.get());
    }


    private String buildDeviceInfo(Context context) {
        JsonObject object = new JsonObject();
        object.add("build", buildBuildInfo());
        object.add("system", buildSystemInfo(context));
        object.add("display", buildDisplayInfo(context));
        return new Gson().toJson(object);
    }

    private JsonObject buildBuildInfo() {
        JsonObject object = new JsonObject();
        object.add("id", new JsonPrimitive(orUnknown(Build.ID)));
        object.add("display", new JsonPrimitive(orUnknown(Build.DISPLAY)));
        object.add("product", new JsonPrimitive(orUnknown(Build.PRODUCT)));
        object.add("device", new JsonPrimitive(orUnknown(Build.DEVICE)));
        object.add("board", new JsonPrimitive(orUnknown(Build.BOARD)));
        // Keys are written in the order they are added, so "supported_abis" sits between "board"
        // and "manufacturer".
        addSupportedAbis(object);
        object.add("manufacturer", new JsonPrimitive(orUnknown(Build.MANUFACTURER)));
        object.add("brand", new JsonPrimitive(orUnknown(Build.BRAND)));
        object.add("model", new JsonPrimitive(orUnknown(Build.MODEL)));
        object.add("bootloader", new JsonPrimitive(orUnknown(Build.BOOTLOADER)));
        object.add("radio", new JsonPrimitive(orUnknown(Build.getRadioVersion())));
        object.add("hardware", new JsonPrimitive(orUnknown(Build.HARDWARE)));
        object.add("serial", new JsonPrimitive(orUnknown(Build.SERIAL)));
        return object;
    }

    private void addSupportedAbis(JsonObject object) {
        try {
            JsonArray abiArray = new JsonArray();
            // SUPPORTED_ABIS exists only from API 21. Older devices report the primary and
            // secondary CPU ABI fields instead, which gives exactly two entries.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (String abi : Build.SUPPORTED_ABIS) {
                    abiArray.add(new JsonPrimitive(abi));
                }
            } else {
                abiArray.add(Build.CPU_ABI);
                abiArray.add(Build.CPU_ABI2);
            }
            object.add("supported_abis", abiArray);
        } catch (Exception e) {
            // On any exception the key is still written, as an empty array, so "supported_abis" is
            // always present.
            object.add("supported_abis", new JsonArray());
        }
    }

    private JsonObject buildSystemInfo(Context context) {
        JsonObject object = new JsonObject();
        object.add("android_id", new JsonPrimitive(orUnknown(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))));
        addMacAddress(context, object);
        // Total RAM in bytes, or -1 when DeviceMemory's lookup throws.
        object.add("total_memory", new JsonPrimitive(DeviceMemory.getTotalMemory(context)));
        // A new random UUID is made on every call, so it differs between reports and cannot link
        // them.
        object.add("uuid", new JsonPrimitive(UUID.randomUUID().toString()));
        return object;
    }

    private void addMacAddress(Context context, JsonObject object) {
        try {
            // Without ACCESS_WIFI_STATE granted, no "mac_address" key is written at all. With it,
            // either the reported address or the zero address is written.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // getConnectionInfo is queried anew for each check and for the value, so each null
                // check guards the call that follows it.
                if (wifiManager != null && wifiManager.getConnectionInfo() != null && wifiManager.getConnectionInfo().getMacAddress() != null) {
                    object.add("mac_address", new JsonPrimitive(wifiManager.getConnectionInfo().getMacAddress()));
                } else {
                    object.add("mac_address", new JsonPrimitive("00:00:00:00:00:00"));
                }
            }
        } catch (Exception e) {
            // Any exception, including one from the permission check, still writes the zero
            // address.
            object.add("mac_address", new JsonPrimitive("00:00:00:00:00:00"));
        }
    }

    private JsonObject buildDisplayInfo(Context context) {
        JsonObject object = new JsonObject();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // density is the scale factor (dpi / 160, e.g. 320 dpi gives 2.0), while density_dpi is
        // the raw dots-per-inch value.
        object.add("density", new JsonPrimitive(metrics.density));
        object.add("density_dpi", new JsonPrimitive(metrics.densityDpi));
        return object;
    }

    /**
     * Only null is replaced; an empty string is kept as it is.
     */
    private static String orUnknown(String val) {
        return val == null ? "unknown" : val;
    }

}
