/*
 * Fills one row with a player's nationality and current team, taking everything from the
 * PlayerItem given to bind. The constructor looks up the five child views once and keeps them.
 * Bind then writes text and images into them, using "-" for missing names and the shared
 * placeholder URLs for missing images, and attaches a listener that opens the team. Rebinding a
 * recycled holder overwrites every view and replaces the listener, so nothing carries over from an
 * earlier player.
 */
package app.player.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.geo.Country;

import com.fenvidor.smx.misc.platform.AppServices;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import app.model3.NamedItem;
import app.model3.PlayerBasic;
import app.model3.PlayerItem;

public final class NationalityViewHolder extends RecyclerView.ViewHolder {

    public final void bind(PlayerItem sMPlayer) {
        Intrinsics.checkParameterIsNotNull(sMPlayer, "sMPlayer");
        TextView nationalityName = this.nationalityName;
        String name;
        String name1;
        Country country = sMPlayer.playerBasic().country();
        // The name falls back to "-" when either the country or its name is null, so the text view
        // never keeps an earlier player's value.
        if (country != null && (name1 = country.name()) != null) {
            name = name1;
        } else
            name = "-";
        nationalityName.setText(name);

        String url;
        Country country1 = sMPlayer.playerBasic().country();
        // A missing country or image URL swaps in the country placeholder URL, and the country
        // placeholder itself is passed to the image binder alongside it.
        if (country1 == null || (url = country1.imageUrl()) == null) {
            url = AppServices.Placeholders.getCountryUrl();
        }
        AppUtils.setImageBinder(url, itemView, this.nationalityFlag,
                AppServices.Placeholders.getCountry(), 0);

        String url2;
        PlayerBasic team = sMPlayer.team();
        if (team == null || (url2 = team.imageUrl()) == null) {
            url2 = AppServices.Placeholders.getTeamUrl();
        }
        AppUtils.setImageBinder(url2, itemView, this.teamLogo, AppServices.Placeholders.getTeam(), 0);

        String name2;
        NamedItem teamNameItem;
        PlayerBasic team2 = sMPlayer.team();
        // Any null step in the chain of team, name item and full name yields "-". For example, a
        // team whose name item has a null fullName still shows "-".
        if (team2 == null || (teamNameItem = team2.name()) == null || (name2 = teamNameItem.fullName()) == null) {
            name2 = "-";
        }

        this.teamName.setText(name2);
        // A new listener is set on every bind, so a recycled row opens the team of the player it
        // now shows.
        this.teamView.setOnClickListener(new TeamClickListener(sMPlayer));
    }

    private final ImageView teamLogo;
    private final TextView teamName;
    private final View teamView;
    private final ImageView nationalityFlag;
    private final TextView nationalityName;

    public NationalityViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        View findViewById = itemView.findViewById(R.id.iv_team);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.iv_team)");
        this.teamLogo = (ImageView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.tv_team_name);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.tv_team_name)");
        this.teamName = (TextView) findViewById2;

        View findViewById3 = itemView.findViewById(R.id.v_team);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.v_team)");
        this.teamView = findViewById3;

        View findViewById4 = itemView.findViewById(R.id.iv_nationality);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(R.id.iv_nationality)");
        this.nationalityFlag = (ImageView) findViewById4;

        View findViewById5 = itemView.findViewById(R.id.tv_nationality_name);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "itemView.findViewById(R.id.tv_nationality_name)");
        this.nationalityName = (TextView) findViewById5;
    }
}
