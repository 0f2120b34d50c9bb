/*
 * Immutable, parcelable list of Flag values, with Gson adapters that encode it as one pipe-joined
 * string of ids. Builders start from an empty list, and add copies the builder's list once before
 * its first write, so a builder made by toBuilder leaves the Flags it came from unchanged. has
 * uses Flag equality, which compares ids only.
 */
package app.flag;

import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public abstract class Flags implements Parcelable {

    /**
     * A null Flags counts as containing no flags.
     */
    public static boolean has(Flags flags, Flag flag) {
        return flags != null && flags.has(flag);
    }

    public static Flags create(List<Flag> flags) {
        return builder().flags(flags).build();
    }

    public static FlagsBuilder builder() {
        return new FlagsBase.FlagsBuilderImpl();
    }

    @SuppressWarnings("WeakerAccess")
    public static class FlagsSerializer implements JsonSerializer<Flags> {
        @Override
        public JsonElement serialize(Flags src, Type typeOfSrc, JsonSerializationContext context) {
            List<Flag> flags = src.getFlags();
            // An empty list becomes JSON null rather than an empty string; flags with ids a and b
            // become "a|b".
            if (flags.size() == 0) return JsonNull.INSTANCE;
            StringBuilder sb = new StringBuilder();
            for (Flag f : flags) {
                if (sb.length() != 0) sb.append("|");
                sb.append(f.id());
            }
            return new JsonPrimitive(sb.toString());
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static class FlagsDeserializer implements JsonDeserializer<Flags> {

        @Override
        public Flags deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            List<Flag> flags = new ArrayList<>();
            // The pipe is escaped because split takes a regex, so "a|b" yields two flags.
            // Duplicates are kept here: "a|a" gives a list holding two equal flags.
            String[] split = json.getAsString().split("\\|");
            for (String flag : split) {
                flags.add(Flag.create(flag));
            }
            return create(flags);
        }
    }

    public boolean has(Flag flag) {
        return getFlags().contains(flag);
    }

    abstract List<Flag> getFlags();

    public abstract FlagsBuilder toBuilder();

    public abstract static class FlagsBuilder {
        /**
         * Set only by add, once the list has been replaced by the builder's own copy.
         */
        private boolean flagsCopied;

        /**
         * Calls the subclass setter during construction, so each builder starts with an empty
         * list; a toBuilder builder then replaces it with the source list.
         */
        public FlagsBuilder() {
            flags(new ArrayList<Flag>());
        }

        public abstract FlagsBuilder flags(List<Flag> flags);

        public FlagsBuilder add(Flag flag) {
            // The current list may belong to a caller or to a built Flags, so it is copied before
            // the first mutation.
            if (!flagsCopied) {
                flags(new ArrayList<>(getFlags()));
                flagsCopied = true;
            }
            // Skips a flag whose id is already present, so adding the same id twice leaves one
            // entry.
            if (!getFlags().contains(flag)) {
                getFlags().add(flag);
            }
            return this;
        }

        abstract List<Flag> getFlags();

        public abstract Flags build();
    }
}
