/*
 * Looks up string resources by name at runtime and shows one as a short Toast to report an input
 * error.
 */
package com.lanravia.universe.inputtext;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class InputTextUtils {

    public static String getString(Context context, String name) {
        // getIdentifier returns 0 when no resource has that name, so an unknown name yields ""
        // instead of throwing.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id == 0) {
            return "";
        } else {
            return context.getResources().getString(id);
        }
    }

    public static String getString(View view, String name) {
        return getString(view.getContext(), name);
    }

    public static void showError(EditText editText, String error) {
        // The error argument is a resource name, not message text; an unknown name shows an empty
        // toast.
        Toast.makeText(editText.getContext(), getString(editText, error), Toast.LENGTH_SHORT).show();
    }
}
