/*
 * Lays out one referred user's referral codes, one code per cell, each inside a frame. The frame's
 * background is built on every bind from the theme's section background colour.
 * ReferralChildrenAdapter creates one instance per row with a non-empty code list, and this
 * adapter reads that list directly by position.
 */
package app.referral.children;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.referralchilderen.ReferralCode;

import app.factory2.DensityUtils;
import app.theme.AndroidUtils;

import java.util.List;

public class ReferralCodeAdapter extends RecyclerView.Adapter<ReferralCodeAdapter.ReferralCodeViewHolder> {

    /**
     * The list is read live for the count and for binding. It is not copied and must be non-null.
     */
    private List<ReferralCode> codes;

    ReferralCodeAdapter(List<ReferralCode> codes) {
        this.codes = codes;
    }

    @Override
    public ReferralCodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new ReferralCodeViewHolder(inflater.inflate(R.layout.m_referral_children_code_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ReferralCodeViewHolder referralCodeViewHolder, int i) {
        referralCodeViewHolder.bind(codes.get(i));
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    public static class ReferralCodeViewHolder extends RecyclerView.ViewHolder {

        TextView codeText;
        ViewGroup codeFrame;

        ReferralCodeViewHolder(View itemView) {
            super(itemView);
            codeText = itemView.findViewById(R.id.txt_code);
            codeFrame = itemView.findViewById(R.id.frm_code);
        }

        public void bind(ReferralCode referralCode) {
            codeText.setText(referralCode.code());
            // The colour is read from the theme of the code view's context at bind time. The 1dp
            // and 4dp sizes are converted with DensityUtils.toPx before the drawable is built.
            int color = AndroidUtils.SystemUtils.ThemeUtils.readColor(codeText.getContext(), R.attr.sectionBackground);
            GradientDrawable frameGradient = AppUtils.DrawableBuilder.builder(DensityUtils.toPx(1), DensityUtils.toPx(4), color, android.R.color.transparent);
            codeFrame.setBackground(frameGradient);
        }

    }

}
