package app.leaguedetail;

import app.league2.AboutLeague;
import com.google.gson.reflect.TypeToken;

// Carries the generic type of the about-league content for the request
public final class LeagueDetailTypeToken extends TypeToken<AboutLeague> {
    /**
     * Package-private, so only this package creates the token.
     */
    LeagueDetailTypeToken() {
    }
}
