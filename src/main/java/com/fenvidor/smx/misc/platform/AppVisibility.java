/*
 * Two states for the app's visibility: foreground and background.
 */
package com.fenvidor.smx.misc.platform;

public enum AppVisibility {
    FOREGROUND, BACKGROUND
}
