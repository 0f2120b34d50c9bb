/*
 * Saves a toggle's state: each change writes the checked value under "skipProtectedAppsMessage"
 * with the editor the caller supplied and applies it, so the write to disk happens asynchronously.
 */
package com.lorredex.push;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class SkipProtectedAppsListener implements CompoundButton.OnCheckedChangeListener {

    final AdpPushClient client;
    final SharedPreferences.Editor editor;

    SkipProtectedAppsListener(AdpPushClient client, SharedPreferences.Editor editor) {
        this.client                    = client;
        this.editor                    = editor;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        editor.putBoolean("skipProtectedAppsMessage", isChecked);
        editor.apply();
    }
}
