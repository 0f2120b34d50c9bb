/*
 * Holds, as one immutable value, the 28 parts that make up a match forecast row: the root View
 * plus text, image, number-picker, divider, drawable, history-status and button binders, and a
 * SlideListener. Instances come only from the nested Builder. Its setters reject null at once for
 * the 24 required parts, while homeName, awayName, userForecast and insertSelectedListener may
 * stay null. newInstance then lists every required part still unset and throws, or passes all 28
 * values to the private constructor. equals and hashCode compare rows by their parts rather than
 * by identity, against any MatchForecastView.
 */
package app.forecast;

import android.view.View;

import app.logobutton.ButtonLogoTitleViewHolder;
import com.lanravia.medal.universe.forecast.drawableforecast.TextDrawableViewHolder;
import com.lanravia.medal.universe.forecast.historystatus.AwayHistoryStatusView;
import com.lanravia.medal.universe.forecast.historystatus.HomeHistoryStatusView;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;
import divider.DividerBinder;
import numberpicker.model.NumberPickerBinder2;

/**
 * Implements every abstract accessor of MatchForecastView by returning a stored field. Being
 * final, it cannot be subclassed to add state that the part-by-part equals and hashCode below
 * would ignore.
 */
final class MedalForecastItemViewBinder extends MatchForecastView {
    /**
     * Private, so the only way in is Builder.newInstance, which has already checked the 24
     * required arguments for null. The argument order must match that call exactly: date,
     * rankTitle, homeRank and awayRank are all TextBinder2, so swapping two of them would still
     * compile yet bind text to the wrong view.
     */
    private MedalForecastItemViewBinder(View view, TextBinder2 date, TextBinder2 rankTitle, TextBinder2 homeRank, TextBinder2 awayRank, NumberPickerBinder2 startNumberPicker, NumberPickerBinder2 endNumberPicker, ImageViewBinder awayIcon, ImageViewBinder homeIcon, TextBinder2 homeName, TextBinder2 awayName, TextBinder2 game, DividerBinder divider1, DividerBinder divider2, TextBinder2 userForecast, TextDrawableViewHolder forecast1Binder, TextDrawableViewHolder forecast2Binder, TextDrawableViewHolder forecast3Binder, TextDrawableViewHolder forecast4Binder, TextBinder2 forecastPercent1, TextBinder2 forecastPercent2, TextBinder2 forecastPercent3, TextBinder2 forecastPercent4, HomeHistoryStatusView homeStatusView, AwayHistoryStatusView awayStatusView, ButtonLogoTitleViewHolder insert, TextBinder2 info, SlideListener insertSelectedListener) {
        // Each argument is stored unchanged; there are no null checks here because the Builder
        // performed them before calling.
        this.view = view;
        this.date = date;
        this.rankTitle = rankTitle;
        this.homeRank = homeRank;
        this.awayRank = awayRank;
        this.startNumberPicker = startNumberPicker;
        this.endNumberPicker = endNumberPicker;
        this.awayIcon = awayIcon;
        this.homeIcon = homeIcon;
        this.homeName = homeName;
        this.awayName = awayName;
        this.game = game;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.userForecast = userForecast;
        this.forecast1Binder = forecast1Binder;
        this.forecast2Binder = forecast2Binder;
        this.forecast3Binder = forecast3Binder;
        this.forecast4Binder = forecast4Binder;
        this.forecastPercent1 = forecastPercent1;
        this.forecastPercent2 = forecastPercent2;
        this.forecastPercent3 = forecastPercent3;
        this.forecastPercent4 = forecastPercent4;
        this.homeStatusView = homeStatusView;
        this.awayStatusView = awayStatusView;
        this.insert = insert;
        this.info = info;
        this.insertSelectedListener = insertSelectedListener;
    }

