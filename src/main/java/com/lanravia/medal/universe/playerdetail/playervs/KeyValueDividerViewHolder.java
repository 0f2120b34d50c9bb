/*
 * A list-row holder that shows a title, a value and a second value, with a divider above the row.
 * The constructor looks up the four child views once, and bind writes the texts and sets the
 * divider for the row's position. The Kotlin Intrinsics checks throw if itemView or any looked-up
 * child is null. The casts need RtlTextView children in the layout.
 */
package com.lanravia.medal.universe.playerdetail.playervs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.model3.KeyValueInfo;

import kotlin.jvm.internal.Intrinsics;

public final class KeyValueDividerViewHolder extends RecyclerView.ViewHolder {
    private final RtlTextView valueView;
    private final RtlTextView titleView;
    private final RtlTextView extraView;
    private final View dividerView;

    public KeyValueDividerViewHolder(View itemView) {
        super(itemView);
        // Throws at once when itemView is null, before any lookup.
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        View findViewById = itemView.findViewById(R.id.value1);
        // Fails fast, with the lookup named in the message, if the layout has no value1 child.
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.value1)");
        this.valueView = (RtlTextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.title)");
        this.titleView = (RtlTextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.value2);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.value2)");
        this.extraView = (RtlTextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.divider);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(R.id.divider)");
        this.dividerView = findViewById4;
    }

    public final void bind(KeyValueInfo keyValueInfo, int index) {
        Intrinsics.checkParameterIsNotNull(keyValueInfo, "keyValueInfo");
        this.valueView.setText(keyValueInfo.value());
        this.titleView.setText(keyValueInfo.title());
        RtlTextView rtlTextView = this.extraView;
        String extraValue = keyValueInfo.extraValue();
        // A null extra value is shown as "-"; an empty string is shown empty.
        if (extraValue == null) {
            extraValue = "-";
        }
        rtlTextView.setText(extraValue);
        // The first row, index 0, gets no visible divider. INVISIBLE rather than GONE keeps its
        // space, so that row's height matches the others.
        if (index == 0) {
            this.dividerView.setVisibility(View.INVISIBLE);
        } else {
            this.dividerView.setVisibility(View.VISIBLE);
        }
    }
}
