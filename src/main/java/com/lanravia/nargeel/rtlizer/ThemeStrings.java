/*
 * Resolves a theme attribute id to its string value, following references, for RtlTextView's
 * "?"-prefixed text.
 */
package com.lanravia.nargeel.rtlizer;

import android.content.Context;
import android.util.TypedValue;

class ThemeStrings {
    public static CharSequence readString(Context context, int resId) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(resId, value, true);
        return value.string;
    }
}
