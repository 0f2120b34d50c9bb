/*
 * Concrete SwordSystem: a holder of ten settings with value-based equals, hashCode and toString,
 * plus the builder that creates it. The builder stores each setter's argument and rejects null at
 * once for client, gsonBuilder, listener and delivery. buildInstance then checks that every
 * required property is present before calling the private constructor. toBuilder starts a builder
 * from an existing instance so a changed copy can be built.
 */
package app.network;

import android.util.SparseArray;

import app.dispatch.CallbackDispatcher;
import app.session.BaseSwordHandler;
import app.session.NoInitSwordHandler;

import com.google.gson.GsonBuilder;

import cache.CacheManager;

import java.lang.reflect.Type;

import okhttp3.OkHttpClient;

final class SwordSystemImpl extends SwordSystem {
	/**
	 * Set once by the constructor. When created through buildInstance, the client, Gson builder,
	 * listener, delivery and handler map are non-null, while the rest may be null.
	 */
	private final OkHttpClient httpClient;
	private final GsonBuilder gsonConfig;
	private final SwordListener eventListener;
	private final CallbackDispatcher deliveryMode;
	private final NoInitSwordHandler initializer;
	private final String url;
	private final SparseArray<BaseSwordHandler> errorHandlerMap;
	private final Type failureClass;
	private final boolean debugFlag;
	private final CacheManager cacheMgr;

	/**
	 * Private, so instances come only from buildInstance, which has already checked the required
	 * arguments.
	 */
	private SwordSystemImpl(OkHttpClient httpClient, GsonBuilder gsonBuilder, SwordListener eventListener, CallbackDispatcher deliveryMode, NoInitSwordHandler initializer, String url, SparseArray<BaseSwordHandler> errorHandlerMap, Type failureClass, boolean debugFlag, CacheManager cacheMgr) {
		this.httpClient = httpClient;
		this.gsonConfig = gsonBuilder;
		this.eventListener = eventListener;
		this.deliveryMode = deliveryMode;
		this.initializer = initializer;
		this.url = url;
		this.errorHandlerMap = errorHandlerMap;
		this.failureClass = failureClass;
		this.debugFlag = debugFlag;
		this.cacheMgr = cacheMgr;
	}

	@Override
	public OkHttpClient client() {
		return httpClient;
	}

	@Override
	GsonBuilder gsonBuilder() {
		return gsonConfig;
	}

	@Override
	public SwordListener listener() {
		return eventListener;
	}

	@Override
	public CallbackDispatcher delivery() {
		return deliveryMode;
	}

	@Override
	public NoInitSwordHandler initHandler() {
		return initializer;
	}

	@Override
	public String baseUrl() {
		return url;
	}

	@Override
	public SparseArray<BaseSwordHandler> errorHandlers() {
		return errorHandlerMap;
	}

	@Override
	public Type failureType() {
		return failureClass;
	}

	@Override
	public boolean debug() {
		return debugFlag;
	}

	@Override
	public CacheManager cacheManager() {
		return cacheMgr;
	}

