/*
 * Provides two ItemTouchUi behaviours for dragged or swiped RecyclerView items. The default moves
 * the item by translation and resets it in clearView. The elevation variant also lifts the active
 * item above its siblings, stores the original elevation in a view tag on the first active frame,
 * and restores it and clears the tag in clearView. This gives the order onDraw while active, then
 * clearView.
 */
package ui.touch;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.support.v7.recyclerview.R;

/**
 * Package private class to encapsulate a collection of ItemTouchUI implementations.
 */
class ItemTouchUiUtil {

    /**
     * Default implementation that only translates the item view.
     */
    static class DefaultItemTouchUi implements ItemTouchUi {

        @Override
        public void onSelected(View itemView) {

        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Only translation changes, so the item moves visually without a new layout pass.
            // clearView sets it back to zero.
            itemView.setTranslationX(dX);
            itemView.setTranslationY(dY);
        }

        @Override
        public void clearView(View itemView) {
            itemView.setTranslationX(0f);
            itemView.setTranslationY(0f);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        }
    }


    /**
     * UI implementation that raises the active item above its siblings by elevation.
     */
    static class ElevationItemTouchUi extends DefaultItemTouchUi {

        @Override
        public void onDraw(Canvas c, RecyclerView parent, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Elevation is raised only while the user controls the item. While it animates back,
            // the raised elevation stays until clearView.
            if (isCurrentlyActive) {
                // A non-null tag means the elevation was already raised during this gesture, which
                // stops each frame from raising it again.
                Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(itemView);
                    // If the other children have elevations 2 and 4, the item gets 5. With no
                    // other children it gets 1.
                    float newElevation = 1f + findMaxElevation(parent, itemView);
                    ViewCompat.setElevation(itemView, newElevation);
                    // The original elevation is stored as a boxed Float, which is the type
                    // clearView checks for before restoring.
                    itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            super.onDraw(c, parent, itemView, dX, dY, actionState, isCurrentlyActive);
        }

        private float findMaxElevation(RecyclerView recyclerView, View itemView) {
            final int childCount = recyclerView.getChildCount();
            float max = 0;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                // The item itself is skipped so its own raised elevation is never counted.
                if (child == itemView) {
                    continue;
                }
                final float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
            return max;
        }

        @Override
        public void clearView(View itemView) {
            final Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
            // Elevation is restored only from a Float tag. The tag is cleared either way, so the
            // next gesture captures a fresh original.
            if (tag != null && tag instanceof Float) {
                ViewCompat.setElevation(itemView, (Float) tag);
            }
            itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
            // The superclass then resets the translation to zero.
            super.clearView(itemView);
        }
    }
}
