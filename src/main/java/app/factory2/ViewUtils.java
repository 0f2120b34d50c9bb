/*
 * Static view helpers: null-tolerant click and binding setup, lookups that throw when a view is
 * missing, a one-shot pre-draw hook, child reordering, density conversion, keyboard and network
 * queries, and mapping ASCII digits to other characters. Only generateViewId keeps state, a
 * counter it uses on older platform versions.
 */
package app.factory2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.core.atom.AbstractAtom;

import app.atom.Universe;
import app.binder.Binder2;
import app.target.PageElement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {

    /**
     * Shared placeholder Atom created once from a fixed name, so callers can compare against it by
     * reference.
     */
    public static Atom UNDEFINED = AbstractAtom.create("UndefinedAtom-UseOnlyToByPassCreationProcess");

    /**
     * Null-safe equality: two nulls are equal, and a.equals(b) runs only when a is non-null.
     */
    public static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    private static final AtomicInteger viewIdCounter = new AtomicInteger(1);

    /**
     * Generate a value suitable for use in
     * {@link View#setId(int)}.
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return a generated ID value
     */
    public static int generateViewId() {
        // From API 17 the platform generator is used and the local counter is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            return View.generateViewId();
        // If another thread changes the counter between get and compareAndSet, the attempt fails
        // and the loop retries, so concurrent callers get distinct values. Example: a counter at
        // 0x00FFFFFF returns that value and stores 1.
        for (; ; ) {
            final int result = viewIdCounter.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (viewIdCounter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    public static void setOnClickListener(View view, PageElement target) {
        if (view != null) {
            // A null view skips the navigator lookup entirely.
            setOnClickListener(view, Universe.navigator(target));
        }
    }

    public static void setOnClickListener(View v, View.OnClickListener onClickListener) {
        if (v == null) {
            return;
        }
        // A null listener only makes the view non-clickable; a listener attached earlier stays
        // attached.
        if (onClickListener == null) {
            v.setClickable(false);
        } else {
            v.setOnClickListener(onClickListener);
        }
    }

    /**
     * Returns true when obj is null and the view was hidden, so callers can return before binding;
     * a non-null obj makes the view visible again. v must not be null.
     */
    public static boolean gone(View v, Object obj) {
        if (obj == null) {
            v.setVisibility(View.GONE);
            return true;
        } else {
            v.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * A null binder is ignored; object is passed on even when it is null.
     */
    public static <E> void bind(Binder2<E> binder, E object) {
        if (binder != null) {
            binder.bind(object);
        }
    }

    public static <T extends View> T find(final Activity activity, int viewId) {
        return (T) activity.findViewById(viewId);
    }

    /**
     * Searches from the window's decor view, so it covers the activity's whole view hierarchy.
     */
    public static <T extends View> T findRequired(final Activity activity, int viewId) {
        return findRequired(activity.getWindow().getDecorView(), viewId);
    }

    public static <T extends View> T find(final View source, int viewId) {
        return source.findViewById(viewId);
    }

    public static <T extends View> T findRequired(final View view, int viewId) {
        View view1 = view.findViewById(viewId);
        if (view1 == null) {
            // The exception message names the view by its resource entry name as well as its
            // numeric id.
            String name = getResourceEntryName(view, viewId);
            throw new IllegalStateException("Required view '" + name +
                    "' wid ID '" + viewId + "'" + "was not found");
        }
        return (T) view1;
    }

    public static String getResourceEntryName(View view, int viewId) {
        // In edit mode the resource lookup is skipped and a fixed placeholder is returned.
        if (view.isInEditMode()) {
            return "<unavailable while editing>";
        }
        return view.getContext().getResources().getResourceEntryName(viewId);
    }

    public static void onPreDraw(final View view, final ViewTreeObserver.OnPreDrawListener listener) {
        // If the observer is no longer alive, nothing is registered and listener never runs.
        if (!view.getViewTreeObserver().isAlive()) {
            return;
        }

        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            // Once set, later pre-draw passes return true without calling listener again, even if
            // one arrives before the removal takes effect.
            boolean drawn;

            @Override
            public boolean onPreDraw() {
                if (drawn) {
                    return true;
                }
                drawn = true;
                // The observer is fetched again because the one seen at registration may no longer
                // be alive; the wrapper removes itself after one call, so listener runs at most
                // once.
                if (view.getViewTreeObserver().isAlive()) {
                    boolean result = listener.onPreDraw();
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return result;
                }
                return true;
            }
        });
    }

    /**
     * Copies the children out, removes them all, and adds them back last to first, e.g. A, B, C
     * becomes C, B, A.
     */
    public static void reverse(ViewGroup vg) {
        List<View> removedViews = new ArrayList<>();
        for (int i = 0; i < vg.getChildCount(); i++) {
            removedViews.add(vg.getChildAt(i));
        }
        vg.removeAllViews();
        for (int i = removedViews.size() - 1; i >= 0; i--) {
            vg.addView(removedViews.get(i));
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds by adding 0.5 before the int cast: at density 2.0, 10.3dp gives 20.6 + 0.5 =
        // 21.1, which is truncated to 21.
        return (int) (dpToPxFloat(context, dp) + 0.5f);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText's window token picks the window whose keyboard is hidden; flag 0 asks for
        // no special behaviour.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as not
        // connected; a network that is still connecting counts as connected.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    /**
     * Builds the result one character at a time from the decimal form of time, so a leading '-'
     * passes through unchanged; 305 becomes the mapped characters for '3', '0' and '5'.
     */
    public static String getFaNumber(long time) {
        String out = "";
        String en = String.valueOf(time);
        for (int i = 0; i < en.length(); i++) {
            char c = en.charAt(i);
            out = out + convertEnNumberToFa(c);
        }
        return out;
    }

    public static String convertEnNumberToFa(char number) {
        String out = "";
        // Only '0' through '9' are mapped; any other char comes back as a one-character string.
        switch (number) {
            case '0':
                out = "۰";
                break;
            case '1':
                out = "۱";
                break;
            case '2':
                out = "۲";
                break;
            case '3':
                out = "۳";
                break;
            case '4':
                out = "۴";
                break;
            case '5':
                out = "۵";
                break;
            case '6':
                out = "۶";
                break;
            case '7':
                out = "۷";
                break;
            case '8':
                out = "۸";
                break;
            case '9':
                out = "۹";
                break;
            default:
                out = String.valueOf(number);

        }
        return out;
    }
}
