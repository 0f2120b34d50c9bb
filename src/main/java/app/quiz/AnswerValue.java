/*
 * Holds the four answer fields by passing them to QuizQuestionUserScore, and nests a Gson adapter
 * that turns an Answer into a JSON object with four keys and back. Writing reads the values
 * through the Answer accessors. Reading starts from per-adapter defaults, overwrites them with any
 * non-null JSON values, and builds an AnswerScore. The Integer and String adapters are fetched
 * from the Gson instance on first use and cached in volatile fields. One cached String adapter
 * serves the title, subtitle and description keys alike.
 */
package app.quiz;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class AnswerValue extends QuizQuestionUserScore {
    AnswerValue(Integer score, String answerTitle, String answerSubtitle, String description) {
        super(score, answerTitle, answerSubtitle, description);
    }

    /**
     * Gson adapter for Answer using the keys "score", "answer_title", "answer_sub_title" and
     * "description". Reads always produce an AnswerScore.
     */
    public static final class AnswerAdapter extends TypeAdapter<Answer> {
        private final Gson gson;
        /**
         * Shared by the three string keys, so the first string key seen in either direction fills
         * it for all of them.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> scoreAdapter;
        /**
         * These defaults seed each read and survive whenever a key is absent or its JSON value is
         * null.
         */
        private Integer defaultScore = null;
        private String defaultAnswerTitle = null;
        private String defaultAnswerSubtitle = null;
        private String defaultDescription = null;

        public AnswerAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, Answer userScore) throws IOException {
            if (userScore == null) {
                writer.nullValue();
            } else {
                writer.beginObject();
                writer.name("score");
                if (userScore.score() == null) {
                    writer.nullValue();
                } else {
                    // If two threads race here, each may call getAdapter and the later assignment
                    // wins; the field is volatile, so a stored adapter is visible to other
                    // threads.
                    TypeAdapter adapter = this.scoreAdapter;
                    if (adapter == null) {
                        adapter = this.scoreAdapter = this.gson.getAdapter(Integer.class);
                    }

                    adapter.write(writer, userScore.score());
                }

                writer.name("answer_title");
                if (userScore.answerTitle() == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter adapter = this.stringAdapter;
                    if (adapter == null) {
                        adapter = this.stringAdapter = this.gson.getAdapter(String.class);
                    }

                    adapter.write(writer, userScore.answerTitle());
                }

                writer.name("answer_sub_title");
                if (userScore.answerSubtitle() == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter adapter = this.stringAdapter;
                    if (adapter == null) {
                        adapter = this.stringAdapter = this.gson.getAdapter(String.class);
                    }

                    adapter.write(writer, userScore.answerSubtitle());
                }

                writer.name("description");
                if (userScore.description() == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter adapter = this.stringAdapter;
                    if (adapter == null) {
                        adapter = this.stringAdapter = this.gson.getAdapter(String.class);
                    }

                    adapter.write(writer, userScore.description());
                }

                writer.endObject();
            }
        }

        @Override
        public Answer read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            } else {
                reader.beginObject();
                Integer score = this.defaultScore;
                String answerTitle = this.defaultAnswerTitle;
                String answerSubtitle = this.defaultAnswerSubtitle;
                String description = this.defaultDescription;

                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // A null value is consumed without touching the local. With
                    // setDefaultScore(5), the input {"score": null} still reads back a score of 5.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        // The key name becomes 0 to 3, or -1 for any other key, and the second
                        // switch dispatches on that index. A repeated key is read each time, so
                        // its last value wins.
                        byte index = -1;
                        switch (name) {
                            case "score":
                                index = 0;
                                break;
                            case "answer_title":
                                index = 1;
                                break;
                            case "answer_sub_title":
                                index = 2;
                                break;
                            case "description":
                                index = 3;
                                break;
                            default:
                                break;
                        }

                        TypeAdapter adapter;
                        switch (index) {
                            case 0:
                                adapter = this.scoreAdapter;
                                if (adapter == null) {
                                    adapter = this.scoreAdapter = this.gson.getAdapter(Integer.class);
                                }

                                // The Integer adapter throws if the token cannot be read as an
                                // integer, which aborts the whole read.
                                score = (Integer) adapter.read(reader);
                                break;
                            case 1:
                                adapter = this.stringAdapter;
                                if (adapter == null) {
                                    adapter = this.stringAdapter = this.gson.getAdapter(String.class);
                                }

                                answerTitle = (String) adapter.read(reader);
                                break;
                            case 2:
                                adapter = this.stringAdapter;
                                if (adapter == null) {
                                    adapter = this.stringAdapter = this.gson.getAdapter(String.class);
                                }

                                answerSubtitle = (String) adapter.read(reader);
                                break;
                            case 3:
                                adapter = this.stringAdapter;
                                if (adapter == null) {
                                    adapter = this.stringAdapter = this.gson.getAdapter(String.class);
                                }

                                description = (String) adapter.read(reader);
                                break;
                            // An unknown key's value is skipped whole, including nested objects or
                            // arrays, so the reader stays in step for the next name.
                            default:
                                reader.skipValue();
                        }
                    }
                }

                reader.endObject();
                // Reads always produce an AnswerScore, whatever concrete Answer type was written.
                return new AnswerScore(score, answerTitle, answerSubtitle, description);
            }
        }

        /**
         * Each setter changes only reads that start after the call, and returns the adapter so
         * calls can be chained.
         */
        public AnswerAdapter setDefaultScore(Integer score) {
            this.defaultScore = score;
            return this;
        }

        public AnswerAdapter setDefaultAnswerTitle(String answerTitle) {
            this.defaultAnswerTitle = answerTitle;
            return this;
        }

        public AnswerAdapter setDefaultAnswerSubtitle(String answerSubtitle) {
            this.defaultAnswerSubtitle = answerSubtitle;
            return this;
        }

        public AnswerAdapter setDefaultDescription(String description) {
            this.defaultDescription = description;
            return this;
        }
    }
}
