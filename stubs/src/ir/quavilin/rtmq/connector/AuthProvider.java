// Stand-in for the RTMQ client library's credentials (see RtmqClient): the package and device a
// connection is made for. Nothing is sent anywhere.
package ir.quavilin.rtmq.connector;

import android.content.Context;
import android.provider.Settings;

public class AuthProvider {

    private final String packageName;
    private final String deviceId;

    private AuthProvider(String packageName, String deviceId) {
        this.packageName = packageName;
        this.deviceId = deviceId;
    }

    public static AuthProvider from(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new AuthProvider(context.getPackageName(), id == null ? "unknown" : id);
    }

    public String packageName() {
        return packageName;
    }

    public String deviceId() {
        return deviceId;
    }
}
