/*
 * Tracks three independent match filters (play time, live status and favorites) and keeps two
 * six-slot label arrays in step with them. Each setter stores its flag and then fills or clears
 * fixed slots in both arrays. Some slots depend on what other filters have already written, so the
 * labels can differ depending on the order in which filters are toggled. The query methods read
 * only the three flags, either to pick an empty-list message or to test a given combination.
 */
package app.match;

import android.content.Context;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import kotlin.jvm.internal.Intrinsics;

public final class MatchFilter implements Cloneable {
    private Context context;
    private boolean playTimeFilterEnable;
    private boolean liveMatchFilterEnable;
    private boolean favoriteFilterEnable;
    /**
     * Slot layout as set here and by the helpers: 0 holds the "all" text, 1 the "matches" text, 2
     * live, 3 favorite, 4 is always blank, and 5 holds the sorted-by-time phrase; an empty string
     * marks an inactive slot.
     */
    private final String[] primaryLabels;
    /**
     * Slot layout: 1 holds the "all" text, 2 favorite, 3 live, 4 the "matches" text and 5 the
     * sorted-by-time phrase; slot 0 always stays blank.
     */
    private final String[] secondaryLabels;

    /**
     * super.clone copies fields by reference, so a clone shares both label arrays with its
     * original, and a setter called on either changes the labels seen by both; the flags
     * themselves are copied.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Takes its Context from the application, so the filter can be built without one; all three
     * flags start false.
     */
    public MatchFilter() {
        Context cx = App.get();
        context = cx;
        String[] labels = new String[6];
        String label = cx.getString(R.string.mdl_st_common_lower_all);
        // Kotlin's null check throws if getString returned null, instead of storing a null label.
        Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.stri\u2026.mdl_st_common_lower_all)");
        labels[0] = label;
        label = cx.getString(R.string.mdl_st_common_lower_matches);
        Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.stri\u2026_st_common_lower_matches)");
        labels[1] = label;
        labels[2] = "";
        labels[3] = "";
        labels[4] = "";
        labels[5] = "";
        this.primaryLabels = labels;
        labels = new String[6];
        labels[0] = "";
        label = cx.getString(R.string.mdl_st_common_lower_all);
        Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.stri\u2026.mdl_st_common_lower_all)");
        labels[1] = label;
        labels[2] = "";
        labels[3] = "";
        label = cx.getString(R.string.mdl_st_common_lower_matches);
        Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.stri\u2026_st_common_lower_matches)");
        labels[4] = label;
        labels[5] = "";
        this.secondaryLabels = labels;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "<set-?>");
        this.context = context;
    }

    public final boolean isPlayTimeFilterEnable() {
        return this.playTimeFilterEnable;
    }

    /**
     * The setters act on every call, not only on a change, so setting true twice rewrites the same
     * labels.
     */
    public final void setPlayTimeFilterEnable(boolean value) {
        this.playTimeFilterEnable = value;
        if (value) {
            this.applyTimeFilterLabels();
        } else {
            this.clearTimeLabels();
        }

    }

    private final void applyTimeFilterLabels() {
        // The primary "all" label is restored only when no favorite label is present; for example,
        // after setFavoriteFilterEnable(true) has cleared slot 0, enabling time leaves that slot
        // blank and only adds the sorted phrase in slot 5.
        boolean noFavoriteLabel = Intrinsics.areEqual("", this.primaryLabels[3]);
        String label;
        if (noFavoriteLabel) {
            String[] labels = this.primaryLabels;
            label = this.context.getString(R.string.mdl_st_common_lower_all);
            Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.stri\u2026.mdl_st_common_lower_all)");
            labels[0] = label;
        }

        // The phrase is wrapped in zero-width spaces, which add no visible width.
        this.primaryLabels[5] = "\u200b" + this.context.getString(R.string.mdl_st_common_phrase_sorted_by_time_with_parentheses) + "\u200b";
        // The secondary "all" comes back only when neither favorite nor live occupies slots 2 and
        // 3.
        if (Intrinsics.areEqual("", this.secondaryLabels[3]) && Intrinsics.areEqual("", this.secondaryLabels[2])) {
            String[] labels = this.secondaryLabels;
            label = this.context.getString(R.string.mdl_st_common_lower_all);
            Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.stri\u2026.mdl_st_common_lower_all)");
            labels[1] = label;
        }

        this.secondaryLabels[5] = "\u200b" + this.context.getString(R.string.mdl_st_common_phrase_sorted_by_time_with_parentheses) + "\u200b";
    }

    public final boolean isLiveMatchFilterEnable() {
        return this.liveMatchFilterEnable;
    }

    public final void setLiveMatchFilterEnable(boolean value) {
        this.liveMatchFilterEnable = value;
        if (value) {
            this.applyLiveLabels();
        } else {
            this.clearLiveLabels();
        }

    }

    /**
     * Enabling live clears the secondary "all" but leaves primary slot 0 as it is.
     */
    private final void applyLiveLabels() {
        this.primaryLabels[2] = this.context.getString(R.string.mdl_st_common_lower_live);
        this.secondaryLabels[1] = "";
        this.secondaryLabels[3] = this.context.getString(R.string.mdl_st_common_lower_live);
    }

    public final boolean isFavoriteFilterEnable() {
        return this.favoriteFilterEnable;
    }

    public final void setFavoriteFilterEnable(boolean value) {
        this.favoriteFilterEnable = value;
        if (value) {
            this.applyFavoriteLabels();
        } else {
            this.resetFavoriteLabels();
        }

    }

    /**
     * Turning favorites off restores the primary "all" unconditionally, even if live is still on,
     * and also blanks the secondary "all"; enabling time afterwards is what puts the secondary one
     * back when live is off.
     */
    private final void resetFavoriteLabels() {
        String[] labels = this.primaryLabels;
        String label = this.context.getString(R.string.mdl_st_common_lower_all);
        Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.stri\u2026.mdl_st_common_lower_all)");
        labels[0] = label;
        this.primaryLabels[3] = "";
        this.secondaryLabels[1] = "";
        this.secondaryLabels[2] = "";
    }

    private final void applyFavoriteLabels() {
        this.primaryLabels[0] = "";
        this.primaryLabels[3] = this.context.getString(R.string.mdl_st_common_lower_favorite);
        this.secondaryLabels[1] = "";
        this.secondaryLabels[2] = this.context.getString(R.string.mdl_st_common_lower_favorite);
    }

    private final void clearTimeLabels() {
        this.secondaryLabels[5] = "";
        this.primaryLabels[5] = "";
    }

    private final void clearLiveLabels() {
        this.primaryLabels[2] = "";
        this.secondaryLabels[3] = "";
    }

    /**
     * Returns a string resource id: the no-favorite-today message only when favorites is the sole
     * active filter, and the generic no-match message in every other case, including when no
     * filter is active.
     */
    public final int getEmptyMessage() {
        return this.favoriteFilterEnable && !this.liveMatchFilterEnable && !this.playTimeFilterEnable ? R.string.mdl_st_common_sentence_warning_no_favorite_match_today : R.string.mdl_st_common_sentence_no_game_matching_criteria;
    }

    public final boolean noFilter() {
        return !this.favoriteFilterEnable && !this.liveMatchFilterEnable && !this.playTimeFilterEnable;
    }

    public final boolean onlyTime() {
        return !this.favoriteFilterEnable && !this.liveMatchFilterEnable && this.playTimeFilterEnable;
    }

    public final boolean onlyFavorite() {
        return this.favoriteFilterEnable && !this.liveMatchFilterEnable && !this.playTimeFilterEnable;
    }

    public final boolean onlyLive() {
        return !this.favoriteFilterEnable && this.liveMatchFilterEnable && !this.playTimeFilterEnable;
    }

    public final boolean onlyLiveAndFave() {
        return this.favoriteFilterEnable && this.liveMatchFilterEnable && !this.playTimeFilterEnable;
    }
}
