/*
 * Turns four per-action scores into a short letter code. Each score falls into one of six
 * inclusive ranges, and that range's table gives the letter for the matching news action. getValue
 * joins the letters in the fixed order read, watch, like, send. lookupSymbol picks the range with
 * hard-coded bounds and then fetches its table from the shared static map by an equal IntRange
 * key, so a map installed through setNewsGrammar must use exactly those ranges and action strings.
 * A negative score matches no range and adds nothing.
 */
package app.userstate;

import java.util.HashMap;

import analytics3.UserPropertiesManager.ActionTypes;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class NewsGrammar {
    public static final NewsGrammar INSTANCE = new NewsGrammar();

    // Each score range maps every news action to its own letter
    private static HashMap<IntRange, HashMap<String, String>>
    newsGrammar = MapsKt.hashMapOf(
            TuplesKt.to(new IntRange(0, 10), MapsKt.hashMapOf(
                    TuplesKt.to(ActionTypes.NewsAction.READ_NEWS.toString(), "A"),
                    TuplesKt.to(ActionTypes.NewsAction.WATCHED_VIDEO.toString(), "G"),
                    TuplesKt.to(ActionTypes.NewsAction.LIKED_COMMENT.toString(), "M"),
                    TuplesKt.to(ActionTypes.NewsAction.SEND_COMMENT.toString(), "S")
            )),
            TuplesKt.to(new IntRange(11, 100), MapsKt.hashMapOf(
                    TuplesKt.to(ActionTypes.NewsAction.READ_NEWS.toString(), "B"),
                    TuplesKt.to(ActionTypes.NewsAction.WATCHED_VIDEO.toString(), "H"),
                    TuplesKt.to(ActionTypes.NewsAction.LIKED_COMMENT.toString(), "N"),
                    TuplesKt.to(ActionTypes.NewsAction.SEND_COMMENT.toString(), "T")
            )),
            TuplesKt.to(new IntRange(101, 500), MapsKt.hashMapOf(
                    TuplesKt.to(ActionTypes.NewsAction.READ_NEWS.toString(), "C"),
                    TuplesKt.to(ActionTypes.NewsAction.WATCHED_VIDEO.toString(), "I"),
                    TuplesKt.to(ActionTypes.NewsAction.LIKED_COMMENT.toString(), "O"),
                    TuplesKt.to(ActionTypes.NewsAction.SEND_COMMENT.toString(), "U")
            )),
            TuplesKt.to(new IntRange(501, 1000), MapsKt.hashMapOf(
                    TuplesKt.to(ActionTypes.NewsAction.READ_NEWS.toString(), "D"),
                    TuplesKt.to(ActionTypes.NewsAction.WATCHED_VIDEO.toString(), "J"),
                    TuplesKt.to(ActionTypes.NewsAction.LIKED_COMMENT.toString(), "P"),
                    TuplesKt.to(ActionTypes.NewsAction.SEND_COMMENT.toString(), "V")
            )),
            TuplesKt.to(new IntRange(1001, 10000), MapsKt.hashMapOf(
                    TuplesKt.to(ActionTypes.NewsAction.READ_NEWS.toString(), "E"),
                    TuplesKt.to(ActionTypes.NewsAction.WATCHED_VIDEO.toString(), "K"),
                    TuplesKt.to(ActionTypes.NewsAction.LIKED_COMMENT.toString(), "Q"),
                    TuplesKt.to(ActionTypes.NewsAction.SEND_COMMENT.toString(), "W")
            )),
            TuplesKt.to(new IntRange(10001, Integer.MAX_VALUE), MapsKt.hashMapOf(
                    TuplesKt.to(ActionTypes.NewsAction.READ_NEWS.toString(), "F"),
                    TuplesKt.to(ActionTypes.NewsAction.WATCHED_VIDEO.toString(), "L"),
                    TuplesKt.to(ActionTypes.NewsAction.LIKED_COMMENT.toString(), "R"),
                    TuplesKt.to(ActionTypes.NewsAction.SEND_COMMENT.toString(), "X")
            ))
    );

    private NewsGrammar() {
    }

    /**
     * Returns the shared map itself, so any change made through it affects every later lookup.
     */
    public final HashMap<IntRange, HashMap<String, String>> getNewsGrammar() {
        return newsGrammar;
    }

    /**
     * The map is static, so the replacement applies to every caller; a null argument is rejected
     * by the Kotlin parameter check.
     */
    public final void setNewsGrammar(HashMap<IntRange, HashMap<String, String>> map) {
        Intrinsics.checkParameterIsNotNull(map, "<set-?>");
        newsGrammar = map;
    }

    // Joins the letters for the read, watch, like and send scores into one code
    public final String getValue(int readScore, int watchScore, int likeScore, int sendScore) {
        // Scores 5, 50, 200 and 20000 fall in the ranges 0..10, 11..100, 101..500 and above 10000,
        // which give A, H, O and X, so the result is "AHOX".
        String value = this.lookupSymbol(readScore, ActionTypes.NewsAction.READ_NEWS);
        value = value + this.lookupSymbol(watchScore, ActionTypes.NewsAction.WATCHED_VIDEO);
        value = value + this.lookupSymbol(likeScore, ActionTypes.NewsAction.LIKED_COMMENT);
        return value + this.lookupSymbol(sendScore, ActionTypes.NewsAction.SEND_COMMENT);
    }

    /**
     * Each branch builds a new IntRange equal to a map key; IntRange equality compares first and
     * last, so the lookup finds the table built in the initializer.
     */
    private final String lookupSymbol(int score, ActionTypes.NewsAction action) {
        String symbol = null;

        // The bounds are inclusive: a score of 10 uses the 0..10 table and 11 uses the 11..100
        // table.
        if (0 <= score && 10 >= score) {
            HashMap<String, String> map = newsGrammar.get(new IntRange(0, 10));
            if (map != null) {
                symbol = map.get(action.toString());
            }
            // If the range's table is missing, or lacks this action's string, throwNpe raises a
            // NullPointerException instead of returning null.
            if (symbol == null) {
                Intrinsics.throwNpe();
            }

            return symbol;
        } else if (11 <= score && 100 >= score) {
            HashMap<String, String> map = newsGrammar.get(new IntRange(11, 100));
            if (map != null) {
                symbol = map.get(action.toString());
            }
            if (symbol == null) {
                Intrinsics.throwNpe();
            }

            return symbol;
        } else if (101 <= score && 500 >= score) {
            HashMap<String, String> map = newsGrammar.get(new IntRange(101, 500));
            if (map != null) {
                symbol = map.get(action.toString());
            }
            if (symbol == null) {
                Intrinsics.throwNpe();
            }

            return symbol;
        } else if (501 <= score && 1000 >= score) {
            HashMap<String, String> map = newsGrammar.get(new IntRange(501, 1000));
            if (map != null) {
                symbol = map.get(action.toString());
            }
            if (symbol == null) {
                Intrinsics.throwNpe();
            }

            return symbol;
        } else if (1001 <= score && 10000 >= score) {
            HashMap<String, String> map = newsGrammar.get(new IntRange(1001, 10000));
            if (map != null) {
                symbol = map.get(action.toString());
            }
            if (symbol == null) {
                Intrinsics.throwNpe();
            }

            return symbol;
        } else if (score > 10000) {
            HashMap<String, String> map = newsGrammar.get(new IntRange(10001, Integer.MAX_VALUE));
            if (map != null) {
                symbol = map.get(action.toString());
            }
            if (symbol == null) {
                Intrinsics.throwNpe();
            }

            return symbol;
        } else {
            // Only negative scores reach this branch; they contribute an empty string, so getValue
            // can return fewer than four letters.
            return "";
        }
    }
}
