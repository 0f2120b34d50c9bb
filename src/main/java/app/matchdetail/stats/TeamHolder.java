/*
 * Binds a team row by writing the team's name and loading its logo. The constructor finds both
 * views once and fails through the Intrinsics checks if either is missing.
 */
package app.matchdetail.stats;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import app.model3.NamedItem;
import app.model3.TeamItem;
import team.ui.BaseTeamDetailHolder;

public final class TeamHolder extends BaseTeamDetailHolder<TeamItem> {
    private final Context context;
    private final Resources resources;
    private final RtlTextView nameView;
    private final ImageView logoView;

    public TeamHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Context c = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(c, "itemView.context");
        this.context = c;
        Resources resources = c.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "c.resources");
        this.resources = resources;
        View findRequired = ViewUtils.findRequired(itemView, R.id.tv_team_name);
        Intrinsics.checkExpressionValueIsNotNull(findRequired, "Utils.findRequired(itemView, R.id.tv_team_name)");
        this.nameView = (RtlTextView) findRequired;
        View findRequired2 = ViewUtils.findRequired(itemView, R.id.iv_team_logo);
        Intrinsics.checkExpressionValueIsNotNull(findRequired2, "Utils.findRequired(itemView, R.id.iv_team_logo)");
        this.logoView = (ImageView) findRequired2;
    }

    @Override
    public void bindData(TeamItem it) {
        // A null item leaves the row as it was, keeping any earlier name and logo.
        if (it != null){
            NamedItem name = it.team().name();
            // Throws if the team's name object is null, before anything on the row is changed.
            Intrinsics.checkExpressionValueIsNotNull(name, "it.team().name()");
            nameView.setText(name.getName());
            // The logo is loaded from the team's image URL into logoView, with the team
            // placeholder from AppServices.Placeholders.
            AppUtils.setImageBinder(it.team().imageUrl(), itemView, logoView, AppServices.Placeholders.getTeam(), 0);
        }
    }
}
