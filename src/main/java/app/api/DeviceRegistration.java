/*
 * A singleton handler whose request posts the device-info JSON to the static "register-device" URL
 * and parses a Boolean result. When a cached response carries a "Register-Token" header, that
 * token is sent back on the new request. The builder is created with byPassInit(true).
 */
package app.api;

import android.support.annotation.Nullable;

import com.lanravia.nargeel.sword.Sword;

import app.session.BaseSwordHandler;
import app.net.ApiClient;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DeviceRegistration extends BaseSwordHandler<Boolean> {

    private static DeviceRegistration instance = new DeviceRegistration();

    private DeviceRegistration() {
    }

    public static DeviceRegistration get() {
        return instance;
    }

    @Override
    public Sword.Builder<Boolean> makeSword(@Nullable Response cachedResponse) {
        // The device JSON is rebuilt on each makeSword call, so its random "uuid" changes every
        // time.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), DeviceInfo.json());
        Request.Builder requestBuilder = ApiClient.newRequest()
                .url(ApiClient.staticUrl("register-device").build())
                .post(requestBody);
        if (cachedResponse != null) {
            String key = cachedResponse.header("Register-Token");
            if (key != null) requestBuilder.header("Register-Token", key);
        }
        return Sword.builder(requestBuilder.build(), Boolean.class, this).byPassInit(true);
    }

}
