package com.lanravia.coffin.services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SmsReceiver extends BroadcastReceiver {

    public static ForwardingSmsListener listener;

    public interface SmsListener {
        void onMessageReceived(String message);

        String specifyOriginator();
    }

    public static void register(Activity activity, SmsListener smsListener) {
        SmsReceiver smsReceiver = new SmsReceiver();
        listener = new ForwardingSmsListener(smsReceiver, smsListener);
        activity.registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    }

    public static void unregister(Activity activity) {
        if (listener == null) return;
        try {
            activity.unregisterReceiver(listener.receiver);
        } catch (Exception e) {
        } finally {
            listener = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (unregisterIfNoListener(context)) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        try {
            Object[] pdus = (Object[]) bundle.get("pdus");
            if (pdus == null) return;

            SmsMessage[] messages = new SmsMessage[pdus.length];
            extractMessages(bundle, pdus, messages);
            if (messages.length == 0) return;
            if (isFromSpecifiedOriginator(messages[0])) {
                listener.onMessageReceived(joinMessageBodies(messages));
            }
        } catch (Exception e) {
        }
    }

    private void extractMessages(Bundle bundle, Object[] pdus, SmsMessage[] messages) {
        for (int i = 0; i < pdus.length; i++){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String format = bundle.getString("format");
                messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i], format);
            } else {
                //noinspection deprecation
                messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
            }
        }
    }

    private boolean isFromSpecifiedOriginator(SmsMessage message) {
        String originator = message.getDisplayOriginatingAddress() == null ? message.getOriginatingAddress() : message.getDisplayOriginatingAddress();
        if (originator == null) return false;
        String specifiedOriginator = listener.specifyOriginator();
        return specifiedOriginator != null && originator.endsWith(specifiedOriginator);
    }

    private String joinMessageBodies(SmsMessage[] messages) {
        StringBuilder text = new StringBuilder();
        for (SmsMessage smsMessage : messages) {
            String messageBody = smsMessage.getMessageBody() == null ? "" : smsMessage.getMessageBody();
            text.append(messageBody.replace("\r\n", "\n"));
        }
        return text.toString().trim();
    }

    private boolean unregisterIfNoListener(Context context) {
        if (listener == null) {
            try {
                context.unregisterReceiver(this);
            }catch (Exception ignore) {}
            return true;
        }
        return false;
    }

    private static class ForwardingSmsListener implements SmsListener {

        private SmsReceiver receiver;
        private SmsListener delegate;

        ForwardingSmsListener(SmsReceiver receiver, SmsListener delegate) {
            this.receiver = receiver;
            this.delegate = delegate;
        }

        @Override
        public String specifyOriginator() {
            return delegate.specifyOriginator();
        }

        @Override
        public void onMessageReceived(String message) {
            delegate.onMessageReceived(message);
        }
    }
}
