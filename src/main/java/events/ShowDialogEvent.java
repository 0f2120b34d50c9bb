package events;

import app.dialog2.BasicDialog;

/**
 * EventBus event posted when a tile asks for its add-team dialog: the tile's logo id (the name of
 * the list it belongs to) and the dialog to open.
 */
public class ShowDialogEvent {

    private final String logoId;
    private final BasicDialog dialog;

    public ShowDialogEvent(String logoId, BasicDialog dialog) {
        this.logoId = logoId;
        this.dialog = dialog;
    }

    public String getLogoId() {
        return logoId;
    }

    public BasicDialog getDialog() {
        return dialog;
    }
}
