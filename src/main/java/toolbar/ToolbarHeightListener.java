/*
 * Callback that receives a toolbar height as an int.
 */
package toolbar;

public interface ToolbarHeightListener {

    void applyToolbarHeight(int height);
}
