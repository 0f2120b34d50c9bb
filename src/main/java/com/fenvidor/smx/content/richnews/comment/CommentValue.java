/*
 * Converts comments to and from JSON through a Gson TypeAdapter, nested in an abstract class that
 * only forwards its constructor to AbstractComment. Writing emits all five keys in a fixed order,
 * with explicit nulls. Reading accepts keys in any order, ignores unknown keys and null values,
 * and falls back to configurable defaults for anything absent. Delegate adapters for the field
 * types are looked up lazily from the supplied Gson and cached in fields that write and read
 * share.
 */
package com.fenvidor.smx.content.richnews.comment;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.medal.misc.user.AppUser;

import java.io.IOException;

abstract class CommentValue extends AbstractComment{


    CommentValue(String id, AppUser appUser, String comment, Integer likeCount, Long date) {
        super(id, appUser, comment, likeCount, date);
    }

    public static final class CommentTypeAdapter extends TypeAdapter<Comment2> {
        /**
         * Each delegate is fetched from gson for the first non-null value of its type, whether
         * written or read, and reused after that; id and comment share the String delegate.
         */
        private volatile TypeAdapter<Long> dateAdapter;
        private volatile TypeAdapter<AppUser> appUserAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> likeCountAdapter;
        private final Gson gson;
        /**
         * Starting values for read: a key missing from the JSON, or given as null, keeps the
         * matching default. A default applies only to reads made after its setter is called, and
         * write ignores the defaults.
         */
        private String defaultId = null;
        private AppUser defaultAppUser = null;
        private String defaultComment = null;
        private Integer defaultLikeCount = null;
        private Long defaultDate = null;

        public CommentTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Comment2 object) throws IOException {
            // A null comment becomes a JSON null rather than an empty object, and read maps that
            // back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // Every key is written even when its value is null, so the output always has the same
            // five names; a comment with only id "a" set serializes with appUser, comment,
            // likeCount and date all null.
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                // Copied into a local before the null test, so the check and the write both use
                // the same adapter reference.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("appUser");
            if (object.appUser() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AppUser> appUserAdapter = this.appUserAdapter;
                if (appUserAdapter == null) {
                    appUserAdapter = gson.getAdapter(AppUser.class);
                    this.appUserAdapter = appUserAdapter;
                }
                appUserAdapter.write(jsonWriter, object.appUser());
            }
            jsonWriter.name("comment");
            if (object.comment() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.comment());
            }
            jsonWriter.name("likeCount");
            if (object.likeCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.likeCountAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.likeCountAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.likeCount());
            }
            jsonWriter.name("date");
            if (object.date() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> longAdapter = this.dateAdapter;
                if (longAdapter == null) {
                    longAdapter = gson.getAdapter(Long.class);
                    this.dateAdapter = longAdapter;
                }
                longAdapter.write(jsonWriter, object.date());
            }
            jsonWriter.endObject();
        }

        @Override
        public Comment2 read(JsonReader jsonReader) throws IOException {
            // Consumes a top-level JSON null and returns null without building a comment.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String id = defaultId;
            AppUser appUser = defaultAppUser;
            String comment = defaultComment;
            Integer likeCount = defaultLikeCount;
            Long date = defaultDate;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so it cannot clear a default: with
                // setDefaultLikeCount(0), both {"likeCount":null} and an object lacking likeCount
                // read back as 0.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        id = stringAdapter.read(jsonReader);
                        // The continue moves on to the next key; only the default branch reaches
                        // the end of the switch.
                        continue;
                    }
                    case "appUser": {
                        TypeAdapter<AppUser> appUserAdapter = this.appUserAdapter;
                        if (appUserAdapter == null) {
                            appUserAdapter = gson.getAdapter(AppUser.class);
                            this.appUserAdapter = appUserAdapter;
                        }
                        appUser = appUserAdapter.read(jsonReader);
                        continue;
                    }
                    case "comment": {
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter2;
                        }
                        comment = stringAdapter2.read(jsonReader);
                        continue;
                    }
                    case "likeCount": {
                        TypeAdapter<Integer> likeCountAdapter = this.likeCountAdapter;
                        if (likeCountAdapter == null) {
                            likeCountAdapter = gson.getAdapter(Integer.class);
                            this.likeCountAdapter = likeCountAdapter;
                        }
                        likeCount = likeCountAdapter.read(jsonReader);
                        continue;
                    }
                    case "date": {
                        TypeAdapter<Long> longAdapter = this.dateAdapter;
                        if (longAdapter == null) {
                            longAdapter = gson.getAdapter(Long.class);
                            this.dateAdapter = longAdapter;
                        }
                        date = longAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // An unknown key has its whole value skipped, nested objects included, so
                        // extra fields in the input do not stop parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The constructor rejects a null id, so an object without a non-null id throws
            // NullPointerException "Null id" unless setDefaultId supplied one.
            return new ParcelableComment(id, appUser, comment, likeCount, date);
        }

        /**
         * Each setter returns the adapter for chaining and changes only the default used by later
         * reads.
         */
        public CommentTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public CommentTypeAdapter setDefaultAppUser(AppUser defaultAppUser) {
            this.defaultAppUser = defaultAppUser;
            return this;
        }

        public CommentTypeAdapter setDefaultComment(String defaultComment) {
            this.defaultComment = defaultComment;
            return this;
        }

        public CommentTypeAdapter setDefaultLikeCount(Integer defaultLikeCount) {
            this.defaultLikeCount = defaultLikeCount;
            return this;
        }

        public CommentTypeAdapter setDefaultDate(Long defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }
    }
}
