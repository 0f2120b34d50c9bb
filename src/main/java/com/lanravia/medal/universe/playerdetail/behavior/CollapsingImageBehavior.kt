/*
 * Moves and resizes a child view in step with an AppBarLayout as it collapses. On the first change
 * it records the child's x, y, width and height as the start. It records the target view's size
 * and coordinator-relative position as the end. On every app bar move it interpolates between
 * start and end by scroll progress, and it can also fade the child.
 */
package com.lanravia.medal.universe.playerdetail.behavior

import android.content.Context
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.View
import com.lanravia.medal.R

/**
 * [CoordinatorLayout.Behavior] that interpolates size and position of a child view while collapsing [AppBarLayout].
 * Apply this to a view to change its size and position to reflect scroll progress in the appbar.
 */
class CollapsingImageBehavior : CoordinatorLayout.Behavior<View> {

    /**
     * Both arrays hold x, y, width and height in that order, and captureInitialBounds fills them
     * once.
     */
    private var startBounds: IntArray? = null
    private var endBounds: IntArray? = null
    private var targetViewId: Int = 0
    private var fadeIn: Boolean = false
    private var fadeOut: Boolean = false

    constructor()

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in a layout file; it
     * reads the target id and the fade flags, then recycles the typed array.
     */
    constructor(context: Context, attrs: AttributeSet?) : this() {
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CollapsingImageBehavior)
            targetViewId = styledAttributes.getResourceId(3, 0)
            fadeIn = styledAttributes.getBoolean(0, false)
            fadeOut = styledAttributes.getBoolean(1, false)
            styledAttributes.recycle()
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        captureInitialBounds(parent, child)

        val appBarLayout = dependency as AppBarLayout
        // Progress runs from 0 when expanded to 1 when collapsed, so an app bar y of -100 with a
        // range of 200 gives 0.5.
        val scrollProgress = -appBarLayout.y / appBarLayout.totalScrollRange.toFloat()
        // Each bound moves linearly from start to end, so a start x of 20 and an end x of 100 at
        // progress 0.5 give 60.
        val x = startBounds!![0] + ((endBounds!![0] - startBounds!![0]) * scrollProgress).toInt()
        val y = startBounds!![1] + ((endBounds!![1] - startBounds!![1]) * scrollProgress).toInt()
        val width = startBounds!![2] + ((endBounds!![2] - startBounds!![2]) * scrollProgress).toInt()
        val height = startBounds!![3] + (scrollProgress * (endBounds!![3] - startBounds!![3])).toInt()

        val layoutParams = child.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        child.layoutParams = layoutParams
        child.x = x.toFloat()
        child.y = y.toFloat()

        if (fadeIn)
            // The fade finishes after 75 px of scroll. At y = -30 alpha is 0.4 when fading in and
            // 0.6 when fading out.
            child.alpha = Math.abs(appBarLayout.y / 75f)
        else if (fadeOut)
            child.alpha = 1 - Math.abs(appBarLayout.y / 75f)
        // Returning true tells CoordinatorLayout that the child's size or position changed.
        return true
    }

    private fun captureInitialBounds(coordinator: CoordinatorLayout, child: View) {
        // Start bounds are taken only once, so they are the child's layout at the first app bar
        // change.
        if (startBounds != null) return
        startBounds = IntArray(4)
        endBounds = IntArray(4)
        startBounds!![0] = child.x.toInt()
        startBounds!![1] = child.y.toInt()
        startBounds!![2] = child.width
        startBounds!![3] = child.height

        // With no target set, the end bounds stay all zero.
        if (targetViewId == 0) {
            return
        }

        val targetView = coordinator.findViewById<View>(targetViewId) ?: throw IllegalStateException("target view not found")
        endBounds!![2] = (targetView.width + endBounds!![2])
        endBounds!![3] = (targetView.height + endBounds!![3])
        var parent = targetView as View
        // Adding up the x and y of the target and of each ancestor up to the coordinator gives the
        // target's position in coordinator coordinates.
        while (parent != coordinator) {
            endBounds!![0] = endBounds!![0] + parent.x.toInt()
            endBounds!![1] = endBounds!![1] + parent.y.toInt()
            parent = parent.parent as View
        }
    }

    companion object
}
