/*
 * Function object that returns a team's runner-up count; TeamSorter passes it as the selector for
 * runner-up sorting through the shared INSTANCE.
 */
package app.league.teams;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.league2.TeamStandings;

final class RunnerUpsSelector extends Lambda implements Function1 {
    public static final RunnerUpsSelector INSTANCE = new RunnerUpsSelector();

    @Override
    public Object invoke(Object o) {
        // Untyped entry point that casts its argument and delegates; a non-TeamStandings argument
        // throws ClassCastException.
        return invoke((TeamStandings) o);
    }

    public final int invoke(TeamStandings teamStandings) {
        // A null standing throws here before its count is read.
        Intrinsics.checkParameterIsNotNull(teamStandings, "l");
        return teamStandings.runnerUps();
    }

    RunnerUpsSelector() {
        super(1);
    }
}
