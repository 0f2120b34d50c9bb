/*
 * Sizes the views of a knockout bracket and paints the connectors between its rounds onto a
 * Canvas. drawPaths strokes L-shaped elbow lines from a lower view towards an upper view, and
 * drawArcs puts filled half-discs at the matching edges of a view. Both mirror horizontally when
 * RtlUtils.isRtl() is true. The sizing methods change the layout params the view already has, so
 * each view's params must be of the cast type (RelativeLayout or ConstraintLayout) or a
 * ClassCastException is thrown. Colors come from theme attributes read through ThemeUtils with the
 * given Context.
 */
package com.lanravia.medal.universe.knockout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils.DrawableBuilder;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import app.factory2.DensityUtils;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

public class KnockoutDrawUtils {

    /**
     * Angles run clockwise from the 3 o'clock direction. A start of 90 with a sweep of 180
     * therefore gives the left half of the oval, and a start of 270 gives the right half. With the
     * default FILL style and useCenter true, each call paints a solid half-disc. The first dot
     * sits at relatedLayout's top edge. The second sits at relatedLayout's bottom edge and is
     * drawn only when hasUpper is true.
     */
    public static void drawArcs(Canvas canvas, View currentLayout, View relatedLayout, boolean hasUpper, Context context) {

        Paint paint = new Paint();
        paint.setColor(ThemeUtils.readColor(context, R.attr.textColorSecondary));
        paint.setAntiAlias(true);
        // Each oval is a square of side 2 * radius centred on the joint point, so the half-disc
        // straddles the edge of currentLayout.
        int radius = DensityUtils.toPx(4);
        float leftX = currentLayout.getX();
        float rightX = currentLayout.getX() + currentLayout.getWidth();
        float lowerY = relatedLayout.getY();
        float upperY = relatedLayout.getY() + relatedLayout.getHeight();
        // RTL swaps both the edge and the half. The top dot moves to the right edge and bulges
        // right, and the bottom dot moves to the left edge and bulges left.
        if (RtlUtils.isRtl()) {
            RectF upperLeftArcOval = new RectF(rightX - radius, lowerY - radius, rightX + radius, lowerY + radius);
            canvas.drawArc(upperLeftArcOval, 270, 180, true, paint);
            RectF upperRightArcOval = new RectF(leftX - radius, upperY - radius, leftX + radius, upperY + radius);
            if (hasUpper)
                canvas.drawArc(upperRightArcOval, 90, 180, true, paint);
        } else {
            // LTR: the top dot is on currentLayout's left edge and bulges left, and the bottom dot
            // is on its right edge and bulges right.
            RectF upperLeftArcOval = new RectF(leftX - radius, lowerY - radius, leftX + radius, lowerY + radius);
            canvas.drawArc(upperLeftArcOval, 90, 180, true, paint);
            RectF upperRightArcOval = new RectF(rightX - radius, upperY - radius, rightX + radius, upperY + radius);
            if (hasUpper) {
                canvas.drawArc(upperRightArcOval, 270, 180, true, paint);
            }
        }

    }


