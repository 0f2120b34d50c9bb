/*
 * Binds one comparison row: a stat title and the two players' values, with each value shown as a
 * badge whose look depends on the item's type key. applyValueStyle runs the same three steps on
 * both badges: sizeBadge, an oval background from badgeColor, and a text color from textColorFor.
 * Each of these checks the type against the yellow and red card keys. Card types get a 24 dp badge
 * with fixed fill and text color resources, and every other type gets theme colors and the size
 * recorded at construction. Each bind sets size, background and text color again, so a holder
 * bound to a card type and then to another type does not keep the card look.
 */
package app.matchdetail.stats;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.cards.PlayerStatType;

import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

import app.theme.AndroidUtils;

import kotlin.jvm.internal.Intrinsics;

import compare.stats.CompareStatItem;
import team.ui.BaseTeamDetailHolder;

public final class CompareStatHolder extends BaseTeamDetailHolder<CompareStatItem> {
    private final Context context;
    private final Resources resources;
    private final RtlTextView titleView;
    private final RtlTextView player1ValueView;
    private final RtlTextView player2ValueView;
    /**
     * Width and height of player1ValueView's layout params as inflated. They are read before any
     * bind, so they hold the layout's own size, and sizeBadge resets both badges to this pair, so
     * player2ValueView also gets player 1's default size.
     */
    private final int defaultBadgeWidth;
    private final int defaultBadgeHeight;

    public CompareStatHolder(View itemView) {
        super(itemView);
        // Throws if itemView is null. Each later checkExpressionValueIsNotNull throws if a lookup
        // returned null, so a layout without one of these ids fails here rather than on bind.
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Context c = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(c, "itemView.context");
        this.context = c;
        Resources resources = c.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "c.resources");
        this.resources = resources;
        View findRequired = ViewUtils.findRequired(itemView, R.id.stat_title);
        Intrinsics.checkExpressionValueIsNotNull(findRequired, "Utils.findRequired(itemView, R.id.stat_title)");
        this.titleView = (RtlTextView) findRequired;
        View findRequired2 = ViewUtils.findRequired(itemView, R.id.player_1_stat_value);
        Intrinsics.checkExpressionValueIsNotNull(findRequired2, "Utils.findRequired(itemV…R.id.player_1_stat_value)");
        this.player1ValueView = (RtlTextView) findRequired2;
        View findRequired3 = ViewUtils.findRequired(itemView, R.id.player_2_stat_value);
        Intrinsics.checkExpressionValueIsNotNull(findRequired3, "Utils.findRequired(itemV…R.id.player_2_stat_value)");
        this.player2ValueView = (RtlTextView) findRequired3;
        this.defaultBadgeWidth = player1ValueView.getLayoutParams().width;
        this.defaultBadgeHeight = player1ValueView.getLayoutParams().height;
    }

    @Override
    public void bindData(CompareStatItem compareStat) {
        // Throws on a null item, so unlike the player and team holders this row cannot be bound to
        // null.
        Intrinsics.checkParameterIsNotNull(compareStat, "compareStat");
        titleView.setText(compareStat.getTitle());
        applyValueStyle(compareStat);
        player1ValueView.setText(compareStat.getPlayer1Value());
        player2ValueView.setText(compareStat.getPlayer2Value());
    }

    private final void applyValueStyle(CompareStatItem compareStat) {
        RtlTextView player1View = player1ValueView;
        sizeBadge(compareStat.getType(), player1View);
        player1View.setBackground(AppUtils.DrawableBuilder.builderOvalType(badgeColor(compareStat.getType())));
        player1View.setTextColor(textColorFor(compareStat.getType()));
        RtlTextView player2View = player2ValueView;
        sizeBadge(compareStat.getType(), player2View);
        player2View.setBackground(AppUtils.DrawableBuilder.builderOvalType(badgeColor(compareStat.getType())));
        player2View.setTextColor(textColorFor(compareStat.getType()));
    }

    /**
     * Fill color for a badge: the yellow card key gives the supernova yellow color resource and
     * the red card key gives the radical red one. Any other type, including null because
     * Intrinsics.areEqual is null-safe, gets the theme's colorBackground attribute read through
     * ThemeUtils.
     */
    private final int badgeColor(String type) {
        int readColor;
        if (Intrinsics.areEqual(type, PlayerStatType.YELLOW_CARD.getKey())) {
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            Context c = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(c, "itemView.context");
            readColor = c.getResources().getColor(R.color.mdl_nc_generic_supernova_yellow);
        } else if (Intrinsics.areEqual(type, PlayerStatType.RED_CARD.getKey())) {
            View itemView2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
            Context c2 = itemView2.getContext();
            Intrinsics.checkExpressionValueIsNotNull(c2, "itemView.context");
            readColor = c2.getResources().getColor(R.color.mdl_nc_generic_radical_red);
        } else {
            View itemView3 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
            readColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView3.getContext(), R.attr.colorBackground);
        }
        return readColor;
    }

    /**
     * Only the yellow and red card types are resized, to 24 dp squares converted by
     * DensityUtils.toPxFloat and cut to int. Other types get back the size the badge had when the
     * row was created.
     */
    private final void sizeBadge(String type, RtlTextView view) {
        if (Intrinsics.areEqual(type, PlayerStatType.YELLOW_CARD.getKey()) || Intrinsics.areEqual(type, PlayerStatType.RED_CARD.getKey())) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = (int) DensityUtils.toPxFloat(24.0f);
            layoutParams.height = (int) DensityUtils.toPxFloat(24.0f);
            // Writing the params back with setLayoutParams makes the view request a new layout;
            // changing width and height on the object alone would not.
            view.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = defaultBadgeWidth;
            layoutParams.height = defaultBadgeHeight;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Text color on the badge: the same two card keys as sizeBadge get the cloud burst color
     * resource, and all other types get the theme's textColorPrimary, so size, fill and text color
     * always switch together.
     */
    private final int textColorFor(String type) {
        int readColor;
        if (Intrinsics.areEqual(type, PlayerStatType.YELLOW_CARD.getKey()) || Intrinsics.areEqual(type, PlayerStatType.RED_CARD.getKey())) {
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            Context c = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(c, "itemView.context");
            readColor = c.getResources().getColor(R.color.mdl_nc_generic_cloud_burst);
        } else {
            View itemView2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
            readColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView2.getContext(), R.attr.textColorPrimary);
        }
        return readColor;
    }
}
