/*
 * Binds the finals row of the bracket, which holds the final tie, an optional qualifier tie, a cup
 * image, up to three ranked teams and a field image. bind first fills the two TwoLeggedViews. It
 * then sizes the rank container to a square of a quarter of the screen width, loads the cup image,
 * fills the rank rows and finally posts the field-image resize. Screen sizes come from the display
 * metrics of the current activity, which is cast to MainActivity.
 */
package com.lanravia.medal.universe.knockout.list.viewholders;

import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.MainActivity;
import com.lanravia.medal.universe.knockout.KnockoutRankTeamRow;
import com.lanravia.medal.universe.knockout.TwoLeggedView;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.binder.Binder2;
import bracket.item.FinalItem;
import launch.LaunchManager;
import sports.model.ApiResponse;
import sports.model.Team;

import java.util.List;

public class KnockoutFinalsViewHolder extends RecyclerView.ViewHolder implements Binder2<FinalItem> {

    private TwoLeggedView finalMatchLeg,
            qualifierLeg;
    private ApiResponse callback;
    private RelativeLayout rankContainer;
    private ImageViewBinder cupImage;
    private KnockoutRankTeamRow firstTeamRank,
            secondTeamRank,
            thirdTeamRank;
    private SMImageView fieldImage;

    public KnockoutFinalsViewHolder(View itemView, ApiResponse callback) {
        super(itemView);
        this.callback = callback;
        finalMatchLeg = (TwoLeggedView) itemView.findViewById(R.id.finalMatchLeg);
        fieldImage = (SMImageView) itemView.findViewById(R.id.field);
        qualifierLeg = (TwoLeggedView) itemView.findViewById(R.id.qualifierLeg);
        rankContainer = (RelativeLayout) itemView.findViewById(R.id.rankContainer);
        cupImage = ImageViewBinder.builder().view(itemView)
                .ivImage((ImageView) itemView.findViewById(R.id.cupImage)).build();
        firstTeamRank = (KnockoutRankTeamRow) itemView.findViewById(R.id.firstTeamRank);
        secondTeamRank = (KnockoutRankTeamRow) itemView.findViewById(R.id.secondTeamRank);
        thirdTeamRank = (KnockoutRankTeamRow) itemView.findViewById(R.id.thirdTeamRank);

    }

    @Override
    public View view() {
        return null;
    }

    @Override
    public void bind(FinalItem holder) {
        if (holder == null) return;
        finalMatchLeg.bind(holder.getFinalMatch(), TwoLeggedView.IndicatorState.NONE, callback);
        // The final leg is made transparent after binding, so whatever sits behind it shows
        // through.
        finalMatchLeg.makeLeggedViewTransparent();
        // A missing qualifier makes its view INVISIBLE instead of GONE, so it still takes up its
        // space in the layout and the other views keep their positions.
        if (holder.getQualifier() != null) {
            qualifierLeg.setVisibility(View.VISIBLE);
            qualifierLeg.bind(holder.getQualifier(), TwoLeggedView.IndicatorState.NONE, callback);
        } else {
            qualifierLeg.setVisibility(View.INVISIBLE);
        }
        resizeRankContainer();
        bindCupImage(holder);
        bindRankTeams(holder.getTeams());
        resizeFieldImage();
    }

    private void bindCupImage(FinalItem holder) {
        String s = holder.getImage();
        // A null or empty image string hides the cup with GONE. Otherwise the image is loaded
        // through AppUtils with the team placeholder shown until it arrives.
        if (s == null || s.equals("")) {
            cupImage.ivImage().setVisibility(View.GONE);
        } else {
            cupImage.ivImage().setVisibility(View.VISIBLE);
            cupImage.bind(AppUtils.getImageByUrl(holder.getImage(), null).toBuilder()
                    .placeHolder(AppServices.Placeholders.getTeam()).build());
        }
    }

    private void resizeFieldImage() {
        // The new Handler is bound to the current thread's Looper, and post runs the resize on a
        // later pass of that message loop rather than during bind.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics size = new DisplayMetrics();
                ((MainActivity) LaunchManager.getCurrent()).getWindowManager().getDefaultDisplay().getMetrics(size);
                // The field gets 2/5 of the screen width and 2/19 of its height, using integer
                // division. For example, 1080 by 1920 gives 432 by 202.
                final int w = size.widthPixels * 2 / 5;
                final int h = size.heightPixels * 2 / 19;

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fieldImage.getLayoutParams();
                layoutParams.width = w;
                layoutParams.height = h;
                fieldImage.setLayoutParams(layoutParams);
            }
        });
    }

    private void resizeRankContainer() {

        DisplayMetrics size = new DisplayMetrics();
        ((MainActivity) LaunchManager.getCurrent()).getWindowManager().getDefaultDisplay().getMetrics(size);
        // The container is square, with each side a quarter of the screen width. For example, a
        // 1080 px screen gives 270 by 270.
        final int screenWidth = size.widthPixels / 4;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rankContainer.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth;
        rankContainer.setLayoutParams(layoutParams);
    }

    private void bindRankTeams(List<Team> teams) {
        // A null list hides the whole container but keeps its space. An empty list keeps the
        // container visible and hides all three rows.
        if (teams == null) {
            rankContainer.setVisibility(View.INVISIBLE);
            return;
        }
        rankContainer.setVisibility(View.VISIBLE);
        // Teams are placed in list order, so index 0 is FIRST, 1 is SECOND and 2 is THIRD. Rows
        // beyond the list size are set to GONE. A list longer than three matches no branch, so the
        // rows keep their earlier bindings and visibility.
        int size = teams.size();
        if (size == 0) {
            firstTeamRank.setVisibility(View.GONE);
            secondTeamRank.setVisibility(View.GONE);
            thirdTeamRank.setVisibility(View.GONE);
        } else if (size == 1) {
            firstTeamRank.bind(teams.get(0), KnockoutRankTeamRow.Place.FIRST);
            firstTeamRank.setVisibility(View.VISIBLE);
            secondTeamRank.setVisibility(View.GONE);
            thirdTeamRank.setVisibility(View.GONE);
        } else if (size == 2) {
            firstTeamRank.bind(teams.get(0), KnockoutRankTeamRow.Place.FIRST);
            secondTeamRank.bind(teams.get(1), KnockoutRankTeamRow.Place.SECOND);
            firstTeamRank.setVisibility(View.VISIBLE);
            secondTeamRank.setVisibility(View.VISIBLE);
            thirdTeamRank.setVisibility(View.GONE);
        } else if (size == 3) {
            firstTeamRank.bind(teams.get(0), KnockoutRankTeamRow.Place.FIRST);
            secondTeamRank.bind(teams.get(1), KnockoutRankTeamRow.Place.SECOND);
            thirdTeamRank.bind(teams.get(2), KnockoutRankTeamRow.Place.THIRD);
            firstTeamRank.setVisibility(View.VISIBLE);
            secondTeamRank.setVisibility(View.VISIBLE);
            thirdTeamRank.setVisibility(View.VISIBLE);
        }
    }

}
