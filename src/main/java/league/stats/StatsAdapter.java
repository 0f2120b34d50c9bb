/*
 * Renders the flat row list built by StatRowBuilder. getItemViewType asks each row for its type,
 * and onCreateViewHolder maps that number to a layout and holder. onBindViewHolder picks the bind
 * call by the holder's class, so a row's type() and the holder created for it must agree. Header
 * holders send a show-more analytics event and open the group's target page.
 */
package league.stats;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.atom.Universe;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import java.util.List;

public class StatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //header row of a stat group
    private int TYPE_HEADER = 0;
    //player row inside a group
    private int TYPE_PLAYER = 1;

    //ad row
    private int TYPE_AD = 2;

    //second kind of ad row
    private int TYPE_AD_FOOTER = 3;

    /**
     * Shown in list order, with position used directly as the index; a null list counts as zero
     * items.
     */
    List<StatRow> rows;


    public StatsAdapter(List<StatRow> rows) {
        this.rows = rows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_league_detail_header, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == TYPE_PLAYER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_league_detail_player_stat_item, parent, false);
            return new PlayerStatViewHolder(view);
        } else if (viewType == TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mdl_ads_view_holder_item, parent, false);
            return new player.PlayerFirstHolder(view);
        }else if (viewType == TYPE_AD_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mdl_ads_view_holder_item, parent, false);
            return new player.PlayerSecondHolder(view);
        } else {
            // A row type with no branch here fails at creation instead of showing a blank item.
            throw new RuntimeException("there is no matched type");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder casts the row itself, so the row at this position must be the kind its
        // type() promised.
        StatRow current = rows.get(position);
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder)holder).bind(current);
        }if (holder instanceof PlayerStatViewHolder) {
            ((PlayerStatViewHolder)holder).bind(current);
        }
        if (holder instanceof player.PlayerFirstHolder) {
            ((player.PlayerFirstHolder)holder).bind();
        }
        if (holder instanceof player.PlayerSecondHolder) {
            ((player.PlayerSecondHolder)holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        return (rows != null) ? rows.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).type();
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        private RtlTextView titleView;
        private RtlTextView showMoreView;
        private ImageView arrowView;


        HeaderHolder(View itemView) {
            super(itemView);
            titleView = (RtlTextView) itemView.findViewById(R.id.title);
            showMoreView = (RtlTextView) itemView.findViewById(R.id.showMore);
            arrowView = (ImageView) itemView.findViewById(R.id.arrow);
            // The arrow is turned 180 degrees for left-to-right layouts and left unrotated for
            // right-to-left ones.
            arrowView.setRotation(RtlUtils.isRtl() ? 0F : 180F);
        }

        public void bind(StatRow current) {
            if (current == null) {
                return;
            }
            HeaderRow row = (HeaderRow) current;
            // Both are made visible on every bind, so a recycled header always offers show-more.
            arrowView.setVisibility(View.VISIBLE);
            showMoreView.setVisibility(View.VISIBLE);
            titleView.setText(row.getTitle());
            // The listener captures this row, and rebinding replaces the listener, so a click uses
            // the row currently shown.
            showMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String title = row.getTitle();
                    int type = -1;
                    // The title maps to an index, and the index maps to the analytics category
                    // name; for example, "Yellow Cards" gives 1, then "ycards". A title not listed
                    // keeps -1, and the name stays null.
                    switch (title) {
                        case "Assists":
                            type = 0;
                            break;
                        case "Yellow Cards":
                            type = 1;
                            break;
                        case "Red Cards":
                            type = 2;
                            break;
                        case "Played":
                            type = 3;
                            break;
                        case "Substituted in":
                            type = 4;
                            break;
                        case "Goals":
                            type = 5;
                            break;
                    }
                    String categoryName = null;
                    switch (type) {
                        case 0:
                            categoryName = "assists";
                            break;
                        case 1:
                            categoryName = "ycards";
                            break;
                        case 2:
                            categoryName = "rcards";
                            break;
                        case 3:
                            categoryName = "played";
                            break;
                        case 4:
                            categoryName = "s-in";
                            break;
                        case 5:
                            categoryName = "goals";
                            break;
                    }
                    // Sent before the target check, so the event is logged even when there is
                    // nowhere to navigate.
                    App.environment().analytics().league().leaguePlayerStatisticsTab().playerStatShowMore(categoryName);
                    if (row.getTarget() == null) {
                        return;
                    }
                    // Navigation goes through a navigator resolved for the header's target
                    // element.
                    Universe.get().navigatorProvider().navigator(row.getTarget()).navigate();
                }
            });
        }
    }


}