    /**
     * The params must be RelativeLayout.LayoutParams. Passing them back through setLayoutParams
     * makes the view request a new layout with the square size.
     */
    public static void drawRootView(int size, View rootIcon) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootIcon.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        rootIcon.setLayoutParams(layoutParams);
    }

    /**
     * The side of the square is size minus padding; for example, size 120 and padding 20 give a
     * 100 px square. The color passed in becomes the background color of the bordered drawable.
     */
    public static void drawBorderSquare(int size, int padding, View rootIcon, Context context, int textColorSecondary) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rootIcon.getLayoutParams();
        layoutParams.width = layoutParams.height = size - padding;
        rootIcon.setLayoutParams(layoutParams);
        rootIcon.setBackground(getBorderLayoutBackground(context, textColorSecondary));
    }


    /**
     * The radii array holds eight values, and LTR and RTL swap which pairs are 14 and which are 0.
     * The rounded corners therefore move to the opposite side when the layout direction flips.
     */
    public static Drawable getBorderLayoutBackground(Context context, int backgroundColor) {

        // corner radii: rounded on the side facing the next round
        float[] radii;
        if (RtlUtils.isRtl()) {
            radii = new float[]{14, 14, 0, 0, 14, 14, 0, 0};
        } else {
            radii = new float[]{0, 0, 14, 14, 0, 0, 14, 14};
        }
        return DrawableBuilder.builder(1, radii,
                ThemeUtils.readColor(context, R.attr.textColorSecondary), backgroundColor);

    }

    /**
     * Strokes one elbow path, plus a second when hasUpper is true, each running vertically along
     * an edge of lowerLayout and then horizontally to upperLayout. In LTR the first path starts on
     * lowerLayout's left edge at currentLayout's top + trackStroke. It rises or falls to
     * lowerLayout's top and then runs to upperLayout's left edge. For example, with
     * currentLayout.getY() = 100 and trackStroke = 10, the line starts at y 110. The second path
     * uses the right edges and bottoms, starting trackStroke above currentLayout's bottom. RTL
     * swaps left and right edges.
     */
    public static void drawPaths(Canvas canvas, View lowerLayout,
                                 View upperLayout, View currentLayout,
                                 int trackStroke, boolean hasUpper, Context context) {
        Paint paint = new Paint();
        // STROKE is needed so the open elbow is drawn as a 5 px line instead of being filled as an
        // area.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(ThemeUtils.readColor(context, R.attr.textColorSecondary));
        // In RTL the first elbow uses lowerLayout's right edge and ends at upperLayout's right
        // edge, mirroring the LTR branch.
        if (RtlUtils.isRtl()) {
            float childRightEdge = lowerLayout.getX() + lowerLayout.getWidth();
            float lowerY = currentLayout.getY();
            final Path elbowPath = new Path();
            elbowPath.moveTo(childRightEdge, lowerY + trackStroke);// Draw line to position from parent
            elbowPath.lineTo(childRightEdge, lowerLayout.getY());// Draw line to equal y of parent
            elbowPath.lineTo(upperLayout.getX() + upperLayout.getWidth(), lowerLayout.getY());
            canvas.drawPath(elbowPath, paint);
            if (hasUpper) {
                float childLeftEdge = lowerLayout.getX();
                float upperY = currentLayout.getY() + currentLayout.getHeight();
                final Path elbowPath2 = new Path();
                elbowPath2.moveTo(childLeftEdge, upperY - trackStroke);// Draw line to position from parent
                elbowPath2.lineTo(childLeftEdge, lowerLayout.getY() + lowerLayout.getHeight());// Draw line to equal y of parent
                elbowPath2.lineTo(upperLayout.getX(), lowerLayout.getY() + lowerLayout.getHeight());
                canvas.drawPath(elbowPath2, paint);
            }


        } else {
            float childLeftEdge = lowerLayout.getX();
            float lowerY = currentLayout.getY();
            final Path elbowPath = new Path();
            elbowPath.moveTo(childLeftEdge, lowerY + trackStroke);// Draw line to position from parent
            elbowPath.lineTo(childLeftEdge, lowerLayout.getY());// Draw line to equal y of parent
            elbowPath.lineTo(upperLayout.getX(), lowerLayout.getY());
            canvas.drawPath(elbowPath, paint);


            if (hasUpper) {
                float childRightEdge = lowerLayout.getX() + lowerLayout.getWidth();
                float upperY = currentLayout.getY() + currentLayout.getHeight();
                final Path elbowPath2 = new Path();
                elbowPath2.moveTo(childRightEdge, upperY - trackStroke);// Draw line to position from parent
                elbowPath2.lineTo(childRightEdge, lowerLayout.getY() + lowerLayout.getHeight());// Draw line to equal y of parent
                elbowPath2.lineTo(upperLayout.getX() + upperLayout.getWidth(), lowerLayout.getY() + lowerLayout.getHeight());
                canvas.drawPath(elbowPath2, paint);
            }
        }

    }

    /**
     * Both team images get the same square size, equal padding on all four sides and the theme's
     * sectionBackground color. Their params must be ConstraintLayout.LayoutParams.
     */
    public static void scaleImageSize(int size, View teamImage1, View teamImage2, int padding, Context context) {

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) teamImage1.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        teamImage1.setLayoutParams(layoutParams);
        teamImage1.setPadding(padding, padding, padding, padding);
        teamImage1.setBackgroundColor(ThemeUtils.readColor(context, R.attr.sectionBackground));
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) teamImage2.getLayoutParams();
        layoutParams2.width = size;
        layoutParams2.height = size;
        teamImage2.setLayoutParams(layoutParams2);
        teamImage2.setPadding(padding, padding, padding, padding);
        teamImage2.setBackgroundColor(ThemeUtils.readColor(context, R.attr.sectionBackground));
    }


    /**
     * The box is size/3 wide and size/7 high, using integer division. For example, size 300 gives
     * 100 by 42 with an 11th margin of 27. "top" puts that margin above, "bottom" puts it below,
     * and any other value clears the margins. Only "top" and "bottom" get a bordered background;
     * other values set it to null. position must not be null, since equals is called on it.
     */
    public static void drawResultBoxes(RelativeLayout rankRelativeLayout, int size, String position, int padding, Context context) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rankRelativeLayout.getLayoutParams();
        layoutParams.width = size / 3;
        layoutParams.height = size / 7;
        if (position.equals("top")) {
            layoutParams.setMargins(0, size / 11, 0, 0);
        } else if (position.equals("bottom")) {
            layoutParams.setMargins(0, 0, 0, size / 11);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        rankRelativeLayout.setLayoutParams(layoutParams);

        if (position.equals("top") || position.equals("bottom")) {
            rankRelativeLayout.setBackground(DrawableBuilder.builder(2, 5,
                    ThemeUtils.readColor(context, R.attr.textColorSecondary), ThemeUtils.readColor(context, R.attr.colorBackground)));

        } else {
            rankRelativeLayout.setBackground(null);
        }

    }

    /**
     * Applies the same geometry and background as the RelativeLayout overload to a LinearLayout.
     * The cast is to ConstraintLayout.LayoutParams because the params belong to the parent, not to
     * the view's own type.
     */
    public static void drawResultBoxes(LinearLayout rankRelativeLayout, int size, String position, int padding, Context context) {


        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rankRelativeLayout.getLayoutParams();
        layoutParams.width = size / 3;
        layoutParams.height = size / 7;
        if (position.equals("top")) {
            layoutParams.setMargins(0, size / 11, 0, 0);
        } else if (position.equals("bottom")) {
            layoutParams.setMargins(0, 0, 0, size / 11);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        rankRelativeLayout.setLayoutParams(layoutParams);

        if (position.equals("top") || position.equals("bottom")) {
            rankRelativeLayout.setBackground(DrawableBuilder.builder(2, 5,
                    ThemeUtils.readColor(context, R.attr.textColorSecondary), ThemeUtils.readColor(context, R.attr.colorBackground)));

        } else {
            rankRelativeLayout.setBackground(null);
        }

    }

}
