/*
 * Holds a match score in mutable public fields that Gson fills through their SerializedName keys,
 * and it can be passed as a Parcelable. writeToParcel and the private Parcel constructor must keep
 * the same order: status, then each score as a presence byte and an int, then color, text and
 * target.
 */
package app.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.color2.ColorValue;
import com.lanravia.universe.text.TextEntity;
import app.target.PageElement;

import java.util.Objects;

public class MatchScore implements Parcelable {

    @SerializedName(value = "s", alternate = "status")
    public String status;

    @SerializedName(value = "hs", alternate = "home_score")
    public Integer homeScore;

    @SerializedName(value = "as", alternate = "away_score")
    public Integer awayScore;

    @SerializedName(value = "c", alternate = "color")
    public ColorValue color;

    @SerializedName(value = "t", alternate = "text")
    public TextEntity text;

    @SerializedName(value = "e_t", alternate = "target")
    public PageElement target;

    /**
     * Neither public constructor sets color or text, so both stay null until assigned directly or
     * filled from JSON.
     */
    public MatchScore(String status, Integer homeScore, Integer awayScore, PageElement target) {
        this.status = status;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.target = target;
    }

    public MatchScore(String status, Integer homeScore, Integer awayScore) {
        this.status = status;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
    }

    private MatchScore(Parcel in) {
        // The read side requires a non-null status, so a score written with a null status cannot
        // be read back.
        status = Objects.requireNonNull(in.readString());
        if (in.readByte() == 0) {
            homeScore = null;
        } else {
            homeScore = in.readInt();
        }
        if (in.readByte() == 0) {
            awayScore = null;
        } else {
            awayScore = in.readInt();
        }
        color = in.readParcelable(ColorValue.class.getClassLoader());
        text = in.readParcelable(TextEntity.class.getClassLoader());
        target = in.readParcelable(PageElement.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        // A 0 byte marks a null score, and no int follows it. A homeScore of 3 writes 1 and then
        // 3, so the reader knows whether to call readInt.
        if (homeScore == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(homeScore);
        }
        if (awayScore == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(awayScore);
        }
        dest.writeParcelable(color, flags);
        dest.writeParcelable(text, flags);
        dest.writeParcelable(target, flags);
    }

    /**
     * Lets Android rebuild instances from a Parcel through the private constructor.
     */
    public static final Creator<MatchScore> CREATOR = new Creator<MatchScore>() {
        @Override
        public MatchScore createFromParcel(Parcel in) {
            return new MatchScore(in);
        }

        @Override
        public MatchScore[] newArray(int size) {
            return new MatchScore[size];
        }
    };
}
