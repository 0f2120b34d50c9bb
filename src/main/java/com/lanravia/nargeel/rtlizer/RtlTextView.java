/*
 * An AppCompatTextView that applies a registry-managed typeface, resolves theme-attribute text
 * written as "?" plus an id, and converts XML gravity through RtlUtils unless that is disabled.
 * Each constructor calls init, which passes all XML parsing to the static applyTextAttributes. The
 * chosen font name is kept in fontName, survives state save and restore through SavedState, and is
 * reapplied when a FontRegistry.FontChangeEvent arrives on the EventBus. The view subscribes to
 * that bus only while attached to a window. setGravityByLanguage uses the DelegatingRtlizer, while
 * XML gravity conversion uses the force attributes or the global RtlUtils.isRtl().
 */
package com.lanravia.nargeel.rtlizer;

import com.lanravia.medal.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.lanravia.nargeel.rtlizer.util.FontRegistry;
import com.lanravia.nargeel.rtlizer.util.RtlFont;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RtlTextView extends AppCompatTextView implements RtlizerView {
    /**
     * Registry name that font-change events reapply; it is null when no font attribute was given,
     * and setTypeface(FontType) does not update it.
     */
    private String fontName;
    private DelegatingRtlizer rtlDelegate = new DelegatingRtlizer();

    @SuppressWarnings("UnusedDeclaration")
    public RtlTextView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    @SuppressWarnings("UnusedDeclaration")
    public RtlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    @SuppressWarnings("UnusedDeclaration")
    public RtlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    private static void applyTextAttributes(RtlTextView rtlizerTextView, AttributeSet attrs, int defStyleAttr,
                                            int defStyleRes) {
        // Without XML, only the registry's default typeface is applied, and not in the layout
        // editor.
        if (attrs == null) {
            if (!rtlizerTextView.isInEditMode()) {
                FontRegistry.get().setTypeFace(rtlizerTextView);
            }
            return;
        }

        // Prefers the delegate's configuration context for resolving styled attributes and falls
        // back to the view's own context when that is null.
        Context context = rtlizerTextView.configurationContext() == null ?
                rtlizerTextView.getContext() :
                rtlizerTextView.configurationContext();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RtlTextView,
                defStyleAttr, defStyleRes);

        String text = a.getString(R.styleable.RtlTextView_android_text);
        if (text != null) {
            // A value of "?" followed by digits is treated as a theme attribute id and resolved
            // against getContext(), not the context chosen above. Any failure, such as "?abc"
            // raising NumberFormatException, shows the raw string instead.
            if (text.startsWith("?")) {
                try {
                    int resId = Integer.parseInt(text.substring(1));
                    rtlizerTextView.setText(ThemeStrings.readString(rtlizerTextView.getContext(), resId));
                } catch (Exception e) {
                    System.err.println("failed to set attributed text. falling back to " + text);
                    rtlizerTextView.setText(text);
                }
            } else {
                rtlizerTextView.setText(text);
            }
        }

        // Font lookup is skipped in the layout editor; rtlizer_font wins over rtlizerFont, and
        // when neither is given the registry's default typeface is used.
        if (!rtlizerTextView.isInEditMode()) {
            rtlizerTextView.fontName = a.getString(R.styleable.RtlTextView_rtlizer_font);
            if (rtlizerTextView.fontName == null) {
                rtlizerTextView.fontName = a.getString(R.styleable.RtlTextView_rtlizerFont);
            }
            if (rtlizerTextView.fontName != null) {
                FontRegistry.get().setTypeFace(rtlizerTextView, rtlizerTextView.fontName);
            } else {
                FontRegistry.get().setTypeFace(rtlizerTextView);
            }
        }

        // -1 marks an absent attribute. The value is already in pixels, so COMPLEX_UNIT_PX avoids
        // scaling it twice: 14sp at scaled density 3 arrives as 42 and is set as 42px.
        float textSize = a.getDimensionPixelSize(R.styleable.RtlTextView_android_textSize, -1);
        if (textSize != -1) {
            rtlizerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // Setting either rtlizer_disable or disable_rtlizer to true skips gravity conversion and
        // leaves the gravity super applied.
        boolean disable = a.getBoolean(R.styleable.RtlTextView_rtlizer_disable, false);
        if (!disable) {
            disable = a.getBoolean(R.styleable.RtlTextView_disable_rtlizer, false);
        }
        if (!disable) {
            int gravity = a.getInt(R.styleable.RtlTextView_android_gravity, -1);
            if (gravity != -1) {
                // ORs in the gravity the view already has before converting; the direction comes
                // from isForcedRtl, not from this view's delegate.
                gravity = RtlUtils.getGravity(isForcedRtl(a), gravity | rtlizerTextView.getGravity());
                rtlizerTextView.setGravity(gravity);
            }
        }
        a.recycle();
    }

    /**
     * rtlizer_force takes priority, with -1 meaning absent, in which case force_rtlizer is read
     * with a default of 0. A value of 0 follows the global RtlUtils.isRtl(), 1 forces RTL, and any
     * other value, such as 2, forces LTR.
     */
    private static boolean isForcedRtl(TypedArray a) {
        int forced = a.getInt(R.styleable.RtlTextView_rtlizer_force, -1);
        if (forced == -1) {
            forced = a.getInt(R.styleable.RtlTextView_force_rtlizer, 0);
        }
        switch (forced) {
            case 0:
                return RtlUtils.isRtl();
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superParcelable = super.onSaveInstanceState();
        return new SavedState(superParcelable, fontName);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast needs the state produced by onSaveInstanceState above; any other Parcelable
        // throws ClassCastException.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.superState);
        fontName = savedState.fontName;
    }

    /**
     * Chooses absolute RIGHT or LEFT from the delegate's isRtl() and replaces the previous gravity
     * as a whole.
     */
    public void setGravityByLanguage() {
        if (isRtl())
            setGravity(Gravity.RIGHT);
        else
            setGravity(Gravity.LEFT);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (isInEditMode())
            RtlUtils.isInEditMode = true;

        applyTextAttributes(this, attrs, defStyleAttr, defStyleRes);
    }

    public void setRtlizerListener(RtlListener listener) {
        rtlDelegate.setRtlizerListener(listener);
    }

    @Override
    public boolean isRtl() {
        return rtlDelegate.isRtl();
    }

    @Override
    public Context configurationContext() {
        return rtlDelegate.configurationContext();
    }

    public void setTypeface(RtlFont.FontType font) {
        if (isInEditMode())
            return;
        // Uses the enum's toString() as the registry name. fontName is left as it was, so the next
        // FontChangeEvent reapplies the earlier name.
        FontRegistry.get().setTypeFace(this, font.toString());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registering on attach and unregistering on detach stops the bus from holding on to
            // detached views.
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // already registered
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler changes the view's typeface.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontUpdated(FontRegistry.FontChangeEvent event) {
        FontRegistry.get().setTypeFace(this, fontName);
    }

    public static class SavedState implements Parcelable {

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel p) {
                return new SavedState(p);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private Parcelable superState;
        private String fontName;

        SavedState(Parcelable superState, String fontName) {
            this.superState = superState;
            this.fontName = fontName;
        }

        private SavedState(Parcel p) {
            // Reads in the order writeToParcel writes, super state first and then fontName; the
            // TextView class loader unmarshals the nested super state.
            this.superState = p.readParcelable(TextView.SavedState.class.getClassLoader());
            this.fontName = p.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(superState, flags);
            dest.writeString(fontName);
        }
    }
}
