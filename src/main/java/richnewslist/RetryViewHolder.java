/*
 * Shows the load state at the end of a list: a progress indicator while loading, a message and
 * retry button on error, and nothing otherwise. The constructor looks up the three views once;
 * bind picks one of three layouts from the state, and the retry button runs the callback passed to
 * the constructor.
 */
package richnewslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.richnews.LoadState;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.medalviews.loading.SMLoading;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RetryViewHolder extends RecyclerView.ViewHolder {
    private final Function0<Unit> retry;
    /**
     * These views may be null if the layout lacks the ids, and the setters can replace them, so
     * bind null-checks each one.
     */
    private SMLoading smLoading;
    private TextView text;
    private Button button;

    public RetryViewHolder(View view, Function0<Unit> retry) {
        super(view);
        Intrinsics.checkParameterIsNotNull(retry, "retry");
        this.retry = retry;
        if (view == null) {
            Intrinsics.throwNpe();
        }
        this.smLoading = (SMLoading) view.findViewById(R.id.progress);
        this.text = (TextView) view.findViewById(R.id.text);
        this.button = (Button) view.findViewById(R.id.button);
    }

    public final Function0<Unit> getRetry() {
        return this.retry;
    }

    public final SMLoading getSmLoading() {
        return this.smLoading;
    }

    public final void setSmLoading(SMLoading sMLoading) {
        this.smLoading = sMLoading;
    }

    public final TextView getText() {
        return this.text;
    }

    public final void setText(TextView textView) {
        this.text = textView;
    }

    public final Button getButton() {
        return this.button;
    }

    public final void setButton(Button button) {
        this.button = button;
    }

    public final void bind(LoadState model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Loading is checked before error, so a state that reports both shows the spinner.
        if (model.isLoading()) {
            SMLoading sMLoading = this.smLoading;
            if (sMLoading != null) {
                sMLoading.setVisibility(View.VISIBLE);
            }
            TextView textView = this.text;
            if (textView != null) {
                // INVISIBLE rather than GONE keeps the message and button taking up their layout
                // space while the spinner shows.
                textView.setVisibility(View.INVISIBLE);
            }
            Button button = this.button;
            if (button != null) {
                button.setVisibility(View.INVISIBLE);
            }
            Button button2 = this.button;
            if (button2 != null) {
                // Clearing the listener drops any retry callback left by an earlier error bind of
                // this recycled row.
                button2.setOnClickListener(null);
            }
        } else if (model.isError()) {
            SMLoading sMLoading2 = this.smLoading;
            if (sMLoading2 != null) {
                sMLoading2.setVisibility(View.GONE);
            }
            TextView textView2 = this.text;
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
            }
            TextView textView3 = this.text;
            if (textView3 != null) {
                // The message comes straight from the state and is shown only in the error layout.
                textView3.setText(model.getMsg());
            }
            Button button3 = this.button;
            if (button3 != null) {
                button3.setVisibility(View.VISIBLE);
            }
            Button button4 = this.button;
            if (button4 != null) {
                // The listener reads the callback through getRetry at click time, and each error
                // bind sets a fresh listener.
                button4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        RetryViewHolder.this.getRetry().invoke();
                    }
                });
            }
        } else {
            // Any other state hides all three views with GONE, so they take no space, and clears
            // the retry listener.
            SMLoading sMLoading3 = this.smLoading;
            if (sMLoading3 != null) {
                sMLoading3.setVisibility(View.GONE);
            }
            TextView textView4 = this.text;
            if (textView4 != null) {
                textView4.setVisibility(View.GONE);
            }
            Button button5 = this.button;
            if (button5 != null) {
                button5.setVisibility(View.GONE);
            }
            Button button6 = this.button;
            if (button6 != null) {
                button6.setOnClickListener(null);
            }
        }
    }
}
