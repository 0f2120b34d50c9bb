/*
 * Parcelable identified by a string id, with Gson adapters that write an atom as its bare id and
 * read it back through Universe.atom. AtomBuilder makes instances and runs construct on those that
 * are Constructable. NoSuchCreatorException reports an atom that lacks a requested creator id.
 */
package com.lanravia.universe.core.atom;

import android.os.Parcelable;

import app.atom.Universe;
import app.factory.BinderFactory;
import toolbar.Constructable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public interface Atom extends Parcelable {

    String id();

    <T extends BinderFactory> T creator(String id);

    class AtomSerializer implements JsonSerializer<Atom> {

        @Override
        public JsonElement serialize(Atom src, Type typeOfSrc, JsonSerializationContext context) {
            // For example, an atom with id "home" serializes to the JSON string "home", which
            // AtomDeserializer passes back to Universe.atom.
            return new JsonPrimitive(src.id());
        }
    }

    class AtomDeserializer implements JsonDeserializer<Atom> {
        @Override
        public Atom deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return Universe.atom(json.getAsString());
        }
    }

    abstract class AtomBuilder<B extends AtomBuilder, E extends Atom> {

        public abstract B id(String id);

        protected abstract E newInstance();

        public E build() {
            // construct runs before build returns, so callers of build never get a Constructable
            // atom that has not been constructed.
            E built = newInstance();
            if (built instanceof Constructable) {
                ((Constructable) built).construct();
            }
            return built;
        }

    }

    class NoSuchCreatorException extends RuntimeException {
        public NoSuchCreatorException(Atom atom, String creatorId) {
            super(String.format("Atom '%s' doesn't have '%s' Creator", atom.id(), creatorId));
        }
    }
}
