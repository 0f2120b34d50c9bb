/*
 * Conductor controller that inflates the empty-content layout and shows one string resource in its
 * message view. The message is chosen at construction, and both the no-arg and Bundle constructors
 * fall back to the same default text.
 */
package com.lanravia.medal.universe.referralchilderen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public class EmptyChildrenController extends Controller {

    private int messageRes;

    public EmptyChildrenController(int messageRes) {
        this.messageRes = messageRes;
    }

    /**
     * Used when Conductor restores the controller from its arguments. The int constructor puts
     * nothing into the arguments, so a restored instance always shows the default message.
     */
    public EmptyChildrenController(Bundle args) {
        super(args);
        messageRes = R.string.mdl_st_common_sentence_error_no_content_right_now;
    }

    public EmptyChildrenController() {
        messageRes = R.string.mdl_st_common_sentence_error_no_content_right_now;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.m_referral_children_empty_content, container, false);
        ((RtlTextView) view.findViewById(R.id.errorMessage)).setText(messageRes);
        return view;
    }

}
