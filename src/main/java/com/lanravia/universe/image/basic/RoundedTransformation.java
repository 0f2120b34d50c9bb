/*
 * Glide bitmap transformation that draws the source into a bitmap of the same size, taken from the
 * bitmap pool or newly created, through a BitmapShader. Every shape drawn on the canvas is
 * therefore filled with the source's pixels at the same position. The CornerType selects which
 * shapes drawCorners paints: a rounded square of 2 x radius at each corner to be rounded, plus
 * plain rectangles covering the rest, all inset by margin. Every constructor ends in the
 * BitmapPool, radius, margin and CornerType one; the five-argument form also sets the border
 * colour and width used by BORDER.
 */
package com.lanravia.universe.image.basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * This class is responsible for creating the shape of images with round corner
 */
public class RoundedTransformation implements Transformation<Bitmap> {

    /**
     * Pool the result bitmap is taken from, and the one BitmapResource can return it to.
     */
    private BitmapPool bitmapPool = null;
    private int radius;
    /**
     * Always twice radius; the side length of each rounded corner square.
     */
    private int diameter;
    /**
     * Inset on all four sides; shapes span from margin to width - margin.
     */
    private int margin;
    private CornerType cornerType;
    /**
     * Used only by BORDER; they stay 0 unless the five-argument constructor is used.
     */
    private int borderWidth;
    private int borderColor;

    public RoundedTransformation(Context context, int radius, int margin) {
        this(context, radius, margin, CornerType.ALL);
    }

    public RoundedTransformation(Context context, int radius, int margin, int color, int borderWidth) {
        this(context, radius, margin, CornerType.BORDER);
        this.borderColor = color;
        this.borderWidth = borderWidth;
    }

    public RoundedTransformation(BitmapPool pool, int radius, int margin) {
        this(pool, radius, margin, CornerType.ALL);
    }

    /**
     * Uses Glide's shared bitmap pool for the given context.
     */
    public RoundedTransformation(Context context, int radius, int margin, CornerType cornerType) {
        this(Glide.get(context).getBitmapPool(), radius, margin, cornerType);
    }