    /**
     * Every field is final and set once in the constructor, which fixes the references only, not
     * the state of the binders they point to.
     */
    private final View view;
    private final TextBinder2 date;
    private final TextBinder2 rankTitle;
    private final TextBinder2 homeRank;
    private final TextBinder2 awayRank;
    private final NumberPickerBinder2 startNumberPicker;
    private final NumberPickerBinder2 endNumberPicker;
    private final ImageViewBinder awayIcon;
    private final ImageViewBinder homeIcon;
    /**
     * homeName and awayName, like userForecast and insertSelectedListener, are the only fields
     * that may hold null; the Builder checks guarantee every other field is non-null.
     */
    private final TextBinder2 homeName;
    private final TextBinder2 awayName;
    private final TextBinder2 game;
    private final DividerBinder divider1;
    private final DividerBinder divider2;
    private final TextBinder2 userForecast;
    private final TextDrawableViewHolder forecast1Binder;
    private final TextDrawableViewHolder forecast2Binder;
    private final TextDrawableViewHolder forecast3Binder;
    private final TextDrawableViewHolder forecast4Binder;
    private final TextBinder2 forecastPercent1;
    private final TextBinder2 forecastPercent2;
    private final TextBinder2 forecastPercent3;
    private final TextBinder2 forecastPercent4;
    private final HomeHistoryStatusView homeStatusView;
    private final AwayHistoryStatusView awayStatusView;
    private final ButtonLogoTitleViewHolder insert;
    private final TextBinder2 info;
    /**
     * Null when the Builder never received a listener or was given null, so callers of
     * insertSelectedListener() must check before using it.
     */
    private final SlideListener insertSelectedListener;

    /**
     * Each accessor below hands out the stored reference itself, with no copy or check, so a
     * caller that changes a binder's state changes the one this row holds.
     */
    @Override
    public View view() {
        return view;
    }

    @Override
    public TextBinder2 date() {
        return date;
    }

    @Override
    public TextBinder2 rankTitle() {
        return rankTitle;
    }

    @Override
    public TextBinder2 homeRank() {
        return homeRank;
    }

    @Override
    public TextBinder2 awayRank() {
        return awayRank;
    }

    @Override
    public NumberPickerBinder2 startNumberPicker() {
        return startNumberPicker;
    }

    @Override
    public NumberPickerBinder2 endNumberPicker() {
        return endNumberPicker;
    }

    @Override
    public ImageViewBinder awayIcon() {
        return awayIcon;
    }

    @Override
    public ImageViewBinder homeIcon() {
        return homeIcon;
    }

    /**
     * Returns null when the Builder left homeName unset; awayName below behaves the same way.
     */
    @Override
    public TextBinder2 homeName() {
        return homeName;
    }

    @Override
    public TextBinder2 awayName() {
        return awayName;
    }

    @Override
    public TextBinder2 game() {
        return game;
    }

    @Override
    public DividerBinder divider1() {
        return divider1;
    }

    @Override
    public DividerBinder divider2() {
        return divider2;
    }

    /**
     * Returns null when no userForecast was set; equals and hashCode treat that null as a valid
     * value that matches another null.
     */
    @Override
    public TextBinder2 userForecast() {
        return userForecast;
    }

    @Override
    public TextDrawableViewHolder forecast1Binder() {
        return forecast1Binder;
    }

    @Override
    public TextDrawableViewHolder forecast2Binder() {
        return forecast2Binder;
    }

    @Override
    public TextDrawableViewHolder forecast3Binder() {
        return forecast3Binder;
    }

    @Override
    public TextDrawableViewHolder forecast4Binder() {
        return forecast4Binder;
    }

    @Override
    public TextBinder2 forecastPercent1() {
        return forecastPercent1;
    }

    @Override
    public TextBinder2 forecastPercent2() {
        return forecastPercent2;
    }

    @Override
    public TextBinder2 forecastPercent3() {
        return forecastPercent3;
    }

    @Override
    public TextBinder2 forecastPercent4() {
        return forecastPercent4;
    }

    @Override
    public HomeHistoryStatusView homeStatusView() {
        return homeStatusView;
    }

    @Override
    public AwayHistoryStatusView awayStatusView() {
        return awayStatusView;
    }

    @Override
    public ButtonLogoTitleViewHolder insert() {
        return insert;
    }

    @Override
    public TextBinder2 info() {
        return info;
    }

    @Override
    public SlideListener insertSelectedListener() {
        return insertSelectedListener;
    }

