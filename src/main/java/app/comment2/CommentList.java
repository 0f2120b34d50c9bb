/*
 * Gson adapter for a comment-list object with a single list field. Writing always emits {"c":
 * [...]}, or {"c": null} when the list is null. Reading accepts the list under either "comments"
 * or "c", skips other keys, and falls back to a default list when neither key brings a value. The
 * element list adapter is fetched from Gson on first use and cached for both directions.
 */
package app.comment2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class CommentList extends MedalCommentsBase {
    CommentList(List<Comment> comments) {
        super(comments);
    }

    public static final class CommentListTypeAdapter extends TypeAdapter<CommentList2> {
        /**
         * Filled on first use. It is volatile so other threads see it once it is set, and a race
         * only fetches the adapter twice.
         */
        private volatile TypeAdapter<List<Comment>> listAdapter;
        private final Gson gson;
        /**
         * Returned by read when the JSON has no non-null "comments" or "c"; it stays null unless
         * setDefaultComments is called.
         */
        private List<Comment> defaultComments = null;

        public CommentListTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, CommentList2 object) throws IOException {
            // A null object is written as a JSON null, not as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("c");
            if (object.comments() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Comment>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    listAdapter = (TypeAdapter<List<Comment>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Comment.class));
                    this.listAdapter = listAdapter;
                }
                listAdapter.write(jsonWriter, object.comments());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public CommentList2 read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<Comment> list = defaultComments;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value for any key is consumed and leaves list unchanged, so {"c": null}
                // still yields the default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int i = -1;
                    // The hash check narrows the name before equals confirms it; both names lead
                    // to the same branch.
                    int hashCode = nextName.hashCode();
                    if (hashCode != -602415628) {
                        if (hashCode == 99 && nextName.equals("c")) {
                            i = 1;
                        }
                    } else if (nextName.equals("comments")) {
                        i = 0;
                    }
                    switch (i) {
                        case 0:
                        case 1:
                            TypeAdapter<List<Comment>> listAdapter = this.listAdapter;
                            if (listAdapter == null) {
                                listAdapter = (TypeAdapter<List<Comment>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Comment.class));
                                this.listAdapter = listAdapter;
                            }
                            // If both keys appear, the later one wins: {"comments":[a],"c":[b]}
                            // reads as [b].
                            list = listAdapter.read(jsonReader);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValueCommentList(list);
        }

        /**
         * Returns this so the call can chain right after construction.
         */
        public CommentListTypeAdapter setDefaultComments(List<Comment> comments) {
            this.defaultComments = comments;
            return this;
        }
    }
}
