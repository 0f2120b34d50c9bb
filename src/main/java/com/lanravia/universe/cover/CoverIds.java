package com.lanravia.universe.cover;

import com.lanravia.medal.R;

/**
 * Resource ids of this module under the names its callers use; each field is the generated R
 * value of the same name, so the numbers always match what aapt hands out.
 */
public final class CoverIds {

    private CoverIds() {
    }

    /** The view ids. */
    public static final class CoverIdsRes {

        private CoverIdsRes() {
        }

        public static final int element_container = R.id.element_container;
        public static final int iv_away_icon = R.id.iv_away_icon;
        public static final int iv_cover = R.id.iv_cover;
        public static final int iv_home_icon = R.id.iv_home_icon;
        public static final int iv_icon = R.id.iv_icon;
        public static final int iv_image_badge = R.id.iv_image_badge;
        public static final int tv_away_name = R.id.tv_away_name;
        public static final int tv_date = R.id.tv_date;
        public static final int tv_home_name = R.id.tv_home_name;
        public static final int tv_result = R.id.tv_result;
        public static final int tv_status = R.id.tv_status;
        public static final int tv_subtitle = R.id.tv_subtitle;
        public static final int tv_text = R.id.tv_text;
        public static final int tv_title = R.id.tv_title;
        public static final int uv_image2 = R.id.uv_image2;
    }
}
