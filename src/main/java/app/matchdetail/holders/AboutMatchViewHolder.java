/*
 * Shows a match's "about" section as a nested vertical list. bind builds an AboutItemsAdapter from
 * the item's entries plus the match detail stored by setMatchDetail, so setMatchDetail has to be
 * called before bind for the adapter to receive it.
 */
package app.matchdetail.holders;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.medal.R;

import app.binder.Binder2;
import app.match.items.AboutMatchItem;
import app.matchdetail.about.AboutItemsAdapter;
import sports.model.ApiResponse;

public class AboutMatchViewHolder extends RecyclerView.ViewHolder implements Binder2<AboutMatchItem> {

    private RecyclerView recyclerView;
    private ApiResponse matchDetail;

    public AboutMatchViewHolder(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.recycler_about_match);
    }

    @Override
    public void bind(AboutMatchItem aboutMatchItem) {
        // A new adapter and layout manager are made on every bind, replacing whatever the recycled
        // holder showed before.
        AboutItemsAdapter adapter = new AboutItemsAdapter(aboutMatchItem.getAboutItems(), matchDetail);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    public void setMatchDetail(ApiResponse apiResponse) {
        this.matchDetail=apiResponse;
    }

    @Override
    public View view() {
        return null;
    }
}
