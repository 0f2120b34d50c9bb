/*
 * A VideoView whose measured size follows the video's aspect ratio. setVideoSize stores the
 * video's dimensions and requests a new layout.
 */
package com.lanravia.medal.universe.news.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ScalingVideoView extends VideoView {
    private int videoHeight;
    private int videoWidth;

    public ScalingVideoView(Context context) {
        super(context);
    }

    public ScalingVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalingVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureVideoView(widthMeasureSpec, heightMeasureSpec);
    }

    // Enlarges one side of the measured size so it follows the video's aspect ratio.
    public void measureVideoView(int i, int i2) {
        int size = MeasureSpec.getSize(i);
        int size2 = MeasureSpec.getSize(i2);
        // Spec modes are ignored, and the sizes pass through unchanged while either video
        // dimension is zero. For a 1280x720 video, f is about 1.78, so when 1000x400 is offered
        // the width becomes (int)(400*1.78) = 711 and the height stays 400. A square video takes
        // the larger side for both.
        if (!(this.videoWidth == 0 || this.videoHeight == 0)) {
            float f = ((float) this.videoWidth) / ((float) this.videoHeight);
            if (f == 1.0f) {
                size = Math.max(size, size2);
                size2 = size;
            } else if (f < 1.0f) {
                size2 = (int) (size * (1.0f / f));
            } else {
                size = (int) (size2 * f);
            }
        }
        setMeasuredDimension(size, size2);
    }

    public void setVideoSize(int i, int i2) {
        this.videoWidth = i;
        this.videoHeight = i2;
        requestLayout();
    }
}
