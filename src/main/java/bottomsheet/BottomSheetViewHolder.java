/*
 * Drives a bottom sheet of seven channel rows plus a select-all row. bind must run first: it looks
 * up the views, tags each row with the matching name from the insert's channel list, wires the
 * click handlers and fades the container background from transparent to dim. Only the first four
 * rows toggle names in selectedChannels, and select-all checks or clears those four. A controller
 * lifecycle listener fades the dim back out on a pop, and a click on the container calls
 * ControllerNavigator.closeLast.
 */
package bottomsheet;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.lanravia.medal.R;

import app.bottomsheet.ColorAnimator;
import app.navigation.ControllerNavigator;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BottomSheetViewHolder {

    private View rootView;
    private ViewGroup container;
    private TextView bottomSheetButton;
    private BottomSheetController controller;
    private BottomSheetInsert insert;

    private BottomSheetItemView channelView0;
    private BottomSheetItemView channelView1;
    private BottomSheetItemView channelView2;
    private BottomSheetItemView channelView3;
    private BottomSheetItemView channelView4;
    private BottomSheetItemView channelView5;
    private BottomSheetItemView channelView6;
    private BottomSheetItemView selectAllToggle;

    /**
     * Filled by registerChannelViews in row order and walked by the submit handler.
     */
    private List<BottomSheetItemView> channelViews = new ArrayList<>();
    /**
     * Holds the names toggled by clicks on rows 0 to 3 and by select-all. Its size decides whether
     * select-all is checked.
     */
    private List<String> selectedChannels = new ArrayList<>();

    /**
     * ARGB strings for the start and end of the background fade, parsed with Color.parseColor.
     */
    private String transparentColor = "#00FFFFFF";
    private String dimColor = "#59000000";

    public BottomSheetViewHolder(View rootView, BottomSheetInsert insert, BottomSheetController controller) {
        this.rootView = rootView;
        this.insert = insert;
        this.controller = controller;
    }

    /**
     * Order matters. findViews fills the fields that every later step uses, and tagChannelViews
     * must run before any row click or select-all reads a tag.
     */
    public void bind() throws InterruptedException {
        findViews();
        tagChannelViews();
        channelView0.bind(new ChannelClickListener());
        channelView1.bind(new ChannelClickListener());
        channelView2.bind(new ChannelClickListener());
        channelView3.bind(new ChannelClickListener());
        channelView4.bind();
        channelView5.bind();
        channelView6.bind();
        registerChannelViews();
        bindSelectAll();
        bottomSheetButton.setOnClickListener(new SubmitClickListener());
        container.setOnClickListener(new CloseClickListener());

        // Posted so the fade runs on a later UI pass. The color is reset to transparent first so
        // the animation starts from there.
        container.post(new Runnable() {
            @Override
            public void run() {
                container.setBackgroundColor(Color.parseColor(transparentColor));
                new ColorAnimator(container, dimColor, null);
            }
        });

        applyController(controller);
    }

    private void bindSelectAll() {
        selectAllToggle.bind(null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setAll(true) checks rows 0 to 3 and rebuilds the list from their tags, while
                // setAll(false) unchecks them and empties the list.
                if(selectAllToggle.isChecked()) {
                    setAll(true);
                } else {
                    setAll(false);
                }
            }

            private void setAll(boolean value) {
                channelView0.setChecked(value);
                channelView1.setChecked(value);
                channelView2.setChecked(value);
                channelView3.setChecked(value);
                if(value) {
                    // Because the list is cleared first, each toggleChannel adds rather than
                    // removes. With four distinct names the list ends with exactly those four, and
                    // the fourth add checks select-all.
                    selectedChannels.clear();
                    toggleChannel((String) channelView0.getTag(R.id.rcl_bottomsheet));
                    toggleChannel((String) channelView1.getTag(R.id.rcl_bottomsheet));
                    toggleChannel((String) channelView2.getTag(R.id.rcl_bottomsheet));
                    toggleChannel((String) channelView3.getTag(R.id.rcl_bottomsheet));
                } else {
                    selectedChannels.clear();
                }
            }
        });
    }

    public void applyController(BottomSheetController controller) {
        controller.addLifecycleListener(new Controller.LifecycleListener() {
            @Override
            public void onChangeStart(Controller changingController, ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
                super.onChangeStart(changingController, changeHandler, changeType);
                // Only a pop, which is neither a push nor an enter, fades the dim back to
                // transparent, mirroring the opening fade.
                if (!changeType.isPush && !changeType.isEnter) {
                    container.setBackgroundColor(Color.parseColor(dimColor));
                    new ColorAnimator(container, transparentColor, null);
                }
            }
        });
    }

    private void findViews() {
        container = rootView.findViewById(R.id.vg_main);
        bottomSheetButton = rootView.findViewById(R.id.btn_bottom_sheet);
        // The seven channel rows and the select-all row of m_bottom_sheet.
        channelView0 = rootView.findViewById(R.id.bs_channel_0);
        channelView1 = rootView.findViewById(R.id.bs_channel_1);
        channelView2 = rootView.findViewById(R.id.bs_channel_2);
        channelView3 = rootView.findViewById(R.id.bs_channel_3);
        channelView4 = rootView.findViewById(R.id.bs_channel_4);
        channelView5 = rootView.findViewById(R.id.bs_channel_5);
        channelView6 = rootView.findViewById(R.id.bs_channel_6);
        selectAllToggle = rootView.findViewById(R.id.bs_select_all);
    }

    private void registerChannelViews() {
        channelViews.add(channelView0);
        channelViews.add(channelView1);
        channelViews.add(channelView2);
        channelViews.add(channelView3);
        channelViews.add(channelView4);
        channelViews.add(channelView5);
        channelViews.add(channelView6);
    }

    private void tagChannelViews() {
        // Row i gets entry i of the list, and rows 0 to 6 read entries 0 to 6.
        channelView0.setTag(R.id.rcl_bottomsheet, insert.bottomSheetChannelList().get(0));
        channelView1.setTag(R.id.rcl_bottomsheet, insert.bottomSheetChannelList().get(1));
        channelView2.setTag(R.id.rcl_bottomsheet, insert.bottomSheetChannelList().get(2));
        channelView3.setTag(R.id.rcl_bottomsheet, insert.bottomSheetChannelList().get(3));
        channelView4.setTag(R.id.rcl_bottomsheet, insert.bottomSheetChannelList().get(4));
        channelView5.setTag(R.id.rcl_bottomsheet, insert.bottomSheetChannelList().get(5));
        channelView6.setTag(R.id.rcl_bottomsheet, insert.bottomSheetChannelList().get(6));
    }

    /**
     * Adds the name if it is absent and removes it if present; the empty-list branch is the same
     * add. Select-all ends up checked exactly when four names are held. For example, clicks on
     * rows 0, 1, 2 and 3 reach four and check it, and a second click on row 2 drops the count to
     * three and unchecks it.
     */
    private void toggleChannel(String channelName) {
        if(selectedChannels.size() > 0) {
            if(isChannelSelected(channelName))
                selectedChannels.remove(channelName);
            else
                selectedChannels.add(channelName);
        } else {
            selectedChannels.add(channelName);
        }
        if(selectedChannels.size() == 4) {
            selectAllToggle.setChecked(true);
        } else {
            selectAllToggle.setChecked(false);
        }
    }

    /**
     * Gives the same result as selectedChannels.contains(channelName) when the entries are
     * non-null.
     */
    private boolean isChannelSelected(String channelName) {
        for (int i = 0; i < selectedChannels.size(); i++) {
            if (selectedChannels.get(i).equals(channelName)) {
                return true;
            }
        }
        return false;
    }

    private class ChannelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag set in tagChannelViews tells which channel this row stands for.
            String channelName = (String) v.getTag(R.id.rcl_bottomsheet);
            toggleChannel(channelName);
        }
    }

    private class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Collects the checked channels; the list is not used further.
            List<String> selectedChannels = new ArrayList<>();
            // Decides by each row's checked state, not by selectedChannels, so rows 4 to 6 count
            // too when they are checked.
            for (int i = 0; i < channelViews.size(); i++) {
                BottomSheetItemView channelView = channelViews.get(i);
                if (channelView.isChecked())
                    selectedChannels.add((String) channelView.getTag(R.id.rcl_bottomsheet));
            }
        }
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ControllerNavigator.closeLast();
        }
    }

}
