package com.lanravia.universe.text;

import com.lanravia.medal.R;

/**
 * Resource ids of this module under the names its callers use; each field is the generated R
 * value of the same name, so the numbers always match what aapt hands out.
 */
public final class CardSpec {

    private CardSpec() {
    }

    /** The colour ids. */
    public static final class Colors {

        private Colors() {
        }

        public static final int colorAccent = R.color.colorAccent;
    }

    /** The view ids. */
    public static final class TextIds {

        private TextIds() {
        }

        public static final int tv_text = R.id.tv_text;
        public static final int tv_text1 = R.id.tv_text1;
        public static final int tv_text2 = R.id.tv_text2;
    }

    /** The atom layouts (TextAtoms inflates them through LayoutViewFactory). */
    public static final class ViewIds {

        private ViewIds() {
        }

        public static final int uv_drawable_text = R.layout.uv_drawable_text;
        public static final int uv_justified_text = R.layout.uv_justified_text;
        public static final int uv_justified_text_1 = R.layout.uv_justified_text_1;
        public static final int uv_tags = R.layout.uv_tags;
        public static final int uv_text2_apart = R.layout.uv_text2_apart;
        public static final int uv_text2_center = R.layout.uv_text2_center;
        public static final int uv_text2_drawable = R.layout.uv_text2_drawable;
        public static final int uv_text2_follow = R.layout.uv_text2_follow;
        public static final int uv_text2_logo = R.layout.uv_text2_logo;
        public static final int uv_text2_percent = R.layout.uv_text2_percent;
        public static final int uv_text_content = R.layout.uv_text_content;
        public static final int uv_text_title = R.layout.uv_text_title;
    }
}
