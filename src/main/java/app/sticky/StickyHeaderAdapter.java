/*
 * Builds sticky header views on demand and caches them by header id, so positions that share an id
 * reuse one measured, laid-out view. On a miss it creates a holder through the headers adapter,
 * binds it to the requested position, measures it against the parent and stores it. invalidate
 * empties the cache so that later calls rebuild every header.
 */
package app.sticky;

import android.support.v4.util.LongSparseArray;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;

public class StickyHeaderAdapter implements HeaderProvider {

    private final StickyRecyclerHeadersAdapter headersAdapter;
    private final LongSparseArray<View> headerCache = new LongSparseArray<>();
    private final OrientationProvider orientationResolver;

    public StickyHeaderAdapter(StickyRecyclerHeadersAdapter headerAdapter, OrientationProvider orientationResolver) {
        headersAdapter = headerAdapter;
        this.orientationResolver = orientationResolver;
    }

    @Override
    public View getHeader(RecyclerView parent, int position) {
        long key = headersAdapter.getHeaderId(position);

        // Only the first position seen for an id is bound; later positions with the same id get
        // that view unchanged.
        View header = headerCache.get(key);
        if (header == null) {
            RecyclerView.ViewHolder holder = headersAdapter.onCreateHeaderViewHolder(parent);

            headersAdapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
            // Headers without layout params default to wrap_content in both directions, so
            // getChildMeasureSpec has sizes to work with.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                header.setLayoutParams(layoutParams);
            }


            int widthSpec;
            int heightSpec;

            // In a vertical list the header is exactly as wide as the parent and unconstrained in
            // height; horizontal lists swap the two.
            if (orientationResolver.getOrientation(parent) == RecyclerView.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
            }

            // Parent padding is subtracted: with an exact width of 1080 and 32+32 padding, a
            // MATCH_PARENT header gets exactly 1016.
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    layoutParams.width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    layoutParams.height);

            header.measure(childWidth, childHeight);
            // Placed at the origin with its measured size; the cached view keeps these bounds.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(key, header);
        }
        return header;
    }

    @Override
    public void invalidate() {
        headerCache.clear();
    }

}
