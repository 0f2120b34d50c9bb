/*
 * Presents notification configs in a RecyclerView with a confirm button and reports the user's
 * selection through a listener. The constructors inflate the layout and find both views;
 * setChannels then builds a NotificationConfigAdapter from all channels and the active ones, and
 * binds the button. On confirm, the adapter's current active configs go to the SelectionListener
 * if one is set. The listener may be set before or after setChannels because the click handler
 * reads it only when the button is pressed.
 */
package com.fenvidor.smx.misc.favoriterepository.notificationconfigs;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationConfigView extends RelativeLayout {
    private RecyclerView channelList;
    private RtlTextView confirmButton;

    /**
     * Null until setOnSelectionComplete is called; while null, confirm clicks do nothing.
     */
    private SelectionListener selectionListener;
    /**
     * Replaced on every setChannels call, so a new adapter starts again from the activeChannels
     * passed in.
     */
    private NotificationConfigAdapter adapter;

    /**
     * Rejects a null listener with an exception; a later call replaces the earlier listener.
     */
    public final void setOnSelectionComplete(SelectionListener selectionListener) {
        Intrinsics.checkParameterIsNotNull(selectionListener, "onSelectionComplete");
        this.selectionListener = selectionListener;
    }

    /**
     * Receives the list the adapter reports as active at the moment the confirm button is pressed.
     */
    public interface SelectionListener {
        void onComplete(List<NotificationConfigItem> configs);
    }

    public NotificationConfigView(Context context) {
        this(context, null);
    }

    public NotificationConfigView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NotificationConfigView(Context context, AttributeSet attributeSet,
                                  int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");

        init();
    }

    /**
     * Runs from the constructor; because inflate attaches to this view, calling it again would add
     * a second copy of the layout.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.m_bottomsheet_channels, this, true);
        channelList = (RecyclerView) findViewById(R.id.rcl_bottomsheet);
        channelList.setLayoutManager(new LinearLayoutManager(getContext()));
        confirmButton = (RtlTextView) findViewById(R.id.btn_bottom_sheet);

    }

    /**
     * Depends on init having found channelList and confirmButton; each call creates a fresh
     * adapter and replaces the button's click listener.
     */
    public final void setChannels(List<NotificationConfigItem> channels, List<NotificationConfigItem> activeChannels, boolean forTopic) {

        Intrinsics.checkParameterIsNotNull(channels, "channels");
        Intrinsics.checkParameterIsNotNull(activeChannels, "activeChannels");
        adapter = new NotificationConfigAdapter(channels, activeChannels, forTopic);
        channelList.setAdapter(adapter);
        // Reads the listener and adapter fields at click time, so a listener set after this call
        // is still used.
        confirmButton.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                if (NotificationConfigView.this.selectionListener != null) {
                    NotificationConfigView.SelectionListener close =
                            NotificationConfigView.this.selectionListener;
                    if (close == null) {
                        Intrinsics.throwNpe();
                    }
                    NotificationConfigAdapter notificationConfigAdapter = adapter;
                    if (notificationConfigAdapter == null) {
                        Intrinsics.throwNpe();
                    }
                    close.onComplete(notificationConfigAdapter.getActiveConfigs());
                }
            }
        });
    }

    /**
     * Drops cached lookups, so the next _$_findCachedViewById call searches the hierarchy again.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashmap = viewCache;
        if (hashmap != null) {
            hashmap.clear();
        }
    }

    /**
     * Looks a view up once and keeps it in viewCache; a null result is stored too, but because get
     * then returns null, the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Created lazily by the first cached lookup; keys are view IDs boxed as Integer.
     */
    private HashMap viewCache;
}
