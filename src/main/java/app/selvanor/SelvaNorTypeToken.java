package app.selvanor;

import app.league2.AboutLeague;

// Carries the generic type of the about-league content for the request
public final class SelvaNorTypeToken extends YBP.NZV_2<AboutLeague> {
    /**
     * Package-private, so only this package creates the token.
     */
    SelvaNorTypeToken() {
    }
}
