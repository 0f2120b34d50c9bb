/*
 * Adds to SegmentSource a request for segment data by user id and segment id.
 */
package questions.archive;

import app.mvp.SegmentSource;

public interface SegmentFetcher extends SegmentSource {
    void fetchSegmentData(String userId, String segmentId);
}
