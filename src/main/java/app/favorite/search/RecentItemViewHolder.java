/*
 * Turns a recent-search row into a one-tap search. bind shows the item's title and sets a row
 * click listener. On click, the title is wrapped in a one-element query list and sent, with the
 * item's category, to the listener given at construction.
 */
package app.favorite.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.search.item.RecentSearchItem;
import app.search.view.SearchResultAdapter;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RecentItemViewHolder extends RecyclerView.ViewHolder {

  private RtlTextView title;

  private final SearchResultAdapter.ItemListener onRefreshListener;


  public RecentItemViewHolder(@NotNull View view,
                              @NotNull SearchResultAdapter.ItemListener onRefreshListener) {

    super(view);
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(onRefreshListener, "onRefreshListener");
    this.onRefreshListener = onRefreshListener;
    View findViewById = view.findViewById(R.id.title);
    Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.title)");
    this.title = (RtlTextView) findViewById;
  }

  @NotNull
  public final RtlTextView getTitle() {
    return this.title;
  }

  public final void setTitle(@NotNull RtlTextView view) {
    Intrinsics.checkParameterIsNotNull(view, "<set-?>");
    this.title = view;
  }

  /**
   * The click listener is replaced on each bind, so a recycled holder always queries with its
   * latest item. The title and category are read when the click fires, not when bind runs. A null
   * category throws at that point, before onQuery is called.
   */
  public final void bind(@NotNull final RecentSearchItem recentItem) {
    Intrinsics.checkParameterIsNotNull(recentItem, "recentItem");
    this.title.setText((CharSequence) recentItem.getTitle());
    this.itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {

      public final void onClick(View it) {
        // The list always holds exactly one query, the title, even if the title is null.
        ArrayList<String> queries = new ArrayList<>();
        String data = recentItem.getTitle();
        queries.add(data);
        SearchResultAdapter.ItemListener listener = onRefreshListener;
        String category = recentItem.getCategory();
        Intrinsics.checkExpressionValueIsNotNull(category, "recentItem.category");
        listener.onQuery(queries, category);
      }
    }));
  }


}
