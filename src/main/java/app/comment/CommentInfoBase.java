/*
 * Converts comment-list data between JSON and MedalComments objects through a Gson TypeAdapter
 * nested in a thin abstract base of the value class. Writing emits six fixed short keys. Reading
 * accepts either the short or the long key for each field, ignores unknown keys and always
 * produces a ParcelableCommentInfo. Gson sub-adapters are looked up lazily and cached on the
 * adapter instance, and are shared by read and write. Per-field defaults, set through chained
 * setters, fill any field whose key is missing or null in the input.
 */
package app.comment;

import app.comment2.Comment;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds only a constructor that forwards the six values unchanged to CommentInfoValue, so
 * ParcelableCommentInfo can extend it and reach the nested adapter's package.
 */
abstract class CommentInfoBase extends CommentInfoValue {
    CommentInfoBase(
            List<Comment> medalComments,
            String commentOperationUrl,
            String commentUrl,
            Integer limitPaging,
            Integer status,
            String message) {
        super(medalComments, commentOperationUrl, commentUrl, limitPaging, status, message);
    }
    /**
     * Gson codec for any MedalComments; it needs the owning Gson instance so it can obtain
     * adapters for the field types.
     */
    public static final class CommentInfoTypeAdapter extends TypeAdapter<MedalComments> {
        private final Gson gson;
        /**
         * Cached on first use by either read or write. The String adapter serves three fields
         * (cou, cu, message) and the Integer adapter serves two (lp, status). Concurrent first
         * calls may each fetch an adapter, and whichever assignment lands last is kept.
         */
        private volatile TypeAdapter<List<Comment>> listAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        
        
        /**
         * Fallback values for read when a key is absent or holds JSON null; they start null and
         * affect only reads made after a setter is called.
         */
        private List<Comment> defaultMedalComments = null;
        private String defaultCommentOperationUrl = null;
        private String defaultCommentUrl = null;
        private Integer defaultLimitPaging = null;
        private Integer defaultStatus = null;
        private String defaultMessage = null;

