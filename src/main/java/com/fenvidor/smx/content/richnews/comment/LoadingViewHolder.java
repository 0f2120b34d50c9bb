/*
 * Footer row that either starts a load through its delegate or shows an error with a retry button.
 * bind picks the state from LoadingModel: on error it shows the message container and arms retry;
 * otherwise it shows progress and invokes the delegate. The model's awaiting flag ensures that
 * rebinding the same row while a load is pending does not call the delegate again.
 */
package com.fenvidor.smx.content.richnews.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.medalviews.loading.SMLoading;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {

    private final Function0<Unit> delegate;

    private final ViewGroup container;

    private final SMLoading progress;

    private final TextView text;

    private final Button retryButton;

    /**
     * Must be called on each bind, since it both sets visibility and replaces or clears the retry
     * listener.
     */
    public final void bind(final LoadingModel model) {
        if (model.getError()) {
            this.container.setVisibility(View.VISIBLE);
            this.progress.setVisibility(View.INVISIBLE);
            this.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Switches back to progress and removes its own listener, so a second tap
                    // cannot invoke the delegate twice.
                    LoadingViewHolder.this.container.setVisibility(View.INVISIBLE);
                    LoadingViewHolder.this.progress.setVisibility(View.VISIBLE);
                    LoadingViewHolder.this.retryButton.setOnClickListener(null);
                    // Clears the error before invoking the delegate, so a rebind during the retry
                    // takes the loading branch.
                    model.setError(false);
                    LoadingViewHolder.this.getDelegate().invoke();
                }
            });
            // The message depends on connectivity: with a network, a generic "try again" error;
            // without one, a server connection error.
            if (AppServices.NetworkUtils.isNetworkConnected()) {
                TextView textView = this.text;
                View view = this.itemView;
                textView.setText(view.getContext().getString(R.string.mdl_st_common_sentence_error_try_again));
            } else {
                TextView textView = this.text;
                View view = this.itemView;
                textView.setText(view.getContext().getString(R.string.mdl_st_common_sentence_error_problem_connecting_to_server));
            }
        } else {
            this.container.setVisibility(View.INVISIBLE);
            // Drops any retry listener left from an earlier error bind, so the hidden button
            // cannot trigger a load.
            this.retryButton.setOnClickListener(null);
            this.text.setText("");
            this.progress.setVisibility(View.VISIBLE);
            // A load is already pending for this model, so only the progress view is shown.
            if (model.getAwaiting()) {
                return;
            }

            // The flag is set before invoke, so a bind triggered during the call returns early
            // instead of loading twice.
            model.setAwaiting(true);
            this.delegate.invoke();
        }

    }

    public final Function0<Unit> getDelegate() {
        return this.delegate;
    }

    public LoadingViewHolder(View view, Function0<Unit> delegate) {
        super(view);
        this.delegate = delegate;
        View found = this.itemView.findViewById(R.id.container);
        this.container = (ViewGroup) found;
        found = this.itemView.findViewById(R.id.progress);
        this.progress = (SMLoading) found;
        found = this.itemView.findViewById(R.id.text);
        this.text = (TextView) found;
        found = this.itemView.findViewById(R.id.button);
        this.retryButton = (Button) found;
    }

}
