/*
 * Binds a LogoTextItem onto a card view that adds reminder, view-count, badge, action and subtitle
 * slots to the library logo-text binder. The static create method looks up each optional child
 * view by id and wraps only the views it finds in binders, passing null for the rest. It hands
 * them to the builder returned by builder(). bind lets the superclass bind the shared fields
 * first, then stops if the view is gone for this model. Otherwise it binds each slot, inflates the
 * nested action and subtitle page elements into their containers, sets the click target and fixes
 * the title's line count.
 */
package app.card2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.image.ImageComponent;
import app.inflate.InflationParam;
import app.target.PageElement;
import app.text.remainder.RemainderTimeTextBinder;

public abstract class LogoTextBinder extends com.lanravia.universe.logotext.logotext.LogoTextBinder<LogoTextItem> {

    /**
     * A layout may omit any of these views, and a missing id gives a null binder rather than an
     * error. frmSubtitle and vgAction are passed as raw containers, not binders. A fresh builder
     * first goes through the two-argument create overload, and the extra slots are set on the
     * builder it returns.
     */
    public static com.lanravia.universe.logotext.logotext.LogoTextBinder create(View view) {
        ViewGroup vgBadge = ViewUtils.find(view, com.lanravia.universe.logotext.logotext.Resources2.ViewIds.vg_badge);
        ImageComponent imageBadgeBinder = vgBadge != null ? ImageComponent.create(vgBadge) : null;
        ImageView ivReminder = ViewUtils.find(view, com.lanravia.universe.logotext.logotext.Resources2.ViewIds.iv_reminder);
        ImageViewBinder reminderBinder = ivReminder != null ? ImageViewBinder.builder().view(ivReminder).ivImage(ivReminder).build() : null;
        TextView tvReminder = ViewUtils.find(view, com.lanravia.universe.logotext.logotext.Resources2.ViewIds.tv_reminder);
        RemainderTimeTextBinder reminderTimeTextBinder = tvReminder != null ?
                RemainderTimeTextBinder.builder().view(tvReminder).tvText(tvReminder).build() : null;
        ImageView ivViewCount = ViewUtils.find(view, com.lanravia.universe.logotext.logotext.Resources2.ViewIds.iv_view_count);
        ImageViewBinder ivViewCountBinder = ivViewCount != null ? ImageViewBinder.builder().view(ivViewCount).ivImage(ivViewCount).build() : null;
        TextView tvViewCount = ViewUtils.find(view, com.lanravia.universe.logotext.logotext.Resources2.ViewIds.tv_view_count);
        TextBinder2 textBinder2 = tvViewCount != null ?
                TextBinder2.builder().view(tvViewCount).tvText(tvViewCount).build() : null;
        return create(builder(), view)
                .view(view)
                .imageBadgeBinder(imageBadgeBinder)
                .reminder(reminderTimeTextBinder)
                .reminderIcon(reminderBinder)
                .viewCount(textBinder2)
                .viewCountIcon(ivViewCountBinder)
                .frmSubtitle(ViewUtils.<FrameLayout>find(view, com.lanravia.universe.logotext.logotext.Resources2.ViewIds.frm_subtitle))
                .vgAction((ViewGroup) ViewUtils.find(view, com.lanravia.universe.logotext.logotext.Resources2.ViewIds.vg_action))
                .build();
    }

    /**
     * The concrete builder is AutoLogoTextReminderBinder's, which supplies the abstract slot
     * accessors declared below.
     */
    public static LogoTextBinderBuilder builder() {
        return new AutoLogoTextReminderBinder.AutoLogoTextReminderBinderBuilder();
    }

    /**
     * Each slot accessor returns what create passed for it, which is null when the layout has no
     * matching view.
     */
    public abstract RemainderTimeTextBinder reminder();

    public abstract ImageViewBinder reminderIcon();

    public abstract ImageViewBinder viewCountIcon();

    public abstract TextBinder2 viewCount();

    public abstract FrameLayout frmSubtitle();

    public abstract ImageComponent imageBadgeBinder();

    public abstract ViewGroup vgAction();

    @Override
    public void bind(LogoTextItem model) {
        super.bind(model);
        // When ViewUtils.gone reports the view gone for this model, no slot, click target or line
        // count below is touched.
        if (ViewUtils.gone(view(), model)) return;
        ViewUtils.bind(reminder(), model.reminder());
        ViewUtils.bind(reminderIcon(), model.reminderIcon());
        ViewUtils.bind(viewCount(), model.viewCount());
        ViewUtils.bind(viewCountIcon(), model.viewCountIcon());
        ViewGroup action = vgAction();
        PageElement pageElement = model.action();
        // The action container is emptied even when the model has no action, so views inflated for
        // an earlier model do not stay on a reused card.
        if (action != null) {
            action.removeAllViews();
        }
        if (pageElement != null && action != null) {
            // The element is inflated attached to the container, with an inflater from the
            // container's context; AtomViews picks the binder by the element's atom.
            InflationParam ip = InflationParam.attached(LayoutInflater.from(action.getContext()), action);
            AtomViews.binder(pageElement.atom(), ip).bind(pageElement);
        }
        // Unlike the action container, the subtitle frame is emptied only when there is a new
        // subtitle element to inflate into it.
        if (model.subtitleElement() != null && frmSubtitle() != null) {
            frmSubtitle().removeAllViews();
            InflationParam ip = InflationParam.attached(LayoutInflater.from(frmSubtitle().getContext()), frmSubtitle());
            AtomViews.binder(model.subtitleElement().atom(), ip).bind(model.subtitleElement());
        }
        ViewUtils.setOnClickListener(view(), model.target());
        ViewUtils.bind(imageBadgeBinder(), model.imageBadge());
        Integer textLine = model.textLine();
        // A fixed count, for example 2, makes the title exactly two lines tall whatever its text
        // length.
        if (textLine != null) {
            title().tvText().setLines(textLine);
        } else {
            // Without a fixed line count, pin the title to the lines it takes once laid out.
            title().tvText().post(new Runnable() {
                @Override
                public void run() {
                    // The runnable runs after the pending layout pass, when getLineCount is known;
                    // before layout a TextView reports zero lines. Text that wraps to three lines
                    // gives setLines(3).
                    title().tvText().setLines(title().tvText().getLineCount());
                }
            });
        }
    }

    public abstract Integer textLine();

    /**
     * Adds setters for the extra slots to the library builder. builder() returns the concrete
     * subclass, and create() calls these setters.
     */
    @SuppressWarnings("WeakerAccess")
    public abstract static class LogoTextBinderBuilder
            extends com.lanravia.universe.logotext.logotext.LogoTextBinder.Builder<LogoTextBinderBuilder, LogoTextBinder> {

        public abstract LogoTextBinderBuilder reminder(RemainderTimeTextBinder value);

        public abstract LogoTextBinderBuilder reminderIcon(ImageViewBinder value);

        public abstract LogoTextBinderBuilder viewCountIcon(ImageViewBinder value);

        public abstract LogoTextBinderBuilder viewCount(TextBinder2 value);

        public abstract LogoTextBinderBuilder vgAction(ViewGroup value);

        public abstract LogoTextBinderBuilder textLine(Integer textLine);

        public abstract LogoTextBinderBuilder frmSubtitle(FrameLayout value);

        public abstract LogoTextBinderBuilder imageBadgeBinder(ImageComponent imageComponent);

    }
}
