/*
 * Callbacks for next, previous and play/pause clicks and for controls shown or hidden, each
 * returning a boolean.
 */
package app.listener;

public interface ControlsListener {

    boolean onNextClicked();

    boolean onPreviousClicked();

    boolean onPlayPauseClicked();

    boolean onControlsShown();

    boolean onControlsHidden();
}
