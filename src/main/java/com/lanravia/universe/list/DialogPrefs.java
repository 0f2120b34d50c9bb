/*
 * Remembers which dialogs have been shown by storing a true flag per key in the private
 * "dialogData" preferences; dialogShowBefore returns false for any key never saved.
 */
package com.lanravia.universe.list;

import android.content.Context;
import android.content.SharedPreferences;

public class DialogPrefs {

    public static void saveDialogKey(final Context context, final String key) {
        SharedPreferences preferences = context.getSharedPreferences("dialogData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, true);
        // commit writes synchronously before returning, so a check made right after sees the key.
        editor.commit();
    }

    public static boolean dialogShowBefore(final Context context, final String key) {
        return context.getSharedPreferences("dialogData", Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
