/*
 * Captures the generic type List<? extends SmTeamTrophy> for parsing trophy responses.
 */
package app.teamtrophies;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TrophyListTypeToken extends TypeToken<List<? extends SmTeamTrophy>> {
    TrophyListTypeToken() {}
}