    /**
     * Lists all 28 properties in constructor order. String concatenation renders an absent
     * optional part as the text null rather than failing on it.
     */
    @Override
    public String toString() {
        return "MedalForecastItemViewBinder{"
                + "view=" + view + ", "
                + "date=" + date + ", "
                + "rankTitle=" + rankTitle + ", "
                + "homeRank=" + homeRank + ", "
                + "awayRank=" + awayRank + ", "
                + "startNumberPicker=" + startNumberPicker + ", "
                + "endNumberPicker=" + endNumberPicker + ", "
                + "awayIcon=" + awayIcon + ", "
                + "homeIcon=" + homeIcon + ", "
                + "homeName=" + homeName + ", "
                + "awayName=" + awayName + ", "
                + "game=" + game + ", "
                + "divider1=" + divider1 + ", "
                + "divider2=" + divider2 + ", "
                + "userForecast=" + userForecast + ", "
                + "forecast1Binder=" + forecast1Binder + ", "
                + "forecast2Binder=" + forecast2Binder + ", "
                + "forecast3Binder=" + forecast3Binder + ", "
                + "forecast4Binder=" + forecast4Binder + ", "
                + "forecastPercent1=" + forecastPercent1 + ", "
                + "forecastPercent2=" + forecastPercent2 + ", "
                + "forecastPercent3=" + forecastPercent3 + ", "
                + "forecastPercent4=" + forecastPercent4 + ", "
                + "homeStatusView=" + homeStatusView + ", "
                + "awayStatusView=" + awayStatusView + ", "
                + "insert=" + insert + ", "
                + "info=" + info + ", "
                + "insertSelectedListener=" + insertSelectedListener
                + "}";
    }

    /**
     * Reads the other side through its accessors rather than its fields, so any MatchForecastView
     * implementation whose parts are all equal compares equal. The identity check first returns
     * early for the same object.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through to the else branch without
        // touching any field.
        if (o instanceof MatchForecastView) {
            MatchForecastView that = (MatchForecastView) o;
            // Required parts are compared with a direct equals call, which relies on the Builder
            // having made them non-null on this side. The four optional parts use the null-aware
            // ternary, so two rows that both lack a homeName still match, while one that lacks it
            // and one that has it do not. The && chain stops at the first unequal part.
            return (this.view.equals(that.view()))
                    && (this.date.equals(that.date()))
                    && (this.rankTitle.equals(that.rankTitle()))
                    && (this.homeRank.equals(that.homeRank()))
                    && (this.awayRank.equals(that.awayRank()))
                    && (this.startNumberPicker.equals(that.startNumberPicker()))
                    && (this.endNumberPicker.equals(that.endNumberPicker()))
                    && (this.awayIcon.equals(that.awayIcon()))
                    && (this.homeIcon.equals(that.homeIcon()))
                    && ((this.homeName == null) ? (that.homeName() == null) : this.homeName.equals(that.homeName()))
                    && ((this.awayName == null) ? (that.awayName() == null) : this.awayName.equals(that.awayName()))
                    && (this.game.equals(that.game()))
                    && (this.divider1.equals(that.divider1()))
                    && (this.divider2.equals(that.divider2()))
                    && ((this.userForecast == null) ? (that.userForecast() == null) : this.userForecast.equals(that.userForecast()))
                    && (this.forecast1Binder.equals(that.forecast1Binder()))
                    && (this.forecast2Binder.equals(that.forecast2Binder()))
                    && (this.forecast3Binder.equals(that.forecast3Binder()))
                    && (this.forecast4Binder.equals(that.forecast4Binder()))
                    && (this.forecastPercent1.equals(that.forecastPercent1()))
                    && (this.forecastPercent2.equals(that.forecastPercent2()))
                    && (this.forecastPercent3.equals(that.forecastPercent3()))
                    && (this.forecastPercent4.equals(that.forecastPercent4()))
                    && (this.homeStatusView.equals(that.homeStatusView()))
                    && (this.awayStatusView.equals(that.awayStatusView()))
                    && (this.insert.equals(that.insert()))
                    && (this.info.equals(that.info()))
                    && ((this.insertSelectedListener == null) ? (that.insertSelectedListener() == null) : this.insertSelectedListener.equals(that.insertSelectedListener()));
        } else {
            // Any object that is not a MatchForecastView is never equal, even if its content looks
            // the same.
            return false;
        }
    }

    /**
     * Mixes exactly the 28 parts that equals compares, so equal rows give equal hashes as the
     * Object contract requires. A part mixed in here but left out of equals would let equal rows
     * hash differently and break hash-based collections.
     */
    @Override
    public int hashCode() {
        // Starts at 1, then for each part multiplies by 1000003 and XORs in that part's hash, with
        // int overflow simply wrapping. First step: 1 * 1000003 = 1000003, and if view.hashCode()
        // were 3, the XOR would give 1000000, which the next multiply spreads across the bits
        // before date is mixed in.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.view.hashCode();
        h$ *= 1000003;
        h$ ^= this.date.hashCode();
        h$ *= 1000003;
        h$ ^= this.rankTitle.hashCode();
        h$ *= 1000003;
        h$ ^= this.homeRank.hashCode();
        h$ *= 1000003;
        h$ ^= this.awayRank.hashCode();
        h$ *= 1000003;
        h$ ^= this.startNumberPicker.hashCode();
        h$ *= 1000003;
        h$ ^= this.endNumberPicker.hashCode();
        h$ *= 1000003;
        h$ ^= this.awayIcon.hashCode();
        h$ *= 1000003;
        h$ ^= this.homeIcon.hashCode();
        h$ *= 1000003;
        // An absent optional part contributes 0, which keeps the hash consistent with equals,
        // where two nulls compare equal.
        h$ ^= (homeName == null) ? 0 : this.homeName.hashCode();
        h$ *= 1000003;
        h$ ^= (awayName == null) ? 0 : this.awayName.hashCode();
        h$ *= 1000003;
        h$ ^= this.game.hashCode();
        h$ *= 1000003;
        h$ ^= this.divider1.hashCode();
        h$ *= 1000003;
        h$ ^= this.divider2.hashCode();
        h$ *= 1000003;
        h$ ^= (userForecast == null) ? 0 : this.userForecast.hashCode();
        h$ *= 1000003;
        h$ ^= this.forecast1Binder.hashCode();
        h$ *= 1000003;
        h$ ^= this.forecast2Binder.hashCode();
        h$ *= 1000003;
        h$ ^= this.forecast3Binder.hashCode();
        h$ *= 1000003;
        h$ ^= this.forecast4Binder.hashCode();
        h$ *= 1000003;
        h$ ^= this.forecastPercent1.hashCode();
        h$ *= 1000003;
        h$ ^= this.forecastPercent2.hashCode();
        h$ *= 1000003;
        h$ ^= this.forecastPercent3.hashCode();
        h$ *= 1000003;
        h$ ^= this.forecastPercent4.hashCode();
        h$ *= 1000003;
        h$ ^= this.homeStatusView.hashCode();
        h$ *= 1000003;
        h$ ^= this.awayStatusView.hashCode();
        h$ *= 1000003;
        h$ ^= this.insert.hashCode();
        h$ *= 1000003;
        h$ ^= this.info.hashCode();
        h$ *= 1000003;
        // The last part is XORed in after the final multiply, so it changes only the bits its own
        // hash touches, with no further mixing.
        h$ ^= (insertSelectedListener == null) ? 0 : this.insertSelectedListener.hashCode();
        // Step order affects the result, so reordering the parts changes every hash value even
        // though equality stays the same.
        return h$;
    }

