/*
 * Gives Gson the full generic type ApiResponse<String> for parsing.
 */
package quizquestion.detail

import response.ApiResponse
import com.google.gson.reflect.TypeToken
class QuestionsDetailTypeToken : TypeToken<ApiResponse<String>>() {}
