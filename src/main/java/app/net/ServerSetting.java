package app.net;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting "medal.server" (a system property) names the server that answers for the app's API.
 * App reads it for its base URL; the hosts the code names for the same API in absolute URLs are
 * pointed at it here. Unset, every request goes where the code names.
 */
public final class ServerSetting implements Interceptor {
    public static final String KEY = "medal.server";

    private static final List<String> API_HOSTS = Arrays.asList("api.example", "ws.scoreapp.example",
            "ws.sportsapp.example", "ws.quizhost.example", "ws.quizapp.example", "ws.quiz-api.example",
            "api.quiz.example", "ws.appsite.example", "api.service.example", "ws.scoreboard.example",
            "medal.push.example");

    private final HttpUrl server;

    private ServerSetting(HttpUrl server) {
        this.server = server;
    }

    public static OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
        String value = System.getProperty(KEY);
        HttpUrl server = value == null ? null : HttpUrl.parse(value);
        return server == null ? builder : builder.addInterceptor(new ServerSetting(server));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        if (API_HOSTS.contains(url.host())) {
            url = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
