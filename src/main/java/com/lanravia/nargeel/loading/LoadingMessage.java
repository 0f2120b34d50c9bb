/*
 * Describes what a loading view's message shows: required text plus an optional image resource,
 * image height, button label and button click listener. An abstract builder collects these values,
 * and builder() returns the package-private implementation of that builder.
 */
package com.lanravia.nargeel.loading;

import android.view.View;

public abstract class LoadingMessage implements LoadingView.LoadingMessageMarker {

    public abstract String message();

    public abstract Integer image();

    public abstract Integer imageHeight();

    public abstract String button();

    public abstract View.OnClickListener buttonClick();

    /**
     * Each call returns a fresh builder; its build() throws unless message was set.
     */
    public static LoadingMessageBuilder builder() {
        return new com.lanravia.nargeel.loading.LoadingMessageImpl.LoadingMessageImplBuilder();
    }

    public abstract static class LoadingMessageBuilder {

        public abstract LoadingMessageBuilder message(String message);

        public abstract LoadingMessageBuilder image(Integer image);

        public abstract LoadingMessageBuilder imageHeight(Integer imageHeight);

        public abstract LoadingMessageBuilder button(String button);

        public abstract LoadingMessageBuilder buttonClick(View.OnClickListener buttonClick);

        public abstract LoadingMessage build();
    }
}
