package com.lanravia.universe.image;

import com.lanravia.medal.R;

/**
 * Resource ids of this module under the names its callers use; each field is the generated R
 * value of the same name, so the numbers always match what aapt hands out.
 */
public final class ImageResources {

    private ImageResources() {
    }

    /** The view ids. */
    public static final class Ids {

        private Ids() {
        }

        public static final int iv_image1 = R.id.iv_image1;
        public static final int iv_image2 = R.id.iv_image2;
    }

    /** The layout ids. */
    public static final class Layouts {

        private Layouts() {
        }

        public static final int uv_icon = R.layout.uv_icon;
        public static final int uv_image = R.layout.uv_image;
        public static final int uv_image2 = R.layout.uv_image2;
        public static final int uv_image_badge = R.layout.uv_image_badge;
        public static final int uv_image_center = R.layout.uv_image_center;
        public static final int uv_image_fit_height = R.layout.uv_image_fit_height;
        public static final int uv_image_fit_width = R.layout.uv_image_fit_width;
    }

    /** The styleable arrays and attribute indices. */
    public static final class Styleables {

        private Styleables() {
        }

        public static final int[] FitImageView = R.styleable.FitImageView;
        public static final int FitImageView_fitBy = R.styleable.FitImageView_fitBy;
        public static final int FitImageView_ratioHeight = R.styleable.FitImageView_ratioHeight;
        public static final int FitImageView_ratioWidth = R.styleable.FitImageView_ratioWidth;
    }
}
