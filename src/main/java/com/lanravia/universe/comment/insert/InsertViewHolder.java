/*
 * Binds an Insert element to an inflated view. create looks up the required child views, wraps
 * them in image, input and text binders and assembles a holder through InsertBinderImpl.Builder;
 * bind then pushes each element property into its binder, colors the comment view and installs
 * click listeners. Tapping the outer group hides the keyboard and navigates to a Close element,
 * taps on the comment view are swallowed, the positive text validates the input before navigating
 * with its values, and the negative text navigates straight to its target.
 */
package com.lanravia.universe.comment.insert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanravia.universe.comment.ResourceIds;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import app.atom.Universe;
import app.basic.ContentElement;
import app.binder.Binder2;
import app.element4.BasicElement;
import app.factory2.ViewUtils;
import app.net.ApiClient;
import app.target.PageElement;
import app.theme.AndroidUtils;

import input.InputText;
import input.InputTextBinder2;

import java.util.ArrayList;
import java.util.List;

public abstract class InsertViewHolder implements Binder2<Insert> {

    public abstract static class Builder extends BinderBuilder<Builder, InsertViewHolder> {

        public abstract Builder vgInsert(ViewGroup vgInsert);

        public abstract Builder vComment(CommentView vComment);

        public abstract Builder avatar(ImageViewBinder avatarViewHolder);

        public abstract Builder username(TextBinder2 username);

        public abstract Builder input(InputTextBinder2 input);

        public abstract Builder positiveText(TextBinder2 positiveText);

        public abstract Builder negativeText(TextBinder2 negativeText);

    }

    public abstract ViewGroup vgInsert();

    public abstract CommentView vComment();

    public abstract ImageViewBinder avatar();

    public abstract TextBinder2 username();

    public abstract InputTextBinder2 input();

    public abstract TextBinder2 positiveText();

    public abstract TextBinder2 negativeText();

    public static Builder builder() {
        return new InsertBinderImpl.Builder()
                ;
    }

    /**
     * Each lookup goes through ViewUtils.findRequired, and each text binder uses the same TextView
     * as both its root view and its text view.
     */
    public static InsertViewHolder create(View view) {
        ImageViewBinder imageViewBinder = ImageViewBinder
                .create(ViewUtils.findRequired(view, ResourceIds.ViewIds.iv_image));

        InputTextBinder2 inputTextBinder = InputTextBinder2
                .create(ViewUtils.findRequired(view, ResourceIds.ViewIds.et_input));
        TextView usernameTextView = (TextView) ViewUtils.findRequired(view, ResourceIds.ViewIds.tv_username);

        TextBinder2 userNameTextBinder = TextBinder2
                .builder()
                .view(usernameTextView)
                .tvText(usernameTextView)
                .build();


        TextView positiveTextView = (TextView) ViewUtils.findRequired(view, ResourceIds.ViewIds.tv_positive);
        TextBinder2 positiveTextBinder = TextBinder2
                .builder()
                .view(positiveTextView)
                .tvText(positiveTextView)
                .build();

        TextView negativeTextView = (TextView) ViewUtils.findRequired(view, ResourceIds.ViewIds.tv_negative);
        TextBinder2 negativeTextBinder = TextBinder2
                .builder()
                .view(negativeTextView)
                .tvText(negativeTextView)
                .build();


        return InsertViewHolder
                .builder()
                .view(view)
                .avatar(imageViewBinder)
                .input(inputTextBinder)
                .username(userNameTextBinder)
                .positiveText(positiveTextBinder)
                .negativeText(negativeTextBinder)
                .vComment((CommentView) ViewUtils.findRequired(view, ResourceIds.ViewIds.v_comment))
                .vgInsert((ViewGroup) ViewUtils.findRequired(view, ResourceIds.ViewIds.vg_insert))
                .build();
    }

    @Override
    public void bind(Insert insert) {

        // When ViewUtils.gone returns true for this root and element, bind stops here, so no
        // binder is updated and no listener is replaced.
        if (ViewUtils.gone(view(), insert)) {
            return;
        }

        avatar()
                .bind(insert.avatar());

        input()
                .bind(insert.input());

        username()
                .bind(insert.username());

        positiveText()
                .bind(insert.positiveText());

        negativeText()
                .bind(insert.negativeText());

        // backColor is optional; without it the comment view takes the color of the theme's
        // colorBackground attribute.
        if (insert.backColor() != null) {
            vComment()
                    .setColor(insert.backColor().color());
        } else {
            vComment()
                    .setColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(vComment().getContext(), android.R.attr.colorBackground));
        }

        // Listeners are set on every bind and replace earlier ones, so each captures the insert
        // from the latest bind.
        vgInsert().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.hideKeyboard(v.getContext(), input().etInput());
                Universe
                        .navigator(BasicElement.create(Universe.atom("Close")))
                        .navigate();
            }
        });

        // Swallows clicks so they don't reach the surrounding container
        vComment().setOnClickListener(v -> {
        });

        // The input is verified first; on failure the same InputText is bound to the input binder
        // again and the tap returns without navigating.
        positiveText().view().setOnClickListener(v -> {
            InputText inputText = insert.input();
            boolean verify = inputText.verify();
            if (!verify) {
                InsertViewHolder.this
                        .input()
                        .bind(inputText);
                return;
            }
            // The list holds the id first and then the value, passed as a flat array to
            // ApiClient.setQueryParameter.
            List<String> params = new ArrayList<>();
            params.add(inputText.id());
            params.add(inputText.reportValue());
            // The input's id and value are added as query parameters to the target's URL
            PageElement target = insert.positiveText().target();
            // Only a ContentElement target navigates; any other type, or a null target, makes the
            // tap do nothing after verification.
            if (target instanceof ContentElement && !params.isEmpty()) {
                ContentElement contentElement = (ContentElement) target;
                // toBuilder rebuilds the element with the updated url, and navigation uses that
                // rebuilt element.
                Universe
                        .navigator((ContentElement) contentElement.toBuilder()
                                .url(ApiClient.setQueryParameter(contentElement.url(), params.toArray(new String[params.size()])))
                                .build())
                        .navigate();
            }

        });

        // Unlike the positive action, no verification or keyboard handling happens here;
        // navigation goes straight to the negative text's target.
        negativeText().view().setOnClickListener(v -> {
            Universe
                    .navigator(insert.negativeText().target())
                    .navigate();
        });
    }
}
