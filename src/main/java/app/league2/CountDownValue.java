/*
 * Stores the countdown title and gives AboutLeague.Countdown value-style toString, equals and
 * hashCode over that single field.
 */
package app.league2;
import com.google.gson.annotations.SerializedName;

abstract class CountDownValue extends AboutLeague.Countdown
{
    private final String title;

    CountDownValue(String title)
    {
        this.title = title;
    }

    @Override
    @SerializedName("title")
    public String title()
    {
        return title;
    }

    @Override
    public String toString() {
        return "CountDown{"
                + "title=" + title
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any Countdown, not just this subclass, by comparing titles through the title()
        // accessor; two null titles count as equal.
        if (o instanceof AboutLeague.Countdown) {
            AboutLeague.Countdown that = (AboutLeague.Countdown) o;
            return (this.title == null ? that.title() == null : this.title.equals(that.title()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seeds with 1 and multiplies by 1000003 before mixing in the title hash, so a null title
        // gives 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        return h;
    }

}
