/*
 * Provides a button that reads its text, font, size and gravity from XML attributes and turns
 * start/end gravity into absolute left/right for the current direction. Each constructor runs
 * init, which applies the attributes once. While attached to a window, the view listens on the
 * default EventBus for font changes and reapplies its stored font name. The name survives state
 * saves through ButtonSavedState, and direction queries go to a DelegatingRtlizer.
 */
package com.lanravia.nargeel.rtlizer;

import com.lanravia.medal.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lanravia.nargeel.rtlizer.util.FontRegistry;
import com.lanravia.nargeel.rtlizer.util.RtlFont;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RtlButton extends android.support.v7.widget.AppCompatButton implements RtlizerView {

    private DelegatingRtlizer rtlizer = new DelegatingRtlizer();

    /**
     * Font name from the rtlizer_font or rtlizerFont attribute; null means the registry default
     * typeface was applied.
     */
    private String fontName;

    public RtlButton(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public RtlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public RtlButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    private static void applyAttributes(RtlButton button, AttributeSet attrs, int defStyle, int defStyleRes) {

        // Code-created buttons get only the default typeface, and not even that in the layout
        // editor.
        if (attrs == null) {
            if (!button.isInEditMode()) FontRegistry.get().setTypeFace(button);
            return;
        }

        // A listener may supply a configuration context for resolving attributes; the default
        // listener returns null, so the view's own context is used.
        Context context = button.configurationContext();

        if (context == null) context = button.getContext();
        TypedArray array = context.
                obtainStyledAttributes(attrs, R.styleable.RtlButton, defStyle, defStyleRes);

        String text = array.getString(R.styleable.RtlButton_android_text);

        if (text != null) {

            // A value like "?12" is parsed as a number for ThemeStrings; anything that fails, such
            // as "?abc", is set exactly as written.
            if (text.startsWith("?")) {
                try {
                    int i = Integer.parseInt(text.substring(1));
                    button.setText(ThemeStrings.readString(button.getContext(), i));
                } catch (Exception e) {
                    System.err.println("failed to set attributed text. falling back to " + text);
                    button.setText(text);
                }
            } else button.setText(text);
        }

        if (!button.isInEditMode()) {
            button.fontName = array.getString(R.styleable.RtlButton_rtlizer_font);
            if (button.fontName == null)
                button.fontName = array.getString(R.styleable.RtlButton_rtlizerFont);
            if (button.fontName != null)
                FontRegistry.get().setTypeFace(button, button.fontName);
            else
                FontRegistry.get().setTypeFace(button);
        }

        // The -1 default marks an absent attribute; the size is applied in pixels, so the already
        // converted value is not scaled a second time.
        float textSize = array.getDimensionPixelSize(R.styleable.RtlButton_android_textSize, -1);

        if (textSize != -1) button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        boolean disable = array.getBoolean(R.styleable.RtlButton_rtlizer_disable, false);

        // Either disable attribute skips this step; otherwise an explicit gravity is merged with
        // the current one and start/end become left/right.
        if (!(disable || array.getBoolean(R.styleable.RtlButton_disable_rtlizer, false))) {
            int gravity = array.getInt(R.styleable.RtlButton_android_gravity, -1);

            if (gravity != -1) {
                boolean rtl = readRtlForce(array);
                button.setGravity(RtlUtils.getGravity(rtl, button.getGravity() | gravity));
            }
        }

        array.recycle();
    }

    /**
     * rtlizer_force is read before force_rtlizer; 0 or absent follows RtlUtils.isRtl, 1 forces RTL
     * and any other value forces LTR.
     */
    private static boolean readRtlForce(TypedArray array) {
        int force = array.getInt(R.styleable.RtlButton_rtlizer_force, -1);
        if (force == -1)
            force = array.getInt(R.styleable.RtlButton_force_rtlizer, 0);

        return force == 0 ? RtlUtils.isRtl() : force == 1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registration lets onFontUpdated receive FontChangeEvent; an EventBusException, which
            // EventBus raises for example on a second registration, is swallowed.
            EventBus.getDefault().register(this);
        } catch (EventBusException ignored) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops font events from reaching a view that is off screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontUpdated(FontRegistry.FontChangeEvent event) {
        // Delivered on the main thread, where view changes belong; reapplies the stored name,
        // which may be null.
        FontRegistry.get().setTypeFace(this, fontName);
    }

    public void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // Sets a process-wide flag: once any rtlizer view is built in the layout editor,
        // RtlUtils.isRtl returns true from then on.
        if (isInEditMode()) {
            RtlUtils.isInEditMode  = true;
        }
        applyAttributes(this, attrs, defStyle, defStyleRes);
    }

    public void setRtlizerListener(RtlListener listener) {
        this.rtlizer.setRtlizerListener(listener);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        // Wraps the parent state so the font name survives recreation; onRestoreInstanceState
        // casts back to exactly this type.
        return new ButtonSavedState(parcelable, fontName);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        ButtonSavedState savedState = (ButtonSavedState) state;
        super.onRestoreInstanceState(savedState.superState);
        this.fontName = savedState.fontName;

    }

    @Override
    public boolean isRtl() {
        return this.rtlizer.isRtl();
    }

    @Override
    public Context configurationContext() {
        return rtlizer.configurationContext();
    }

    /**
     * Applies a predefined font type by its enum name but leaves fontName unchanged, so a later
     * font event reapplies the XML font; does nothing in the layout editor.
     */
    public void setTypeface(RtlFont.FontType fontType) {
        if (isInEditMode()) return;
        FontRegistry.get().setTypeFace(this, fontType.toString());
    }

    public static class ButtonSavedState implements Parcelable {

        public static final Creator<ButtonSavedState> CREATOR = new Creator<ButtonSavedState>() {
            @Override
            public ButtonSavedState createFromParcel(Parcel source) {
                return new ButtonSavedState(source);
            }

            @Override
            public ButtonSavedState[] newArray(int size) {
                return new ButtonSavedState[size];
            }
        };
        private Parcelable superState;
        private String fontName;

        ButtonSavedState(Parcelable superState, String fontName) {
            this.superState = superState;
            this.fontName = fontName;
        }

        /**
         * Reads fields in the order writeToParcel writes them: parent state, then font name.
         */
        private ButtonSavedState(Parcel in) {
            superState = in.readParcelable(SavedState.class.getClassLoader());
            fontName = in.readString();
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
