/*
 * Lists a package's detail page in a RecyclerView. Position 0 is the header, position 1 is the
 * divider rod, and each later position is one match row of the package. The view types follow
 * these positions, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * dispatches on the holder's class. Match positions are offset by two into
 * predictionPackage().matchRows(), and that list is read from the PackageDetail on every call, so
 * onForecastUpdated can edit a row in place before asking for a redraw.
 */
package app.prediction.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.factory2.DensityUtils;
import app.match.MatchRow;
import app.model3.MatchItem;

import com.lanravia.medal.R;

import java.util.List;

public class PackageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the source of every row. The adapter keeps no copy of the match list.
     */
    private PackageDetail packageDetail;

    PackageDetailAdapter(PackageDetail packageDetail) {
        this.packageDetail = packageDetail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.m_reward_package_detail_header, viewGroup, false);
            return new PackageHeaderViewHolder(itemView);
        } else if (i == 1) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.m_reward_package_detail_match_row_top_rod, viewGroup, false);
            return new DividerViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.m_reward_package_detail_match_row, viewGroup, false);
            return new MatchRowViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof MatchRowViewHolder) {
            bindMatchRow((MatchRowViewHolder) viewHolder, position);
        } else if (viewHolder instanceof PackageHeaderViewHolder) {
            ((PackageHeaderViewHolder) viewHolder).bind(packageDetail);
        } else if (viewHolder instanceof DividerViewHolder) {
            ((DividerViewHolder) viewHolder).bindDivider();
        }
    }

    private void bindMatchRow(MatchRowViewHolder viewHolder, int position) {
        // the first two positions hold the header and the top rod
        viewHolder.bind2(packageDetail.predictionPackage().matchRows().get(position - 2));
        ViewGroup.LayoutParams layoutParams = viewHolder.rowContainer.getLayoutParams();
        // The last row gets a fixed 20dp container height and no divider, and every other row
        // wraps its content. Both branches assign, so a recycled holder never keeps the last row's
        // settings. For example, with 3 matches getItemCount is 5, so position 4 (match index 2)
        // is the last row.
        if (position == getItemCount() - 1) {
            layoutParams.height = DensityUtils.toPx(20);
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // With no match list nothing is shown, not even the header. An empty list still gives 2
        // items, the header and the rod.
        return packageDetail.predictionPackage().matchRows() != null ?
                packageDetail.predictionPackage().matchRows().size() + 2 : 0;
    }

    /**
     * Only the first match row is compared with the item's channelItemId; when they match, its
     * forecast is replaced in place. Position 2, the first match row, is then rebound whenever the
     * list is not empty, even if the ids differ.
     */
    void onForecastUpdated(MatchItem data) {
        List<MatchRow> matchRows = packageDetail.predictionPackage().matchRows();
        if(matchRows==null){
            return;
        }
        if (matchRows.size() > 0) {
            if (matchRows.get(0).id.equals(data.channelItemId())) {
                matchRows.get(0).data.setForecast(data.forecast());
            }
            notifyItemChanged(2);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0 and 1 equal their positions, and every later position gets type 2.
        // onCreateViewHolder relies on these same three numbers.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }
}
