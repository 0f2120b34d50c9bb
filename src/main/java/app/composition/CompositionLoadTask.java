/*
 * Parses a Lottie animation from a JsonReader on a background thread and hands the finished
 * composition to the listener on the main thread. Cancelling goes through the Cancellable
 * interface and interrupts the worker.
 */
package app.composition;

import android.os.AsyncTask;
import android.util.JsonReader;

import com.airbnb.lottie.Cancellable;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;

import java.io.IOException;

/**
 * Loads a {@link LottieComposition} asynchronously.
 */
public final class CompositionLoadTask extends AsyncTask<JsonReader, Void, LottieComposition> implements
        Cancellable {

    private final OnCompositionLoadedListener listener;

    public CompositionLoadTask(OnCompositionLoadedListener listener) {
        this.listener = listener;
    }

    @Override protected LottieComposition doInBackground(JsonReader... params) {
        try {
            // Only the first reader is used. An IOException is rethrown unchecked, so no
            // composition reaches the listener in that case.
            return LottieComposition.Factory.fromJsonSync(params[0]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override protected void onPostExecute(LottieComposition composition) {
        listener.onCompositionLoaded(composition);
    }

    @Override
    public void cancel() {
        cancel(true);
    }

}
