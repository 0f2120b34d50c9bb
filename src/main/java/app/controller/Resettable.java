/*
 * Implemented by a controller that can be reset; BaseController.setResultData resets the drawer's
 * root controller through it.
 */
package app.controller;

public interface Resettable {
    void reset();
}
