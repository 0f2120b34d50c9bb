/*
 * Checked WrappedException subtype that needs a message and holds nothing more.
 */
package net.melsafen.exceptions;

public class ValidationException extends WrappedException {

	public ValidationException(String message) {
		super(message);
	}

}