	@Override
	public String toString() {
		return "SwordSystem{"
				+ "client=" + httpClient + ", "
				+ "gsonBuilder=" + gsonConfig + ", "
				+ "listener=" + eventListener + ", "
				+ "delivery=" + deliveryMode + ", "
				+ "initHandler=" + initializer + ", "
				+ "baseUrl=" + url + ", "
				+ "errorHandlers=" + errorHandlerMap + ", "
				+ "failureType=" + failureClass + ", "
				+ "debug=" + debugFlag + ", "
				+ "cacheManager=" + cacheMgr
				+ "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Accepts any SwordSystem and compares through its accessors. The five required fields are
		// compared without null checks because buildInstance guarantees them; for the optional
		// ones, two nulls count as equal.
		if (o instanceof SwordSystem) {
			SwordSystem that = (SwordSystem) o;
			return (this.httpClient.equals(that.client()))
					&& (this.gsonConfig.equals(that.gsonBuilder()))
					&& (this.eventListener.equals(that.listener()))
					&& (this.deliveryMode.equals(that.delivery()))
					&& (this.initializer == null ? that.initHandler() == null : this.initializer.equals(that.initHandler()))
					&& (this.url == null ? that.baseUrl() == null : this.url.equals(that.baseUrl()))
					&& (this.errorHandlerMap.equals(that.errorHandlers()))
					&& (this.failureClass == null ? that.failureType() == null : this.failureClass.equals(that.failureType()))
					&& (this.debugFlag == that.debug())
					&& (this.cacheMgr == null ? that.cacheManager() == null : this.cacheMgr.equals(that.cacheManager()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// For each field in equals order, h is multiplied by 1000003 and XORed with the field's
		// hash, with 0 for null. After the first field, h is 1000003 ^ httpClient.hashCode().
		int h = 1;
		h *= 1000003;
		h ^= httpClient.hashCode();
		h *= 1000003;
		h ^= gsonConfig.hashCode();
		h *= 1000003;
		h ^= eventListener.hashCode();
		h *= 1000003;
		h ^= deliveryMode.hashCode();
		h *= 1000003;
		h ^= (initializer == null) ? 0 : initializer.hashCode();
		h *= 1000003;
		h ^= (url == null) ? 0 : url.hashCode();
		h *= 1000003;
		h ^= errorHandlerMap.hashCode();
		h *= 1000003;
		h ^= (failureClass == null) ? 0 : failureClass.hashCode();
		h *= 1000003;
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		h ^= debugFlag ? 1231 : 1237;
		h *= 1000003;
		h ^= (cacheMgr == null) ? 0 : cacheMgr.hashCode();
		return h;
	}

	@Override
	public SwordSystemBuilder toBuilder() {
		return new SwordSystemImplBuilder(this);
	}

	static final class SwordSystemImplBuilder extends SwordSystemBuilder {
		private OkHttpClient httpClient;
		private GsonBuilder gsonConfig;
		private SwordListener eventListener;
		private CallbackDispatcher deliveryMode;
		private NoInitSwordHandler initializer;
		private String url;
		/**
		 * The map that build() passes in and buildInstance gives to the instance; separate from
		 * the inherited map that errorHandler() fills.
		 */
		private SparseArray<BaseSwordHandler> errorHandlerMap2;
		private Type failureClass;
		/**
		 * Boxed so an unset flag stays null and can be reported as missing; builder() sets it to
		 * false.
		 */
		private Boolean debugFlag;
		private CacheManager cacheMgr;

		SwordSystemImplBuilder() {
		}

		/**
		 * Copies references only, so the new builder shares this instance's GsonBuilder. The
		 * handlers are copied into the map build() passes in, so they are kept and adding one here
		 * leaves this instance's map alone.
		 */
		private SwordSystemImplBuilder(SwordSystem source) {
			this.httpClient = source.client();
			this.gsonConfig = source.gsonBuilder();
			this.eventListener = source.listener();
			this.deliveryMode = source.delivery();
			this.initializer = source.initHandler();
			this.url = source.baseUrl();
			this.errorHandlerMap2 = source.errorHandlers();
			this.errorHandlerMap = source.errorHandlers().clone();
			this.failureClass = source.failureType();
			this.debugFlag = source.debug();
			this.cacheMgr = source.cacheManager();
		}

		@Override
		public SwordSystemBuilder client(OkHttpClient client) {
			// Null fails here at once, while an unset value is reported only later by
			// buildInstance.
			if (client == null) {
				throw new NullPointerException("Null client");
			}
			this.httpClient = client;
			return this;
		}

		@Override
		public SwordSystemBuilder gsonBuilder(GsonBuilder gsonBuilder) {
			if (gsonBuilder == null) {
				throw new NullPointerException("Null gsonBuilder");
			}
			this.gsonConfig = gsonBuilder;
			return this;
		}

		@Override
		public SwordSystemBuilder listener(SwordListener listener) {
			if (listener == null) {
				throw new NullPointerException("Null listener");
			}
			this.eventListener = listener;
			return this;
		}

		@Override
		public SwordSystemBuilder delivery(CallbackDispatcher delivery) {
			if (delivery == null) {
				throw new NullPointerException("Null delivery");
			}
			this.deliveryMode = delivery;
			return this;
		}

		@Override
		public SwordSystemBuilder initHandler(NoInitSwordHandler initHandler) {
			// Init handler, base URL, failure type and cache manager all accept null and are
			// optional at build time.
			this.initializer = initHandler;
			return this;
		}

		@Override
		public SwordSystemBuilder baseUrl(String baseUrl) {
			this.url = baseUrl;
			return this;
		}

		@Override
		SwordSystemBuilder setErrorHandlers(SparseArray<BaseSwordHandler> errorHandlers) {
			if (errorHandlers == null) {
				throw new NullPointerException("Null errorHandlers");
			}
			this.errorHandlerMap2 = errorHandlers;
			return this;
		}

		@Override
		public SwordSystemBuilder failureType(Type failureType) {
			this.failureClass = failureType;
			return this;
		}

		@Override
		public SwordSystemBuilder debug(boolean debug) {
			this.debugFlag = debug;
			return this;
		}

		@Override
		public SwordSystemBuilder cacheManager(CacheManager cacheManager) {
			this.cacheMgr = cacheManager;
			return this;
		}

		@Override
		SwordSystem buildInstance() {
			// Collects every missing property before throwing. With no client and no delivery, the
			// message is "Missing required properties: client delivery".
			String missing = "";
			if (this.httpClient == null) {
				missing += " client";
			}
			if (this.gsonConfig == null) {
				missing += " gsonBuilder";
			}
			if (this.eventListener == null) {
				missing += " listener";
			}
			if (this.deliveryMode == null) {
				missing += " delivery";
			}
			if (this.errorHandlerMap2 == null) {
				missing += " errorHandlers";
			}
			if (this.debugFlag == null) {
				missing += " debug";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			// Unboxing debugFlag cannot fail here because the check above rejects null.
			return new SwordSystemImpl(this.httpClient, this.gsonConfig, this.eventListener, this.deliveryMode, this.initializer, this.url, this.errorHandlerMap2, this.failureClass, this.debugFlag, this.cacheMgr);
		}

	}

}
