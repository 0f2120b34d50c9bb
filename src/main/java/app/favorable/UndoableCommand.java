package app.favorable;

/**
 * A command whose undo reverses the effect of execute.
 */
public interface UndoableCommand extends Command {
    void undo();
}
