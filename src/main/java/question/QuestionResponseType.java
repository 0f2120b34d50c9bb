/*
 * Captures ApiResponse<Question> for Gson; sendAnswer uses it to parse its response.
 */
package question;

import app.quiz.Question;
import response.ApiResponse;
import com.google.gson.reflect.TypeToken;

public final class QuestionResponseType extends TypeToken<ApiResponse<Question>> {

   QuestionResponseType() {
      super();
   }
}
