package com.lorredex.push;

/**
 * Told when the app's activities come to the foreground or all leave it (ForegroundManager).
 */
public interface AppListener {

    void onBecameForeground();

    void onBecameBackground();
}
