/*
 * A Conductor controller that inflates the empty-tab layout and shows a message resource and, when
 * one was given, an icon resource. The two-argument and icon-only constructors set the resources
 * directly. The Bundle and no-argument constructors leave the icon at 0 and the message at its
 * default, so only the default text is shown.
 */
package com.lanravia.medal.universe.matchdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.theme.AndroidUtils;
import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public class EmptyTabController extends Controller {

    private int emptyMessageRes = R.string.mdl_st_common_phrase_not_found;

    private int iconRes;
    public EmptyTabController(int emptyMessageRes, int iconRes) {
        this.emptyMessageRes = emptyMessageRes;
        this.iconRes = iconRes;
    }
    public EmptyTabController(int iconRes) {
        this.iconRes = iconRes;
    }
    public EmptyTabController(Bundle args) {
        super(args);
    }
    public EmptyTabController() {
        super();
    }
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.m_match_detail_empty_tab_content, container, false);
        ImageView errorImage = view.findViewById(R.id.errorIcon);
        RtlTextView errorMessage = view.findViewById(R.id.errorMessage);
        // An icon of 0 means none was given, so the layout's own image is left unchanged.
        if (iconRes != 0)
            errorImage.setImageDrawable(AndroidUtils.SystemUtils.ThemeUtils.readDrawable(errorImage.getContext(), iconRes));
        errorMessage.setText(emptyMessageRes);
        return view;
    }
}
