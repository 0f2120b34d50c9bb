package com.lanravia.universe.inputtext;

import com.lanravia.medal.R;

/**
 * Resource ids of this module under the names its callers use; each field is the generated R
 * value of the same name, so the numbers always match what aapt hands out.
 */
public final class AdSlotImpl {

    private AdSlotImpl() {
    }

    /** The view ids. */
    public static final class IdText {

        private IdText() {
        }

        public static final int et_input = R.id.et_input;
        public static final int iv_icon = R.id.iv_icon;
        public static final int np_picker = R.id.np_picker;
        public static final int v_textInput = R.id.v_textInput;
    }

    /** The drawable ids. */
    public static final class drawable {

        private drawable() {
        }

        public static final int ic_expand_more_black_18dp = R.drawable.ic_expand_more_black_18dp;
    }

    /** The view ids. */
    public static final class id {

        private id() {
        }

        public static final int frame_dropdown = R.id.frame_dropdown;
        public static final int frame_related = R.id.frame_related;
    }

    /** The layout ids. */
    public static final class layout {

        private layout() {
        }

        public static final int drop_down_text = R.layout.drop_down_text;
    }
}
