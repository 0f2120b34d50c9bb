/*
 * Checked WrappedException subtype built only from a message, adding no state.
 */
package net.melsafen.exceptions;

public class RequestException extends WrappedException {

    public RequestException(String message) {
        super(message);
    }

}
