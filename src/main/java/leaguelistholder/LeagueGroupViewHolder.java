/*
 * Common base for every group-row holder, giving the adapter one bind entry point for each kind of
 * list item.
 */
package leaguelistholder;

import android.view.View;

import app.league.items.ListItem;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public abstract class LeagueGroupViewHolder extends GroupViewHolder {

    public LeagueGroupViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ListItem item);
}
