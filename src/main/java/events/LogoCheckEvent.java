package events;

import android.app.Activity;

import app.dialog2.BasicDialog;

/**
 * EventBus event posted to the draggable lists to find the one named logoId: it either opens the
 * dialog or scrolls into view, measuring below the status bar (statusHeight px).
 */
public class LogoCheckEvent {

    private final String logoId;
    private final BasicDialog dialog;
    private final int statusHeight;
    private final Activity activity;

    public LogoCheckEvent(String logoId, BasicDialog dialog, int statusHeight, Activity activity) {
        this.logoId = logoId;
        this.dialog = dialog;
        this.statusHeight = statusHeight;
        this.activity = activity;
    }

    public String getLogoId() {
        return logoId;
    }

    public BasicDialog getDialog() {
        return dialog;
    }

    public int getStatusHeight() {
        return statusHeight;
    }

    public Activity getActivity() {
        return activity;
    }
}
