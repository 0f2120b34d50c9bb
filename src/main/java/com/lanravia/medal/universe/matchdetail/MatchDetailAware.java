/*
 * Lets a tab controller receive the match response after it is built.
 */
package com.lanravia.medal.universe.matchdetail;

import sports.model.ApiResponse;

public interface MatchDetailAware {
    void applyMatchDetail(final ApiResponse apiResponse);
}
