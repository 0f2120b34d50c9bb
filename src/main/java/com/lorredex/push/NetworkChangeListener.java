package com.lorredex.push;

import android.content.Context;
import android.content.Intent;

/** Told by NetworkConnectionIntentReceiver when the device's connectivity changes. */
interface NetworkChangeListener {

    void onChange(Context context, Intent intent);
}
