/*
 * Turns failures into user-facing text and status codes, and reads device connectivity. The
 * context form of getMessage picks, in order, a no-internet string when offline, the debug detail
 * from the exception-only form, and otherwise a generic server error string. The exception-only
 * form returns stack traces only while SwordSystem reports debug mode.
 */
package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanravia.nargeel.sword.Resources2;
import com.lanravia.nargeel.sword.error.SwordException;

import app.network.SwordSystem;

import java.io.PrintWriter;
import java.io.StringWriter;

public class NetworkUtils {

    public static boolean isNetworkConnected(Context appContext) {
        ConnectivityManager connMgr = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline, while a network that is still connecting counts as connected.
        return info != null && info.isConnectedOrConnecting();
    }

    public static String getMessage(Context context, Exception exception) {
        boolean isConnected = isNetworkConnected(context);

        if (!isConnected) {
            return context.getString(Resources2.StringResources.errNoInternetConnection);
        }

        String message = getMessage(exception);
        if (message != null) return message;

        return context.getString(Resources2.StringResources.error_server);
    }

    public static String getMessage(Exception exception) {
        SwordSystem swordSystem = SwordSystem.get();
        boolean debugModeActive = swordSystem.debug();


        // In debug mode, a SwordException with a cause reports the cause's stack trace instead of
        // its own; without a cause it falls through to the general debug branch below.
        if (exception instanceof SwordException) {
            final SwordException swordException = ((SwordException) exception);
            if (debugModeActive) {
                //debug env ...bubble up messages w/ stack traces
                if (exception.getCause() != null) {
                    return getStackTrace(exception.getCause());
                }
                swordException.response().message();
            }
        }


        if (debugModeActive) {
            return getStackTrace(exception);
        } else {
            // Outside debug mode the result is null, which makes the context form fall back to the
            // generic server error string.
            return null;
        }
    }

    public static Integer getStatusCode(Exception exception) {
        // The instanceof test is also false for null, so both null and non-Sword exceptions yield
        // a null status code.
        if (exception != null && exception instanceof SwordException) {
            return ((SwordException) exception).response().code();
        } else
            return null;
    }

    public static String getStackTrace(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }

    public static int parse(String intString, int defValue) {
        // Integer.parseInt also throws NumberFormatException for null, so null or "x" yields
        // defValue, while "12" yields 12.
        try {
            return Integer.parseInt(intString);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
