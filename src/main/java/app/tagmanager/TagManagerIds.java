/*
 * Holds int identifiers for a preview dialog's button, message and title, grouped in a nested
 * constants class.
 */
package app.tagmanager;

public final class TagManagerIds {

    public static final class PreviewDialogIds {

        public static final int tagmanager_preview_dialog_button = 2131690222;
        public static final int tagmanager_preview_dialog_message = 2131690223;
        public static final int tagmanager_preview_dialog_title = 2131690224;
    }


}
