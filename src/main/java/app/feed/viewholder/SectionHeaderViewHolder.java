/*
 * Binds a section header: it sets the title and shows the show-more text and arrow only when the
 * HeaderItem has show-more.
 */
package app.feed.viewholder;

import android.view.View;
import android.widget.ImageView;

import app.feed.item.FeedItem;
import app.feed.item.HeaderItem;
import app.leaguedetail.LeagueDetailViewHolder;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;

public class SectionHeaderViewHolder extends LeagueDetailViewHolder {
    private RtlTextView titleView;
    private RtlTextView showMoreView;
    private ImageView arrowView;

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        showMoreView = itemView.findViewById(R.id.showMore);
        arrowView = itemView.findViewById(R.id.arrow);
        // RTL is checked once here: the arrow is rotated 0 degrees in right-to-left layouts and
        // 180 otherwise, and this is not rechecked on later binds.
        arrowView.setRotation(RtlUtils.isRtl() ? 0 : 180);
    }

    @Override
    public void bind(FeedItem item) {
        if (item == null) {
            return;
        }
        HeaderItem headerItem = (HeaderItem) item;
        // Both views test the same flag, written two ways, so they are always visible or gone
        // together.
        arrowView.setVisibility(headerItem.hasShowMore() ? View.VISIBLE : View.GONE);
        showMoreView.setVisibility(!headerItem.hasShowMore() ? View.GONE : View.VISIBLE);
        titleView.setText(headerItem.getTitle());
    }
}