    public RoundedTransformation(BitmapPool pool, int radius, int margin, CornerType cornerType) {
        this.bitmapPool = pool;
        this.radius = radius;
        this.diameter = radius * 2;
        this.margin = margin;
        this.cornerType = cornerType;
    }


    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        drawCorners(canvas, paint, width, height);
        // Wrapping with the pool lets Glide hand the bitmap back to it when the resource is
        // released.
        return BitmapResource.obtain(result, bitmapPool);
    }


    /**
     * width and height are turned into the right and bottom edges after the inset: a 200 x 100
     * bitmap with margin 10 is drawn within 10..190 horizontally and 10..90 vertically. Each
     * helper receives these edges as w and h, not sizes.
     */
    private void drawCorners(final Canvas canvas, final Paint paint, final float width, final float height) {
        float width_margin = width - margin;
        float height_margin = height - margin;

        switch (cornerType) {
            case ALL:
                RectF rectF = new RectF(margin, margin, width_margin, height_margin);
                canvas.drawRoundRect(rectF, radius, radius, paint);
                break;
            case TOP_LEFT:
                drawTopLeft(canvas, paint, width_margin, height_margin);
                break;
            case TOP_RIGHT:
                drawTopRight(canvas, paint, width_margin, height_margin);
                break;
            case BOTTOM_LEFT:
                drawBottomLeft(canvas, paint, width_margin, height_margin);
                break;
            case BOTTOM_RIGHT:
                drawBottomRight(canvas, paint, width_margin, height_margin);
                break;
            case TOP:
                drawTop(canvas, paint, width_margin, height_margin);
                break;
            case BOTTOM:
                drawBottom(canvas, paint, width_margin, height_margin);
                break;
            case LEFT:
                drawLeft(canvas, paint, width_margin, height_margin);
                break;
            case RIGHT:
                drawRight(canvas, paint, width_margin, height_margin);
                break;
            case OTHER_TOP_LEFT:
                drawOtherTopLeft(canvas, paint, width_margin, height_margin);
                break;
            case OTHER_TOP_RIGHT:
                drawOtherTopRight(canvas, paint, width_margin, height_margin);
                break;
            case OTHER_BOTTOM_LEFT:
                drawOtherBottomLeft(canvas, paint, width_margin, height_margin);
                break;
            case OTHER_BOTTOM_RIGHT:
                drawOtherBottomRight(canvas, paint, width_margin, height_margin);
                break;
            case DIAGONAL_FROM_TOP_LEFT:
                drawDiagonalFromTopLeft(canvas, paint, width_margin, height_margin);
                break;
            case DIAGONAL_FROM_TOP_RIGHT:
                drawDiagonalFromTopRight(canvas, paint, width_margin, height_margin);
                break;
            case BORDER:
                drawBorder(canvas, paint, width_margin, height_margin);
                break;
            // Same shape as ALL, for any constant not handled above.
            default:
                RectF rect = new RectF(margin, margin, width_margin, height_margin);
                canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    /**
     * Only the top-left corner is round. With radius 8 and margin 0, the rounded square spans
     * 0..16, the strip from y = 8 down covers its lower-left curve, and the rectangle from x = 8
     * to the right covers its two right-hand curves and the rest of the image.
     */
    private void drawTopLeft(Canvas canvas, Paint paint, float w, float h) {
        RectF rectF = new RectF(margin, margin, margin + diameter, margin + diameter);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin + radius, margin + radius, h), paint);
        canvas.drawRect(new RectF(margin + radius, margin, w, h), paint);
    }

    /**
     * Mirror of drawTopLeft: the rounded square ends at w, the main block stops at w - radius, and
     * the strip below the corner starts at margin + radius.
     */
    private void drawTopRight(Canvas canvas, Paint paint, float w, float h) {
        RectF rectF = new RectF(w - diameter, margin, w, margin + diameter);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin, w - radius, h), paint);
        canvas.drawRect(new RectF(w - radius, margin + radius, w, h), paint);
    }

    /**
     * Only the bottom-left corner is round; the left strip above the corner stops at h - radius,
     * so the corner's lower curve stays visible.
     */
    private void drawBottomLeft(Canvas canvas, Paint paint, float w, float h) {
        RectF rectF = new RectF(margin, h - diameter, margin + diameter, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin, margin + diameter, h - radius), paint);
        canvas.drawRect(new RectF(margin + radius, margin, w, h), paint);
    }

    /**
     * Only the bottom-right corner is round; the right strip stops at h - radius and the block to
     * its left covers the rest.
     */
    private void drawBottomRight(Canvas canvas, Paint paint, float w, float h) {
        RectF rectF = new RectF(w - diameter, h - diameter, w, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin, w - radius, h), paint);
        canvas.drawRect(new RectF(w - radius, margin, w, h - radius), paint);
    }

    /**
     * One rounded band of height diameter rounds both top corners, and the rectangle from margin +
     * radius down squares off the band's lower corners and fills the rest.
     */
    private void drawTop(Canvas canvas, Paint paint, float w, float h) {
        RectF rectF = new RectF(margin, margin, w, margin + diameter);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin + radius, w, h), paint);
    }

    /**
     * Same pattern as drawTop along the bottom edge.
     */
    private void drawBottom(Canvas canvas, Paint paint, float w, float h) {
        RectF rectF = new RectF(margin, h - diameter, w, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin, w, h - radius), paint);
    }

    /**
     * Same pattern along the left edge, with the band diameter wide.
     */
    private void drawLeft(Canvas canvas, Paint paint, float w, float h) {
        RectF rectF = new RectF(margin, margin, margin + diameter, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.drawRect(new RectF(margin + radius, margin, w, h), paint);
    }

    /**
     * Same pattern along the right edge.
     */
    private void drawRight(Canvas canvas, Paint paint, float w, float h) {
        RectF rectF = new RectF(w - diameter, margin, w, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin, w - radius, h), paint);
    }

    /**
     * Rounds every corner except top-left: rounded bands along the bottom and right edges supply
     * the three curves, and the block up to w - radius, h - radius keeps top-left square.
     */
    private void drawOtherTopLeft(Canvas canvas, Paint paint, float w, float h) {
        RectF rectF = new RectF(margin, h - diameter, w, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        rectF = new RectF(w - diameter, margin, w, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin, w - radius, h - radius), paint);
    }

    /**
     * Rounds all but top-right, using left and bottom bands and a block starting at margin +
     * radius.
     */
    private void drawOtherTopRight(Canvas canvas, Paint paint, float w, float h) {
        RectF rectF = new RectF(margin, margin, margin + diameter, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        rectF = new RectF(margin, h - diameter, w, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.drawRect(new RectF(margin + radius, margin, w, h - radius), paint);
    }

    /**
     * Rounds all but bottom-left, using top and right bands and a block ending at w - radius.
     */
    private void drawOtherBottomLeft(Canvas canvas, Paint paint, float w, float h) {
        RectF rectF = new RectF(margin, margin, w, margin + diameter);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        rectF = new RectF(w - diameter, margin, w, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin + radius, w - radius, h), paint);
    }

    /**
     * Rounds all but bottom-right, using top and left bands and a block starting at margin +
     * radius on both axes.
     */
    private void drawOtherBottomRight(Canvas canvas, Paint paint, float w, float h) {
        RectF rectF = new RectF(margin, margin, w, margin + diameter);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        rectF = new RectF(margin, margin, margin + diameter, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.drawRect(new RectF(margin + radius, margin + radius, w, h), paint);
    }

    /**
     * Rounds top-left and bottom-right only; the two rectangles cover the middle and square off
     * the bottom-left and top-right corners.
     */
    private void drawDiagonalFromTopLeft(Canvas canvas, Paint paint, float w, float h) {
        RectF rectF = new RectF(margin, margin, margin + diameter, margin + diameter);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        rectF = new RectF(w - diameter, h - diameter, w, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin + radius, w - diameter, h), paint);
        canvas.drawRect(new RectF(margin + diameter, margin, w, h - radius), paint);
    }

    /**
     * Rounds top-right and bottom-left; the two overlapping rectangles square off top-left and
     * bottom-right.
     */
    private void drawDiagonalFromTopRight(Canvas canvas, Paint paint, float w, float h) {
        RectF rectF = new RectF(w - diameter, margin, w, margin + diameter);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        rectF = new RectF(margin, h - diameter, margin + diameter, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin, w - radius, h - radius), paint);
        canvas.drawRect(new RectF(margin + radius, margin + radius, w, h), paint);
    }


    /**
     * Fills the inset rounded rectangle with the image, then strokes the same outline with
     * borderColor at borderWidth. The stroke is centred on the outline, so half its width overlaps
     * the image.
     */
    private void drawBorder(Canvas canvas, Paint paint, float w, float h) {
        Paint borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        try {
            borderPaint.setColor(borderColor);
        } catch (Exception e) {
            borderPaint.setColor(Color.BLACK);
        }
        borderPaint.setStrokeWidth(borderWidth);
        RectF rectF = new RectF(margin, margin, w, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        rectF = new RectF(margin, margin, w, h);
        canvas.drawRoundRect(rectF, radius, radius, borderPaint);

    }


    @Override
    public void updateDiskCacheKey(MessageDigest digest) {

    }

    /**
     * Text form of radius, margin, diameter and corner type; the border colour and width are not
     * included.
     */
    public String getId() {
        return "RoundedTransformation(radius=" + radius + ", margin=" + margin + ", diameter=" + diameter + ", cornerType=" + cornerType.name() + ")";
    }

    /**
     * OTHER_ values keep the named corner square and round the other three; DIAGONAL_ values round
     * the named corner and the one opposite it.
     */
    public enum CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT, OTHER_TOP_LEFT,
        OTHER_TOP_RIGHT, OTHER_BOTTOM_LEFT, OTHER_BOTTOM_RIGHT, DIAGONAL_FROM_TOP_LEFT, DIAGONAL_FROM_TOP_RIGHT, BORDER
    }
}
