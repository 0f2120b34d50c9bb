package ui.touch;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Per-item drawing hooks for a dragged or swiped RecyclerView item. Each method gets the item view
 * rather than its ViewHolder, so implementations work on that view's own properties, such as
 * translation or elevation. Whatever onSelected or onDraw changes, clearView has to undo.
 * RecyclerView reuses item views, so a leftover offset or elevation would show up on whichever
 * item the view displays next.
 */
public interface ItemTouchUi {

    /**
     * Called when a ViewHolder is selected (dragged or swiped).
     *
     * @param itemView The {@link View itemView} of the selected ViewHolder.
     */
    void onSelected(View itemView);

    /**
     * Called when a ViewHolder's movement is to be drawn onto the Canvas.
     *
     * @param c                 The canvas which RecyclerView is drawing its children
     * @param parent            The RecyclerView the item belongs to
     * @param itemView          The {@link View itemView} of the selected ViewHolder.
     * @param dX                The amount of horizontal displacement caused by user's action
     * @param dY                The amount of vertical displacement caused by user's action
     * @param actionState       The type of interaction on the View.
     * @param isCurrentlyActive True if this view is currently being controlled by the user or
     *                          false it is simply animating back to its original state.
     * @see #clearView(View)
     */
    void onDraw(Canvas c, RecyclerView parent, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive);

    /**
     * Called when a dragged or swiped item view needs to be returned to its final drawing position.
     * <p>
     * Resets any translations / elevations that were changed in the other methods.
     *
     * @param itemView View to reset
     * @see #onDraw(Canvas, RecyclerView, View, float, float, int, boolean)
     * @see #onSelected(View)
     */
    void clearView(View itemView);

    /**
     * Called to draw over the item after its movement has been drawn.
     *
     * @param c                 The canvas to draw on
     * @param parent            The RecyclerView the item belongs to
     * @param itemView          The {@link View itemView} of the selected ViewHolder.
     * @param dX                The distance along the x axis
     * @param dY                The distance along the y axis
     * @param actionState       The type of interaction on the View.
     * @param isCurrentlyActive True if this view is currently being controlled by the user or
     *                          false it is
     *                          simply animating back to its original state
     * @see #onDraw(Canvas, RecyclerView, View, float, float, int, boolean)
     */
    void onDrawOver(Canvas c, RecyclerView parent, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive);
}
