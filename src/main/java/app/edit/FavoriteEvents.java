/*
 * Static event holders shared between the favorites screens. FavoriteListController reads
 * editElementBinder's current value to check and switch off edit mode.
 */
package app.edit;

import app.league3.SingleLiveEvent;

public class FavoriteEvents {
    public static final SingleLiveEvent<EditElement> editElementBinder = new SingleLiveEvent<>();
    public static final SingleLiveEvent<Integer> selectedTabChange = new SingleLiveEvent<>();
    public static final SingleLiveEvent<EditElement> plusClicked = new SingleLiveEvent<>();
    public static final SingleLiveEvent<Integer> scrollListener = new SingleLiveEvent<>();
    public static final SingleLiveEvent<Boolean> editButtonVisibility = new SingleLiveEvent<>();
}
