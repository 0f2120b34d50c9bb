/*
 * Immutable value form of Universe, built through UniverseValueBuilder. Only the AppConfig is
 * required. The context, navigator provider and URL provider may each stay null, which Universe's
 * helpers then treat as "not set". equals, hashCode and toString cover all four fields, so two
 * universes built from equal parts are equal. The builder keeps its values in mutable fields until
 * build() copies them into the final fields of a new instance. Calling build() again gives a new,
 * equal object.
 */
package app.atom;

import android.content.Context;

import module.AppConfig;

final class UniverseValue extends Universe {

    /**
     * Setters return the same builder for chaining. Calling one twice keeps the last value.
     */
    static final class UniverseValueBuilder extends UniverseBuilder {
        private Context contextValue;
        private Universe.NavigatorProvider navigatorValue;
        private Universe.UrlProvider urlValue;
        private AppConfig hostValue;

        public UniverseBuilder context(Context context) {
            this.contextValue = context;
            return this;
        }

        public UniverseBuilder navigatorProvider(NavigatorProvider value) {
            this.navigatorValue = value;
            return this;
        }

        public UniverseBuilder urlProvider(UrlProvider value) {
            this.urlValue = value;
            return this;
        }

        public UniverseBuilder application(AppConfig value) {
            // Null is rejected here, so build() reports application as missing only when this
            // setter was never called.
            if (value == null) {
                throw new NullPointerException("Null application");
            } else {
                this.hostValue = value;
                return this;
            }
        }

        public Universe build() {
            // Collects the names of unset required properties. With no application, missing
            // becomes " application" and the message reads "Missing required properties:
            // application".
            String missing = "";
            if (this.hostValue == null) {
                missing = missing + " application";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new UniverseValue(this.contextValue, this.navigatorValue, this.urlValue, this.hostValue);
            }
        }
    }
    /**
     * May be null, as may navigatorSource and urlSource; host is never null because build()
     * refuses to create an instance without it.
     */
    private final Context appContext;
    private final NavigatorProvider navigatorSource;
    private final UrlProvider urlSource;
    private final AppConfig host;

    private UniverseValue(Context appContext, NavigatorProvider navigatorSource, UrlProvider urlSource, AppConfig host) {
        this.appContext = appContext;
        this.navigatorSource = navigatorSource;
        this.urlSource = urlSource;
        this.host = host;
    }

    @Override
    public Context context() {
        return this.appContext;
    }

    @Override
    public NavigatorProvider navigatorProvider() {
        return this.navigatorSource;
    }

    @Override
    public UrlProvider urlProvider() {
        return this.urlSource;
    }

    @Override
    public AppConfig application() {
        return this.host;
    }

    public String toString() {
        return "Universe{" + "context=" + this.appContext + ", " + "navigatorProvider=" + this.navigatorSource + ", " + "urlProvider=" + this.urlSource + ", " + "application=" + this.host + "}";
    }

    /**
     * Compares against any Universe through its accessors, not only this class. The three optional
     * fields are compared null-safely, and host directly, since it is always set.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Universe) {
            Universe that = (Universe)o;
            return (this.appContext == null ? that.context() == null : this.appContext.equals(that.context())) && (this.navigatorSource == null ? that.navigatorProvider() == null : this.navigatorSource.equals(that.navigatorProvider())) && (this.urlSource == null ? that.urlProvider() == null : this.urlSource.equals(that.urlProvider())) && this.host.equals(that.application());
        } else {
            return false;
        }
    }

    /**
     * Starts at 1, then for each field in order multiplies by 1000003 and XORs in that field's
     * hash, with 0 for null. The products wrap around in int arithmetic. The result uses the same
     * fields as equals, so equal objects hash alike.
     */
    public int hashCode() {
        int h$ = 1;
        h$ = h$ * 1000003;
        h$ ^= this.appContext == null ? 0 : this.appContext.hashCode();
        h$ *= 1000003;
        h$ ^= this.navigatorSource == null ? 0 : this.navigatorSource.hashCode();
        h$ *= 1000003;
        h$ ^= this.urlSource == null ? 0 : this.urlSource.hashCode();
        h$ *= 1000003;
        h$ ^= this.host.hashCode();
        return h$;
    }
}
