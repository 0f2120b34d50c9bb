/*
 * Fires a network request as soon as it is constructed: bind builds an ApiClient request for the
 * URL and starts it through Sword, which expects a Boolean response and reports to this object's
 * callbacks.
 */
package com.lanravia.universe.video;

import com.lanravia.nargeel.sword.Sword;
import app.sword.listener.Callback;
import app.net.ApiClient;

public class VideoFetcher implements Callback<Boolean> {

    public VideoFetcher(String url) {
        bind(url);
    }

    public void bind(String url) {
        //noinspection ConstantConditions
        Sword.builder(
                ApiClient.newRequest(url).build(),
                Boolean.class,
                this)
                .build().start();
    }

    @Override
    public void onResponse(Boolean o) {
    }

    @Override
    public void onFailure(Exception e) {
    }
}
