/*
 * An ImageView whose measured size comes from a ScaleMode and an optional ratio ImageSize. Both
 * values can come from XML attributes at construction, from the setters, or from fit. onMeasure
 * passes the available width and height to the mode and uses the pair it returns. It falls back to
 * normal ImageView measuring when no mode is set or the mode returns null. Setter changes take
 * effect only on the next layout pass, which fit requests itself.
 */
package com.lanravia.universe.image.basic;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.lanravia.universe.image.ImageFitter;
import com.lanravia.universe.image.ImageResources;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.ScaleMode;

public class FitImageView extends AppCompatImageView implements ImageFitter
{
    private static String TAG = "FitImageView ";

    private ScaleMode fitter;
    private ImageSize dimension;

    public FitImageView(Context context)
    {
        super(context);
        readAttributes(null);
    }

    public FitImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(attrs);
    }

    public FitImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // Without attributes, as with the single-argument constructor, fitter and dimension stay
        // null, so measuring uses the default path.
        if (attrs == null) {
            return;
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs, ImageResources.Styleables.FitImageView);

        // The attribute integer is used as an index into ScaleMode.values(), so attribute values
        // must follow the enum's declaration order; a missing attribute selects the first
        // constant.
        fitter = ScaleMode.values()[ta.getInt(ImageResources.Styleables.FitImageView_fitBy , 0)];

        int ratioWidth  = ta.getInt(ImageResources.Styleables.FitImageView_ratioWidth , 0);
        int ratioHeight = ta.getInt(ImageResources.Styleables.FitImageView_ratioHeight , 0);

        // A ratio is kept only if both parts are positive. For example, 16 and 9 give a 16:9 size,
        // while a 0 in either part leaves dimension null.
        if (ratioWidth > 0 && ratioHeight > 0) {
            dimension = ImageSize.create(ratioWidth, ratioHeight);
        }
        ta.recycle();
    }

    @Override
    protected void onMeasure(int matchWidth, int matchHeight) {
        // Only the size part of each measure spec reaches the fitter; the spec mode is dropped.
        final int matchedWidth = MeasureSpec.getSize(matchWidth);
        final int matchedHeight = MeasureSpec.getSize(matchHeight);
        // Without a fitter (e.g. created from code) fall back to the default measuring
        int[] fitSize = fitter == null ? null : fitter.getSize(this, dimension, matchedWidth, matchedHeight);
        if (fitSize == null) {
            super.onMeasure(matchWidth, matchHeight);
        } else {
            // The fitter's array holds the width at index 0 and the height at index 1.
            setMeasuredDimension(fitSize[0], fitSize[1]);
        }
    }

    public ScaleMode getFitter() {
        return fitter;
    }

    public void setFitter(ScaleMode fitter) {
        this.fitter = fitter;
    }

    public ImageSize getDimension() {
        return dimension;
    }

    public void setDimension(ImageSize dimension) {
        this.dimension = dimension;
    }

    @Override
    public void fit(ScaleMode fitter, ImageSize dimension) {
        // UNDEFINED keeps the current mode, but the dimension is always replaced, even by null.
        if (fitter != ScaleMode.UNDEFINED) {
            setFitter(fitter);
        }
        setDimension(dimension);
        // The new mode and ratio apply only when onMeasure runs again, which this call schedules.
        requestLayout();
    }
}
