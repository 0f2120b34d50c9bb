/*
 * Shows one podium entry: the team name, a rank label, a cup image and the team logo. The children
 * are looked up once from the inflated layout. bind() then fills them from a Team and a Place.
 * Place pairs each of the three ranks with its label text and cup drawable. The logo is loaded
 * through an ImageViewBinder built around the team image view.
 */
package com.lanravia.medal.universe.knockout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageViewBinder;

import sports.model.Team;

/**
 * Row showing one ranked team. Every constructor runs init(), so the children exist before bind().
 */
public class KnockoutRankTeamRow extends RelativeLayout {

    private SMImageView cupImage;
    private SMImageView teamImage;
    private RtlTextView teamName;
    private RtlTextView rate;
    private ImageViewBinder imageBinder;

    public KnockoutRankTeamRow(Context context) {
        super(context);
        init();
    }

    public KnockoutRankTeamRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KnockoutRankTeamRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Inflates the row layout into this view and caches the four children. It also builds the
     * image binder with this row as its view and the team image as its target, so bind can load
     * the logo later.
     */
    public void init(){
        inflate(getContext(), R.layout.m_knockout_rank_team_row,this);

        teamName = findViewById(R.id.team_name);
        cupImage = findViewById(R.id.cup_image);
        rate = findViewById(R.id.rate);
        teamImage = findViewById(R.id.team_image);
        imageBinder = ImageViewBinder.builder()
                .view(this)
                .ivImage(teamImage)
                .build();
    }

    /**
     * A null team returns early and leaves whatever was shown before. The place is used without a
     * check, so it must be non-null.
     */
    public void bind(Team team, Place place){
        if (team==null) return;
        teamName.setText(team.name());
        rate.setText(place.title());
        cupImage.setImageDrawable(getContext().getResources().getDrawable(place.drawable()));
        // Builds an image request from the team's logo URL and swaps in the team placeholder
        // through toBuilder.
        imageBinder.bind(AppUtils.getImageByUrl(team.logo(),null).toBuilder()
                .placeHolder(AppServices.Placeholders.getTeam())
                .build());
    }

    /**
     * Maps each podium position to its display label and its cup drawable resource.
     */
    public enum Place {
        FIRST("First",R.drawable.m_knockout_rank_cup_first),
        SECOND("Second",R.drawable.m_knockout_rank_cup_second),
        THIRD("Third",R.drawable.m_knockout_rank_cup_third);

        /**
         * The empty default is always replaced, because the only constructor assigns title.
         */
        String title = "";
        int drawable ;

        Place(String title, int drawable) {
            this.title = title;
            this.drawable = drawable;
        }

        public String title() {
            return title;
        }

        public int drawable() {
            return drawable;
        }
    }

}