        public CommentInfoTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MedalComments object) throws IOException {
            // A null object becomes a JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written, even for null fields, and only the short names are used, so
            // output never carries the long alternates. Example: status 200 and everything else
            // null gives {"c":null,"cou":null,"cu":null,"lp":null,"status":200,"message":null}.
            jsonWriter.beginObject();
            jsonWriter.name("c");
            if (object.medalComments() == null) {
              jsonWriter.nullValue();
            } else {
              TypeAdapter<List<Comment>> adapter = this.listAdapter;
              if (adapter == null) {
                // A parameterized TypeToken is required so Gson knows the list elements are
                // Comment; a raw List adapter would not decode them as Comment.
                adapter = (TypeAdapter<List<Comment>>) gson.getAdapter(TypeToken.getParameterized(List.class, Comment.class));
                this.listAdapter = adapter;
              }
              adapter.write(jsonWriter, object.medalComments());
            }
            jsonWriter.name("cou");
            if (object.commentOperationUrl() == null) {
              jsonWriter.nullValue();
            } else {
              TypeAdapter<String> adapter = this.stringAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(String.class);
                this.stringAdapter = adapter;
              }
              adapter.write(jsonWriter, object.commentOperationUrl());
            }
            jsonWriter.name("cu");
            if (object.commentUrl() == null) {
              jsonWriter.nullValue();
            } else {
              TypeAdapter<String> adapter = this.stringAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(String.class);
                this.stringAdapter = adapter;
              }
              adapter.write(jsonWriter, object.commentUrl());
            }
            jsonWriter.name("lp");
            if (object.limitPaging() == null) {
              jsonWriter.nullValue();
            } else {
              TypeAdapter<Integer> adapter = this.integerAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(Integer.class);
                this.integerAdapter = adapter;
              }
              adapter.write(jsonWriter, object.limitPaging());
            }
            jsonWriter.name("status");
            if (object.status() == null) {
              jsonWriter.nullValue();
            } else {
              TypeAdapter<Integer> adapter = this.integerAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(Integer.class);
                this.integerAdapter = adapter;
              }
              adapter.write(jsonWriter, object.status());
            }
            jsonWriter.name("message");
            if (object.message() == null) {
              jsonWriter.nullValue();
            } else {
              TypeAdapter<String> adapter = this.stringAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(String.class);
                this.stringAdapter = adapter;
              }
              adapter.write(jsonWriter, object.message());
            }
            jsonWriter.endObject();
          }

        @Override
        public MedalComments read(JsonReader jsonReader) throws IOException {
            // Mirrors write: a JSON null consumes the token and yields null instead of an object.
            if (jsonReader.peek() == JsonToken.NULL) {
              jsonReader.nextNull();
              return null;
            }
            jsonReader.beginObject();
            // Locals start from the configured defaults, so any field not overwritten below keeps
            // its default.
            List<Comment> medalComments = defaultMedalComments;
            String commentOperationUrl = defaultCommentOperationUrl;
            String commentUrl = defaultCommentUrl;
            Integer limitPaging = defaultLimitPaging;
            Integer status = defaultStatus;
            String message = defaultMessage;
                
            while (jsonReader.hasNext()) {
              String _name = jsonReader.nextName();
              // A JSON null value is consumed and skipped, so it keeps the default rather than
              // forcing null. With setDefaultStatus(0), the input {"status":null} yields status 0.
              if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
              }
              // Each field accepts its long and short key. If both appear, the one read later
              // overwrites the earlier, for example "cu" after "comment_url".
              switch (_name) {
                case "comment_operation_url":
                case "cou": {
                  TypeAdapter<String> adapter = this.stringAdapter;
                  if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                  }
                  commentOperationUrl = adapter.read(jsonReader);
                  break;
                }
                case "comment_url":
                case "cu": {
                  TypeAdapter<String> adapter = this.stringAdapter;
                  if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                  }
                  commentUrl = adapter.read(jsonReader);
                  break;
                }
                case "comments":
                case "c": {
                  TypeAdapter<List<Comment>> adapter = this.listAdapter;
                  if (adapter == null) {
                    adapter = (TypeAdapter<List<Comment>>) gson.getAdapter(TypeToken.getParameterized(List.class, Comment.class));
                    this.listAdapter = adapter;
                  }
                  medalComments = adapter.read(jsonReader);
                  break;
                }
                case "limit_paging":
                case "lp": {
                  TypeAdapter<Integer> adapter = this.integerAdapter;
                  if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = adapter;
                  }
                  limitPaging = adapter.read(jsonReader);
                  break;
                }
                case "status": {
                  TypeAdapter<Integer> adapter = this.integerAdapter;
                  if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = adapter;
                  }
                  status = adapter.read(jsonReader);
                  break;
                }
                case "message": {
                  TypeAdapter<String> adapter = this.stringAdapter;
                  if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                  }
                  message = adapter.read(jsonReader);
                  break;
                }
                // Unrecognised keys are skipped as whole values, including nested objects, so
                // extra fields do not break parsing.
                default: {
                  jsonReader.skipValue();
                  break;
                }
              }
            }
            jsonReader.endObject();
            // Whatever concrete MedalComments was written, read always rebuilds a
            // ParcelableCommentInfo.
            return new app.comment.ParcelableCommentInfo(
                medalComments,
                commentOperationUrl,
                commentUrl,
                limitPaging,
                status,
                message);
          }
           /**
            * Each setter returns this for chaining and changes state shared by every later read on
            * this adapter instance; write ignores the defaults.
            */
           public CommentInfoTypeAdapter setDefaultMedalComments(List<Comment> medalComments) {
        this.defaultMedalComments = medalComments;
        return this;
      }
      public CommentInfoTypeAdapter setDefaultCommentOperationUrl(String commentOperationUrl) {
        this.defaultCommentOperationUrl = commentOperationUrl;
        return this;
      }
      public CommentInfoTypeAdapter setDefaultCommentUrl(String commentUrl) {
        this.defaultCommentUrl = commentUrl;
        return this;
      }
      public CommentInfoTypeAdapter setDefaultLimitPaging(Integer limitPaging) {
        this.defaultLimitPaging = limitPaging;
        return this;
      }
      public CommentInfoTypeAdapter setDefaultStatus(Integer status) {
        this.defaultStatus = status;
        return this;
      }
      public CommentInfoTypeAdapter setDefaultMessage(String message) {
        this.defaultMessage = message;
        return this;
      }
     
       
    }
}
