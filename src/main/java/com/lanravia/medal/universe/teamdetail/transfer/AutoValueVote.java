/*
 * Converts transfer votes to and from JSON with Gson. The nested VoteTypeAdapter writes a vote as
 * an object with the keys action_url, action_type, like_count and dislike_count, and reads such an
 * object back into an ActionLinkItem. String and Integer adapters are fetched from the Gson
 * instance on first use and cached in volatile fields that read and write share. Per-field
 * defaults, set through fluent setters, fill in any key that is absent or null in the input, so
 * they must be set before read is called to take effect.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Passes the four vote values straight to the SmVote constructor and adds no state of its own.
 */
abstract class AutoValueVote extends SmVote {

    AutoValueVote(final String actionUrl, final String actionType, final Integer likeCount, final Integer dislikeCount) {
        super(actionUrl, actionType, likeCount, dislikeCount);
    }

    public static final class VoteTypeAdapter extends TypeAdapter<TransferVote> {
        private final Gson gson;
        /**
         * Cached on first use and volatile, so a value stored by one thread is seen by others; two
         * threads racing may each fetch the adapter from gson.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * The defaults start as null and become the starting value of each field in read.
         */
        private String defaultActionUrl = null;
        private String defaultActionType = null;
        private Integer defaultLikeCount = null;
        private Integer defaultDislikeCount = null;

        public VoteTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes a null vote as JSON null. Otherwise it emits all four keys in a fixed order, and
         * writes JSON null for a null value instead of leaving the key out.
         */
        public void write(JsonWriter jsonWriter, TransferVote object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("action_url");
            if (object.actionUrl() == null) {
                jsonWriter.nullValue();
            } else {
                // Copies the cached adapter into a local once, so the null check and the write use
                // the same reference.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.actionUrl());
            }
            jsonWriter.name("action_type");
            if (object.actionType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.actionType());
            }
            jsonWriter.name("like_count");
            if (object.likeCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = this.integerAdapter = gson.getAdapter(Integer.class);
                }
                integerAdapter.write(jsonWriter, object.likeCount());
            }
            jsonWriter.name("dislike_count");
            if (object.dislikeCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = this.integerAdapter = gson.getAdapter(Integer.class);
                }
                integerAdapter.write(jsonWriter, object.dislikeCount());
            }
            jsonWriter.endObject();
        }

        /**
         * Starts each field from its default and overwrites it only when its key appears with a
         * non-null value. For example, with a default dislike count of 0, the input
         * {"like_count":3,"extra":1,"dislike_count":null} yields like 3 and dislike 0, and the
         * extra key is skipped.
         */
        public TransferVote read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String actionUrl = defaultActionUrl;
            String actionType = defaultActionType;
            Integer likeCount = defaultLikeCount;
            Integer dislikeCount = defaultDislikeCount;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null value is consumed and ignored, so the field keeps its default
                // instead of becoming null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "action_url": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        actionUrl = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "action_type": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        actionType = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "like_count": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = this.integerAdapter = gson.getAdapter(Integer.class);
                        }
                        likeCount = integerAdapter.read(jsonReader);
                        continue;
                    }
                    case "dislike_count": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = this.integerAdapter = gson.getAdapter(Integer.class);
                        }
                        dislikeCount = integerAdapter.read(jsonReader);
                        continue;
                    }
                    // The values of unknown keys are skipped, nested objects included, so extra
                    // keys in the input do not stop parsing.
                    default:
                        jsonReader.skipValue();
                        continue;
                }
            }
            jsonReader.endObject();
            // Wraps the four values, defaults included, in a new ActionLinkItem.
            return new ActionLinkItem(actionUrl, actionType, likeCount, dislikeCount);
        }

        /**
         * Returns this adapter so the default setters can be chained. A new default affects only
         * later read calls, and write ignores defaults.
         */
        public VoteTypeAdapter setDefaultActionUrl(String actionUrl) {
            this.defaultActionUrl = actionUrl;
            return this;
        }

        public VoteTypeAdapter setDefaultActionType(String actionType) {
            this.defaultActionType = actionType;
            return this;
        }

        public VoteTypeAdapter setDefaultLikeCount(Integer likeCount) {
            this.defaultLikeCount = likeCount;
            return this;
        }

        public VoteTypeAdapter setDefaultDislikeCount(Integer dislikeCount) {
            this.defaultDislikeCount = dislikeCount;
            return this;
        }
    }
}
