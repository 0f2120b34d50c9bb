/*
 * Shows a horizontally scrolling row of operator images for one group of a CountryOperatorMap and
 * tracks at most one selection. setup must supply the catalog and image loader before fill builds
 * one tagged, clickable item per operator. A click toggles the selection, repaints the overlays
 * and notifies the listener. refreshOverlays leaves the selected item clear and dims the others
 * with the catalog's disabled color, dimming every item when nothing is selected. The group,
 * catalog and selection round-trip through SavedState, and flashError pulses the background red
 * while showing a toast.
 */
package com.lanravia.coffin.mvp.core;

import flow.config.CountryOperatorMap;
import flow.config.Operator;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanravia.coffin.model.configuration.image.CoffinImageLoader;
import com.lanravia.coffin.model.configuration.image.FileImageLoader;

public class OperatorHolderView extends HorizontalScrollView {

    /**
     * Last group passed to fill; null until then, and a restore refills the row only when it is
     * set.
     */
    private String groupId;
    /**
     * Single child of the scroll view; operator items are its children.
     */
    private LinearLayout container;
    private LayoutInflater inflater;
    private CountryOperatorMap catalog;
    private CoffinImageLoader imageLoader;
    private ValueAnimator animator;
    private OperatorSelectedListener listener;
    /**
     * Compared with items by code rather than identity, so a restored or preview instance still
     * matches the right item.
     */
    private Operator selectedOperator;

    public OperatorHolderView(Context context) {
        super(context);
        init();
    }

