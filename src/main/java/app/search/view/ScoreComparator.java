/*
 * Orders search entries by ascending order() value; each argument is cast to SearchRequest, so any
 * other element type fails with ClassCastException.
 */
package app.search.view;

import com.lanravia.medal.universe.search.SearchRequest;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ScoreComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues((Comparable) Double.valueOf(((SearchRequest) a).order()),
                (Comparable) Double.valueOf(((SearchRequest) b).order()));
    }
}
