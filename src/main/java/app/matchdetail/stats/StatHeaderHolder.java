/*
 * Shows a section header row. The constructor finds the stat_header text view once and throws
 * through the Intrinsics checks if itemView or that view is null; bindData then writes the given
 * string into it.
 */
package app.matchdetail.stats;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import team.ui.BaseTeamDetailHolder;

public final class StatHeaderHolder extends BaseTeamDetailHolder<String> {
    private final Context context;
    private final Resources resources;
    private final RtlTextView headerView;

    public StatHeaderHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Context c = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(c, "itemView.context");
        this.context = c;
        Resources resources = c.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "c.resources");
        this.resources = resources;
        View findRequired = ViewUtils.findRequired(itemView, R.id.stat_header);
        Intrinsics.checkExpressionValueIsNotNull(findRequired, "Utils.findRequired(itemView, R.id.stat_header)");
        this.headerView = (RtlTextView) findRequired;
    }

    @Override
    public void bindData(String it) {
        // The string is set as given, with no null check; TextView shows a null text as empty.
        headerView.setText(it);
    }
}
