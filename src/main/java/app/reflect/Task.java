/*
 * Single-method callback contract: implementers perform their work in execute.
 */
package app.reflect;

public interface Task {

    void execute();
}
