/*
 * Single-method action contract: callers build a command, then call execute.
 */
package app.favorable;

public interface Command {
    void execute();
}
