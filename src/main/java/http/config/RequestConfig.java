/*
 * Holds one request's HTTP client settings in final fields: proxy, local address, redirect and
 * authentication rules, cookie spec name and three timeouts. A nested mutable builder produces
 * these configs. Callers get a builder from custom() with the defaults, or from copy(config)
 * seeded with an existing config's values. They change fields through chained setters, then call
 * build(), which passes every builder field to the package-private constructor in one call.
 * DEFAULT is build() on an untouched builder. A config keeps the references it is given, so any
 * collection passed to a setter is the same object the built config later returns.
 */
package http.config;

import cz.msebera.android.httpclient.HttpHost;

import java.net.InetAddress;
import java.util.Collection;

public class RequestConfig implements Cloneable {

    /**
     * Built from an untouched builder, so it carries the builder defaults. The stale check,
     * redirects, relative redirects and authentication are on, with at most 50 redirects and all
     * three timeouts at -1. Expect-continue and circular redirects are off, and there is no proxy,
     * local address, cookie spec or preferred scheme collection.
     */
    public static final RequestConfig DEFAULT = new RequestConfigBuilder().build();

    private final boolean expectContinueEnabled;

    private final HttpHost proxy;

    private final InetAddress localAddress;

    private final boolean staleConnectionCheckEnabled;

    private final String cookieSpec;

    private final boolean redirectsEnabled;

    private final boolean relativeRedirectsAllowed;

    private final boolean circularRedirectsAllowed;

    private final int maxRedirects;

    private final boolean authenticationEnabled;

    /**
     * Stored as the reference handed to the builder, and the getter returns that same object, so
     * later changes made to it through another reference are visible here.
     */
    private final Collection<String> targetPreferredAuthSchemes;

    private final Collection<String> proxyPreferredAuthSchemes;

    /**
     * The three timeouts are stored as given, with no range check. The builder starts each one at
     * -1.
     */
    private final int connectionRequestTimeout;

    private final int connectTimeout;

    private final int socketTimeout;

    /**
     * Package-private, so instances come only through RequestConfigBuilder.build(). Many
     * neighbouring parameters share a type, so the order build() passes its arguments must match
     * this list exactly; a swap would still compile.
     */
    RequestConfig(
            final boolean expectContinueEnabled,
            final HttpHost proxy,
            final InetAddress localAddress,
            final boolean staleConnectionCheckEnabled,
            final String cookieSpec,
            final boolean redirectsEnabled,
            final boolean relativeRedirectsAllowed,
            final boolean circularRedirectsAllowed,
            final int maxRedirects,
            final boolean authenticationEnabled,
            final Collection<String> targetPreferredAuthSchemes,
            final Collection<String> proxyPreferredAuthSchemes,
            final int connectionRequestTimeout,
            final int connectTimeout,
            final int socketTimeout) {
        super();
        this.expectContinueEnabled = expectContinueEnabled;
        this.proxy = proxy;
        this.localAddress = localAddress;
        this.staleConnectionCheckEnabled = staleConnectionCheckEnabled;
        this.cookieSpec = cookieSpec;
        this.redirectsEnabled = redirectsEnabled;
        this.relativeRedirectsAllowed = relativeRedirectsAllowed;
        this.circularRedirectsAllowed = circularRedirectsAllowed;
        this.maxRedirects = maxRedirects;
        this.authenticationEnabled = authenticationEnabled;
        this.targetPreferredAuthSchemes = targetPreferredAuthSchemes;
        this.proxyPreferredAuthSchemes = proxyPreferredAuthSchemes;
        this.connectionRequestTimeout = connectionRequestTimeout;
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
    }

    public boolean isExpectContinueEnabled() {
        return this.expectContinueEnabled;
    }

    public HttpHost getProxy() {
        return this.proxy;
    }

    public InetAddress getLocalAddress() {
        return this.localAddress;
    }

    /**
     * Determines whether stale connection check is to be used.
     * <p>
     * Default: {@code true}
     */
    public boolean isStaleConnectionCheckEnabled() {
        return this.staleConnectionCheckEnabled;
    }

    public String getCookieSpec() {
        return this.cookieSpec;
    }

    public boolean isRedirectsEnabled() {
        return this.redirectsEnabled;
    }

    public boolean isRelativeRedirectsAllowed() {
        return this.relativeRedirectsAllowed;
    }

    public boolean isCircularRedirectsAllowed() {
        return this.circularRedirectsAllowed;
    }

    public int getMaxRedirects() {
        return this.maxRedirects;
    }

    public boolean isAuthenticationEnabled() {
        return this.authenticationEnabled;
    }

    public Collection<String> getTargetPreferredAuthSchemes() {
        return this.targetPreferredAuthSchemes;
    }

