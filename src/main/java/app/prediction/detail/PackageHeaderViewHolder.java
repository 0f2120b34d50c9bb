/*
 * Fills the header row of the package detail list from a PackageDetail. It shows the title, the
 * participant count on a yellow background, an optional sponsor, the match situation view and a
 * horizontally paging list of rewards. Every value comes from detail.predictionPackage(), which is
 * dereferenced without a check and so must be non-null. A new reward adapter, layout manager and
 * snap helper are installed on each bind.
 */
package app.prediction.detail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.rewardpackages.SituationInPackageView;
import com.lanravia.medal.universe.rewardpackages.rewardpackage.RewardPackageAdapter;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.DensityUtils;

class PackageHeaderViewHolder extends RecyclerView.ViewHolder {

    private SituationInPackageView situationView;
    private RtlTextView titleText;
    private ViewGroup participantsGroup;
    private RtlTextView participantsText;
    private RtlTextView sponsorText;
    private ImageView sponsorImage;
    private View sponsorDivider;
    private RecyclerView rewardsList;

    /**
     * The context is taken once from the item view in the constructor and reused for colours and
     * for the rewards layout manager.
     */
    private Context context;

    PackageHeaderViewHolder(View itemView) {
        super(itemView);

        situationView = itemView.findViewById(R.id.v_situationInPackageView);
        titleText = itemView.findViewById(R.id.tv_title);
        participantsGroup = itemView.findViewById(R.id.vg_participants);
        participantsText = itemView.findViewById(R.id.tv_participants);
        sponsorText = itemView.findViewById(R.id.tv_sponsor);
        sponsorImage = itemView.findViewById(R.id.iv_sponsor);
        sponsorDivider = itemView.findViewById(R.id.sponsorDivider);
        rewardsList = itemView.findViewById(R.id.rewardRec);

        context = itemView.getContext();
    }

    void bind(PackageDetail detail) {
        int mdl_nc_generic_yellow = context.getResources().getColor(R.color.mdl_nc_generic_yellow);
        titleText.setText(String.valueOf(detail.predictionPackage().title()));
        // The same yellow is passed for both colour arguments, along with a 7dp size value.
        participantsGroup.setBackground(
                AppUtils.DrawableBuilder.builder(
                        0, DensityUtils.toPx(7),
                        mdl_nc_generic_yellow,
                        mdl_nc_generic_yellow

                )
        );
        // A missing participant count is shown as 0.
        if (detail.predictionPackage().participantsCount() != null)
            participantsText.setText(String.valueOf(detail.predictionPackage().participantsCount()));
        else
            participantsText.setText(String.valueOf(0));

        // Sponsor views are hidden with INVISIBLE rather than GONE, so they keep their space and
        // the header does not change size without a sponsor. Both branches set all three views, so
        // a recycled header is always reset.
        if (detail.predictionPackage().sponsor() == null) {
            sponsorImage.setVisibility(View.INVISIBLE);
            sponsorText.setVisibility(View.INVISIBLE);
            sponsorDivider.setVisibility(View.INVISIBLE);
        } else {

            sponsorImage.setVisibility(View.VISIBLE);
            sponsorText.setVisibility(View.VISIBLE);
            sponsorDivider.setVisibility(View.VISIBLE);

            // A sponsor without a title shows empty text, and its logo is still bound.
            String sponser;
            if (detail.predictionPackage().sponsor().title() != null)
                sponser = detail.predictionPackage().sponsor().title();
            else
                sponser = "";

            sponsorText.setText(sponser);
            AppUtils.setImageBinder(detail.predictionPackage().sponsor().logo(), itemView, sponsorImage);
        }
        situationView.bindWitchMatchRow(detail.predictionPackage().matchRows());


        RewardPackageAdapter rewardAdapter = new RewardPackageAdapter(detail.predictionPackage().rewards());
        rewardsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // This clears any fling listener left by an earlier bind.
        // PagerSnapHelper.attachToRecyclerView throws an IllegalStateException when the
        // RecyclerView already has an OnFlingListener, so a rebind would crash without this line.
        rewardsList.setOnFlingListener(null);
        // The snap helper makes the horizontal rewards list settle on one reward at a time.
        new PagerSnapHelper().attachToRecyclerView(rewardsList);
        rewardsList.setAdapter(rewardAdapter);

    }
}
