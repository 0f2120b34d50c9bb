/*
 * Pairs a root View with the TextView found inside it under R.id.tv_text; create looks that view
 * up and assembles both through builder(), whose concrete builder is TextBinderValue's.
 */
package com.lanravia.universe.text;

import android.view.View;
import android.widget.TextView;

import app.factory2.ViewUtils;

public abstract class TextBinder2 extends TextBinder<TextEntity> {
    public static TextBinder2 create(View view) {
        return builder()
                .view(view)
                .tvText((TextView) ViewUtils.findRequired(view, R.id.tv_text))
                .build();
    }

    public static Builder builder() {
        return new TextBinderValue.Builder();
    }

    public static abstract class Builder extends TextBinder.TextBinderBuilder<Builder, TextBinder2> {

        /**
         * tvText is redeclared with this Builder as the return type so chained calls keep this
         * builder type.
         */
        @Override
        public abstract Builder tvText(TextView tvText);
    }
}
