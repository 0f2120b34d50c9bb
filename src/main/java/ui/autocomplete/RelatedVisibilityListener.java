/*
 * Callback with one method that receives a single boolean value.
 */
package ui.autocomplete;

public interface RelatedVisibilityListener {

    void visibleRelated(boolean b);
}
