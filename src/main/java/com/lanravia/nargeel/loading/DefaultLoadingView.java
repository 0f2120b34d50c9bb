/*
 * Shows and hides a loading container that holds a progress indicator, a message text, an optional
 * image and a button, either at once or by fading the container's alpha over one second. start()
 * and stop() switch between the progress-only layout and a hidden container, and message() swaps
 * the progress indicator for text, image and button. With animation on, two fields work together:
 * displayState records the last finished transition, and state records the transition in flight or
 * a request queued behind it. Each fade's end callback replays any queued request.
 */
package com.lanravia.nargeel.loading;

import android.animation.Animator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class DefaultLoadingView implements LoadingView<LoadingMessage> {

    /**
     * state starts at STARTED and then takes STARTING, STOPPING or one of the two pending values;
     * displayState only ever holds STARTED or STOPPED.
     */
    public static final int STATE_STARTING = 1;

    public static final int STATE_STARTED = 2;

    public static final int STATE_STOPPING = 3;

    public static final int STATE_STOPPED = 4;

    public static final int STATE_STOP_PENDING = 5;

    public static final int STATE_START_PENDING = 6;

    private View container;

    private TextView messageView;

    private ImageView imageView;

    private Button buttonView;

    private View progressView;

    /**
     * The transition in flight, or a request queued behind it; it is read and written only when
     * animation is on.
     */
    private int state;

    /**
     * The last finished transition; it keeps its old value during a fade and changes only in a
     * fade's end callback or in the non-animated paths.
     */
    private int displayState;

    private boolean animation;

    private long animationDuration;

    public static LoadingMessage.LoadingMessageBuilder newMesage() {
        return LoadingMessage.builder();
    }

    /**
     * The layout must contain the message, button and progress children; the image child may be
     * missing, because every use of imageView is null-checked.
     */
    public DefaultLoadingView(View container) {
        this(
                container,
                (TextView) container.findViewById(com.lanravia.nargeel.loading.ResourceIds.Id.message),
                (ImageView) container.findViewById(com.lanravia.nargeel.loading.ResourceIds.Id.iv_image),
                (Button) container.findViewById(com.lanravia.nargeel.loading.ResourceIds.Id.button),
                container.findViewById(com.lanravia.nargeel.loading.ResourceIds.Id.pbLoading)
        );
    }

    public DefaultLoadingView(View container,
                              TextView messageView,
                              ImageView imageView,
                              Button buttonView,
                              View progressView) {
        this.container = container;
        this.messageView = messageView;
        this.imageView = imageView;
        this.buttonView = buttonView;
        this.progressView = progressView;
        // Both fields start as STARTED, so the view counts as shown: with animation on, a first
        // start() does nothing and a first stop() fades out.
        this.state = STATE_STARTED;
        this.displayState = STATE_STARTED;
        this.animation = false;
        this.animationDuration = 300;
    }

    public void setAnimation(boolean enabled) {
        animation = enabled;
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    @Override
    public View view() {
        return container;
    }

    @Override
    public void start() {
        // Without animation the change takes effect at once and state is left unchanged.
        if (!animation) {
            displayState = STATE_STARTED;
            showProgress();
            return;
        }
        // The view is shown or fading in; only a start asked for during a fade-out is queued. For
        // example, stop() then start() leaves state at START_PENDING, and the fade-out's end
        // callback calls start() again.
        if (displayState != STATE_STOPPED) {
            if (state == STATE_STOPPING)
                state = STATE_START_PENDING;
            return;
        }
        state = STATE_STARTING;
        showProgress();
        // A zero-duration animation snaps alpha to 0 so that the one-second fade begins fully
        // transparent.
        container.animate().alpha(0).setDuration(0).start();
        container
                .animate()
                .setDuration(1000L)
                .alpha(1)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // displayState becomes STARTED first so that the queued stop() takes the
                        // fade-out path instead of queuing again.
                        displayState = STATE_STARTED;
                        if (state == STATE_STOP_PENDING)
                            stop();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        // A cancelled fade leaves alpha partway; setting it to the target before
                        // running the end logic leaves the view fully opaque.
                        container.setAlpha(1);
                        onAnimationEnd(animator);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();
    }

    private void showProgress() {
        container.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        if (imageView != null)
            imageView.setVisibility(View.GONE);
        buttonView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void stop() {
        if (!animation) {
            displayState = STATE_STOPPED;
            hideAll();
            return;
        }
        // Already hidden, or a fade-in is running. Only in the fade-in case is a stop queued;
        // otherwise a message shown since is hidden.
        if (displayState != STATE_STARTED) {
            if (state == STATE_STARTING)
                state = STATE_STOP_PENDING;
            else if (state != STATE_STOP_PENDING)
                hideAll();
            return;
        }
        state = STATE_STOPPING;
        // Makes the container visible and replaces any message with the progress indicator, so the
        // spinner is what fades out.
        showProgress();
        container.animate().alpha(1).setDuration(0).start();
        container
                .animate()
                .setDuration(1000L)
                .alpha(0)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // displayState becomes STOPPED before any queued start() runs, so that
                        // start() takes the fade-in path.
                        hideAll();
                        displayState = STATE_STOPPED;
                        if (state == STATE_START_PENDING)
                            start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        container.setAlpha(0);
                        onAnimationEnd(animator);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();
    }

    private void hideAll() {
        container.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        if (imageView != null)
            imageView.setVisibility(View.GONE);
        buttonView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void message(LoadingMessage message) {
        // Neither state nor displayState changes here. A null button text leaves the button's
        // visibility, text and listener as they were.
        container.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message.message());
        if (imageView != null) {
            Integer image = message.image();
            if (image == null)
                imageView.setVisibility(View.GONE);
            else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(image);
            }
        }
        if (message.button() != null) {
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setText(message.button());
            buttonView.setOnClickListener(message.buttonClick());
        }
    }

}
