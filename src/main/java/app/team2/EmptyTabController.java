/*
 * Builds a Conductor controller whose view is an empty-tab layout showing an icon and a message,
 * both given as resource ids. The constructors only store the two ids, and onCreateView inflates
 * the layout and applies them.
 */
package app.team2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

public class EmptyTabController extends com.bluelinelabs.conductor.Controller {

    /**
     * Only the two-argument constructor takes a caller's message; the other three constructors set
     * a generic no-content string.
     */
    private int messageRes;
    /**
     * Stays 0 unless a constructor that takes an icon is used, and 0 means the layout's own image
     * is kept.
     */
    private int iconRes;


    /**
     * Constructor for using it to new controller!!
     *
     * @param errorMessageRes string res for error
     * @param errorIconRes     drawable res for icon
     */
    public EmptyTabController(int errorMessageRes, int errorIconRes) {

        this.messageRes = errorMessageRes;
        this.iconRes = errorIconRes;
    }


    /**
     * Constructor for using it to new controller!!
     *
     * @param errorIconRes     drawable res for icon
     */
    public EmptyTabController(int errorIconRes) {
        this.messageRes = R.string.mdl_st_common_sentence_error_no_content_right_now;
        this.iconRes = errorIconRes;
    }



    /**
     * The Bundle is handed to the Controller base, but iconRes is not read back from it, so a
     * controller built this way shows no chosen icon.
     */
    public EmptyTabController(Bundle args) {
        super(args);
        this.messageRes = R.string.mdl_st_common_sentence_error_no_content_right_now;
    }

    public EmptyTabController() {
        this.messageRes = R.string.mdl_st_common_sentence_error_no_content_right_now;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.m_team_detail_empty_tab_content, container, false);
        ImageView imageView = view.findViewById(R.id.errorIcon);
        RtlTextView message = view.findViewById(R.id.errorMessage);

        // Zero is not a valid resource id, so the drawable is only replaced when an icon was
        // actually given.
        if (iconRes != 0) {
            imageView.setImageDrawable(ThemeUtils.readDrawable(imageView.getContext(), iconRes));
        }
        // The int overload resolves messageRes as a string resource, so it must hold a real string
        // id.
        message.setText(messageRes);
        return view;
    }
}
