/*
 * Captures the full generic type ApiResponse<AppUser> for the sendCode call in
 * QuestionDataProvider.
 */
package com.fenvidor.smx.content.quizpackage.dailyquestions;

import com.google.gson.reflect.TypeToken;
import com.lanravia.medal.misc.user.AppUser;
import response.ApiResponse;

public final class UserResponseTypeToken extends TypeToken<ApiResponse<AppUser>> {
    UserResponseTypeToken() {
    }
}
