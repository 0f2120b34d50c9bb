/*
 * A titled filter row of three FilterButtonView toggles, for start, center and end, that tracks
 * which are on in a map keyed by FilterPosition. It registers itself as each button's listener and
 * records every select or deselect under the matching position. It then hands the whole map to the
 * FilterStateListener given to bind. The map starts with all three positions true, matching the
 * buttons' initial selected state.
 */
package com.lanravia.medal.universe.teamdetail.transfer.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import java.util.HashMap;

public class FilterGenericView extends FrameLayout implements OnFilterClickListener {
    private RtlTextView titleView;
    private FilterButtonView startButton;
    private FilterButtonView centerButton;
    private FilterButtonView endButton;
    /**
     * The same map instance goes to the listener on every change and is returned by
     * getFilterButtons, so holders of it see later updates.
     */
    HashMap<FilterPosition, Boolean> filterStates = new HashMap<>();
    FilterStateListener listener;

    public FilterGenericView(Context context) {
        super(context);
        init();
    }

    public FilterGenericView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterGenericView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout has to supply the four ids as an RtlTextView and three FilterButtonView
        // instances for these casts and listener registrations to work.
        inflate(getContext(), R.layout.m_generic_filter, this);
        titleView = (RtlTextView) findViewById(R.id.tv_filter_title);
        startButton = (FilterButtonView) findViewById(R.id.tv_filter_start);
        centerButton = (FilterButtonView) findViewById(R.id.tv_filter_center);
        endButton = (FilterButtonView) findViewById(R.id.tv_filter_end);
        startButton.setOnClickFilterListener(this);
        centerButton.setOnClickFilterListener(this);
        endButton.setOnClickFilterListener(this);
        filterStates.put(FilterPosition.START, true);
        filterStates.put(FilterPosition.CENTER, true);
        filterStates.put(FilterPosition.END, true);
    }

    /**
     * The listener is used without a null check in onSelected and onDeselected, so bind has to run
     * before the user can tap a button.
     */
    public void bind(FilterStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(View view) {
        // Matches the button by view id. A view with none of the three ids leaves the map
        // unchanged but still triggers the callback.
        if(view.getId() == R.id.tv_filter_start) {
            filterStates.put(FilterPosition.START, true);
        } else
        if(view.getId() == R.id.tv_filter_center) {
            filterStates.put(FilterPosition.CENTER, true);

        } else
        if(view.getId() == R.id.tv_filter_end) {
            filterStates.put(FilterPosition.END, true);

        }
        listener.onClick(getFilterButtons());
    }

    @Override
    public void onDeselected(View view) {
        if(view.getId() == R.id.tv_filter_start) {
            filterStates.put(FilterPosition.START, false);
        } else
        if(view.getId() == R.id.tv_filter_center) {
            filterStates.put(FilterPosition.CENTER, false);

        } else
        if(view.getId() == R.id.tv_filter_end) {
            filterStates.put(FilterPosition.END, false);

        }
        listener.onClick(getFilterButtons());
    }



    public void setTextTitle(String title) {
        titleView.setText(title);
    }

    public void setTextStart(String start) {
        startButton.setText(start);
    }

    public void setTvCenter(String center) {
        centerButton.setText(center);
    }

    public void setTvEnd(String end) {
        endButton.setText(end);
    }

    public HashMap<FilterPosition, Boolean> getFilterButtons() {
        return filterStates;
    }
}
