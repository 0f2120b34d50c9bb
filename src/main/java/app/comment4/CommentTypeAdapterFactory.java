/*
 * Gson factory that answers requests for types assignable to CommentModel, Insert or Reply with
 * that model's own adapter, and returns null for anything else.
 */
package app.comment4;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import app.element2.CommentModel;
import app.reply.Reply;
import com.lanravia.universe.comment.insert.Insert;

public final class CommentTypeAdapterFactory extends AdapterFactories {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // The first match wins in this order; the casts are unchecked because each adapter is
        // typed to its base class, not to T.
        @SuppressWarnings("unchecked")
        TypeAdapter<T> typeAdapter = CommentModel.class.isAssignableFrom(rawType) ? (TypeAdapter<T>) CommentModel.adapter(gson) :
                Insert.class.isAssignableFrom(rawType) ? (TypeAdapter<T>) Insert.adapter(gson) :
                        Reply.class.isAssignableFrom(rawType) ? (TypeAdapter<T>) Reply.adapter(gson) :
                                null;
        return typeAdapter;
    }
}
