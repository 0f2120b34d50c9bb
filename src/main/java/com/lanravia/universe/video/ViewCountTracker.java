/*
 * Sends one request to a given URL and ignores the outcome, because both callbacks do nothing and
 * the parsed Response is dropped.
 */
package com.lanravia.universe.video;

import com.google.gson.annotations.SerializedName;
import app.net.ApiClient;
import app.sword.listener.Callback;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.nargeel.sword.Sword;

public class ViewCountTracker implements Callback<ViewCountTracker.Response> {
    public void start(String url) {
        // Builds the request with ApiClient, asks Sword to parse the reply as a Response with this
        // object as the callback, and starts it at once.
        Sword.builder(ApiClient.newRequest(url).build(), Response.class, this).build().start();
    }

    @Override
    public void onFailure(Exception ex) {
        //does nothing
    }

    @Override
    public void onResponse(Response response) {
        //does nothing
    }



    public static abstract class Response {

        public static TypeAdapter<ViewCountTracker.Response> adapter(Gson gson){
            return new VideoVisit.VideoVisitAdapter(gson);
        }
        @SerializedName(alternate = {"videovisit"}, value = "v")
        abstract String videoVisit();
    }
}
