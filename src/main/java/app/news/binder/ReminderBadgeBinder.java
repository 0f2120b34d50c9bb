/*
 * Binds a LogoTextItem into a card layout with a reminder time, a view counter, icons and an
 * optional image badge. create looks up each child view by id and wraps it in a binder, leaving
 * that part null when the layout lacks the view. bind first runs the base binding, then turns the
 * reminder's numeric timestamp into a relative date in the selected language and binds the
 * remaining parts. The title's line count comes from the item or, failing that, from the laid-out
 * text.
 */
package app.news.binder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.card2.LogoTextItem;
import app.time.DateHelper;
import app.factory2.ViewUtils;
import app.image.ImageComponent;
import com.google.auto.value.AutoValue;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.logotext.logotext.LogoTextBinder;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;

@AutoValue
public abstract class ReminderBadgeBinder extends LogoTextBinder<LogoTextItem> {

  /**
   * Each lookup is independent, so a layout may supply any subset of these views; the missing ones
   * become null binders.
   */
  public static ReminderBadgeBinder create(View view) {

    final ViewGroup vg_badge = (ViewGroup) ViewUtils.find(view, R.id.vg_badge);
    final ImageComponent badgeImageComponent;
    if (vg_badge != null)
      badgeImageComponent = ImageComponent.create(vg_badge);
    else
      badgeImageComponent = null;

    final ImageView iv_reminder1 = (ImageView) ViewUtils.find(view, R.id.iv_reminder);
    final ImageViewBinder reminderIcon;
    if (iv_reminder1 != null) {
      reminderIcon = ImageViewBinder.builder()
          .view(iv_reminder1)
          .ivImage(iv_reminder1)
          .build();
    } else
      reminderIcon = null;


    final TextView tv_reminder = (TextView) ViewUtils.find(view, R.id.tv_reminder);
    final TextBinder2 reminder;
    if (tv_reminder != null)
      reminder = TextBinder2.builder().view(tv_reminder).tvText(tv_reminder).build();
    else
      reminder = null;

    final ImageView iv_view_count = (ImageView) ViewUtils.find(view, R.id.iv_view_count);
    final ImageViewBinder viewCountIcon;
    if (iv_view_count != null)
      viewCountIcon = ImageViewBinder.builder()
          .view(iv_view_count)
          .ivImage(iv_view_count)
          .build();
    else
      viewCountIcon = null;


    final TextView tv_view_count = (TextView) ViewUtils.find(view, R.id.tv_view_count);
    final TextBinder2 viewCount;
    if (tv_view_count != null)
      viewCount = TextBinder2.builder().view(tv_view_count).tvText(tv_view_count).build();
    else
      viewCount = null;


    final TextView tv_title = (TextView) ViewUtils.find(view, R.id.tv_title);
    final TextBinder2 title;
    if (tv_title != null)
      title = TextBinder2.builder().view(tv_title).tvText(tv_title).build();
    else
      title = null;

    final ImageView iv_icon = (ImageView) ViewUtils.find(view, R.id.iv_icon);
    final ImageViewBinder icon;
    if (iv_icon != null) {
      icon = ImageViewBinder.builder()
          .view(iv_icon)
          .ivImage(iv_icon)
          .build();
    } else
      icon = null;

    return builder()
        .view(view)
        .imageBadgeBinder(badgeImageComponent)
        .reminder(reminder)
        .reminderIcon(reminderIcon)
        .viewCount(viewCount)
        .icon(icon)
        .viewCountIcon(viewCountIcon)
        .title(title)
        .build();

  }

  public static Builder builder() {
    return new BigNewsCoverBinder.Builder();
  }

  public abstract Integer textLine();

  public abstract ImageComponent imageBadgeBinder();

  public abstract TextBinder2 reminder();

  public abstract ImageViewBinder reminderIcon();

  public abstract TextBinder2 viewCount();

  public abstract ImageViewBinder viewCountIcon();

  @Override
  public void bind(LogoTextItem item) {
    super.bind(item);
    // When ViewUtils.gone returns true for this item, nothing beyond the base binding is applied.
    if (ViewUtils.gone(view(), item))
      return;

    // the reminder text holds a timestamp that is shown as a relative date
    Long timeMillis = Long.parseLong(item.reminder().text());
    final String diffDate = DateHelper.getDiffDate(timeMillis, App.environment().language().getSelectedLanguage().languageCode());
    // Only the text is replaced; the rest of the reminder entity is carried over through
    // toBuilder.
    TextEntity entity = item.reminder().toBuilder().text(diffDate).build();
    ViewUtils.bind(reminder(), entity);
    ViewUtils.bind(reminderIcon(), item.reminderIcon());
    ViewUtils.bind(viewCount(), item.viewCount());
    ViewUtils.bind(viewCountIcon(), item.viewCountIcon());
    // Clicks on the whole card go to the item's target.
    ViewUtils.setOnClickListener(view(), item.target());
    ViewUtils.bind(imageBadgeBinder(), item.imageBadge());

    // An explicit textLine fixes the title height. Otherwise the count is measured after layout,
    // because TextView.getLineCount returns 0 before the view has a layout; setLines then locks in
    // the measured count.
    Integer lines = item.textLine();
    if (lines != null) {
      title().tvText().setLines(lines);
    } else {
      title().tvText().post(() -> fitTitleLines());
    }
  }

  private void fitTitleLines() {
    // Pins the title to exactly as many lines as its text currently occupies.
    title().tvText().setLines(title().tvText().getLineCount());
  }

  /**
   * Setters for the card-specific parts; view, title and icon, which create also sets, come from
   * the inherited LogoTextBinder.Builder.
   */
  @AutoValue.Builder
  public static abstract class Builder extends LogoTextBinder.Builder<ReminderBadgeBinder.Builder, ReminderBadgeBinder> {
    public abstract Builder imageBadgeBinder(ImageComponent imageBadgeBinder);

    public abstract Builder reminder(TextBinder2 reminder);

    public abstract Builder reminderIcon(ImageViewBinder reminderIcon);

    public abstract Builder viewCount(TextBinder2 viewCount);

    public abstract Builder viewCountIcon(ImageViewBinder viewCountIcon);

    public abstract Builder textLine(Integer textLine);

  }

}
