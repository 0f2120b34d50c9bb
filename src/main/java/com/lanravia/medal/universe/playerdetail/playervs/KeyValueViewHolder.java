/*
 * A list-row holder that shows a title, a value and a second value. It looks up the three
 * RtlTextViews once, and the Kotlin Intrinsics checks throw if itemView or any child is missing.
 */
package com.lanravia.medal.universe.playerdetail.playervs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.model3.KeyValueInfo;

import kotlin.jvm.internal.Intrinsics;

public final class KeyValueViewHolder extends RecyclerView.ViewHolder {
    private final RtlTextView valueView;
    private final RtlTextView titleView;
    private final RtlTextView extraView;

    public KeyValueViewHolder(View itemView) {
        super(itemView);
        // Throws when itemView is null, and each check below throws if its child id is absent from
        // the layout.
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        View findViewById = itemView.findViewById(R.id.value1);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.value1)");
        this.valueView = (RtlTextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.title)");
        this.titleView = (RtlTextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.value2);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.value2)");
        this.extraView = (RtlTextView) findViewById3;
    }

    /**
     * Fills the three texts from the KeyValueInfo, which must not be null.
     */
    public final void bind(KeyValueInfo keyValueInfo) {
        Intrinsics.checkParameterIsNotNull(keyValueInfo, "keyValueInfo");
        this.valueView.setText(keyValueInfo.value());
        this.titleView.setText(keyValueInfo.title());
        RtlTextView rtlTextView = this.extraView;
        String extraValue = keyValueInfo.extraValue();
        // A null extra value is shown as "-"; an empty string is shown as it is.
        if (extraValue == null) {
            extraValue = "-";
        }
        rtlTextView.setText(extraValue);
    }
}
