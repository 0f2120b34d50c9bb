/*
 * A single callback receiving ProgressInfo updates and returning a boolean.
 */
package app.listener;

import app.event.ProgressInfo;

public interface ProgressUpdateListener {
    boolean onProgressUpdated(ProgressInfo information);
}
