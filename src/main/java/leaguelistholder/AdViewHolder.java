/*
 * Renders an advertisement row by handing the holder's root view to the ad item's factory, which
 * builds the ad content into it.
 */
package leaguelistholder;

import android.view.View;
import android.view.ViewGroup;

import app.league.items.AdsItem;
import app.league.items.ListItem;

public class AdViewHolder extends LeagueGroupViewHolder {

    public AdViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item) {
        // Items that are not ads leave the row untouched.
        if (!(item instanceof AdsItem)){
            return;
        }
        // The root view is cast to ViewGroup, and any exception from the cast or the factory is
        // dropped so the row stays empty instead of failing the bind.
        try {
            ((AdsItem) item).factory().create((ViewGroup) itemView, true);
        } catch (Exception ignored) {
        }
    }

}
