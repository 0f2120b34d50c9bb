/*
 * Shows a facts row as a nested vertical RecyclerView. bind wraps the FactsItem's list of
 * AboutItem2 in a FactsAdapter, which inflates one fact layout per entry and fills its title and
 * value text views. Each bind creates a new adapter and a new layout manager rather than updating
 * the existing ones.
 */
package app.feed.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import sports.model.AboutItem2;

import app.feed.item.FactsItem;
import app.feed.item.FeedItem;
import app.leaguedetail.LeagueDetailViewHolder;

import java.util.List;

public class FactsViewHolder extends LeagueDetailViewHolder {
    private RecyclerView factsList;
    private FactsAdapter factsAdapter;

    public FactsViewHolder(View itemView) {
        super(itemView);
        factsList = itemView.findViewById(R.id.rvFacts);
    }

    @Override
    public void bind(FeedItem item) {
        if (item == null) {
            return;
        }
        FactsItem factsItem = (FactsItem) item;
        // The adapter keeps the item's list by reference, so a null list would make getItemCount
        // throw when the RecyclerView queries it.
        factsAdapter = new FactsAdapter(factsItem.getFacts());
        // A fresh LinearLayoutManager uses its default vertical orientation, so the facts stack
        // one per line.
        factsList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        factsList.setAdapter(factsAdapter);
    }

    class FactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<AboutItem2> abouts;

        public FactsAdapter(List<AboutItem2> arrayList) {
            this.abouts = arrayList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.m_league_detail_fact_item, parent, false);
            return new FactViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates FactViewHolder.
            AboutItem2 about = abouts.get(position);
            ((FactViewHolder) holder).bind(about);
        }

        @Override
        public int getItemCount() {
            return abouts.size();
        }

        /**
         * Holds the title and value views of one fact row. A null AboutItem2 leaves the texts from
         * a previous bind in place.
         */
        class FactViewHolder extends RecyclerView.ViewHolder {
            RtlTextView titleView;
            RtlTextView valueView;

            public FactViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title);
                valueView = itemView.findViewById(R.id.value);
            }

            public void bind(AboutItem2 about) {
                if (about == null) {
                    return;
                }
                titleView.setText(about.title());
                valueView.setText(about.value());
            }
        }
    }
}
