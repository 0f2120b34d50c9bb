/*
 * Binds a Reply to a reply layout: create looks up the input, the send icon, an optional avatar
 * image and two container views, and bind pushes the reply's data into them and installs click
 * handlers. Tapping the icon checks the input and, when it passes, navigates to the icon's target
 * with the input's id and value added to the URL. Tapping vgReplay hides the keyboard and
 * navigates to a Close element.
 */
package app.reply;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanravia.universe.comment.ResourceIds;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.atom.Universe;
import app.basic.ContentElement;
import app.binder.Binder2;
import app.element4.BasicElement;
import app.factory2.ViewUtils;
import app.net.ApiClient;
import app.target.PageElement;
import input.InputText;
import input.InputTextBinder2;

import java.util.ArrayList;
import java.util.List;

public abstract class ReplyViewHolder implements Binder2<Reply> {

    public abstract InputTextBinder2 input();

    public abstract ImageViewBinder icon();

    public abstract ViewGroup vgReplay();

    public abstract ViewGroup rlReplay();

    public abstract ImageViewBinder avatar();

    public static ReplyViewHolder create(View view) {
        InputTextBinder2 input = InputTextBinder2.create(
                ViewUtils.findRequired(view, ResourceIds.ViewIds.et_input));
        ImageViewBinder icon = ImageViewBinder.builder().view(view)
                .ivImage((ImageView)
                        ViewUtils.findRequired(
                                view, ResourceIds.ViewIds.iv_send)).build();

        // The avatar binder is built only when the layout has an iv_image view; otherwise it stays
        // null and bind skips the avatar.
        ImageViewBinder avatar = null;
        if (ViewUtils.find(view, ResourceIds.ViewIds.iv_image) != null) {
            avatar = ImageViewBinder.builder().view(view)
                    .ivImage((ImageView)
                            ViewUtils.findRequired(
                                    view, ResourceIds.ViewIds.iv_image)).build();
        }

        return builder()
                .view(view)
                .icon(icon)
                .avatar(avatar)
                .input(input)
                .vgReplay((ViewGroup)
                        ViewUtils.findRequired(
                                view, ResourceIds.ViewIds.vg_reply))
                .rlReplay((ViewGroup)
                        ViewUtils.findRequired(
                                view, ResourceIds.ViewIds.rl_replay))
                .build();
    }


    public static ReplyViewBuilder builder() {
        return new ReplyBinder.Builder();
    }


    @Override
    public void bind(final Reply reply) {
        // When ViewUtils.gone returns true for this view and reply, nothing is bound and no
        // listeners are set.
        if (ViewUtils.gone(view(), reply)) {
            return;
        }
        //binding views:
        icon().bind(reply.icon());
        // The avatar is bound only when both the reply and the layout have one.
        if (reply.avatar() != null && avatar() != null) {
            avatar().bind((reply.avatar()));
        }
        input().bind(reply.input());

        // Listeners are set on every bind and replace the previous ones, so each handler acts on
        // the reply from the latest bind.
        icon().ivImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputText input = reply.input();
                // Failed verification rebinds the input and sends nothing.
                if (!input.verify()) {
                    input().bind(input);
                    return;
                }
                // send the input's id and value as query parameters of the icon's target url
                List<String> queries = new ArrayList<>();
                queries.add(input.id());
                queries.add(input.reportValue());
                PageElement target = reply.icon().target();
                // Only a ContentElement target is navigated to; for any other target type the tap
                // does nothing. The array passed to ApiClient.setQueryParameter holds the input's
                // id followed by its report value.
                if (target instanceof ContentElement && !queries.isEmpty()) {
                    target = ((ContentElement) target).toBuilder()
                            .url(
                                    ApiClient.setQueryParameter(((ContentElement) target).url()
                                            , queries.toArray(
                                                    new String[queries.size()]))).build();
                    Universe.navigator(target).navigate();
                }
            }
        });
        vgReplay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard tied to the input field, then navigates to a BasicElement
                // built from the Close atom.
                ViewUtils.hideKeyboard(v.getContext(), input().etInput());
                Universe.navigator(BasicElement.create(Universe.atom("Close"))).navigate();
            }
        });
        // Giving rlReplay a listener makes it clickable, so taps on it are handled here and do
        // nothing.
        rlReplay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    public static abstract class ReplyViewBuilder extends BinderBuilder<ReplyViewBuilder, ReplyViewHolder> {
        public abstract ReplyViewBuilder input(InputTextBinder2 binder);

        public abstract ReplyViewBuilder icon(ImageViewBinder binder);

        public abstract ReplyViewBuilder vgReplay(ViewGroup vgReplay);

        public abstract ReplyViewBuilder rlReplay(ViewGroup rlReplay);

        public abstract ReplyViewBuilder avatar(ImageViewBinder avatar);

    }
}
