package com.lanravia.nargeel.analytics.core;

import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.atom.Universe;

import parsable.ParsableAtom;

/**
 * Represents an event to be reported.
 * <p>
 * An instance of this class can be created by {@link EventBuilder#build()}.
 * <p>
 * This class can track itself by {@link #track(Trigger)} or {@link #track()}.
 * <p>
 * A deserializer is provided which can be attached to
 * a {@link com.google.gson.Gson} instance by {@link com.google.gson.GsonBuilder#registerTypeAdapter(Type, Object)}
 */
public abstract class Event implements Parcelable {


    /**
     * Returns its argument unchanged, which lets subclasses pass an adapter through with its
     * concrete type kept.
     */
    protected static <T extends TypeAdapter<? extends Event>> T adapter(T adapter) {
        return adapter;
    }

    /**
     * Type of this event, which is used to create correct instance
     * using deserializer.
     *
     * @return Type of Event
     */
    @SerializedName(alternate = "type", value = "ty")
    public abstract String type();

    /**
     * Name of this Event
     */
    @SerializedName(alternate = "name", value = "n")
    public abstract String name();

    /**
     * Parameters or attributes of this event
     */
    @SerializedName(alternate = "attributes", value = "a")
    public abstract List<Param> params();

    /**
     * Trigger for this event to be tracked
     */
    @SerializedName(alternate = "trigger", value = "t")
    public abstract Trigger trigger();

    /**
     * Tracks this event with specified trigger.
     * <p>
     * For tracking using current trigger there is {@link #track()}.
     */
    public abstract void track(Trigger trigger);

    /**
     * Tracks Event with its own trigger
     */
    public abstract void track();

    /**
     * Event deserializer which will create correct instance of
     * an event using specified type in json object.
     *
     * @param <T> Type of the actual Event instance
     */
    public static class EventDeserializer<T extends Event> implements JsonDeserializer<T> {

        @Override
        @SuppressWarnings("unchecked")
        public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            final JsonObject jsonObject = json.getAsJsonObject();
            // The type string selects the atom, and the same object is then deserialized into that
            // atom's model class. The atom must be a ParsableAtom, or the cast throws
            // ClassCastException.
            return context.deserialize(jsonObject, ((ParsableAtom) Universe.atom(getEventType(jsonObject))).model());
        }

        private String getEventType(JsonObject object) {
            // "ty" is checked first, so it wins when both names are present. Values that are
            // objects or arrays are ignored.
            if (object.has("ty")) {
                final JsonElement typeElement = object.get("ty");
                if (typeElement.isJsonPrimitive() && !typeElement.isJsonNull()) {
                    return typeElement.getAsString();
                }
            }
            if (object.has("type")) {
                final JsonElement typeElement = object.get("type");
                if (typeElement.isJsonPrimitive() && !typeElement.isJsonNull()) {
                    return typeElement.getAsString();
                }
            }
            // Reached when neither name holds a primitive, so a missing type fails the whole
            // event.
            throw new IllegalArgumentException("cannot parse event with null type");
        }
    }

    /**
     * An utility to be used to create an instance of Event Model
     * By using an builder each Event can create itself easily
     * and fix as many as parameters when creating.
     *
     * @param <B> Type of EventBuilder
     * @param <E> Type of actual Event
     */
    public static abstract class EventBuilder<B extends EventBuilder, E extends Event> {

        /**
         * Key value for event
         *
         * @param name name of event
         */
        public abstract B name(String name);


        /**
         * Type of Event for serializer
         *
         * @param type type of event
         */
        public abstract B type(String type);


        /**
         * Trigger for tracking Event
         *
         * @param trigger trigger of event
         */
        public abstract B trigger(Trigger trigger);


        /**
         * All predefined parameters for this event
         *
         * @param params params of event
         */
        public abstract B params(List<Param> params);

        /**
         * Can return null until a list is set, which ensureParams relies on.
         */
        protected abstract List<Param> params();

        /**
         * Adds Parameters to list of parameter to be added
         * to event on creation
         *
         * @param params params of event
         */
        public B params(Param... params) {
            // Creates an empty ArrayList first, so adding never hits a null list.
            ensureParams();
            params().addAll(Arrays.asList(params));
            // This is an unchecked cast. It is correct only when B is the builder's own type.
            return (B) this;
        }

        /**
         * Adds a Parameter to list of parameter to be added
         * to event on creation
         *
         * @param param param of event
         */
        public B param(Param param) {
            ensureParams();
            params().add(param);
            return (B) this;
        }

        private void ensureParams() {
            if (params() == null) {
                params(new ArrayList<Param>());
            }
        }

        /**
         * Builds an instance of E as an event
         *
         * @return An instance of declared {@link E}
         */
        public E build() {
            final E event = instance();
            // Names over 32 characters are rejected at build time. A null name throws
            // NullPointerException here.
            if (event.name().length() > 32) {
                throw new RuntimeException("Event name must be at most 32 characters long");
            }
            return event;
        }

        /**
         * An instance of declared {@link E}
         *
         * @return An instance of declared {@link E}
         */
        public abstract E instance();
    }
}