    /**
     * Collects the parts one setter call at a time. Each setter returns this so calls can chain,
     * and a later call for the same part replaces the earlier value. The fields start null and
     * stay mutable, and null is how newInstance tells that a part was never set.
     */
    static final class Builder extends MatchForecastView.Builder {
        private View view;
        private TextBinder2 date;
        private TextBinder2 rankTitle;
        private TextBinder2 homeRank;
        private TextBinder2 awayRank;
        private NumberPickerBinder2 startNumberPicker;
        private NumberPickerBinder2 endNumberPicker;
        private ImageViewBinder awayIcon;
        private ImageViewBinder homeIcon;
        private TextBinder2 homeName;
        private TextBinder2 awayName;
        private TextBinder2 game;
        private DividerBinder divider1;
        private DividerBinder divider2;
        private TextBinder2 userForecast;
        private TextDrawableViewHolder forecast1Binder;
        private TextDrawableViewHolder forecast2Binder;
        private TextDrawableViewHolder forecast3Binder;
        private TextDrawableViewHolder forecast4Binder;
        private TextBinder2 forecastPercent1;
        private TextBinder2 forecastPercent2;
        private TextBinder2 forecastPercent3;
        private TextBinder2 forecastPercent4;
        private HomeHistoryStatusView homeStatusView;
        private AwayHistoryStatusView awayStatusView;
        private ButtonLogoTitleViewHolder insert;
        private TextBinder2 info;
        private SlideListener insertSelectedListener;

        @Override
        public Builder view(View view) {
            // Every required setter throws NullPointerException naming the part, so the mistake
            // surfaces at the call site rather than later as a missing-property error. The throw
            // comes before the assignment, so any earlier value stays in place.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public Builder date(TextBinder2 date) {
            if (date == null) {
                throw new NullPointerException("Null date");
            }
            this.date = date;
            return this;
        }

