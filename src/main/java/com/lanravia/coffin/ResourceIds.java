package com.lanravia.coffin;

import com.lanravia.medal.R;

/**
 * Resource ids of this module under the names its callers use; each field is the generated R
 * value of the same name, so the numbers always match what aapt hands out.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    /** The layout ids. */
    public static final class Layout {

        private Layout() {
        }

        public static final int coffin_consent = R.layout.coffin_consent;
        public static final int coffin_loading = R.layout.coffin_loading;
    }

    /** The layout ids. */
    public static final class LayoutIds {

        private LayoutIds() {
        }

        public static final int coffin_loading = R.layout.coffin_loading;
        public static final int coffin_terms = R.layout.coffin_terms;
    }

    /** The layout ids. */
    public static final class Layouts {

        private Layouts() {
        }

        public static final int coffin_check_view = R.layout.coffin_check_view;
        public static final int coffin_get_user_id = R.layout.coffin_get_user_id;
        public static final int coffin_otp = R.layout.coffin_otp;
    }

    /** The view ids. */
    public static final class ViewIds {

        private ViewIds() {
        }

        public static final int ccp = R.id.ccp;
        public static final int content = R.id.content;
        public static final int description = R.id.description;
        public static final int editText_search = R.id.editText_search;
        public static final int error = R.id.error;
        public static final int error_section = R.id.error_section;
        public static final int icon = R.id.icon;
        public static final int input = R.id.input;
        public static final int intro = R.id.intro;
        public static final int message = R.id.message;
        public static final int next = R.id.next;
        public static final int operator_image = R.id.operator_image;
        public static final int operators_holder = R.id.operators_holder;
        public static final int progress = R.id.progress;
        public static final int resend = R.id.resend;
        public static final int retry_back = R.id.retry_back;
        public static final int terms = R.id.terms;
        public static final int textView_title = R.id.textView_title;
        public static final int timer = R.id.timer;
        public static final int webView = R.id.webView;
    }

    /** The layout ids. */
    public static final class layout {

        private layout() {
        }

        public static final int coffin_iab = R.layout.coffin_iab;
        public static final int coffin_mpl = R.layout.coffin_mpl;
        public static final int coffin_operator_item = R.layout.coffin_operator_item;
    }
}
