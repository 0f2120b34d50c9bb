package app.quiz;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class QuizPackageDetailBase extends QuizPackageValue {
    QuizPackageDetailBase(List<Question2> questions, String storeUrl) {
        super(questions, storeUrl);
    }

    /**
     * Gson adapter for QuestionSet using the keys "questions" and "store_url". Reads always
     * produce a QuestionList.
     */
    public static final class QuizPackageAdapter extends TypeAdapter<QuestionSet> {
        private final Gson gson;
        /**
         * Resolved on first use and cached. Volatile makes the stored adapter visible across
         * threads, though two threads may both resolve it first.
         */
        private volatile TypeAdapter<List<Question2>> questionsAdapter;
        private volatile TypeAdapter<String> storeUrlAdapter;
        private List<Question2> defaultQuestions = null;
        private String defaultStoreUrl = null;

        public QuizPackageAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, QuestionSet questionSet) throws IOException {
            if (questionSet == null) {
                writer.nullValue();
            } else {
                // Both keys are always written, with null fields as explicit JSON null.
                writer.beginObject();
                writer.name("questions");
                if (questionSet.questions() == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter adapter = this.questionsAdapter;
                    if (adapter == null) {
                        adapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, Question2.class));
                        this.questionsAdapter = adapter;
                    }

                    adapter.write(writer, questionSet.questions());
                }

                writer.name("store_url");
                if (questionSet.storeUrl() == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter adapter = this.storeUrlAdapter;
                    if (adapter == null) {
                        adapter = this.storeUrlAdapter = this.gson.getAdapter(String.class);
                    }

                    adapter.write(writer, questionSet.storeUrl());
                }

                writer.endObject();
            }
        }

        @Override
        public QuestionSet read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            } else {
                reader.beginObject();
                // Absent keys keep these defaults. Once a default list is set, every read that
                // lacks "questions" returns that same list instance.
                List questions = this.defaultQuestions;
                String storeUrl = this.defaultStoreUrl;

                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // A JSON null is consumed and ignored, so it cannot clear a default. A null
                    // written above reads back as the default.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        byte index = -1;
                        // The hash only narrows the match and equals decides it. Unmatched keys
                        // stay at -1 and their values are skipped.
                        switch (name.hashCode()) {
                            case -1782234803:
                                if (name.equals("questions")) {
                                    index = 0;
                                }
                                break;
                            case 1692308753:
                                if (name.equals("store_url")) {
                                    index = 1;
                                }
                        }

                        TypeAdapter adapter;
                        switch (index) {
                            case 0:
                                adapter = this.questionsAdapter;
                                if (adapter == null) {
                                    adapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, Question2.class));
                                    this.questionsAdapter = adapter;
                                }

                                questions = (List) adapter.read(reader);
                                break;
                            case 1:
                                adapter = this.storeUrlAdapter;
                                if (adapter == null) {
                                    adapter = this.storeUrlAdapter = this.gson.getAdapter(String.class);
                                }

                                storeUrl = (String) adapter.read(reader);
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                }

                reader.endObject();
                return new QuestionList(questions, storeUrl);
            }
        }

        /**
         * Setters return this for chaining and apply to every later read.
         */
        public QuizPackageAdapter setDefaultQuestions(List<Question2> questions) {
            this.defaultQuestions = questions;
            return this;
        }

        public QuizPackageAdapter setDefaultStoreUrl(String storeUrl) {
            this.defaultStoreUrl = storeUrl;
            return this;
        }
    }
}
