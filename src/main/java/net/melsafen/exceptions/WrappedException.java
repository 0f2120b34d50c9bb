package net.melsafen.exceptions;

/**
 * Exception that keeps its cause in its own field.
 */
public class WrappedException extends Exception {

    protected Throwable cause = null;

    public WrappedException() {
    }

    public WrappedException(String message) {
        super(message);
    }

    public Throwable getStoredCause() {
        return cause;
    }

    /**
     * Passing this exception itself leaves the stored cause unchanged, so it cannot point at
     * itself.
     */
    public void setCause(Throwable cause) {
        if (cause != this) {
            this.cause = cause;
        }
    }

    @Override
    public Throwable getCause() {
        return getStoredCause();
    }

    /**
     * Throwable.initCause runs first, so its checks (cause already set, self-cause) throw before
     * the field changes.
     */
    @Override
    public Throwable initCause(Throwable cause) {
        // forward to populate cause info into the parent
        super.initCause(cause);
        setCause(cause);
        return this;
    }

}
