/*
 * Checked WrappedException subtype that takes only a message and adds no fields.
 */
package net.melsafen.exceptions;

public class StorageException extends WrappedException {

	public StorageException(String message) {
		super(message);
	}

}
