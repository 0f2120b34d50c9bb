/*
 * Receives exceptions that ExceptionDisplay hands off instead of building its dialog.
 */
package com.lanravia.universe.operation;

public interface ExceptionListener {
    void showException(Exception e);
}
