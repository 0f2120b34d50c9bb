/*
 * Checked WrappedException subtype with no-argument and message constructors, adding no state.
 */
package net.melsafen.exceptions;

public class ProtocolException extends WrappedException {

    public ProtocolException() {
    }

    public ProtocolException(String message) {
        super(message);
    }

}
