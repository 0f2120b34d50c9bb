/*
 * Implements an OkHttp Callback that turns an HTTP response into a Gson-parsed object of type T,
 * or into an Exception, and hands either to subclass hooks through an Android Handler. setup must
 * run before the call completes, because parsing and delivery use the handler, gson and type it
 * stores. onResponse goes through extractBody, reads the body to a string, then calls parseBody,
 * and each failure path posts exactly one error and stops.
 */
package api2;

import android.os.Handler;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ResponseHandler<T> implements Callback {

    private Handler handler;
    private Gson gson;
    private Class<T> type;

    /**
     * Returns the same instance, so setup can be chained inline where a Callback is expected.
     */
    public ResponseHandler<T> setup(Handler handler, Gson gson, Class<T> type) {
        this.handler = handler;
        this.gson = gson;
        this.type = type;
        return ResponseHandler.this;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliverError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        ResponseBody body = extractBody(response);
        // A null here means extractBody has already posted an error.
        if (body == null) {
            return;
        }

        String raw;
        try {
            raw = body.string();
        } catch (IOException e) {
            deliverError(e);
            return;
        }
        body.close();

        parseBody(response, raw);
    }

    private ResponseBody extractBody(Response response) throws IOException {
        // For a non-2xx status, the error body text and the status code go into the message, for
        // example a 404 with body x gives code=404/body=x.
        if (!response.isSuccessful()) {
            String raw;
            try {
                raw = readBodyString(response);
            } catch (IOException e) {
                deliverError(e);
                return null;
            }
            deliverError(new IOException("unknown error (code=" + response.code() + "/body=" + raw + "): 0x0002"));
            return null;
        }

        ResponseBody body = response.body();
        if (body == null) {
            deliverError(new IOException("unknown error (code " + response.code() + "/body=null): 0x0001"));
            return null;
        }

        return body;
    }

    private String readBodyString(Response response) throws IOException {
        ResponseBody body = response.body();
        String error;
        if (body != null) {
            error = body.string();
        } else {
            error = "null";
        }
        return error;
    }

    private void parseBody(Response response, String body) {
        try {
            // Gson returns null for an empty body or the literal null, which leads to the 0x0003
            // error rather than the catch below.
            T result = gson.fromJson(body, type);
            if (result != null) {
                deliverObject(result);

            } else {
                deliverError(new IOException("unknown error (code " + response.code() + "): 0x0003"));
            }

        } catch (Exception e) {
            deliverError(new IOException("parsing error. " +
                    "data not JSON--->\n" + body + "\n<---.: 0x0004"));
        }
    }


    private void deliverObject(final T object) {
        // Posting moves the callback off OkHttp's worker thread onto the handler's Looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onObject(object);
            }
        });
    }


    private void deliverError(final Exception error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onError(error);
            }
        });
    }

    protected abstract void onError(Exception error);

    protected abstract void onObject(T object);
}
