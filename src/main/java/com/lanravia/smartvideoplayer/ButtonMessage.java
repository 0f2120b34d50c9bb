/*
 * Carries one control action from the player's buttons as an int code, plus an optional payload
 * set after construction. VideoController posts these to the player's ExoPlayerController, for
 * example BUTTON_DOWNLOAD with the download target as its bundle.
 */
package com.lanravia.smartvideoplayer;

public class ButtonMessage {
    public static final int BUTTON_CLOSE = 0;
    public static final int BUTTON_SHARE = 1;
    public static final int BUTTON_DOWNLOAD = 2;
    public static final int BUTTON_SKIP_AD = 3;
    public static final int BUTTON_ADD_TO_PLAYLIST = 4;

    public static final int BUTTON_QTY_4K = 0x3320;
    public static final int BUTTON_QTY_1080 = 0x3080;
    public static final int BUTTON_QTY_720 = 0x3720;
    public static final int BUTTON_QTY_480 = 0x3480;
    public static final int BUTTON_QTY_360 = 0x3360;
    public static final int BUTTON_QTY_240 = 0x3240;
    public static final int BUTTON_QTY_144 = 0x3144;

    private int buttonCode;
    /**
     * Package-private, so classes in this package can read or set it directly as well as through
     * the accessors.
     */
    Object bundle;

    public ButtonMessage(int buttonCode) {
        this.buttonCode = buttonCode;
    }

    public Object getBundle() {
        return bundle;
    }

    public void setBundle(Object bundle) {
        this.bundle = bundle;
    }

    public int getButtonCode() {
        return buttonCode;
    }
}
