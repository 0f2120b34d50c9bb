/*
 * One DASH period: an id, a start time in milliseconds, and a read-only view of its adaptation
 * sets.
 */
package media.dash;

import java.util.Collections;
import java.util.List;

public class Period {
  public final String id;
  public final long startMs;

  public final List<AdaptationSet> adaptationSets;
  public Period(String id, long startMs, List<AdaptationSet> adaptationSets) {
    this.id = id;
    this.startMs = startMs;
    this.adaptationSets = Collections.unmodifiableList(adaptationSets);
  }

  /**
   * Linear scan that returns the index of the first set whose type equals type, or -1 if none
   * matches.
   */
  public int getAdaptationSetIndex(int type) {
    int adaptationCount = adaptationSets.size();
    for (int i = 0; i < adaptationCount; i++) {
      AdaptationSet set = adaptationSets.get(i);
      if (set.type == type) {
        return i;
      }
    }
    return -1;
  }

}
