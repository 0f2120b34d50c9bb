/*
 * Binds an expandable text element to one ExpandableTextView and caps it at the model's line
 * limit. After the next layout pass it cuts the text to fit and appends a colored "more" label.
 * Clicking the view toggles it. When expanded, it restores the limit, collapses and arms a new
 * trimmer. When collapsed and showing the "more" label, it swaps in the full text plus a colored
 * "less" label and expands. The view binder and its TextBinder2 write to the same widget, so the
 * text it shows is whatever was bound last.
 */
package com.lanravia.universe.expandableelement.expandtext;

import at.blogc.android.views.ExpandableTextView;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import com.lanravia.universe.expandableelement.ExpandableElementIds;
import com.lanravia.universe.text.TextBinder2;

public abstract class ExpandTextBinder implements Binder2<ExpandTextModel> {

    /**
     * Both the binder and its TextBinder2 get the view found by the same id, so text bound through
     * either shows up in the one ExpandableTextView.
     */
    public static ExpandTextBinder create(View view) {
        TextBinder2 textBinder = TextBinder2.builder()
                .view(view)
                .tvText((ExpandableTextView) ViewUtils.findRequired(view, ExpandableElementIds.ExpandableViewIds.expandableTextView))
                .build();
        return builder()
                .view(view)
                .textView((ExpandableTextView) ViewUtils.findRequired(view, ExpandableElementIds.ExpandableViewIds.expandableTextView))
                .textBinder(textBinder)
                .build();
    }

    public static Builder builder() {
        return new ExpandTextBinderImpl.Builder();
    }

    public abstract ExpandableTextView textView();
    public abstract TextBinder2 textBinder();

    @Override
    public void bind(final ExpandTextModel model) {
        // When ViewUtils.gone reports true for this view and model, nothing else is bound and no
        // listeners are attached.
        if (ViewUtils.gone(view(), model)) {
            return;
        }
        ViewUtils.bind(textBinder(), model.text());
        // A 20 ms duration makes expand and collapse almost instant.
        textView().setAnimationDuration(20L);
        if (model.text().maxLine() != null){
            textView().setMaxLines(model.text().maxLine());
        }
        // Trimming needs the laid-out line offsets, so it waits for the next global layout instead
        // of running here.
        textView().getViewTreeObserver().addOnGlobalLayoutListener(new ExpandTextTrimmer(model));
        textView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmer removes itself after one pass, so collapsing registers a fresh one
                // to cut the full text again.
                if (textView().isExpanded()) {
                    if (model.text().maxLine() != null){
                        textView().setMaxLines(model.text().maxLine());
                    }
                    textView().collapse();
                    textView().getViewTreeObserver().addOnGlobalLayoutListener(new ExpandTextTrimmer(model));
                } else {
                    // Expands only when the shown text still holds the "more" label, that is, when
                    // trimming happened; text that fitted stays as is on click.
                    if (model.moreText() != null && textView().getText().toString().contains(model.moreText().text())){
                        textView().setText(
                                Html.fromHtml(model.text().text() + " <font color=\"" + model.lessText().color().hex() + "\">" +
                                        model.lessText().text() + "</font>"));
                        textView().invalidate();
                        textView().expand();
                    }
                }
            }
        });
    }

    /** Cuts the text at the last visible line and appends the colored "more" label. */
    private class ExpandTextTrimmer implements ViewTreeObserver.OnGlobalLayoutListener {
        private ExpandTextModel model;
        public ExpandTextTrimmer(ExpandTextModel model) {
            this.model = model;
        }
        @Override
        public void onGlobalLayout() {
            // The listener runs once, for the first layout pass after it is registered.
            textView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
            if (model.text().maxLine() == null || model.moreText() == null) {
                return;
            }
            // Needs a maxLine and a "more" label. The line index is zero-based, so maxLine 3 reads
            // the end offset of line 2.
            int endIndex = textView().getLayout().getLineEnd(model.text().maxLine() - 1);
            // Trims only when the model text runs past the end of the last allowed line and there
            // is room for the label. Example: endIndex 120 and label "more" keep 115 characters,
            // add a space and the 4-letter label, so the result is 120 characters again.
            if (model.text().text().length() > endIndex && endIndex >= model.moreText().text().length() &&
                    textView().getText().subSequence(0, endIndex - model.moreText().text().length()).toString().length() < model.text().text().length()) {
                String text = textView().getText().subSequence(0, endIndex - model.moreText().text().length() - 1)
                        + " <font color=\"" + model.moreText().color().hex() + "\">" + model.moreText().text() + "</font>";
                // Binds a copy of the model's TextEntity with only the text replaced, so its other
                // settings, including maxLine, carry over.
                ViewUtils.bind(textBinder(), model.text().toBuilder().text(text).build());
                textView().invalidate();
            }
        }
    }

    /**
     * Generated by ExpandTextBinderImpl.Builder; the view itself is set through the inherited
     * BinderBuilder.
     */
    public abstract static class Builder extends Binder2.BinderBuilder<Builder, ExpandTextBinder> {
        public abstract Builder textView(ExpandableTextView textView);
        public abstract Builder textBinder(TextBinder2 textBinder);
    }
}
