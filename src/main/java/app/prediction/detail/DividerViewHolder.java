/*
 * Binds the divider rod at the top of the package detail list, painting an oval on the top piece
 * and a solid fill on the rod below it. Both use the theme's secondary text colour, which is read
 * from the row's context each time the row is bound.
 */
package app.prediction.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;

import app.theme.AndroidUtils;

class DividerViewHolder extends RecyclerView.ViewHolder {

    private View topRod;
    private View rod;

    DividerViewHolder(View itemView) {
        super(itemView);

        topRod = itemView.findViewById(R.id.v_top_rod);
        rod = itemView.findViewById(R.id.v_rod);
    }

    void bindDivider() {

        int color = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.textColorSecondary);
        topRod.setBackground(AppUtils.DrawableBuilder.builderOvalType(color));
        rod.setBackgroundColor(color);

    }
}
