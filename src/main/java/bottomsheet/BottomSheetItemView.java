/*
 * Wraps a checkbox list row whose whole area toggles the box when clicked. Every constructor
 * inflates the item layout into this view and looks up the checkbox, and the bind overloads all
 * route to bind(Boolean, OnClickListener), which may set the initial state and installs the click
 * handler.
 */
package bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.lanravia.medal.R;

@Deprecated
public class BottomSheetItemView extends RelativeLayout {

    private CheckBox checkBox;

    public BottomSheetItemView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public BottomSheetItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public BottomSheetItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    private View inflateItem(Context context){
        return inflate(context, R.layout.m_bottom_sheet_item, this);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        inflateItem(context);
        checkBox = findViewById(R.id.cb_bottom_sheet_item);
    }

    /**
     * A null isChecked leaves the current state; each call replaces the click listener set by an
     * earlier one.
     */
    public void bind(Boolean isChecked, OnClickListener listener){
        if(isChecked != null)
            checkBox.setChecked(isChecked);
        this.setOnClickListener(v -> toggleAndNotify(listener, v));
    }

    /**
     * The box is toggled before the listener runs, so a listener calling isChecked() sees the new
     * state, for example true after a click on an unchecked row.
     */
    private void toggleAndNotify(OnClickListener listener, View v) {
        if(checkBox.isChecked())
            checkBox.setChecked(false);
        else
            checkBox.setChecked(true);
        if(listener != null)
            listener.onClick(v);

    }

    public void bind(Boolean isChecked){
        bind(isChecked, null);
    }

    public void bind(){
        bind(null, null);
    }

    public void bind(OnClickListener listener){
        bind(null, listener);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }
}
