/*
 * CoordinatorLayout behavior that moves, resizes and fades its child as an AppBarLayout scrolls.
 * It interpolates between the child's first-seen bounds and the bounds of a target view whose id
 * comes from a styled attribute. On the first dependency change captureBounds records both sets of
 * bounds once, and each later change derives a collapse ratio from the app bar's Y and applies it.
 */
package com.fenvidor.smx.content.richnews.comment

import android.content.Context
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.lanravia.medal.ResourceIds

class CommentListBehaviour : CoordinatorLayout.Behavior<View> {
    /**
     * Both arrays stay null until the first onDependentViewChanged call and are not recaptured
     * after that.
     */
    private var startBounds: IntArray? = null  // left, top, width, height
    private var endBounds: IntArray? = null  // left, top, width, height
    var alpha: Float = 1f
    var newAlpha: Float = 50f
    private var collapsedTargetId: Int = 0


    constructor() : super()

    /**
     * When attrs is null or lacks the attribute, the id stays 0 and construction throws, so this
     * behavior needs the collapsedTarget attribute in XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super() {
        attrs?.let {
            val attrArray = context.obtainStyledAttributes(it, ResourceIds.Styleable.CommentListBehaviour)
            collapsedTargetId = attrArray.getResourceId(0, 0)
            attrArray.recycle()
        }
        if (collapsedTargetId == 0) {
            throw IllegalStateException("collapsedTarget attribute not specified on view for behavior")
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        captureBounds(parent, child)
        val appBarLayout = dependency as AppBarLayout

        val totalScrollRange: Int = appBarLayout.totalScrollRange

        // The app bar's Y runs from 0 down to minus totalScrollRange as it collapses, so the ratio
        // runs from 0 to 1. For example, with a range of 200 and y = -50 the ratio is 0.25, and
        // start x 0 with end x 100 gives newX 25.
        val ratio = (-(appBarLayout.getY() ) / (totalScrollRange))
        val newX: Int = startBounds!![0] + ((endBounds!![0] - startBounds!![0]) * ratio).toInt()
        val newY: Int = startBounds!![1] + ((endBounds!![1] - startBounds!![1]) * ratio).toInt()
        val newWidth: Int = startBounds!![2] + ((endBounds!![2] - startBounds!![2]) * ratio).toInt()
        val newHeight: Int = startBounds!![3] + ((endBounds!![3] - startBounds!![3]) * ratio).toInt()
        val layoutParams: CoordinatorLayout.LayoutParams = child.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.width = newWidth
        layoutParams.height = newHeight
        // Assigning the params back is what applies the new width and height to the child.
        child.layoutParams = layoutParams
        child.x = newX.toFloat()
        child.y = newY.toFloat()

        // At y = 0 the child is opaque, at y = -30 its alpha is 0.6, and at y = -75 it is fully
        // transparent.
        child.alpha = 1 - Math.abs(appBarLayout.y / 75)
        Log.e("xxx", " appBarLayoutY: " + appBarLayout.y + "   child.alpha  :  +" + child + ".alpha ")

        return true
    }

    /**
     * Captures the bounds of both the collapsed target and the child once
     */
    private fun captureBounds(parent: CoordinatorLayout, child: View) {

        // If we've already done this, don't redo it
        if (startBounds != null) {
            return
        }
        startBounds = IntArray(4)
        endBounds = IntArray(4)

        // Record the original position/size of the child view
        startBounds!![0] = child.x.toInt()
        startBounds!![1] = child.y.toInt()
        startBounds!![2] = child.width
        startBounds!![3] = child.height

        // Sum the left/top of the collapsed target and its ancestors up to the parent
        val collapsedTarget: View = parent.findViewById(collapsedTargetId)
                ?: throw IllegalStateException("target view not found")
        // The array starts zeroed, so += here just stores the target's size.
        endBounds!![2] += collapsedTarget.width
        endBounds!![3] += collapsedTarget.height
        var temp: View = collapsedTarget
        // Adding the x and y of each ancestor up to the parent gives the target's position in
        // parent coordinates. That position is taken once, so later moves of the target are not
        // followed.
        while (temp != parent) {
            endBounds!![0] += temp.x.toInt()
            endBounds!![1] += temp.y.toInt()
            temp = temp.getParent() as View
        }
    }

    companion object

}
