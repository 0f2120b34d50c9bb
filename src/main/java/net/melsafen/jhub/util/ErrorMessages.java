package net.melsafen.jhub.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanravia.medal.R;

import net.melsafen.jhub.json.SonContent;
import net.melsafen.jhub.json.SonSuccess;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Static helpers of the Charkhone SDK about the host application and its package.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    /**
     * Size in bytes of the installed APK, or null when it cannot be read.
     */
    public static Long getApkSize(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            if (info.sourceDir == null) return null;
            File apk = new File(info.sourceDir);
            return apk.exists() ? apk.length() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An integer meta-data value of the application's manifest entry: null when the key is absent
     * or the meta-data cannot be read, -1 when the value is not an integer.
     */
    public static Integer getIntMetadata(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) return null;
            Object value = metaData.get(key);
            return value instanceof Integer ? (Integer) value : -1;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
    /**
     * The text shown for a failed reply: its own detail when there is one, otherwise the message
     * for its error code (no connection 98/99, certificate or clock 460/461, temporarily down
     * 503, empty reply 204), otherwise "error number" with the code.
     */
    public static String getErrorMessage(Context context, SonSuccess error) {
        if (error == null) return context.getString(R.string.CH_SDK_failed_service);
        if (error.getErrorDetail() != null && !error.getErrorDetail().isEmpty()) return error.getErrorDetail();
        Integer code = error.getErrorCode();
        if (code == null) return context.getString(R.string.CH_SDK_failed_service);
        switch (code) {
            case 98:
            case 99:
            case 460:
            case 461:
                return context.getString(R.string.CH_SDK_failed_connect);
            case 503:
                return context.getString(R.string.CH_SDK_failed_temp_down);
            case 204:
                return context.getString(R.string.CH_SDK_failed_empty_result);
            default:
                return context.getString(R.string.CH_SDK_error_number) + " " + code;
        }
    }

    /** Hides the soft keyboard shown for the window of the given view. */
    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * An Irancell (MTN) mobile number: 09 followed by nine digits, also written with +98, 0098 or
     * 98 instead of the leading 0.
     */
    public static boolean isValidMobile(String mobile) {
        if (mobile == null) return false;
        String m = mobile.trim();
        if (m.startsWith("+98")) m = "0" + m.substring(3);
        else if (m.startsWith("0098")) m = "0" + m.substring(4);
        else if (m.startsWith("98") && m.length() == 12) m = "0" + m.substring(2);
        return m.matches("09[0-9]{9}");
    }

    /** True for large and extra-large screens. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The article's price with thousands separators and the toman sign, in the SDK's digits; empty
     * when the article has no price.
     */
    public static CharSequence getPriceText(Context context, SonContent content) {
        if (content == null || content.getPrice() == null) return "";
        String amount = new DecimalFormat("#,###").format(content.getPrice());
        return TextFormatter.format(amount) + " " + context.getString(R.string.CH_SDK_t);
    }
}
