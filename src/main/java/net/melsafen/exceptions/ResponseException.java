/*
 * Checked WrappedException subtype with no-argument and message constructors, adding no fields.
 */
package net.melsafen.exceptions;

public class ResponseException extends WrappedException {

    public ResponseException() {
        super();
    }

    public ResponseException(String message) {
        super(message);
    }

}
