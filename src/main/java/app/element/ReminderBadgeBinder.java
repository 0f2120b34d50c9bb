/*
 * Binds a LogoTextItem onto a logo-text view that also shows a reminder time, a view count, an
 * image badge, an inflated action and an optional subtitle element. create looks up each extra
 * child view by ID, wraps the ones it finds in binders and feeds them to the concrete builder from
 * builder(). bind then runs the base binding before filling these extras. A child missing from the
 * layout leaves its binder null, and the ViewUtils calls receive that null as is.
 */
package app.element;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.card2.LogoTextItem;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.image.ImageComponent;
import app.inflate.InflationParam;
import app.target.PageElement;
import app.time.DateHelper;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.logotext.logotext.LogoTextBinder;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;

public abstract class ReminderBadgeBinder extends LogoTextBinder<LogoTextItem> {

    /**
     * Creates a binder from the provided inflated view.
     *
     * @param view The inflated view which should be binded upon.
     * @return LogoTextBinder
     */
    public static LogoTextBinder create(final View view) {
        // Every lookup tolerates a missing view, so the same factory works for layouts that omit
        // the badge, reminder or view-count children.
        final ViewGroup vgBadge = ViewUtils.find(view, R.id.vg_badge);
        ImageComponent badgeBinder = vgBadge != null ? ImageComponent.create(vgBadge) : null;

        final ImageView ivReminder = ViewUtils.find(view, R.id.iv_reminder);

        ImageViewBinder ivReminderBinder = (ivReminder != null) ? ImageViewBinder.builder().view(ivReminder).ivImage(ivReminder).build() : null;

        TextView tvReminder = ViewUtils.find(view, R.id.tv_reminder);
        TextBinder2 reminderBinder = (tvReminder != null) ? TextBinder2.builder().view(tvReminder).tvText(tvReminder).build() : null;

        final ImageView ivViewCount = ViewUtils.find(view, R.id.iv_view_count);

        ImageViewBinder ivViewCountBinder = (ivViewCount != null) ? ImageViewBinder.builder().view(ivViewCount).ivImage(ivViewCount).build() : null;

        TextView tvViewCount = ViewUtils.find(view, R.id.tv_view_count);
        TextBinder2 viewCountBinder = (tvViewCount != null) ? TextBinder2.builder().view(tvViewCount).tvText(tvViewCount).build() : null;


        // The base create is given both the builder and the inflated view before the extra binders
        // are chained on; frmSubtitle and vgAction are passed as found, possibly null.
        return LogoTextBinder.create(
                builder(),
                view
        ).view(view)
                .imageBadgeBinder(badgeBinder)
                .reminder(reminderBinder)
                .reminderIcon(ivReminderBinder)
                .viewCount(viewCountBinder)
                .viewCountIcon(ivViewCountBinder)
                .frmSubtitle(ViewUtils.<FrameLayout>find(view, R.id.frm_subtitle))
                .vgAction(ViewUtils.<ViewGroup>find(view, R.id.vg_action))
                .build();

    }

    /**
     * Returns a new instance of  {@link ReminderBadgeBuilder}
     */
    public static ReminderBadgeBuilder builder() {
        // LocaleBaseLogoTextReminderBinder.Builder is the concrete builder behind this abstract
        // type.
        return new LocaleBaseLogoTextReminderBinder.Builder();
    }

    public abstract ImageComponent imageBadgeBinder();

    public abstract FrameLayout frmSubtitle();

    public abstract ViewGroup vgAction();

    public abstract TextBinder2 reminder();

    public abstract ImageViewBinder reminderIcon();

    public abstract TextBinder2 viewCount();

    public abstract ImageViewBinder viewCountIcon();

    public abstract Integer textLine();


    @Override
    public void bind(LogoTextItem item) {
        // The base binding runs first. The early return below then skips all reminder, action and
        // subtitle work when ViewUtils.gone reports true.
        super.bind(item);


        if (ViewUtils.gone(view(), item)) return;

        // The item's reminder text must be a decimal long, otherwise parseLong throws
        // NumberFormatException. The copy made by toBuilder keeps the entity's other attributes
        // and swaps only its text for the difference string from DateHelper.getDiffDate in the
        // selected language.
        Long reminderReference = Long.parseLong(item.reminder().text());
        TextEntity timeDiff = item.reminder().toBuilder().text(
                DateHelper.getDiffDate(reminderReference, App.environment().language().getSelectedLanguage().languageCode())
        ).build();
        ViewUtils.bind(reminder(), timeDiff);
        ViewUtils.bind(reminderIcon(), item.reminderIcon());
        ViewUtils.bind(viewCount(), item.viewCount());
        ViewUtils.bind(viewCountIcon(), item.viewCountIcon());
        //add action
        final ViewGroup vgAction = vgAction();
        final PageElement actionResult = item.action();
        // Old children are cleared before inflating, so rebinding a recycled view does not
        // stack a second action view or keep the previous item's one.
        if (vgAction != null) {
            vgAction.removeAllViews();
        }
        // The action element chooses its binder from its own atom, which inflates into vgAction
        // and binds the element there.
        if (actionResult != null) {
            final InflationParam inflationParam = InflationParam.attached(
                    LayoutInflater.from(vgAction.getContext()), vgAction
            );
            AtomViews.binder(actionResult.atom(), inflationParam).bind(actionResult);
        }

        // The subtitle frame is cleared and refilled only when the item has a subtitle element and
        // the layout has the frame; otherwise the frame keeps whatever it held before.
        if (item.subtitleElement() != null && frmSubtitle() != null) {//add subtitle element
            frmSubtitle().removeAllViews();
            final InflationParam subtitleInflationParam = InflationParam.attached(
                    LayoutInflater.from(frmSubtitle().getContext()), frmSubtitle()

            );
            AtomViews.binder(item.subtitleElement().atom(), subtitleInflationParam).bind(item.subtitleElement());
        }


        ViewUtils.setOnClickListener(view(), item.target());
        ViewUtils.bind(imageBadgeBinder(), item.imageBadge());
        Integer textLine = item.textLine();
        // A fixed line count from the item takes priority. Without one, the title's lines are set
        // by a posted task that runs later on the view's message queue, because getLineCount
        // reports 0 until the TextView has been laid out.
        if (textLine != null) {
            title().tvText().setLines(textLine);
        } else title().tvText().post(new Runnable() {
            @Override
            public void run() {
                title().tvText().setLines(title().tvText().getLineCount());
            }
        });

    }

    /**
     * Lists the setters the concrete builder must implement for the extra views; each returns the
     * builder, so calls chain as they do in create.
     */
    public static abstract class ReminderBadgeBuilder extends LogoTextBinder.Builder<ReminderBadgeBuilder, ReminderBadgeBinder> {
        public abstract ReminderBadgeBuilder imageBadgeBinder(ImageComponent imageBadgeBinder);

        public abstract ReminderBadgeBuilder reminder(TextBinder2 reminder);

        public abstract ReminderBadgeBuilder frmSubtitle(FrameLayout frmSubtitle);

        public abstract ReminderBadgeBuilder vgAction(ViewGroup action);

        public abstract ReminderBadgeBuilder reminderIcon(ImageViewBinder icon);

        public abstract ReminderBadgeBuilder viewCount(TextBinder2 reminder);

        public abstract ReminderBadgeBuilder viewCountIcon(ImageViewBinder icon);

        public abstract ReminderBadgeBuilder textLine(Integer textLine);

    }
}
