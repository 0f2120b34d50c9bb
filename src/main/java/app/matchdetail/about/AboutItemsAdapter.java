/*
 * RecyclerView adapter that shows match "about" rows as a title and a value. Each bind sets both
 * texts, using "-" for nulls, and formats timestamp-typed values as local dates. For target-typed
 * rows it turns the value into an accent-coloured link that logs a league analytics event and
 * opens league detail. The match response is handed to each holder when the holder is created and
 * is read when a link is tapped.
 */
package app.matchdetail.about;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.atom.Universe;
import app.datetime.DateTimeFormats;
import app.datetime.LocaleManager;
import app.target.PageElement;
import app.theme.AndroidUtils;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import sports.model.AboutItem2;
import sports.model.ApiResponse;

import java.util.List;

public class AboutItemsAdapter extends RecyclerView.Adapter<AboutItemsAdapter.AboutItemHolder> {

    /**
     * May be null, which getItemCount treats as an empty list.
     */
    private List<AboutItem2> items;
    public ApiResponse matchDetail;

    public AboutItemsAdapter(List<AboutItem2> items, ApiResponse matchDetail) {
        this.matchDetail = matchDetail;
        this.items = items;
    }

    @Override
    public AboutItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.m_match_detail_about_item, parent, false);
        // Each holder keeps the matchDetail held when it was created; reassigning the public field
        // later reaches only holders created after that.
        return new AboutItemHolder(view, matchDetail);
    }

    @Override
    public void onBindViewHolder(AboutItemHolder holder, int position) {
        final AboutItem2 item = items.get(position);

        holder.setStartText(item.title() != null ? item.title() : "-");
        String value = item.value() != null ? item.value() : "-";
        // Timestamp values must be whole seconds as digits, e.g. "1500" becomes 1500000 ms.
        // Anything else makes Long.parseLong throw; a null value shows the "-" fallback instead.
        if (AboutItem2.ABOUT_ITEM_TYPE_TIMESTAMP.equals(item.type()) && item.value() != null) {
            //the value is a date in seconds, so we convert it to millis by 1000
            long utcDateInMillis = Long.parseLong(value) * 1000L;
            // LocaleManager turns the millisecond instant into the date string that is displayed.
            String localeDate = LocaleManager.get().matchDetailAboutItem(utcDateInMillis);
            holder.setEndText(localeDate);
        } else {
            holder.setEndText(value);
        }
        // Both branches are needed because holders are recycled; without the reset, a reused row
        // would keep the previous row's click listener and accent colour.
        if (AboutItem2.ABOUT_ITEM_TYPE_HAS_TARGET.equals(item.type())) {
            holder.setTargetForEndText(item.target());
        } else {
            holder.setEndTextRegular();
        }

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class AboutItemHolder extends RecyclerView.ViewHolder {
        RtlTextView titleView;
        RtlTextView valueView;
        ApiResponse detail;

        AboutItemHolder(View view, ApiResponse detail) {
            super(view);
            this.detail = detail;
            this.titleView = view.findViewById(R.id.tv_title);
            this.valueView = view.findViewById(R.id.tv_value);

            // The direction follows RtlUtils once, when the holder is made, and is not checked
            // again on rebind.
            if (RtlUtils.isRtl())
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            else
                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        public void setStartText(String text) {
            titleView.setText(text);
        }

        public void setEndText(String text) {
            valueView.setText(text);
        }


        public void setTargetForEndText(PageElement target) {
            // The lambda captures this bind's target and replaces any listener left by an earlier
            // bind.
            valueView.setOnClickListener(view -> onEndTextClicked(target, view));
            valueView.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorAccent));

        }

        private void onEndTextClicked(PageElement target, View view) {

            // Requires cover() and matchRow() to be non-null; only the league is checked before
            // its id is logged.
            if (detail.cover().matchRow().league != null) {
                App.environment().analytics().matchDetail().matchEventLeagueSelection(detail.cover().matchRow().league.id());
            }
            // Navigation happens only when a navigator provider exists and the row has a target;
            // otherwise the tap does nothing beyond the analytics call.
            if (Universe.get().navigatorProvider() != null) {
                if (target != null) {
                    AppNavigation.LeagueDetailNavigation.leagueDetailNavigator(target);
                }
            }

        }


        public void setEndTextRegular() {
            // Clearing the listener and restoring the primary text colour undoes
            // setTargetForEndText for recycled rows.
            valueView.setOnClickListener(null);
            valueView.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.textColorPrimary));
        }
    }
}
