/*
 * Presents one tab from a TabStyle. bind fills the title and icon, then paints the parent view's
 * background in the inactive state. activate and deactivate repaint it for the new state and
 * branch on the style's atom id. "TabBottom" tabs move the view's top padding and scale the title,
 * and ids starting with "TabButton" restyle the title's color and weight. The parent's first
 * background is saved once and reused whenever no BackgroundProvider is set.
 */
package app.icon;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravia.universe.division.R;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;

import app.atom.Universe;
import app.color2.BackgroundApplier;
import app.color2.ColorValue;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;
import app.presenter.TitledPresenter;
import app.theme.AndroidUtils;

public abstract class TabView extends TitledPresenter<TabStyle> {

    /**
     * This is captured from the parent view on the first bindTabState that finds a parent, and
     * never replaced afterwards. It is restored when backgroundProvider() is null.
     */
    private BackgroundApplier originalBackground;

    public static TabView create(View view, BackgroundProvider provider) {
        // The icon view is optional, so a layout without iv_icon gets a null icon binder. text1 is
        // required.
        ImageView ivIconOther = ViewUtils.find(view, R.id.iv_icon);
        ImageViewBinder icon = ivIconOther == null ? null : ImageViewBinder.builder().view(ivIconOther).ivImage(ivIconOther).build();
        TextView text1 = ViewUtils.findRequired(view, R.id.text1);
        TextBinder2 ext1 = TextBinder2.builder().view(text1).tvText(text1).build();
        return builder()
                .view(view)
                .icon(icon)
                .title(ext1)
                .backgroundProvider(provider)
                .build();
    }

    public static TabViewBuilder builder() {
        return new AutoValue_BasicTabBinder.Builder();
    }

    public abstract ImageViewBinder icon();

    @Override
    public void bind(TabStyle icon) {
        if (ViewUtils.gone(view(), icon)) return;

        super.bind(icon);
        // bind always paints the inactive state, so activate must be called afterwards to show a
        // selected tab.
        bindTabState(icon, false);
    }

    private void bindTabState(TabStyle tabStyle, boolean active) {
        TextEntity title = tabStyle.title();
        if (title != null) {
            // The view's current text color is passed as the fallback for a title with no color of
            // its own.
            int colorValue = ColorValue.color(title.color(), title().tvText().getCurrentTextColor());
            title().tvText().setTextColor(colorValue);
        }

        if (tabStyle.icon() != null) {
            ViewUtils.bind(icon(), getImageByUrl(tabStyle.icon().fileName()));
        } else if (icon() != null) {
            // With no icon in the style, an existing icon view is hidden. Nothing in this method
            // shows it again.
            icon().view().setVisibility(View.GONE);
        }
        // The background goes on the parent of view(), not on view() itself. With no parent, no
        // background is changed.
        View tabView = (View) view().getParent();
        if (tabView != null) {

            if (originalBackground == null) originalBackground = new BackgroundApplier(tabView.getBackground());

            BackgroundProvider backgroundProvider = backgroundProvider();

            if (backgroundProvider == null) {
                tabView.setBackground(originalBackground.drawable());
            } else {
                applyTabBackground(tabStyle, active, tabView, backgroundProvider);
            }
        }
    }

    public ImageSpec getImageByUrl(String iconFileName) {
        return ImageSpec.builder().url("res://" + iconFileName).atom(Universe.atom("ImageFW")).build();
    }

