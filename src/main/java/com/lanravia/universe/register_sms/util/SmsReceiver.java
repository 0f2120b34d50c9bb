/*
 * Listens for incoming SMS while the component is enabled. When a message comes from one of the
 * stored confirmation numbers, it disables itself and sends the last four characters of the
 * combined message text as a broadcast restricted to this app's package. Callers enable it with
 * the sender numbers, which are stored in a separate preferences file so onReceive can read them
 * later. Enabling and disabling switch the component state without killing the app.
 */
package com.lanravia.universe.register_sms.util;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SmsReceiver extends BroadcastReceiver {
    /**
     * Set only by the single-argument enable and used only there.
     */
    private static Context appContext;
    private boolean matched;

    public static void enable(Context context) {
        appContext = context;
        ComponentName comp = new ComponentName(appContext, SmsReceiver.class);
        appContext.getPackageManager().setComponentEnabledSetting(comp,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public static void enable(Context context, List<String> numbers) {
        SharedPreferences.Editor editor = getConfirmPrefs(context).edit();
        // Copying into a HashSet collapses duplicate numbers and drops their order; any previously
        // stored set is replaced.
        editor.putStringSet("NUMBERS", new HashSet<>(numbers));
        editor.apply();
        enable(context);
    }

    public static void disable(Context context) {
        ComponentName comp = new ComponentName(context, SmsReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(comp,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    private static SharedPreferences getConfirmPrefs(Context context) {
        return context.getSharedPreferences("CONFIRM_NUMBERS", Context.MODE_PRIVATE);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // matched stops a second match on the same instance; an intent without extras is ignored.
        if (matched || intent == null || intent.getExtras() == null)
            return;
        Set<String> numbers = getConfirmPrefs(context).getStringSet("NUMBERS", null);
        // If enable was never called with a number list, nothing can match.
        if (numbers == null)
            return;
        SmsMessage[] messages = getMessages(intent);
        for (SmsMessage message : messages) {
            // PhoneNumberUtils.compare matches numbers loosely, as for caller ID, not by exact
            // string equality.
            if (containsNumber(numbers, message.getDisplayOriginatingAddress())) {
                matched = true;
                disable(context);
                Intent intent1 = new Intent("custom.action.SMSRECEVEDINFO");
                // Setting the package limits delivery to receivers inside this app.
                intent1.setPackage(context.getPackageName());
                StringBuilder body = new StringBuilder();
                // All received parts are joined in order, so a multipart SMS is read as one text
                // before the code is cut out.
                for (SmsMessage part : messages)
                    body.append(part.getDisplayMessageBody());
                String code = lastFourDigits(body.toString());
                intent1.putExtra("REGISTRATION_CODE", code);
                context.sendBroadcast(intent1);
                return;
            }
        }
    }

    private SmsMessage[] getMessages(Intent intent) {
        // From KitKat on, the platform helper assembles the messages. Older releases read the raw
        // "pdus" extra directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            return Telephony.Sms.Intents.getMessagesFromIntent(intent);
        Bundle bundle = intent.getExtras();
        Object[] pdus = (Object[]) bundle.get("pdus");
        assert pdus != null;
        SmsMessage[] smsMessages = new SmsMessage[pdus.length];
        for (int i = 0; i < pdus.length; i++)
            smsMessages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
        return smsMessages;
    }

    private boolean containsNumber(Set<String> numbers, String aServer) {
        for (String number : numbers)
            if (PhoneNumberUtils.compare(number, aServer))
                return true;
        return false;
    }

    /**
     * The result is the last four characters after trimming, digits or not. For example, "Your
     * code is 1234 " gives "1234", "code 1234." gives "234.", and "12" gives "".
     */
    private String lastFourDigits(String message) {
        message = message.trim();
        if (message.length() < 4) {
            return "";
        } else {
            return message.substring(message.length() - 4);
        }

    }
}
