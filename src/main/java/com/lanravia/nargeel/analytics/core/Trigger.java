package com.lanravia.nargeel.analytics.core;

import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Represents a trigger on which an event is tracked.
 * Triggers are compared by their id, ignoring case.
 * Instances of this class are immutable.
 * An instance of a Trigger could be created by {@link #create(String)}
 */
public abstract class Trigger implements Parcelable {

    /**
     * Ids compare without case, so a deserialized "Click" equals this constant.
     */
    public final static Trigger CLICK = create("click");

    public static Trigger create(String id) {
        return new TriggerImpl(id);
    }

    /**
     * Id of this trigger
     */
    public abstract String id();

    /**
     * A deserializer of Trigger class to be used with
     * {@link com.google.gson.GsonBuilder#registerTypeAdapter(Type, Object)}
     */
    public static class TriggerDeserializer implements JsonDeserializer<Trigger> {

        @Override
        public Trigger deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Expects a bare JSON string such as "click". The id keeps its original case.
            return create(json.getAsString());
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Trigger) {
            Trigger that = (Trigger) object;
            // Reads id() rather than a field, so any two Trigger subclasses compare by their
            // lowercased ids.
            return that.id().toLowerCase().equals(this.id().toLowerCase());
        }
        return false;
    }

}
