/*
 * Row holder for a trophy's league: finds its two text views and two images once at construction
 * and, on each bind, shows the league title and image and its country's name and image, with
 * placeholders passed for the image loads.
 */
package team.ui;

import android.view.View;
import android.widget.ImageView;

import app.factory2.ViewUtils;
import app.geo.ChannelItem;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public class LeagueHolder extends BaseTeamDetailHolder<ChannelItem> {
    private RtlTextView countryName;
    private RtlTextView leagueName;
    private ImageView countryImage;
    private ImageView leagueImage;

    public LeagueHolder(View itemView) {
        super(itemView);
        // Lookups run once here; RecyclerView reuses this holder for many positions, and bindData
        // only sets content.
        countryName = (RtlTextView) ViewUtils.findRequired(itemView, R.id.txt_country_name);
        leagueName = (RtlTextView) ViewUtils.findRequired(itemView, R.id.txt_name);
        countryImage = (ImageView) ViewUtils.findRequired(itemView, R.id.img_country);
        leagueImage = (ImageView) ViewUtils.findRequired(itemView, R.id.img_league);
    }

    @Override
    public void bindData(ChannelItem data) {
        // Each bind overwrites all four views, so nothing from a recycled row's earlier league
        // remains.
        leagueName.setText(data.title());
        countryName.setText(data.country().name());
        AppUtils.setImageBinder(data.country().imageUrl(), itemView, countryImage, AppServices.Placeholders.getCountry(), 0);
        AppUtils.setImageBinder(data.imageUrl(), itemView, leagueImage, AppServices.Placeholders.getLeague());
    }
}
