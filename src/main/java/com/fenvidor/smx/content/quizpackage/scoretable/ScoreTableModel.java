/*
 * Declares no members of its own; it only fixes DataLoadingView's loaded data type to
 * ApiResponse<Leaderboard>.
 */
package com.fenvidor.smx.content.quizpackage.scoretable;

import app.base.DataLoadingView;
import app.quiz.Leaderboard;
import response.ApiResponse;

public interface ScoreTableModel extends DataLoadingView<ApiResponse<Leaderboard>> {


}
