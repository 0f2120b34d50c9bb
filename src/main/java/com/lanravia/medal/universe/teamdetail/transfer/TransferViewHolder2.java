/*
 * Fills a team-detail transfer card from a TransferSummary: joined and left counts, a title with
 * the transfer year, a header row with four position rows, and a three-option filter bar. The
 * constructor looks up every child view once and caches the context, resources, theme text color,
 * row background and corner radius. The three-argument bind then writes the data into those views
 * and hands filter clicks to the caller's listener; bindData does nothing. Text color and row
 * drawable are fixed at construction, while the join and left icons are picked for the light or
 * dark theme at each bind.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.teamdetail.transfer.filter.FilterGenericView;
import com.lanravia.medal.universe.teamdetail.transfer.filter.FilterPosition;
import com.lanravia.medal.universe.teamdetail.transfer.filter.FilterStateListener;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;
import team.ui.BaseTeamDetailHolder;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

public final class TransferViewHolder2 extends BaseTeamDetailHolder<TransferSummary> {
    private final RtlTextView leftCountText;
    private final RtlTextView joinedCountText;
    private final RtlTextView dividerText;
    private final ImageView joinedIcon;
    private final ImageView leftIcon;

    private final SeasonItem joinedItem;
    private final SeasonItem goalkeeperItem;
    private final SeasonItem defenderItem;
    private final SeasonItem midfielderItem;
    private final SeasonItem attackerItem;

    private final FilterGenericView filterView;

    /**
     * Context and resources are cached once. The two background builders still read their colors
     * from the theme on each bind.
     */
    private final Context context;
    private final Resources resources;
    private final int textColor;
    /**
     * Rounds the top corners of the header row and the bottom corners of the attacker row.
     */
    private final float cornerRadius;
    /**
     * One Drawable object, set as the background of the goalkeeper, defender and midfielder rows.
     */
    private final Drawable itemBackground;

    /**
     * Each lookup is checked non-null by the Kotlin intrinsic, which throws on null, and then
     * cast. A layout that lacks an id or uses another widget class fails here at construction, not
     * at bind.
     */
    public TransferViewHolder2(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        View required1 = ViewUtils.findRequired(view, R.id.tv_player_joined_no);
        Intrinsics.checkExpressionValueIsNotNull(required1, "Utils.findRequired(itemV…R.id.tv_player_joined_no)");
        this.joinedCountText = (RtlTextView) required1;
        View required2 = ViewUtils.findRequired(view, R.id.iv_joined);
        Intrinsics.checkExpressionValueIsNotNull(required2, "Utils.findRequired(itemView, R.id.iv_joined)");
        this.joinedIcon = (ImageView) required2;
        View required3 = ViewUtils.findRequired(view, R.id.tv_player_left_no);
        Intrinsics.checkExpressionValueIsNotNull(required3, "Utils.findRequired(itemV…, R.id.tv_player_left_no)");
        this.leftCountText = (RtlTextView) required3;
        View required4 = ViewUtils.findRequired(view, R.id.iv_left);
        Intrinsics.checkExpressionValueIsNotNull(required4, "Utils.findRequired(itemView, R.id.iv_left)");
        this.leftIcon = (ImageView) required4;
        View required5 = ViewUtils.findRequired(view, R.id.tv_divider);
        Intrinsics.checkExpressionValueIsNotNull(required5, "Utils.findRequired(itemView, R.id.tv_divider)");
        this.dividerText = (RtlTextView) required5;
        View required6 = ViewUtils.findRequired(view, R.id.vg_season_item_1);
        Intrinsics.checkExpressionValueIsNotNull(required6, "Utils.findRequired(itemV…w, R.id.vg_season_item_1)");
        // vg_season_item_1 holds the header row, not a position.
        this.joinedItem = (SeasonItem) required6;
        View required7 = ViewUtils.findRequired(view, R.id.vg_season_item_2);
        Intrinsics.checkExpressionValueIsNotNull(required7, "Utils.findRequired(itemV…w, R.id.vg_season_item_2)");
        this.goalkeeperItem = (SeasonItem) required7;
        View required8 = ViewUtils.findRequired(view, R.id.vg_season_item_3);
        Intrinsics.checkExpressionValueIsNotNull(required8, "Utils.findRequired(itemV…w, R.id.vg_season_item_3)");
        this.defenderItem = (SeasonItem) required8;
        View required9 = ViewUtils.findRequired(view, R.id.vg_season_item_4);
        Intrinsics.checkExpressionValueIsNotNull(required9, "Utils.findRequired(itemV…w, R.id.vg_season_item_4)");
        this.midfielderItem = (SeasonItem) required9;
        View required10 = ViewUtils.findRequired(view, R.id.vg_season_item_5);
        Intrinsics.checkExpressionValueIsNotNull(required10, "Utils.findRequired(itemV…w, R.id.vg_season_item_5)");
        this.attackerItem = (SeasonItem) required10;
        View required11 = ViewUtils.findRequired(view, R.id.fgv_transfer);
        Intrinsics.checkExpressionValueIsNotNull(required11, "Utils.findRequired(itemView, R.id.fgv_transfer)");
        this.filterView = (FilterGenericView) required11;
        Context context2 = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "itemView.context");
        this.context = context2;
        Resources resources2 = this.context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources2, "c.resources");
        this.resources = resources2;
        // Read once, so a later theme change reaches these rows only through a new holder.
        this.textColor = ThemeUtils.readColor(this.context, R.attr.textColorPrimary);
        this.itemBackground = ThemeUtils.readDrawable(this.context, R.attr.m_transfer_item_background);
        this.cornerRadius = DensityUtils.DP8;
    }

    /**
     * Left empty: the card is bound only through bind, which also needs a filter listener and the
     * year.
     */
    @Override
    public void bindData(final TransferSummary transferSummary) {

    }

    /**
     * summary, listener and transferYear must be non-null or the intrinsic checks throw. The
     * counts go through String.valueOf(Object), so a null playersJoin or playersLeft shows as the
     * text null rather than throwing.
     */
    public final void bind(final TransferSummary summary, FilterStateListener onClickFiltersListener, String transferYear) {
        Intrinsics.checkParameterIsNotNull(summary, "smTransfer");
        Intrinsics.checkParameterIsNotNull(onClickFiltersListener, "onClickFiltersListener");
        Intrinsics.checkParameterIsNotNull(transferYear, "yearTitle");
        this.joinedCountText.setText(String.valueOf(summary.playersJoin()));
        this.leftCountText.setText(String.valueOf(summary.playersLeft()));
        RtlTextView rtlTextView = this.dividerText;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // getString puts transferYear into the resource text. String.format then runs with no
        // arguments, so it only rewrites escapes such as %% to % in that text.
        String string = this.resources.getString(R.string.mdl_st_common_phrase_transfers_of_with_parameter, transferYear);
        Intrinsics.checkExpressionValueIsNotNull(string, "r.getString(R.string.mdl…with_parameter,yearTitle)");
        Object[] objArr = new Object[0];
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        rtlTextView.setText(format);
        // Season rows are bound before the filters, so a null seasonData throws before the filter
        // bar or icons change.
        bindSeasonItems(summary);
        bindFilters(onClickFiltersListener);
        // The icons follow the theme manager's current mode at each bind.
        if (AppServices.ThemeManager.isLight()) {
            this.joinedIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_transfer_join_light));
            this.leftIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_transfer_left_light));
        } else {
            this.joinedIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_transfer_join_dark));
            this.leftIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_transfer_left_dark));
        }
    }

    /**
     * seasonData and the goalkeeper, defender and midfielder stats must be non-null, or throwNpe
     * raises a NullPointerException. Their playersCount is unboxed through intValue, so a null
     * count there throws too. Rows bound before the failing one keep their new values.
     */
    private void bindSeasonItems(TransferSummary summary) {
        TransferSummary.SeasonData sData;
        sData = summary.seasonData();
        if (sData == null) Intrinsics.throwNpe();
        // The header row has no icon, fixed joined and position labels in white, and a top-rounded
        // background built fresh on each bind.
        this.joinedItem.bind(false, this.resources.getString(R.string.mdl_st_common_joined), this.resources.getString(R.string.mdl_st_common_position), ContextCompat.getColor(this.context, R.color.mdl_nc_generic_white));
        this.joinedItem.setBackground(createHeaderBackground());
        SeasonItem seasonItem = this.goalkeeperItem;

        TransferSummary.PositionStats goalKeeper = sData.goalKeeper();
        if (goalKeeper == null) Intrinsics.throwNpe();

        // A count of 3 shows as "3" beside the goalkeeper label, in the cached theme text color.
        seasonItem.bind(true, String.valueOf(goalKeeper.playersCount().intValue()), this.resources.getString(R.string.mdl_st_common_goalkeeper), this.textColor);
        this.goalkeeperItem.setBackground(this.itemBackground);
        SeasonItem seasonItem2 = this.defenderItem;
        TransferSummary.PositionStats defender = sData.defender();
        if (defender == null) Intrinsics.throwNpe();
        seasonItem2.bind(true, String.valueOf(defender.playersCount().intValue()), this.resources.getString(R.string.mdl_st_common_defender), this.textColor);
        this.defenderItem.setBackground(this.itemBackground);
        SeasonItem seasonItem3 = this.midfielderItem;
        TransferSummary.PositionStats midfielder = sData.midfielder();
        if (midfielder == null) Intrinsics.throwNpe();
        seasonItem3.bind(true, String.valueOf(midfielder.playersCount().intValue()), this.resources.getString(R.string.mdl_st_common_midfielder), this.textColor);
        this.midfielderItem.setBackground(this.itemBackground);
        SeasonItem seasonItem4 = this.attackerItem;
        // The attacker stats skip the throwNpe check used for the other positions.
        TransferSummary.PositionStats attaker = sData.attaker();
        // A missing attacker entry or count is shown as "0"
        seasonItem4.bind(true, attaker != null && attaker.playersCount() != null ? String.valueOf(attaker.playersCount().intValue()) : "0", this.resources.getString(R.string.mdl_st_common_attacker), this.textColor);
        // The last row gets a new bottom-rounded drawable instead of itemBackground. It reads
        // m_transfer_item_background as a color, while the shared drawable read the same attribute
        // as a drawable.
        this.attackerItem.setBackground(createItemBackground());
    }

    /**
     * Sets the title and the start, center and end option labels. It then installs a new wrapper
     * listener on each bind, which checks the map is non-null and forwards it unchanged to the
     * caller.
     */
    private void bindFilters(final FilterStateListener filterStateListenerCallback) {
        FilterGenericView filterGenericView = this.filterView;
        String string = this.resources.getString(R.string.mdl_st_common_phrase_filters_colon);
        filterGenericView.setTextTitle(string);
        FilterGenericView filterGenericView2 = this.filterView;
        String free = this.resources.getString(R.string.mdl_st_common_phrase_free_transfer);
        filterGenericView2.setTextStart(free);
        FilterGenericView filterGenericView3 = this.filterView;
        String transfer = this.resources.getString(R.string.mdl_st_common_transferred);
        filterGenericView3.setTvCenter(transfer);
        FilterGenericView filterGenericView4 = this.filterView;
        String loan = this.resources.getString(R.string.mdl_st_common_loan);
        filterGenericView4.setTvEnd(loan);
        this.filterView.bind((FilterStateListener) new FilterStateListener() {
            @Override
            public void onClick(HashMap<FilterPosition, Boolean> filterClickTypesBooleanHashMap) {
                Intrinsics.checkParameterIsNotNull(filterClickTypesBooleanHashMap, "filterClickTypesBooleanHashMap");
                filterStateListenerCallback.onClick(filterClickTypesBooleanHashMap);
            }
        });
    }

    /**
     * GradientDrawable radii are four x,y pairs from top-left going clockwise, so the first four
     * values round the top-left and top-right corners. With a radius of 8 the array is
     * {8,8,8,8,0,0,0,0}.
     */
    private GradientDrawable createHeaderBackground() {
        float f = this.cornerRadius;
        float[] fArr = {f, f, f, f, 0.0f, 0.0f, 0.0f, 0.0f};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ThemeUtils.readColor(this.context, R.attr.m_transfer_header_title_background));
        drawable.setCornerRadii(fArr);
        return drawable;
    }

    /**
     * The mirror of the header array: only the bottom-right and bottom-left corners are rounded,
     * for example {0,0,0,0,8,8,8,8} at radius 8.
     */
    private GradientDrawable createItemBackground() {
        float[] fArr = {0.0f, 0.0f, 0.0f, 0.0f, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ThemeUtils.readColor(this.context, R.attr.m_transfer_item_background));
        drawable.setCornerRadii(fArr);
        return drawable;
    }

    /**
     * Returns the same cached radius the two background builders use.
     */
    public final float getRadius() {
        return this.cornerRadius;
    }
}
