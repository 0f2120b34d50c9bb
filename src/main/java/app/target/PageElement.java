/*
 * Models one page element that Gson reads and writes: an id, an atom, flags, an optional target,
 * option elements, events and named attribute elements. Reading goes through ElementDeserializer,
 * which finds the atom by name and lets the atom's model class pick the concrete type, then fills
 * events and attributes by hand. Writing goes through ElementSerializer using the runtime class.
 * New elements are made through ElementBuilder, and subclasses supply the abstract parts.
 */
package app.target;

import android.os.Parcelable;

import app.ads4.AdLoader;
import app.ads4.AdsContainer;
import app.atom.Universe;
import app.flag.Flags;
import parsable.ParsableAtom;
import toolbar.Constructable;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PageElement implements Parcelable, AdsContainer {

    @SerializedName(value = "e_i", alternate = {"id"})
    public abstract String id();

    // Elements that carry no ad slot have none.
    @Override
    public AdLoader ads() {
        return null;
    }

    /**
     * Null until deserialization or a builder sets it; it is read through events().
     */
    @SerializedName(value = "e_e", alternate = {"events"})
    List<Event> eventList;

    @SerializedName(value = "e_f", alternate = {"flags"})
    public abstract Flags flags();

    /**
     * Null until set; attributes() fills it lazily with an empty map.
     */
    @SerializedName(value = "e_at", alternate = {"attributes"})
    AttributeMap attributeMap;

    @SerializedName(value = "e_a", alternate = {"atom"})
    public abstract Atom atom();

    @SerializedName(value = "e_t", alternate = {"target"})
    public abstract PageElement target();

    @SerializedName(value = "e_o", alternate = {"options"})
    public abstract List<PageElement> options();

    /**
     * A missing list yields a fresh empty list on each call, and that list is not stored, so
     * adding to it leaves the element unchanged.
     */
    @SerializedName(value = "e_e", alternate = {"events"})
    public List<Event> events() {
        return eventList == null ? new ArrayList<>() : eventList;
    }

    public AttributeMap attributes() {
        // Unlike events(), the empty map is stored here, so later puts through the returned map
        // stay on the element.
        if (attributeMap == null) {
            attributeMap = AttributeMap.builder().build();
        }
        return attributeMap;
    }

    /**
     * Subclasses must override this; the base version always throws.
     */
    public ElementBuilder toBuilder() {
        throw new RuntimeException("Must be overridden");
    }

    /**
     * Calls the adapter's public setDefaultFlags(Flags) method by reflection with an empty Flags,
     * then returns the same adapter. Any reflection failure, including a missing method, is
     * printed and rethrown as a RuntimeException.
     */
    protected static <T extends TypeAdapter<? extends PageElement>> T adapter(final T typeAdapter) {
        try {
            typeAdapter.getClass()
                    .getMethod("setDefaultFlags", Flags.class)
                    .invoke(typeAdapter, Flags.builder().build());
            return typeAdapter;
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (final InvocationTargetException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (final NoSuchMethodException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Maps attribute names to elements; builders fill it entry by entry.
     */
    public static class AttributeMap extends HashMap<String, PageElement> {

        public static AttributeMapBuilder builder() {
            return new AttributeMapBuilder();
        }

        /**
         * Returns a builder holding a shallow copy of these entries, so edits made through the
         * builder do not touch this map.
         */
        public AttributeMapBuilder toBuilder() {
            return new AttributeMapBuilder(this);
        }

        public static class AttributeMapBuilder<K, V> {

            AttributeMap map = new AttributeMap();

            AttributeMapBuilder() {

            }

            AttributeMapBuilder(final AttributeMap attributeMap) {
                map.putAll(attributeMap);
            }

            public AttributeMapBuilder put(final String key, final PageElement value) {
                map.put(key, value);
                return this;
            }

            public AttributeMapBuilder put(final Map.Entry<String, PageElement> entry) {
                return put(entry.getKey(), entry.getValue());
            }

            public AttributeMapBuilder putAll(final Map<String, PageElement> map) {
                this.map.putAll(map);
                return this;
            }

            /**
             * Returns the builder's own map, not a copy, so further puts on the same builder
             * change the map already built.
             */
            public AttributeMap build() {
                return map;
            }
        }


    }

    public static class ElementSerializer<T extends PageElement> implements JsonSerializer<T> {

        @Override
        public JsonElement serialize(final T src, final Type typeOfSrc, final JsonSerializationContext context) {
            // Serializes with the element's runtime class rather than the declared type, so the
            // fields of the subclass are written.
            return context.serialize(src, src.getClass());
        }
    }

    public static class ElementDeserializer<T extends PageElement> implements JsonDeserializer<T> {

        private static final TypeToken<HashMap<String, PageElement>> typeToken = new TypeToken<HashMap<String, PageElement>>() {
        };

        @Override
        public T deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            // The atom name decides the concrete class: the named atom must be a ParsableAtom,
            // whose model() gives the type that Gson builds.
            final Atom atom = Universe.atom(deserializeAtomName(json.getAsJsonObject()));
            if (atom instanceof ParsableAtom) {
                final T element = context.deserialize(json, ((ParsableAtom) atom).model());
                // Events and attributes are filled by hand after the main read; events are taken
                // from the "events" key only.
                deserializeEvents(element, context, json.getAsJsonObject().get("events"));
                deserializeAttributes(element, context, json.getAsJsonObject());
                return element;
            } else {
                throw new RuntimeException("Only atom of type ParsableAtom can be deserialized");
            }
        }

        /**
         * Prefers "e_a" and falls back to "atom"; the object must carry one of them as a primitive
         * value.
         */
        private String deserializeAtomName(final JsonObject object) {
            final JsonElement atomEl = object.get("e_a");
            final JsonElement atomElement;
            if (atomEl == null) {
                atomElement = object.get("atom");
            } else {
                atomElement = atomEl;
            }
            final JsonElement el = atomElement != null ? atomElement : object.get("e_a");
            return el.getAsString();
        }

        private void deserializeAttributes(final T element, final JsonDeserializationContext context, final JsonObject object) {
            // Looks for "attributes" first, then "e_at"; if neither holds a JSON object, the
            // element keeps whatever the main read set.
            final JsonElement elementEl = object.getAsJsonObject().get("attributes");
            final JsonElement element1 = elementEl == null ? object.getAsJsonObject().get("e_at") : elementEl;
            if (element1 == null) {
                return;
            }
            if (!element1.isJsonObject()) {
                return;
            }
            final AttributeMap map = new AttributeMap();
            for (final String key : element1.getAsJsonObject().keySet()) {
                final JsonElement att = element1.getAsJsonObject().get(key);
                // Entries whose value is not a JSON object are skipped; each kept entry is read as
                // a PageElement through the context.
                if (att.isJsonObject()) {
                    map.put(key, context.deserialize(att.getAsJsonObject(), PageElement.class));
                }
            }
            element.attributeMap = map;
        }

        private void deserializeEvents(final T element, final JsonDeserializationContext context, final JsonElement eventsEl) {
            // A missing or non-array "events" value leaves eventList as the main read set it.
            if (eventsEl == null) {
                return;
            } else if (!eventsEl.isJsonArray()) {
                return;
            }
            final JsonArray eventsArray = eventsEl.getAsJsonArray();
            final List<Event> eventList = new ArrayList<>();
            for (final JsonElement jsonElement : eventsArray) {
                eventList.add(context.deserialize(jsonElement, Event.class));
            }
            element.eventList = eventList;
        }
    }

    @SuppressWarnings("unchecked")
    public abstract static class ElementBuilder<B extends ElementBuilder, E extends PageElement> {

        private List<Event> eventList;

        private AttributeMap attributeMap;

        /**
         * Starts every builder with empty flags and an empty attribute map; the event list stays
         * null until events() is called.
         */
        public ElementBuilder() {
            flags(Flags.builder().build());
            attributes(AttributeMap.builder().build());
        }

        public abstract B id(String id);

        public abstract B atom(Atom atom);

        public abstract B target(PageElement target);

        public abstract B options(List<PageElement> options);

        public abstract B flags(Flags flags);

        // Elements that carry no ad slot keep none.
        public B ads(AdLoader ads) {
            return (B) this;
        }

        public B events(List<Event> value) {
            this.eventList = value;
            return (B) this;
        }

        public B attributes(AttributeMap attributeMap) {
            this.attributeMap = attributeMap;
            return (B) this;
        }

        /**
         * Adds to the list last passed to events(), so events() must have been given a mutable
         * list first.
         */
        public B event(Event event) {
            eventList.add(event);
            return (B) this;
        }

        protected abstract E newInstance();

        /**
         * Creates the element and hands it the builder's attribute map and event list as the same
         * instances. It then runs construct() when the element is Constructable.
         */
        public E build() {
            final E element = newInstance();
            element.attributeMap = this.attributeMap;
            element.eventList = this.eventList;
            if (element instanceof Constructable) {
                ((Constructable) element).construct();
            }
            return element;
        }
    }

}
