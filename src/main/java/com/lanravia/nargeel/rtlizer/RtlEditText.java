/*
 * Provides an edit text that applies XML text, font, size and start/end gravity the same way
 * RtlButton does, and adds colored error messages. setError wraps the message in an HTML font tag
 * using errorColor, records whether an error is shown and tells the OnErrorSetListener; typing
 * clears a shown error. While attached, the view listens for font change events, and
 * EditTextSavedState keeps its font name across state saves.
 */
package com.lanravia.nargeel.rtlizer;

import com.lanravia.medal.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lanravia.nargeel.rtlizer.util.FontRegistry;
import com.lanravia.nargeel.rtlizer.util.LocaleUtils;
import com.lanravia.nargeel.rtlizer.util.RtlFont;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RtlEditText extends android.support.v7.widget.AppCompatEditText implements RtlizerView {

    private DelegatingRtlizer rtlizer = new DelegatingRtlizer();
    private String fontName;

    /**
     * True while an error message is shown, so onTextChanged clears it once instead of on every
     * keystroke.
     */
    private boolean hasError;

    private OnErrorSetListener errorListener;
    /**
     * Inserted verbatim into the font tag's color attribute, so it needs a form HTML color parsing
     * accepts, such as "#FF0000".
     */
    private String errorColor="#FFFFFF";

    public RtlEditText(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public RtlEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public RtlEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    private static void applyAttributes(RtlEditText editText, AttributeSet attrs, int defStyle, int defStyleRes) {

        // Without XML attributes, only the default typeface is applied, and not in the layout
        // editor.
        if (attrs == null) {
            if (!editText.isInEditMode()) FontRegistry.get().setTypeFace(editText);
            return;
        }

        // Attributes resolve against the listener's configuration context when one is given, else
        // against the view's own context.
        Context context = editText.configurationContext();

        if (context == null) context = editText.getContext();
        TypedArray array = context.
                obtainStyledAttributes(attrs, R.styleable.RtlEditText, defStyle, defStyleRes);

        String text = array.getString(R.styleable.RtlEditText_android_text);

        if (text != null) {

            // Text beginning with "?" is read as a number for ThemeStrings; a parse or lookup
            // failure falls back to the literal text.
            if (text.startsWith("?")) {
                try {
                    int i = Integer.parseInt(text.substring(1));
                    editText.setText(ThemeStrings.readString(editText.getContext(), i));
                } catch (Exception e) {
                    System.err.println("failed to set attributed text. falling back to " + text);
                    editText.setText(text);
                }
            } else editText.setText(text);
        }

        // Font loading is skipped in the layout editor; rtlizer_font is preferred over
        // rtlizerFont, and when neither is set the registry default is used.
        if (!editText.isInEditMode()) {
            editText.fontName = array.getString(R.styleable.RtlEditText_rtlizer_font);
            if (editText.fontName == null)
                editText.fontName = array.getString(R.styleable.RtlEditText_rtlizerFont);
            if (editText.fontName != null)
                FontRegistry.get().setTypeFace(editText, editText.fontName);
            else
                FontRegistry.get().setTypeFace(editText);
        }

        // -1 marks an absent size; the pixel unit keeps the already converted value from being
        // scaled again.
        float textSize = array.getDimensionPixelSize(R.styleable.RtlEditText_android_textSize, -1);

        if (textSize != -1) editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        boolean disable = array.getBoolean(R.styleable.RtlEditText_rtlizer_disable, false);

        // Unless either disable attribute is true, an explicit gravity is merged with the current
        // gravity and start/end are turned into left/right, e.g. START becomes RIGHT when RTL.
        if (!(disable || array.getBoolean(R.styleable.RtlEditText_disable_rtlizer, false))) {
            int gravity = array.getInt(R.styleable.RtlEditText_android_gravity, -1);

            if (gravity != -1) {
                boolean rtl = readRtlForce(array);
                editText.setGravity(RtlUtils.getGravity(rtl, editText.getGravity() | gravity));
            }
        }

        array.recycle();
    }

    /**
     * 0 or absent follows the global direction, 1 forces RTL and anything else forces LTR;
     * rtlizer_force is read before force_rtlizer.
     */
    private static boolean readRtlForce(TypedArray array) {
        int force = array.getInt(R.styleable.RtlEditText_rtlizer_force, -1);
        if (force == -1)
            force = array.getInt(R.styleable.RtlEditText_force_rtlizer, 0);

        return force == 0 ? RtlUtils.isRtl() : force == 1;
    }


    public void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // The static flag this sets makes RtlUtils.isRtl report RTL for every later query in the
        // process.
        if (isInEditMode()) {
            RtlUtils.isInEditMode  = true;
        }
        applyAttributes(this, attrs, defStyle, defStyleRes);

    }

    public void setRtlizerListener(RtlListener listener) {
        this.rtlizer.setRtlizerListener(listener);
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
     * Leaves fontName as it is, so the next font change event reapplies the XML font instead of
     * this type.
     */
    public void setTypeface(RtlFont.FontType fontType) {
        if (isInEditMode()) return;
        FontRegistry.get().setTypeFace(this, fontType.toString());
    }


    @Override
    public void setError(CharSequence error, Drawable icon) {
        // A null error clears the message; otherwise the text is wrapped in HTML, so markup
        // characters inside error are read as HTML too.
        super.setError(error == null ? null : LocaleUtils.fromHtml("<font color='"+errorColor+"'>"+ error +"</font>"), icon);
        hasError = error!=null;
        // The listener is told on every call, including repeated sets or clears.
        if (errorListener != null) {
            if (error == null) this.errorListener.onErrorRemoved();
            else this.errorListener.onErrorSet();
        }
    }

    public void setErrorColor(String errorColor){
        this.errorColor=errorColor;
    }

    public void setOnErrorSetListener(OnErrorSetListener listener) {
        errorListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Any edit removes a shown error; TextView routes setError(null) to the two-argument
        // override, which resets hasError and notifies the listener.
        if (hasError) setError(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Subscribes onFontUpdated; an EventBusException, as from registering twice, is
            // ignored.
            EventBus.getDefault().register(this);
        } catch (EventBusException ignored) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        // Bundles the font name with the parent state; onRestoreInstanceState casts back to this
        // type.
        return new EditTextSavedState(parcelable, fontName);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        EditTextSavedState savedState = (EditTextSavedState) state;
        super.onRestoreInstanceState(savedState.superState);
        this.fontName = savedState.fontName;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontUpdated(FontRegistry.FontChangeEvent event) {
        // Delivered on the main thread; reapplies the stored font name after a registry change.
        FontRegistry.get().setTypeFace(this, fontName);
    }

    /**
     * Callbacks fired from setError after each set or clear of the message.
     */
    public interface OnErrorSetListener {
        void onErrorSet();

        void onErrorRemoved();
    }

    public static class EditTextSavedState implements Parcelable {

        public static final Creator<EditTextSavedState> CREATOR = new Creator<EditTextSavedState>() {
            @Override
            public EditTextSavedState createFromParcel(Parcel source) {
                return new EditTextSavedState(source);
            }

            @Override
            public EditTextSavedState[] newArray(int size) {
                return new EditTextSavedState[size];
            }
        };
        private Parcelable superState;
        private String fontName;

        EditTextSavedState(Parcelable superState, String fontName) {
            this.superState = superState;
            this.fontName = fontName;
        }

        /**
         * Reads in the order writeToParcel writes: parent state first, then the font name.
         */
        private EditTextSavedState(Parcel in) {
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