    private void applyTabBackground(TabStyle tabStyle, boolean active, View tabView, BackgroundProvider backgroundProvider) {
        // Any atom id that does not start with "TabButton", such as "TabBottom", counts as a
        // simple tab.
        boolean isSimpleTab = !tabStyle.atom().id().startsWith("TabButton");

        // If the style has no background color, the theme's active or inactive tab-button
        // background color is used, depending on the state.
        int backColor = tabStyle.backColor() == null ? AndroidUtils.SystemUtils.ThemeUtils
                .readColor(view().getContext(), active ? R.attr.uv_division_tab_button_active_background_color
                        : R.attr.uv_division_tab_button_inactive_background_color)
                : tabStyle.backColor().color();

        int borderColor = tabStyle.borderColor() == null
                ? AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), active ?
                R.attr.uv_division_tab_button_active_border_color : R.attr.uv_division_tab_button_inactive_border_color)
                : tabStyle.borderColor().color();

        //simple tab buttons should use their given colors
        backColor = isSimpleTab ? 0 : backColor;
        // Simple tabs drop the theme fallbacks to 0. A simple tab with no colors in its style
        // passes 0 for both values to the provider, while a "TabButton" tab passes the theme
        // colors.
        borderColor = isSimpleTab ? 0 : borderColor;

        // The style's own colors come first, and the computed values are only fallbacks.
        Drawable background = backgroundProvider.getBackground(
                ColorValue.color(tabStyle.backColor(), backColor),
                ColorValue.color(tabStyle.borderColor(), borderColor));
        tabView.setBackground(background);
    }

    @Override
    public void deactivate(TabStyle tabStyle, boolean firstTimeFired) {
        // The inactive background is repainted before the per-type title effects are applied.
        String atomId = tabStyle.atom().id();
        bindTabState(tabStyle, false);
        // "TabBottom" must match exactly, while the "TabButton" check below only matches the start
        // of the id.
        if ("TabBottom".equals(atomId))
            animateTabReset(firstTimeFired);

        if (atomId.startsWith("TabButton"))
            applyTabTitleStyle(tabStyle.title(), title(), false);
    }

    @Override
    public void activate(TabStyle tabStyle, boolean firstTimeFired) {
        bindTabState(tabStyle, true);
        String atomId = tabStyle.atom().id();
        if ("TabBottom".equals(atomId))
            animateTabEmphasis(firstTimeFired);

        if (atomId.startsWith("TabButton"))
            applyTabTitleStyle(tabStyle.title(), title(), true);
    }

    private void applyTabTitleStyle(TextEntity tabTitle, TextBinder2 title, boolean active) {
        // With no title color, the theme's active or inactive text color is used. Otherwise the
        // whole title entity is bound again.
        if (tabTitle == null || tabTitle.color() == null) {
            title.tvText().setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), active
                    ? R.attr.uv_division_tab_button_active_text_color : R.attr.uv_division_tab_button_inactive_text_color));
        } else {
            title.bind(tabTitle);
        }
        // The typeface is derived from the current one, so only the weight switches between bold
        // and normal.
        if (active) title.tvText().setTypeface(Typeface.create(title.tvText().getTypeface(), Typeface.BOLD));
        else title.tvText().setTypeface(Typeface.create(title.tvText().getTypeface(), Typeface.NORMAL));
    }

    private void animateTabEmphasis(boolean firstTimeFired) {
        // If firstTimeFired is false, the end state is set at once: top padding
        // DensityUtils.toPx(6) and title scale 1.2, with no animation.
        if (!firstTimeFired) {
            view().setPadding(view().getPaddingLeft(),
                    DensityUtils.toPx(6),
                    view().getPaddingRight(),
                    view().getPaddingBottom());
            ViewCompat.setScaleX(title().view(), 1.2f);
            ViewCompat.setScaleY(title().view(), 1.2f);
            return;
        }
        // Over 150 ms the top padding is animated from its current value to 6 dp, for example from
        // 8 dp down to 6 dp. The title scales to 1.2 in step.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view().getPaddingTop(), ViewUtils.dpToPx(view().getContext(), 6));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view().setPadding(view().getPaddingLeft(),
                        (int) animation.getAnimatedValue(),
                        view().getPaddingRight(),
                        view().getPaddingBottom());
            }
        });
        valueAnimator.setDuration(150);
        valueAnimator.start();
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(title().view()).setDuration(150).scaleX(1.2f).scaleY(1.2f);
        // Alpha is forced to 1 so that a faded title becomes visible as well.
        animator.alpha(1f);
        animator.start();
    }

    private void animateTabReset(boolean firstTimeFired) {
        // This mirrors animateTabEmphasis. Without animation it jumps to DensityUtils.DP8 padding
        // and scale 1.
        if (!firstTimeFired) {
            view().setPadding(view().getPaddingLeft(),
                    DensityUtils.DP8,
                    view().getPaddingRight(),
                    view().getPaddingBottom());
            ViewCompat.setScaleX(title().view(), 1f);
            ViewCompat.setScaleY(title().view(), 1f);
            return;
        }
        // This animates the top padding back to 8 dp over 150 ms and scales the title back to 1.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view().getPaddingTop(), ViewUtils.dpToPx(view().getContext(), 8));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view().setPadding(view().getPaddingLeft(),
                        (int) animation.getAnimatedValue(),
                        view().getPaddingRight(),
                        view().getPaddingBottom());
            }
        });
        valueAnimator.setDuration(150);
        valueAnimator.start();
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(title().view()).setDuration(150).scaleX(1f).scaleY(1f);
        animator.alpha(1f);
        animator.start();
    }

    /**
     * A null provider makes bindTabState restore the saved original background instead of building
     * a new one.
     */
    public abstract BackgroundProvider backgroundProvider();

    public abstract static class TabViewBuilder extends TitledPresenterBuilder<TabViewBuilder, TabView> {

        public abstract TabViewBuilder icon(ImageViewBinder icon);

        public abstract TabViewBuilder backgroundProvider(BackgroundProvider forwardBackground);
    }

    public interface BackgroundProvider {
        /**
         * The provider receives colors that are already resolved. For simple tabs without style
         * colors, both values may be 0.
         */
        Drawable getBackground(int backgroundColor, int borderColor);
    }
}
