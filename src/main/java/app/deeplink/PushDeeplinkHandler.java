package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.AppState;
import com.lorredex.push.OnDeeplinkResponseListener;
import com.lorredex.push.config.Environment;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;

import java.util.function.Consumer;
import java.util.function.BiConsumer;

/**
 * Bridges deep links delivered by the push SDK to the app's deep link
 * navigation. A link that arrives before a consumer is registered is kept
 * and handed over as soon as one is registered.
 */
public class PushDeeplinkHandler implements BiConsumer<Intent, Consumer<Uri>>, OnDeeplinkResponseListener {

    //the URI received from the SDK and not yet handed to a consumer
    private Uri pendingUri;

    //consumer registered by the most recent accept() call
    private Consumer<Uri> pendingConsumer;

    /**
     * Configures the push SDK for {@link Environment#PRODUCTION}, keeps its
     * login in sync with the app's user and registers this handler as the
     * {@link OnDeeplinkResponseListener}.
     *
     * @param context handed to the push SDK as its application context
     */
    public PushDeeplinkHandler(Context context) {
        AdpPushClient.setApplicationContext(context);
        AdpPushClient.configureEnvironment(Environment.PRODUCTION);
        // observeForever has no lifecycle owner, so syncLogin runs on every user change for as
        // long as the user source lives; nothing here removes it.
        UserManager.get().getUser().observeForever(PushDeeplinkHandler::syncLogin);
        // Both fields are still null here, so a link delivered right away is only stored until
        // accept() is called.
        AdpPushClient.get().setOnDeeplinkResponseListener(this);
    }

    /**
     * Keeps the {@link AdpPushClient} session aligned with the app's user.
     *
     * <p>A missing user or role {@link Role#NONE} logs the SDK out; an
     * empty user id is ignored.</p>
     */
    private static void syncLogin(AppUser u) {
        final AdpPushClient client = AdpPushClient.get();
        // With no client the change is dropped; it is not retried when a client appears.
        if (client == null) {
            return;
        }
        if (u == null) {
            client.logout();
            return;
        }
        if (Role.forValue(u.role()) == Role.NONE) {
            client.logout();
            return;
        }
        if (!"".equals(u.id())) {
            client.login(u.id());
        }
    }

    /**
     * Stores the {@code consumer} and, if a URI has already been received,
     * hands it over right away.
     *
     * @param intent   not used
     * @param consumer receives the URIs passed to {@link #launchReceivedDeeplink(Uri)}
     */
    @Override
    public void accept(Intent intent, Consumer<Uri> consumer) {
        this.pendingConsumer = consumer;
        //a link may have arrived before any consumer was registered
        final Uri uri = pendingUri;
        // pendingUri is cleared once handed over, so a later accept() does not hand the same
        // URI to its new consumer again.
        if (uri != null) {
            pendingUri = null;
            consumer.accept(uri);
        }
    }

    /**
     * Hands the URI to the registered consumer, or keeps it until one is registered.
     *
     * @param uri the deep link received from the SDK
     * @return always {@code false}
     */
    @Override
    public boolean launchReceivedDeeplink(Uri uri) {
        // Only the latest URI is kept; an undelivered earlier one is overwritten.
        this.pendingUri = uri;
        final Consumer<Uri> consumer = this.pendingConsumer;
        if (consumer != null) {
            this.pendingUri = null;
            consumer.accept(uri);
        }
        return false;
    }

    public void onEvent(AppState appState) {
    }


}
