/*
 * Holds the process-wide network configuration: OkHttp client, Gson setup, listener, callback
 * dispatcher, error handlers keyed by error code, failure type and cache manager. get() lazily
 * creates a default instance from builder(), and set() replaces it. A builder collects the
 * settings, and build() hands over its error handler map before the concrete builder checks the
 * required properties. gson() turns the stored GsonBuilder into one cached Gson that also knows
 * this package's adapters.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import app.dispatch.CallbackDispatcher;
import app.net.ServerSetting;
import app.dynamic.RandomReference;
import app.session.BaseSwordHandler;
import app.session.NoInitSwordHandler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.lanravia.nargeel.sword.error.DefaultSwordError;

import cache.CacheManager;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class SwordSystem {
	/**
	 * Created on the first get() unless set() has stored one; set(null) makes the next get() build
	 * a fresh default.
	 */
	private static SwordSystem instance;
	private Gson cachedGson;

	public static synchronized SwordSystem get() {
		if (instance == null) {
			instance = builder().build();
		}
		return instance;
	}

	public static SwordSystem set(SwordSystem sword) {
		instance = sword;
		return instance;
	}

	public static SwordSystemBuilder builder() {
		// Error handlers are not set here because build() supplies that map, so builder().build()
		// passes the required-property check. Init handler, base URL and cache manager stay null
		// unless set.
		return new SwordSystemImpl.SwordSystemImplBuilder()
				.client(defaultClient())
				.gsonBuilder(new GsonBuilder())
				.listener(new DefaultListener())
				.delivery(defaultDelivery())
				.failureType(DefaultSwordError.class)
				.debug(false);
	}

	public static OkHttpClient defaultClient() {
		// Connect timeout is 10 seconds and read and write timeouts are 15 seconds, applied to the
		// builder that ServerSetting.apply returns.
		return ServerSetting.apply(new OkHttpClient.Builder())
				.connectTimeout(10, TimeUnit.SECONDS)
				.readTimeout(15, TimeUnit.SECONDS)
				.writeTimeout(15, TimeUnit.SECONDS)
				.build();
	}

	public static GsonBuilder defaultGson() {
		return new GsonBuilder();
	}

	public static CallbackDispatcher defaultDelivery() {
		// The Handler is bound to the main Looper.
		return new CallbackDispatcher(new Handler(Looper.getMainLooper()));
	}

	abstract GsonBuilder gsonBuilder();

	public abstract String baseUrl();

	public abstract OkHttpClient client();

	public abstract SwordListener listener();

	public abstract CallbackDispatcher delivery();

	public abstract NoInitSwordHandler initHandler();

	public abstract SparseArray<BaseSwordHandler> errorHandlers();

	public abstract Type failureType();

	public abstract boolean debug();

	public abstract CacheManager cacheManager();

	public abstract SwordSystemBuilder toBuilder();


	private static class DefaultListener implements SwordListener {

		@Override
		public Headers getGlobalHeaders() {
			return null;
		}

		@Override
		public void onResponse(Request request, Response response) {
		}
	}

	public Gson gson() {
		// Built only once. The factory and the RandomReference adapters are registered on the
		// stored GsonBuilder itself, and changes made to that builder after the first call do not
		// reach the cached Gson.
		if (cachedGson == null) {
			gsonBuilder().registerTypeAdapterFactory(AdapterFactory.create());

			gsonBuilder().registerTypeAdapter(RandomReference.class, new RandomReference.RandomReferenceDeserializer());
			gsonBuilder().registerTypeAdapter(RandomReference.class, new RandomReference.RandomReferenceSerializer());
			cachedGson = gsonBuilder().create();
		}
		return cachedGson;
	}

	public BaseSwordHandler errorHandler(int errorType) {
		// Null when no handler is registered for errorType, since SparseArray.get has no fallback.
		return errorHandlers().get(errorType);
	}

	public abstract static class SwordSystemBuilder {
		/**
		 * Filled by errorHandler and keyed by int error type; build() hands it to
		 * setErrorHandlers.
		 */
		SparseArray<BaseSwordHandler> errorHandlerMap = new SparseArray<BaseSwordHandler>();

		SwordSystemBuilder() {

		}

		public abstract SwordSystemBuilder client(OkHttpClient client);

		public abstract SwordSystemBuilder gsonBuilder(GsonBuilder gsonBuilder);

		public abstract SwordSystemBuilder listener(SwordListener listener);

		public abstract SwordSystemBuilder delivery(CallbackDispatcher delivery);

		public abstract SwordSystemBuilder initHandler(NoInitSwordHandler noInitSwordHandler);

		public abstract SwordSystemBuilder baseUrl(String baseUrl);

		abstract SwordSystemBuilder setErrorHandlers(SparseArray<BaseSwordHandler> errorHandlers);

		/**
		 * Use this method if you want to add a specific error handler for a specific error type.
		 * A handler already registered for the type is replaced by the new one.
		 *
		 * @param errorType The type of error.
		 * @param handler   The handler for this error type.
		 * @return Builder
		 */
		public SwordSystemBuilder errorHandler(int errorType, BaseSwordHandler handler) {
			errorHandlerMap.put(errorType, handler);
			return this;
		}

		public abstract SwordSystemBuilder failureType(Type failureType);

		public abstract SwordSystemBuilder debug(boolean debug);

		public abstract SwordSystemBuilder cacheManager(CacheManager cacheManager);

		abstract SwordSystem buildInstance();

		public SwordSystem build() {
			// Must run before buildInstance, which reports a missing handler map as an error.
			setErrorHandlers(errorHandlerMap);
			return buildInstance();
		}
	}

}
