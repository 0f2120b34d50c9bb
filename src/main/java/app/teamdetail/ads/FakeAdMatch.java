/*
 * MatchRow subtype that marks where an ad row sits in a match list.
 */
package app.teamdetail.ads;

import android.os.Parcel;

import app.match.Match;
import app.match.MatchRow;

public class FakeAdMatch extends MatchRow {
    public FakeAdMatch(String matchRowId, Match match) {
        super(matchRowId, match);
    }

    protected FakeAdMatch(Parcel in) {
        super(in);
    }
}
