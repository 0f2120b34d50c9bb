/*
 * Builds a JSON snapshot of the device in three sections: build properties, system identifiers
 * with memory, and display density. Each json call makes a fresh instance and renders the tree
 * with a new Gson. The nested ScreenSize measures the screen through DeviceUtils once and keeps
 * that result for the life of the process.
 */
package app.color2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.ref.WeakReference;
import java.util.UUID;

import android.support.v4.content.ContextCompat;

/**
 * Serializes device information to JSON.
 */
public class DeviceInfo {

    private static WeakReference<DeviceInfo> cachedInstance = new WeakReference<>(null);

    private DeviceInfo() {
    }

    public static String json(Context context) {
        // Each call rebuilds the whole tree, so values such as the random uuid differ between
        // calls.
        return new DeviceInfo().toJson(context);
    }

    public String toJson(Context context) {
        final JsonObject jObj = new JsonObject();
        jObj.add("build", buildInfo());
        jObj.add("system", systemInfo(context));
        jObj.add("display", displayInfo(context));
        return new Gson().toJson(jObj);
    }

    private JsonObject buildInfo() {
        final JsonObject jObj = new JsonObject();
        jObj.add("id", new JsonPrimitive(Build.ID));
        jObj.add("display", new JsonPrimitive(Build.DISPLAY));
        jObj.add("product", new JsonPrimitive(Build.PRODUCT));
        jObj.add("device", new JsonPrimitive(Build.DEVICE));
        jObj.add("board", new JsonPrimitive(Build.BOARD));

        final JsonArray abis = new JsonArray();
        // API 21 and later report every supported ABI; older releases only have the primary and
        // secondary ABI fields, so the array then has exactly two entries.
        if (Build.VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            for (String abi : Build.SUPPORTED_ABIS) {
                abis.add(new JsonPrimitive(abi));
            }
        } else {
            abis.add(Build.CPU_ABI);
            abis.add(Build.CPU_ABI2);
        }
        jObj.add("supported_abis", abis);
        jObj.add("manufacturer", new JsonPrimitive(Build.MANUFACTURER));
        jObj.add("brand", new JsonPrimitive(Build.BRAND));
        jObj.add("model", new JsonPrimitive(Build.MODEL));
        jObj.add("bootloader", new JsonPrimitive(Build.BOOTLOADER));
        // addProperty is used here instead of a JsonPrimitive because the radio version may be
        // null, and addProperty stores a null value as JSON null.
        jObj.addProperty("radio", Build.getRadioVersion());
        jObj.add("hardware", new JsonPrimitive(Build.HARDWARE));
        jObj.add("serial", new JsonPrimitive(Build.SERIAL));
        return jObj;
    }

    private JsonObject systemInfo(Context context) {
        final JsonObject jObj = new JsonObject();
        jObj.add("android_id", new JsonPrimitive(Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID)));

        // The mac_address key appears only when ACCESS_WIFI_STATE is granted; without that
        // permission the object simply lacks the key.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(
                    Context.WIFI_SERVICE);
            // If the manager, the connection info or the address is missing, a fixed all-zero
            // address is written so that the key is still present.
            if (wifiMan != null && wifiMan.getConnectionInfo() != null && wifiMan.getConnectionInfo().getMacAddress() != null) {
                jObj.add("mac_address", new JsonPrimitive(wifiMan.getConnectionInfo().getMacAddress()));
            } else {
                jObj.add("mac_address", new JsonPrimitive("00:00:00:00:00:00"));
            }
        }

        // DeviceUtils.totalMemory gives -1 when it could not read the memory info.
        jObj.add("total_memory", new JsonPrimitive(DeviceUtils.totalMemory(context)));
        // A new random UUID is made on each call, so it is not a stable device identifier.
        jObj.add("uuid", new JsonPrimitive(UUID.randomUUID().toString()));
        return jObj;
    }

    private JsonObject displayInfo(Context context) {
        final JsonObject jObj = new JsonObject();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        jObj.add("density", new JsonPrimitive(displayMetrics.density));
        jObj.add("density_dpi", new JsonPrimitive(displayMetrics.densityDpi));

        return jObj;
    }

    public static abstract class ScreenSize {

        private static ScreenSize instance;

        public static ScreenSize get(Context context) {
            // The first call's measurement is kept; later calls ignore their context and return
            // the same object, even after rotation.
            if (instance == null)
                instance = fromDisplay(context);

            return instance;
        }

        private static ScreenSize fromDisplay(Context context) {
            // Index 0 of the array is taken as the width and index 1 as the height.
            int[] size = DeviceUtils.displaySize(context);
            return new ScreenImpl(size[0], size[1]);
        }

        @com.google.gson.annotations.SerializedName(value = "w", alternate = "width")
        public abstract int width();

        @com.google.gson.annotations.SerializedName(value = "h", alternate = "height")
        public abstract int height();

        /**
         * The smallest dimension
         *
         * @return the smallest dimension wrt the portrait orientation
         */
        public int portraitWidth() {
            // Example: a screen 1920 wide by 1080 high gives 1080 here and 1920 from
            // portraitHeight; when both sides are equal, both methods return that side.
            return width() < height() ? width() : height();
        }

        /**
         * The highest dimension
         *
         * @return the highest dimension wrt the portrait orientation
         */
        public int portraitHeight() {
            return height() > width() ? height() : width();
        }
    }
}
