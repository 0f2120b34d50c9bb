/*
 * Holds an edit click: the list position, which can be reassigned, and the id of the clicked view.
 */
package ads.favorites

data class EditActionClick(
    var position: Int,
    val clickedViewId: Int
)
