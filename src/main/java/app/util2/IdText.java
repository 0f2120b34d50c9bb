/*
 * Holds one mutable, publicly assignable Runnable, closeHandler, initially null.
 */
package app.util2;

public final class IdText { public Runnable closeHandler; }
