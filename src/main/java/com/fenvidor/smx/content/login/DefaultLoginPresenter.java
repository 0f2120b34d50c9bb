/*
 * Builds the two sync requests the login presenter sends. One is a form POST carrying the
 * credentials serialised to JSON, the other a plain request to a given URL. Both parse the reply
 * as LoginState; the POST reports through a callback that also holds the user.
 */
package com.fenvidor.smx.content.login;

import app.auth.AuthCredentials;
import app.network.SwordSystem;
import com.lanravia.nargeel.sword.Sword;
import okhttp3.FormBody;
import okhttp3.Request;

public class DefaultLoginPresenter extends LoginPresenter {

    @Override
    protected Sword createRequestForSyncUser(AuthCredentials user, String url) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("user", SwordSystem.get().gson().toJson(user));
        Request request = new Request.Builder().url(url)
                .post(builder.build())
                .build();
        return Sword.<LoginState>builder()
                .request(request)
                .type(LoginState.class)
                .callback(new FavoriteSyncCallback<>(controller, user))
                .build();
    }

    @Override
    protected Sword createRequestForSyncUser(String url) {
        // With no method or body set, OkHttp sends this as a GET.
        Request request = new Request.Builder().url(url)
                .build();
        return Sword.<LoginState>builder()
                .request(request)
                .type(LoginState.class)
                .callback(new SimpleSyncCallback<>(controller))
                .build();
    }
}