        @Override
        public Builder rankTitle(TextBinder2 rankTitle) {
            if (rankTitle == null) {
                throw new NullPointerException("Null rankTitle");
            }
            this.rankTitle = rankTitle;
            return this;
        }

        @Override
        public Builder homeRank(TextBinder2 homeRank) {
            if (homeRank == null) {
                throw new NullPointerException("Null homeRank");
            }
            this.homeRank = homeRank;
            return this;
        }

        @Override
        public Builder awayRank(TextBinder2 awayRank) {
            if (awayRank == null) {
                throw new NullPointerException("Null awayRank");
            }
            this.awayRank = awayRank;
            return this;
        }

        @Override
        public Builder startNumberPicker(NumberPickerBinder2 startNumberPicker) {
            if (startNumberPicker == null) {
                throw new NullPointerException("Null startNumberPicker");
            }
            this.startNumberPicker = startNumberPicker;
            return this;
        }

        @Override
        public Builder endNumberPicker(NumberPickerBinder2 endNumberPicker) {
            if (endNumberPicker == null) {
                throw new NullPointerException("Null endNumberPicker");
            }
            this.endNumberPicker = endNumberPicker;
            return this;
        }

        @Override
        public Builder awayIcon(ImageViewBinder awayIcon) {
            if (awayIcon == null) {
                throw new NullPointerException("Null awayIcon");
            }
            this.awayIcon = awayIcon;
            return this;
        }

        @Override
        public Builder homeIcon(ImageViewBinder homeIcon) {
            if (homeIcon == null) {
                throw new NullPointerException("Null homeIcon");
            }
            this.homeIcon = homeIcon;
            return this;
        }

        /**
         * homeName has no null check because it is optional; passing null clears a value set
         * earlier.
         */
        @Override
        public Builder homeName(TextBinder2 homeName) {

            this.homeName = homeName;
            return this;
        }

        @Override
        public Builder awayName(TextBinder2 awayName) {

            this.awayName = awayName;
            return this;
        }

        @Override
        public Builder game(TextBinder2 game) {
            if (game == null) {
                throw new NullPointerException("Null game");
            }
            this.game = game;
            return this;
        }

        @Override
        public Builder divider1(DividerBinder divider1) {
            if (divider1 == null) {
                throw new NullPointerException("Null divider1");
            }
            this.divider1 = divider1;
            return this;
        }

        @Override
        public Builder divider2(DividerBinder divider2) {
            if (divider2 == null) {
                throw new NullPointerException("Null divider2");
            }
            this.divider2 = divider2;
            return this;
        }

        /**
         * Optional like homeName: null is stored as given, and newInstance does not check this
         * part.
         */
        @Override
        public Builder userForecast(TextBinder2 userForecast) {

            this.userForecast = userForecast;
            return this;
        }

        @Override
        public Builder forecast1Binder(TextDrawableViewHolder forecast1Binder) {
            if (forecast1Binder == null) {
                throw new NullPointerException("Null forecast1Binder");
            }
            this.forecast1Binder = forecast1Binder;
            return this;
        }

        @Override
        public Builder forecast2Binder(TextDrawableViewHolder forecast2Binder) {
            if (forecast2Binder == null) {
                throw new NullPointerException("Null forecast2Binder");
            }
            this.forecast2Binder = forecast2Binder;
            return this;
        }

        @Override
        public Builder forecast3Binder(TextDrawableViewHolder forecast3Binder) {
            if (forecast3Binder == null) {
                throw new NullPointerException("Null forecast3Binder");
            }
            this.forecast3Binder = forecast3Binder;
            return this;
        }

        @Override
        public Builder forecast4Binder(TextDrawableViewHolder forecast4Binder) {
            if (forecast4Binder == null) {
                throw new NullPointerException("Null forecast4Binder");
            }
            this.forecast4Binder = forecast4Binder;
            return this;
        }

        @Override
        public Builder forecastPercent1(TextBinder2 forecastPercent1) {
            if (forecastPercent1 == null) {
                throw new NullPointerException("Null forecastPercent1");
            }
            this.forecastPercent1 = forecastPercent1;
            return this;
        }

        @Override
        public Builder forecastPercent2(TextBinder2 forecastPercent2) {
            if (forecastPercent2 == null) {
                throw new NullPointerException("Null forecastPercent2");
            }
            this.forecastPercent2 = forecastPercent2;
            return this;
        }

        @Override
        public Builder forecastPercent3(TextBinder2 forecastPercent3) {
            if (forecastPercent3 == null) {
                throw new NullPointerException("Null forecastPercent3");
            }
            this.forecastPercent3 = forecastPercent3;
            return this;
        }

