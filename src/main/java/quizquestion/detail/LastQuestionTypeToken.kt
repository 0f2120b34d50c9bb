/*
 * Gives Gson the full generic type ApiResponse<Question> for parsing.
 */
package quizquestion.detail

import app.quiz.Question
import response.ApiResponse
import com.google.gson.reflect.TypeToken
class LastQuestionTypeToken : TypeToken<ApiResponse<Question>>() {}
