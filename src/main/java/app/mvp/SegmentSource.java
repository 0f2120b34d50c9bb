package app.mvp;

/**
 * Common base of the presenter-side listeners that fetch a segment's data (ScoreTableListener,
 * SegmentFetcher); it declares nothing itself, each listener adds its own fetch method.
 */
public interface SegmentSource {
}
