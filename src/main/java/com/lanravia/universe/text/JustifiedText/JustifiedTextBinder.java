/*
 * Connects a TextEntity to a layout. create looks up the jtv_text child, the builder pairs it with
 * the root view, and bind either stops at ViewUtils.gone or hands the model on to the text view.
 */
package com.lanravia.universe.text.JustifiedText;

import android.view.View;

import com.lanravia.universe.text.R;
import com.lanravia.universe.text.TextEntity;

import app.binder.Binder2;
import app.factory2.ViewUtils;

public abstract class JustifiedTextBinder implements Binder2<TextEntity> {

    public static JustifiedTextBinder create(View view) {
        // findRequired's result is cast, so the layout must hold a NewJustifiedTextView under this
        // id.
        NewJustifiedTextView justifiedText = (NewJustifiedTextView) ViewUtils.findRequired(view, R.id.jtv_text);
        return builder()
                .view(view)
                .justifiedText(justifiedText)
                .build();
    }

    public static Builder builder() {
        return new JustifiedTextBinderImpl.BuilderImpl();
    }

    public abstract NewJustifiedTextView justifiedText();

    @Override
    public void bind(TextEntity model) {
        if (ViewUtils.gone(view(), model)) return;
        justifiedText().bind(model);

    }

    public abstract static class Builder extends Binder2.BinderBuilder<Builder, JustifiedTextBinder> {

        public abstract Builder justifiedText(NewJustifiedTextView justifiedText);

    }
}