        @Override
        public Builder forecastPercent4(TextBinder2 forecastPercent4) {
            if (forecastPercent4 == null) {
                throw new NullPointerException("Null forecastPercent4");
            }
            this.forecastPercent4 = forecastPercent4;
            return this;
        }

        @Override
        public Builder homeStatusView(HomeHistoryStatusView homeStatusView) {
            if (homeStatusView == null) {
                throw new NullPointerException("Null homeStatusView");
            }
            this.homeStatusView = homeStatusView;
            return this;
        }

        @Override
        public Builder awayStatusView(AwayHistoryStatusView awayStatusView) {
            if (awayStatusView == null) {
                throw new NullPointerException("Null awayStatusView");
            }
            this.awayStatusView = awayStatusView;
            return this;
        }

        @Override
        public Builder insert(ButtonLogoTitleViewHolder insert) {
            if (insert == null) {
                throw new NullPointerException("Null insert");
            }
            this.insert = insert;
            return this;
        }

        @Override
        public Builder info(TextBinder2 info) {
            if (info == null) {
                throw new NullPointerException("Null info");
            }
            this.info = info;
            return this;
        }

        /**
         * Optional: null is stored as given, and the built row then returns null from
         * insertSelectedListener().
         */
        @Override
        public Builder insertSelectedListener(SlideListener insertSelectedListener) {
            this.insertSelectedListener = insertSelectedListener;
            return this;
        }

        /**
         * Overrides the base Builder's hook. It checks the 24 required parts in declaration order
         * and collects every missing name before throwing, so one failure reports all gaps at
         * once; the four optional parts are never checked.
         */
        @Override
        protected MatchForecastView newInstance() {
            // Starts empty and gains a space and a name for each unset part. For example, with
            // date and info unset it becomes " date info", and the message reads "Missing required
            // properties: date info".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (date == null) {
                missing += " date";
            }
            if (rankTitle == null) {
                missing += " rankTitle";
            }
            if (homeRank == null) {
                missing += " homeRank";
            }
            if (awayRank == null) {
                missing += " awayRank";
            }
            if (startNumberPicker == null) {
                missing += " startNumberPicker";
            }
            if (endNumberPicker == null) {
                missing += " endNumberPicker";
            }
            if (awayIcon == null) {
                missing += " awayIcon";
            }
            if (homeIcon == null) {
                missing += " homeIcon";
            }
            if (game == null) {
                missing += " game";
            }
            if (divider1 == null) {
                missing += " divider1";
            }
            if (divider2 == null) {
                missing += " divider2";
            }
            if (forecast1Binder == null) {
                missing += " forecast1Binder";
            }
            if (forecast2Binder == null) {
                missing += " forecast2Binder";
            }
            if (forecast3Binder == null) {
                missing += " forecast3Binder";
            }
            if (forecast4Binder == null) {
                missing += " forecast4Binder";
            }
            if (forecastPercent1 == null) {
                missing += " forecastPercent1";
            }
            if (forecastPercent2 == null) {
                missing += " forecastPercent2";
            }
            if (forecastPercent3 == null) {
                missing += " forecastPercent3";
            }
            if (forecastPercent4 == null) {
                missing += " forecastPercent4";
            }
            if (homeStatusView == null) {
                missing += " homeStatusView";
            }
            if (awayStatusView == null) {
                missing += " awayStatusView";
            }
            if (insert == null) {
                missing += " insert";
            }
            if (info == null) {
                missing += " info";
            }
            // A non-empty string means at least one required part is unset, and no instance is
            // built in that case.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments must follow the constructor's parameter order exactly. The Builder
            // keeps its own references, so calling newInstance again returns a new row holding the
            // same parts.
            return new MedalForecastItemViewBinder(
                    view,
                    date,
                    rankTitle,
                    homeRank,
                    awayRank,
                    startNumberPicker,
                    endNumberPicker,
                    awayIcon,
                    homeIcon,
                    homeName,
                    awayName,
                    game,
                    divider1,
                    divider2,
                    userForecast,
                    forecast1Binder,
                    forecast2Binder,
                    forecast3Binder,
                    forecast4Binder,
                    forecastPercent1,
                    forecastPercent2,
                    forecastPercent3,
                    forecastPercent4,
                    homeStatusView,
                    awayStatusView,
                    insert,
                    info,
                    insertSelectedListener);
        }
    }
}
