/*
 * Makes a team's squad data parcelable. writeToParcel stores ten lists in a fixed order, then
 * three optional strings, each preceded by a presence marker. CREATOR reads the same sequence back
 * and passes it to the MatchLineupsBase constructor, so the write order and the constructor's
 * argument order must stay aligned.
 */
package app.lineup;

import android.os.Parcel;
import android.os.Parcelable;

import sports.model.ChannelItem;
import sports.model.Incident2;
import sports.model.Participant2;

import java.util.List;

final  class MatchSquad extends MatchLineupsBase{

    public static final Parcelable.Creator<MatchSquad> CREATOR=new Parcelable.Creator<MatchSquad>() {
        @Override
        public MatchSquad createFromParcel(Parcel source) {
            // The ten lists are read left to right in write order. Each string is preceded by a
            // marker int: 0 means a string follows and is read, and anything else yields null with
            // nothing more consumed. For example, a null teamName was written as just 1, so the
            // next readString goes to teamId's marker.
            return new MatchSquad(source.readArrayList(LineUp.class.getClassLoader()),source.readArrayList(LineUp.class.getClassLoader()),
                    source.readArrayList(LineUp.class.getClassLoader()),
                    source.readArrayList(LineUp.class.getClassLoader()),source.readArrayList(LineUp.class.getClassLoader()),
                    source.readArrayList(LineUp.class.getClassLoader()),source.readArrayList(LineUp.class.getClassLoader()),
                    source.readArrayList(LineUp.class.getClassLoader()),source.readArrayList(LineUp.class.getClassLoader()),
                    source.readArrayList(LineUp.class.getClassLoader()),source.readInt()==0?source.readString(): null,
                    source.readInt()==0?source.readString(): null,source.readInt()==0?source.readString(): null);
        }

        @Override
        public MatchSquad[] newArray(int size) {
            return new MatchSquad[size];
        }
    };

    MatchSquad(List<ChannelItem> participants, List<Incident2> incidents, List<Participant2> lineUp, List<Substitution> subs, List<Participant2> coach, List<Participant2> starterPlayers, List<Participant2> missingPlayer, List<Participant2> bench, List<Participant2> willNotPlay, List<Participant2> doubtFull, String teamName, String teamId, String formation) {
        super(participants, incidents, lineUp, subs, coach, starterPlayers, missingPlayer, bench, willNotPlay, doubtFull, teamName, teamId, formation);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order (participants, incidents, lineUp, subs, coach, starters, missing, bench,
        // willNotPlay, doubtFull) in step with the creator.
        dest.writeList(participants());
        dest.writeList(incidents());
        dest.writeList(lineUp());
        dest.writeList(subs());
        dest.writeList(coach());
        dest.writeList(starterPlayers());
        dest.writeList(missingPlayer());
        dest.writeList(bench());
        dest.writeList(willNotPlay());
        dest.writeList(doubtFull());
        // A null string is written as marker 1 alone, and a present one as marker 0 followed by
        // the text. The creator depends on this to know whether a string follows.
        if(teamName()==null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(teamName());
        }
        if(teamId()==null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(teamId());
        }
        if(formation()==null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(formation());
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
