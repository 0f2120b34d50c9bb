/*
 * Immutable, parcelable identifier value: create goes through the builder, whose build returns a
 * FlagData holding the given id.
 */
package app.flag;

import android.os.Parcelable;

public abstract class Flag implements Parcelable {

    public static Flag create(String id) {
        return builder().id(id).build();
    }

    public static FlagBuilder builder() {
        return new FlagBase.FlagBuilderImpl();
    }

    public abstract String id();

    public abstract static class FlagBuilder {

        public abstract FlagBuilder id(String id);

        public abstract Flag build();

    }

}
