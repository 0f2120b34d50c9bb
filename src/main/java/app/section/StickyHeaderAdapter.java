/*
 * Adds sticky section headers to ListAdapter rows through StickyRecyclerHeadersAdapter. Rows are
 * grouped by the hash of their "stickyList:header_id" text. A header view is filled from the row's
 * own "stickyList:sticky_header" element or, if it has none, from the nearest earlier row that has
 * one.
 */
package app.section;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.factory2.AtomViews;
import app.inflate.InflationParam;
import app.target.PageElement;
import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.list.R;
import com.lanravia.universe.text.TextEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class StickyHeaderAdapter extends ListAdapter implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    @Override
    public long getHeaderId(int position) {
        // Rows with the same id text share one header id; rows without the attribute return -1.
        PageElement v = getData().get(position).attributes().get("stickyList:header_id");
        return v != null ? Math.abs(((TextEntity) v).text().hashCode()) : -1L;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uv_sticky_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        PageElement header = getData().get(position).attributes().get("stickyList:sticky_header");

        if (header == null) {
            header = findStickyHeader(position);
        }

        // If no row up to this one carries a header element, the header view is left as inflated.
        if (header == null) {
            return;
        }

        AtomViews
                .binder(header.atom(), InflationParam.attached(LayoutInflater.from(holder.itemView.getContext()), ((ViewGroup) holder.itemView)))
                .bind(header);
    }

    private PageElement findStickyHeader(int position) {
        // Scans backward from the row just above. For example, at position 5 with a header on row
        // 3, rows 4 and then 3 are checked and row 3's element is returned.
        for (int i = position - 1; i >= 0; i--) {
            final PageElement v = getData().get(i).attributes().get("stickyList:sticky_header");
            if (v != null) {
                return v;
            }
        }
        return null;
    }

}
