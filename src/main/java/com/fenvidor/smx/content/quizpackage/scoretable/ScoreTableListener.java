/*
 * Segment source that can also be told to fetch segment data from a URL.
 */
package com.fenvidor.smx.content.quizpackage.scoretable;

import app.mvp.SegmentSource;

public interface ScoreTableListener extends SegmentSource {

    void fetchSegmentData(String url);

}
