package com.lorredex.push;

/**
 * Life-cycle states of the push client, posted on its event bus and received through
 * onEvent(AppState) by the client's listeners.
 */
public enum AppState {
    LAUNCH,
    FOREGROUND,
    BACKGROUND,
    INITIALIZED,
    REGISTERING,
    REGISTERED,
    PROTECTED_GRANT_NEEDED
}