    public OperatorHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OperatorHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        inflater = LayoutInflater.from(getContext());
        // The row wraps its content, so it can grow wider than the screen and scroll.
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        container = new LinearLayout(getContext());
        container.setLayoutParams(params);
        addView(container);
        // Params may be null while the view is being built; either way the height is forced to
        // 42dp (84px at density 2) and the width to match parent.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, (int) (42 * getContext().getResources().getDisplayMetrics().density));
        }
        layoutParams.height = (int) (42 * getContext().getResources().getDisplayMetrics().density);
        layoutParams.width = LayoutParams.MATCH_PARENT;
        setLayoutParams(layoutParams);
        // 2dp on each side, which rounds to 4px at density 2.
        int padding = DpUtil.toPixels(getContext(), 2f);
        setPadding(padding, padding, padding, padding);
        setupPreview();
    }

    private void setupPreview() {
        // Only in the layout editor: it builds a sample group of three operators with the second
        // one selected, so the preview shows both overlay states.
        if (isInEditMode()) {
            imageLoader = new FileImageLoader();
            catalog = new CountryOperatorMap();
            catalog.add("98", new Operator[]{
                    new Operator(Uri.parse("android.resource://" + getContext().getPackageName() + "/drawable/ic_delete"), "1"),
                    new Operator(Uri.parse("android.resource://" + getContext().getPackageName() + "/drawable/ic_delete"), "2"),
                    new Operator(Uri.parse("android.resource://" + getContext().getPackageName() + "/drawable/ic_delete"), "3")
            });
            // fill clears selectedOperator, so the preview selection is set only after it.
            fill("98");
            selectedOperator = new Operator(Uri.parse("android.resource://" + getContext().getPackageName() + "/drawable/ic_delete"), "2");
            refreshOverlays();
        }
    }

    /**
     * Must be called before fill, which dereferences both catalog and imageLoader.
     */
    public void setup(CountryOperatorMap catalog, CoffinImageLoader imageLoader) {
        this.catalog = catalog;
        this.imageLoader = imageLoader;
    }

    public void setListener(OperatorSelectedListener listener) {
        this.listener = listener;
    }

    public Operator getSelectedOperator() {
        return selectedOperator;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        // Bundles the group, catalog and selection with the superclass state.
        SavedState savedState = new SavedState(groupId, catalog, selectedOperator);
        savedState.superParcel(parcelable);
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from this class's onSaveInstanceState; any other Parcelable fails
        // the cast.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.superState);
        catalog = savedState.catalog;
        groupId = savedState.groupId;
        // Rebuilds the items first because fill wipes the selection; the saved selection is then
        // put back and the overlays repainted.
        if (groupId != null) {
            fill(groupId);
        }
        selectedOperator = savedState.selectedOperator;
        refreshOverlays();
        requestLayout();
    }

    /**
     * Rebuilds the row for the group and clears the selection without notifying the listener.
     */
    public void fill(String groupId) {
        this.groupId = groupId;
        container.removeAllViews();
        container.invalidate();
        selectedOperator = null;
        // Each item carries its Operator as its tag, which refreshOverlays and the click listener
        // read back.
        for (Operator operator : catalog.group(groupId).operators()) {
            FrameLayout layout = (FrameLayout) inflater.inflate(com.lanravia.coffin.ResourceIds.layout.coffin_operator_item, container, false);
            container.addView(layout);
            layout.setTag(operator);
            layout.setOnClickListener(new OperatorClickListener());
            imageLoader.load(operator.image(), (ImageView) layout.findViewById(com.lanravia.coffin.ResourceIds.ViewIds.operator_image));
        }
        refreshOverlays();
        container.invalidate();
        invalidate();
    }


    /**
     * Example: with codes 1, 2 and 3 and code 2 selected, item 2 gets a transparent foreground and
     * items 1 and 3 the disabled overlay; with nothing selected, all three are dimmed.
     */
    private void refreshOverlays() {

        for (int i = 0; i < container.getChildCount(); i++) {
            FrameLayout layout = (FrameLayout) container.getChildAt(i);
            if (selectedOperator == null) {
                layout.setForeground(new ColorDrawable(Color.parseColor(catalog.getDisabledOverlayColor())));
            } else {
                Operator operator = (Operator) layout.getTag();
                if (selectedOperator.code().equals(operator.code())) {
                    layout.setForeground(new ColorDrawable(Color.TRANSPARENT));
                } else {
                    layout.setForeground(new ColorDrawable(Color.parseColor(catalog.getDisabledOverlayColor())));
                }
            }
        }
    }

    private class OperatorClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            Operator operator = (Operator) view.getTag();
            // Tapping the selected item deselects it, so the listener may receive null; tapping
            // another item switches the selection to it.
            if (selectedOperator != null && selectedOperator.code().equals(operator.code())) {
                selectedOperator = null;
            } else {
                selectedOperator = operator;
            }
            refreshOverlays();
            if (listener!=null){
                listener.onOperatorSelected(selectedOperator);
            }
        }
    }

    public interface OperatorSelectedListener {
        void onOperatorSelected(Operator operator);
    }

    /**
     * Each call builds a fresh animator, so repeated errors restart the pulse rather than adding
     * listeners to one animator.
     */
    public void flashError(String message) {
        startErrorAnimation();
        animator.start();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Tints the background pure red, using the animated value as alpha.
            setBackground(new ColorDrawable(Color.argb((int) animation.getAnimatedValue(), 255, 0, 0)));
        }
    }

    private class ResetBackgroundListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        /**
         * Ending and cancelling both clear the tint, so a pulse cut short by a new flashError
         * leaves no red behind.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    private void startErrorAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofInt(255);
        }
        // Cancelling a running pulse fires its reset listener before the fresh animator replaces
        // it.
        if (animator.isRunning()) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(255);
        // 300ms forward, then one reversed repeat of 300ms, so a pulse lasts about 600ms.
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new AlphaUpdateListener());
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(1);
        animator.addListener(new ResetBackgroundListener());
    }


    /**
     * Parcel layout: super state, then catalog, then a 0/1 flag before the group id and another
     * before the selection, so a null is stored as the flag alone.
     */
    public static class SavedState implements Parcelable {

        private String groupId;
        private CountryOperatorMap catalog;
        private Operator selectedOperator;
        private Parcelable superState;

        SavedState(String groupId, CountryOperatorMap catalog, Operator selectedOperator) {
            this.groupId = groupId;
            this.catalog = catalog;
            this.selectedOperator = selectedOperator;
        }

        /**
         * Reads in exactly the order writeToParcel writes; changing one side requires the same
         * change on the other.
         */
        SavedState(Parcel parcel) {
            this.superState = parcel.readParcelable(HorizontalScrollView.class.getClassLoader());

            catalog = parcel.readParcelable(CountryOperatorMap.class.getClassLoader());
            if (parcel.readInt() != 0) {
                groupId = parcel.readString();
            }
            if (parcel.readInt() != 0) {
                selectedOperator = parcel.readParcelable(Operator.class.getClassLoader());
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(superState, flags);
            dest.writeParcelable(catalog, flags);
            dest.writeInt(groupId == null ? 0 : 1);
            if (groupId != null) {
                dest.writeString(groupId);
            }
            dest.writeInt(selectedOperator != null ? 1 : 0);
            if (selectedOperator != null) {
                dest.writeParcelable(selectedOperator, flags);
            }
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        /**
         * Set after construction because the superclass state is only available from the view's
         * own onSaveInstanceState.
         */
        public void superParcel(Parcelable stateParcel) {
            this.superState = stateParcel;
        }
    }

    static class DpUtil {
        static int toPixels(Context context, float dp) {
            // Adds 0.5 before truncating so the result rounds to the nearest pixel, e.g. 2dp at
            // density 1.75 gives 3.5 + 0.5, which is 4.
            return (int) (toPixelsFloat(context, dp) + 0.5f);
        }

        static float toPixelsFloat(Context context, float dp) {
            return dp * context.getResources().getDisplayMetrics().density;
        }
    }
}
