/*
 * Gson type token capturing ApiResponse<Question>, so the generic type survives erasure at
 * runtime.
 */
package question;

import app.quiz.Question;
import response.ApiResponse;
import com.google.gson.reflect.TypeToken;

public final class LastQuestionResponseType extends TypeToken<ApiResponse<Question>> {

   LastQuestionResponseType() {
      super();
   }
}
