/*
 * Parcelable score summary with five nullable strings and one PageElement. writeToParcel and
 * CREATOR must stay in lockstep. Each string is preceded by an int flag, 1 for null and 0 for
 * present, and the PageElement is written last.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import app.target.PageElement;

final class ScoreSummary2 extends ScoreSummaryValue {
  ScoreSummary2(
      String totalScores,
      String todayScore,
      String weekScore,
      String monthScore,
      String fromFriends,
      PageElement questionOfDayTarget) {
    super(totalScores, todayScore, weekScore, monthScore, fromFriends, questionOfDayTarget);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (totalScores() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(totalScores());
    }
    // For a null todayScore only the flag 1 is written, and the reader, seeing 1, yields null
    // without calling readString.
    if (todayScore() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(todayScore());
    }
    if (weekScore() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(weekScore());
    }
    if (monthScore() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(monthScore());
    }
    if (fromFriends() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(fromFriends());
    }
    dest.writeParcelable(questionOfDayTarget(), flags);
  }

  public static final Parcelable.Creator<ScoreSummary2> CREATOR = new Parcelable.Creator<ScoreSummary2>() {
    public ScoreSummary2 createFromParcel(Parcel source) {
      // Java evaluates constructor arguments left to right, so the five flag-and-value pairs are
      // read back in the order they were written. Reordering fields would shift every later read.
      // The PageElement is loaded with the ScoreSummary class loader.
      return new ScoreSummary2(
        source.readInt() == 0 ? source.readString() : null,
        source.readInt() == 0 ? source.readString() : null,
        source.readInt() == 0 ? source.readString() : null,
        source.readInt() == 0 ? source.readString() : null,
        source.readInt() == 0 ? source.readString() : null,
        (PageElement) source.readParcelable(ScoreSummary.class.getClassLoader()));
    }

    public ScoreSummary2[] newArray(int size) {
      return new ScoreSummary2[size];
    }
  };
}
