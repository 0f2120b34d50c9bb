package com.lanravia.coffin.model.data.otp.talvedor;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lanravia.coffin.model.data.otp.talvedor.vendor.DeviceInfo;

/**
 * Describes this device for the Talvedor (MTN) payment sign-up: brand, model, build fingerprint,
 * API level, screen layout and density, and the network operator. IMEI and IMSI keep the
 * builder's zero placeholders, as they need a phone-state permission the app does not ask for.
 */
public class DeviceInfoFactory {

    private final Context context;

    public DeviceInfoFactory(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DeviceInfo create() {
        Configuration configuration = context.getResources().getConfiguration();
        DeviceInfo.Builder builder = new DeviceInfo.Builder()
                .brand(Build.BRAND)
                .model(Build.MODEL)
                .fingerprint(Build.FINGERPRINT)
                .apiLevel(Build.VERSION.SDK_INT)
                .layout(String.valueOf(configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK))
                .densityMask((long) context.getResources().getDisplayMetrics().densityDpi);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null && !TextUtils.isEmpty(telephony.getNetworkOperator())) {
            builder.netIdent(telephony.getNetworkOperator());
        }
        return builder.build();
    }
}