    public Collection<String> getProxyPreferredAuthSchemes() {
        return this.proxyPreferredAuthSchemes;
    }

    public int getConnectionRequestTimeout() {
        return this.connectionRequestTimeout;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public int getSocketTimeout() {
        return this.socketTimeout;
    }

    /**
     * Object.clone copies each field as it is, so the clone shares the proxy, local address and
     * both scheme collections with this instance. The override narrows the return type, but it
     * stays protected.
     */
    @Override
    protected RequestConfig clone() throws CloneNotSupportedException {
        return (RequestConfig) super.clone();
    }

    @Override
    public String toString() {
        return ", expectContinueEnabled=" + expectContinueEnabled + ", proxy=" + proxy
                + ", localAddress=" + localAddress + ", staleConnectionCheckEnabled="
                + staleConnectionCheckEnabled + ", cookieSpec=" + cookieSpec + ", redirectsEnabled="
                + redirectsEnabled + ", relativeRedirectsAllowed=" + relativeRedirectsAllowed
                + ", maxRedirects=" + maxRedirects + ", circularRedirectsAllowed="
                + circularRedirectsAllowed + ", authenticationEnabled=" + authenticationEnabled
                + ", targetPreferredAuthSchemes=" + targetPreferredAuthSchemes
                + ", proxyPreferredAuthSchemes=" + proxyPreferredAuthSchemes
                + ", connectionRequestTimeout=" + connectionRequestTimeout + ", connectTimeout="
                + connectTimeout + ", socketTimeout=" + socketTimeout + "]";
    }

    /**
     * Each call returns a new, independent builder holding the defaults listed on DEFAULT.
     */
    public static RequestConfigBuilder custom() {
        return new RequestConfigBuilder();
    }

    /**
     * Reads every value from config through its getters into a new builder. Calling build() on the
     * result without further changes therefore gives a config with the same field values. A null
     * config throws NullPointerException at the first getter call.
     */
    public static RequestConfigBuilder copy(final RequestConfig config) {
        return new RequestConfigBuilder()
                .setExpectContinueEnabled(config.isExpectContinueEnabled())
                .setProxy(config.getProxy())
                .setLocalAddress(config.getLocalAddress())
                .setStaleConnectionCheckEnabled(config.isStaleConnectionCheckEnabled())
                .setCookieSpec(config.getCookieSpec())
                .setRedirectsEnabled(config.isRedirectsEnabled())
                .setRelativeRedirectsAllowed(config.isRelativeRedirectsAllowed())
                .setCircularRedirectsAllowed(config.isCircularRedirectsAllowed())
                .setMaxRedirects(config.getMaxRedirects())
                .setAuthenticationEnabled(config.isAuthenticationEnabled())
                .setTargetPreferredAuthSchemes(config.getTargetPreferredAuthSchemes())
                .setProxyPreferredAuthSchemes(config.getProxyPreferredAuthSchemes())
                .setConnectionRequestTimeout(config.getConnectionRequestTimeout())
                .setConnectTimeout(config.getConnectTimeout())
                .setSocketTimeout(config.getSocketTimeout());
    }

    /**
     * Each setter overwrites one field and returns this so calls can be chained. build() can be
     * called repeatedly, each time producing a new config from the current field values.
     */
    public static class RequestConfigBuilder {

        private boolean expectContinueEnabled;

        private HttpHost proxy;

        private InetAddress localAddress;

        private boolean staleConnectionCheckEnabled;

        private String cookieSpec;

        private boolean redirectsEnabled;

        private boolean relativeRedirectsAllowed;

        private boolean circularRedirectsAllowed;

        private int maxRedirects;

        private boolean authenticationEnabled;

        private Collection<String> targetPreferredAuthSchemes;

        private Collection<String> proxyPreferredAuthSchemes;

        private int connectionRequestTimeout;

        private int connectTimeout;

        private int socketTimeout;

        /**
         * Sets the defaults that differ from Java's field defaults. Fields not assigned here stay
         * false (expectContinueEnabled, circularRedirectsAllowed) or null (proxy, localAddress,
         * cookieSpec and both scheme collections). Package-private, so outside code gets a builder
         * through custom() or copy().
         */
        RequestConfigBuilder() {
            super();
            this.staleConnectionCheckEnabled = true;
            this.redirectsEnabled = true;
            // Starts at 50. setMaxRedirects stores any int, including zero or negatives, without
            // checking.
            this.maxRedirects = 50;
            this.relativeRedirectsAllowed = true;
            this.authenticationEnabled = true;
            // All three timeouts start at -1. Their setters accept any int without checking its
            // range.
            this.connectionRequestTimeout = -1;
            this.connectTimeout = -1;
            this.socketTimeout = -1;
        }

        /**
         * Determines whether Expect-Continue Handshake is enabled.
         */
        public RequestConfigBuilder setExpectContinueEnabled(final boolean expectContinueEnabled) {
            this.expectContinueEnabled = expectContinueEnabled;
            return this;
        }

        /**
         * Sets proxy to be used for routing requests.
         */
        public RequestConfigBuilder setProxy(final HttpHost proxy) {
            this.proxy = proxy;
            return this;
        }

        /**
         * Sets local address to be used for the outgoing connection.
         */
        public RequestConfigBuilder setLocalAddress(final InetAddress localAddress) {
            this.localAddress = localAddress;
            return this;
        }

        /**
         * Sets whether stale connection check is to be used.
         */
        public RequestConfigBuilder setStaleConnectionCheckEnabled(final boolean staleConnectionCheckEnabled) {
            this.staleConnectionCheckEnabled = staleConnectionCheckEnabled;
            return this;
        }

        /**
         * Determines the name of the cookie specification to be used.
         */
        public RequestConfigBuilder setCookieSpec(final String cookieSpec) {
            this.cookieSpec = cookieSpec;
            return this;
        }

        /**
         * Determines whether redirects should be handled automatically
         */
        public RequestConfigBuilder setRedirectsEnabled(final boolean redirectsEnabled) {
            this.redirectsEnabled = redirectsEnabled;
            return this;
        }

        /**
         * Determines whether relative redirects are allowed.
         */
        public RequestConfigBuilder setRelativeRedirectsAllowed(final boolean relativeRedirectsAllowed) {
            this.relativeRedirectsAllowed = relativeRedirectsAllowed;
            return this;
        }

        /**
         * Determines whether circular redirects (redirects to the same location) should
         * be allowed.
         */
        public RequestConfigBuilder setCircularRedirectsAllowed(final boolean circularRedirectsAllowed) {
            this.circularRedirectsAllowed = circularRedirectsAllowed;
            return this;
        }

        /**
         * Sets maximum number of redirects to be followed.
         */
        public RequestConfigBuilder setMaxRedirects(final int maxRedirects) {
            this.maxRedirects = maxRedirects;
            return this;
        }

        /**
         * Determines whether authentication should be handled automatically
         */
        public RequestConfigBuilder setAuthenticationEnabled(final boolean authenticationEnabled) {
            this.authenticationEnabled = authenticationEnabled;
            return this;
        }

        /**
         * Determines the order of preference for supported auth schemes
         * when authenticating with the target host.
         */
        public RequestConfigBuilder setTargetPreferredAuthSchemes(
                final Collection<String> targetPreferredAuthSchemes) {
            this.targetPreferredAuthSchemes = targetPreferredAuthSchemes;
            return this;
        }

        /**
         * Determines the order of preference for supported auth schemes
         * when authenticating with the proxy host.
         */
        public RequestConfigBuilder setProxyPreferredAuthSchemes(
                final Collection<String> proxyPreferredAuthSchemes) {
            this.proxyPreferredAuthSchemes = proxyPreferredAuthSchemes;
            return this;
        }

        /**
         * Determines the timeout in milliseconds until a connection is established.
         */
        public RequestConfigBuilder setConnectTimeout(final int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        /**
         * Sets the timeout in milliseconds used when requesting a connection
         * from the connection manager.
         */
        public RequestConfigBuilder setConnectionRequestTimeout(final int connectionRequestTimeout) {
            this.connectionRequestTimeout = connectionRequestTimeout;
            return this;
        }

        /**
         * Defines the socket timeout ({@code SO_TIMEOUT}) in milliseconds.
         */
        public RequestConfigBuilder setSocketTimeout(final int socketTimeout) {
            this.socketTimeout = socketTimeout;
            return this;
        }

        /**
         * Passes the fields positionally in the constructor's parameter order. Setter calls made
         * on the builder afterwards don't change configs already built, but those configs still
         * share any collection, proxy or address object that was passed in.
         */
        public RequestConfig build() {
            return new RequestConfig(
                    this.expectContinueEnabled,
                    this.proxy,
                    this.localAddress,
                    this.staleConnectionCheckEnabled,
                    this.cookieSpec,
                    this.redirectsEnabled,
                    this.relativeRedirectsAllowed,
                    this.circularRedirectsAllowed,
                    this.maxRedirects,
                    this.authenticationEnabled,
                    this.targetPreferredAuthSchemes,
                    this.proxyPreferredAuthSchemes,
                    this.connectionRequestTimeout,
                    this.connectTimeout,
                    this.socketTimeout);
        }

    }

}
