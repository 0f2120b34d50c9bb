/*
 * Binds a player row with the player's short name, shirt number, position and image, and gives the
 * row a click listener built from the item, this holder and a navigator. bindData passes a null
 * navigator, so rows bound through it are clickable but open nothing; only bind with a non-null
 * navigator leads to the compare stats screen. containerLayout and imageView are package-visible
 * so PlayerClickListener can hand them to the navigator.
 */
package app.matchdetail.stats;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.matchdetail.matchplayerstat.view.CompareStatsNavigator;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import app.model3.PlayerItem;
import team.ui.BaseTeamDetailHolder;

public final class PlayerStatHolder extends BaseTeamDetailHolder<PlayerItem> {
    private final Context context;
    private final Resources resources;
    final LinearLayout containerLayout;
    private final RtlTextView nameView;
    private final RtlTextView positionView;
    private final RtlTextView numberView;
    final ImageView imageView;

    public PlayerStatHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Context c = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(c, "itemView.context");
        this.context = c;
        Resources resources = c.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "c.resources");
        this.resources = resources;
        View findRequired = ViewUtils.findRequired(itemView, R.id.ll_player2);
        Intrinsics.checkExpressionValueIsNotNull(findRequired, "Utils.findRequired(itemView, R.id.ll_player2)");
        this.containerLayout = (LinearLayout) findRequired;
        View findRequired2 = ViewUtils.findRequired(itemView, R.id.tv_player_2_name);
        Intrinsics.checkExpressionValueIsNotNull(findRequired2, "Utils.findRequired(itemV\u2026w, R.id.tv_player_2_name)");
        this.nameView = (RtlTextView) findRequired2;
        View findRequired3 = ViewUtils.findRequired(itemView, R.id.tv_player_2_position);
        Intrinsics.checkExpressionValueIsNotNull(findRequired3, "Utils.findRequired(itemV\u2026.id.tv_player_2_position)");
        this.positionView = (RtlTextView) findRequired3;
        View findRequired4 = ViewUtils.findRequired(itemView, R.id.tv_player_2_number);
        Intrinsics.checkExpressionValueIsNotNull(findRequired4, "Utils.findRequired(itemV\u2026 R.id.tv_player_2_number)");
        this.numberView = (RtlTextView) findRequired4;
        View findRequired5 = ViewUtils.findRequired(itemView, R.id.iv_player_2_image);
        Intrinsics.checkExpressionValueIsNotNull(findRequired5, "Utils.findRequired(itemV\u2026, R.id.iv_player_2_image)");
        this.imageView = (ImageView) findRequired5;
    }

    @Override
    public void bindData(PlayerItem item) {
        bind(item, null);
    }

    /**
     * A null item changes nothing, so the row keeps the text, image and listener of any earlier
     * bind.
     */
    public final void bind(PlayerItem it, CompareStatsNavigator compareStatsNavigator) {
        if (it != null) {
            nameView.setText(it.playerBasic().name().shortName());
            // String.valueOf turns the number into text, so 7 becomes "7". Passing the number
            // itself would pick TextView.setText(int), which treats it as a string resource id.
            numberView.setText(String.valueOf(it.shirtNumber()));
            positionView.setText(it.position());
            AppUtils.setImageBinder(it.playerBasic().imageUrl(), itemView, imageView, AppServices.Placeholders.getPlayer());
            // Each bind sets a new listener that replaces the old one, so a reused row opens the
            // comparison for its latest item.
            itemView.setOnClickListener(new PlayerClickListener(it, this, compareStatsNavigator));
        }
    }
}
