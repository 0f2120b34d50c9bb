/*
 * Binds a MatchResult onto a head-to-head card: a title line with a formatted date, three count
 * text views and an ad container. create looks up the child views inside a layout view and passes
 * them, with the view itself, through the builder that builder() returns,
 * HeadToHeadBinderValue.Builder. bind first sets the layout direction from the current RTL setting
 * and stops on null input. It then fills the title and counts and asks the ads service to fill the
 * container.
 */
package app.match2;

import android.view.View;
import android.widget.FrameLayout;

import app.binder.Binder2;
import app.datetime.DateTimeFormats;
import app.datetime.LocaleManager;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;

public abstract class HeadToHeadView implements Binder2<MatchResult> {

    public static HeadToHeadView create(View view) {
     // The count views come from ids whose names differ from their roles: home wins go to tvGoals,
     // away wins to tvloses and draws to tvWins. The casts assume each id exists in the layout
     // with that widget type.
     return  HeadToHeadView.builder()
                .tvTitle((RtlTextView) view.findViewById(R.id.tvTitle))
                .tvHomeTeamWin((RtlTextView) view.findViewById(R.id.tvGoals))
                .tvAwayTeamWin((RtlTextView) view.findViewById(R.id.tvloses))
                .tvDraw((RtlTextView) view.findViewById(R.id.tvWins))
              .adsContainer((FrameLayout)view.findViewById(R.id.adsContainer))
                .view(view)
                .build();
    }

    public abstract RtlTextView tvTitle();
    public abstract RtlTextView tvHomeTeamWin();
    public abstract RtlTextView tvAwayTeamWin();
    public abstract RtlTextView tvDraw();
    public abstract FrameLayout adsContainer();


    public static HeadToHeadView.HeadToHeadViewBuilder builder() {
        return new HeadToHeadBinderValue.Builder();
    }


    @Override
    public void bind(MatchResult matchResult) {

        // Runs before the null check, so even a null result updates the direction of a reused
        // view.
        view().setLayoutDirection(RtlUtils.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        if (matchResult == null)
            return;


        bindTitle(matchResult);

        // Each count is written on every bind, with empty text for null, so a recycled card never
        // keeps a number from an earlier result.
        tvHomeTeamWin().setText(matchResult.homeTeamWin() != null ? matchResult.homeTeamWin().toString() : "");
        tvAwayTeamWin().setText(matchResult.awayTeamWin() != null ? matchResult.awayTeamWin().toString() : "");
        tvDraw().setText(matchResult.draw() != null ? matchResult.draw().toString() : "");

        // Runs on every non-null bind, so the container gets a new ad request each time the card
        // is bound.
        loadAds();


    }

    private void loadAds()
    {
        App.environment().adsService().matchDetail().headToHead().create(adsContainer(),true);
    }


    private void bindTitle(MatchResult matchResult) {
        // The title is set only when the date is present and the title is non-empty. Otherwise
        // tvTitle is left as it was, which on a reused view can be text from an earlier bind.
        if ( matchResult.date() != null && matchResult.title() != null && !matchResult.title().equals("") ) {
            DateTimeFormats localeManager = LocaleManager.get();
            // The date is scaled by 1000 before formatting, so a stored 1500 is passed as 1500000.
            // The null check above makes the unboxing here safe.
            String date = localeManager.headToHeadDateTime(matchResult.date()*1000L  );
            String title = matchResult.title();
            // The title and the formatted date are joined with a single space.
            tvTitle().setText(title +" "+date);
        }
    }

    public static abstract class HeadToHeadViewBuilder extends Binder2.BinderBuilder<HeadToHeadView.HeadToHeadViewBuilder, HeadToHeadView> {

        public abstract HeadToHeadView.HeadToHeadViewBuilder tvTitle(RtlTextView tvTitle);
        public abstract HeadToHeadView.HeadToHeadViewBuilder tvHomeTeamWin(RtlTextView tvHomeTeamWin);
        public abstract HeadToHeadView.HeadToHeadViewBuilder tvAwayTeamWin(RtlTextView tvAwayTeamWin);
        public abstract HeadToHeadView.HeadToHeadViewBuilder tvDraw(RtlTextView tvDraw);
        public abstract HeadToHeadView.HeadToHeadViewBuilder adsContainer(FrameLayout adsContainer);



    }

}
