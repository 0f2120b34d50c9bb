/*
 * Shows a WikiItem's text in one RtlTextView; a null text appears empty because WikiItem converts
 * it.
 */
package app.feed.viewholder;

import android.view.View;

import app.feed.item.FeedItem;
import app.feed.item.WikiItem;
import app.leaguedetail.LeagueDetailViewHolder;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public class WikiViewHolder extends LeagueDetailViewHolder {

    private RtlTextView wikiText;

    public WikiViewHolder(View itemView) {
        super(itemView);
        wikiText = itemView.findViewById(R.id.wiki);
    }

    @Override
    public void bind(FeedItem item) {
        if (item == null) {
            return;
        }

        // Casts without checking the type, so only WikiItem instances may be bound here.
        WikiItem wikiItem = (WikiItem) item;
        wikiText.setText(wikiItem.getWiki());
    }
}
