/*
 * A bottom-bar item view that inflates an icon and a title and switches them between active and
 * inactive looks. The icons and title text come from styled XML attributes at construction.
 * activateTab and deactivateTab swap the icon and read the text color and icon tint from theme
 * attributes. Every item starts inactive, and the active flag is saved and restored with the view
 * state, so the look survives recreation.
 */
package com.fenvidor.smx.content.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.widget.ImageViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.support.v4.content.res.ResourcesCompat;
import app.theme.AndroidUtils;
import com.lanravia.medal.R;
import com.lanravia.medal.ResourceIds;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public class NavigationBarItemView extends LinearLayout {
    private String titleText;
    private Drawable activeIcon;
    private Drawable inactiveIcon;
    private RtlTextView titleView;
    private ImageView iconView;
    private boolean active;


    public NavigationBarItemView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public NavigationBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public NavigationBarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Styleable indexes 0, 1 and 2 hold the active icon, the inactive icon and the title. Without
     * attrs, all three stay null.
     */
    private void init(Context context, AttributeSet attrs, int defaultStyle) {
        inflate(getContext(), R.layout.m_navigation_bar_item, this);
        setGravity(Gravity.CENTER);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    ResourceIds.Styleable.NavigationBarItemView, defaultStyle, 0);
            activeIcon = ResourcesCompat.getDrawable(context.getResources(),
                    typedArray.getResourceId(0, 0), context.getTheme());
            inactiveIcon = ResourcesCompat.getDrawable(context.getResources(),
                    typedArray.getResourceId(1, 0), context.getTheme());
            titleText = typedArray.getString(2);
            // Recycling returns the TypedArray to the framework's pool once it has been read.
            typedArray.recycle();
        }
        iconView = (ImageView) this.findViewById(R.id.nav_icon);
        titleView = (RtlTextView) this.findViewById(R.id.nav_title);
        // The views are looked up before deactivateTab, which needs them, so every item starts
        // inactive.
        deactivateTab();
    }

    public void activateTab() {
        active = true;
        // When active, the title uses the theme's accent color.
        setTitle(R.attr.colorAccent);
        iconView.setImageDrawable(activeIcon);
        setTint(R.attr.uv_division_bottom_nav_item_active_icon_tint);
    }

    public void deactivateTab() {
        active = false;
        setTitle(R.attr.uv_division_bottom_nav_item_inactive_text_color);
        iconView.setImageDrawable(inactiveIcon);
        setTint(R.attr.uv_division_bottom_nav_item_inactive_icon_tint);
    }

    /**
     * Sets the title text again each time, together with the color read from the given theme
     * attribute.
     */
    private void setTitle(int attr) {
        this.titleView.setText(titleText);
        this.titleView.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), attr));
    }

    private void setTint(int attr) {
        TypedValue tintColor = AndroidUtils.SystemUtils.ThemeUtils.readTypedValue(getContext(), attr);
        // When the attribute's data is 0, the tint is left alone and whatever tint was set before
        // stays.
        if (tintColor.data != 0) {
            ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(tintColor.data));
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the superclass state together with the active flag.
        Parcelable superState  = super.onSaveInstanceState();
        return new SavedState(active, superState);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the state built by onSaveInstanceState above. The superclass gets its own state
        // back before the look is reapplied.
        SavedState savedState = (SavedState) state;
        active = savedState.active;
        super.onRestoreInstanceState(savedState.superState);
        if (active) {
            activateTab();
        } else {
            deactivateTab();
        }
    }

    /**
     * writeToParcel stores only the active flag, as one byte (1 or 0). The parcel constructor
     * reads that byte back and leaves superState unset.
     */
    static class SavedState implements Parcelable {
        boolean active;
        Parcelable superState;

        public SavedState(boolean active, Parcelable superState) {
            this.active = active;
            this.superState = superState;
        }

        protected SavedState(Parcel in) {
            active = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (active ? 1 : 0));
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
