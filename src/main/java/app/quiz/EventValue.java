/*
 * Converts quiz event records to and from JSON objects with Gson. EventTypeAdapter.write emits all
 * ten keys in a fixed order and writes an explicit JSON null for each absent reference field. Its
 * read method accepts keys in any order, falls back to per-adapter defaults for keys that are
 * missing or null, and skips unknown keys. Nested values go through Gson adapters that are fetched
 * lazily on first use and cached in fields. Reads and writes share these caches, so after the
 * first use one adapter instance serves both directions.
 */
package app.quiz;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract base that only forwards its ten values to QuizPackage; the adapter nested here does not
 * build this type but returns ScheduledItemValue instances from read.
 */
abstract class EventValue extends QuizPackage {

    EventValue(String id, long startTime, long endTime, Quiz.Category category, Quiz.Link startTarget,
               Quiz.Lock lock, Quiz.Link help, String type, Question2 resultQuestion,
               Answer userScore) {
        super(id, startTime, endTime, category, startTarget, lock, help, type, resultQuestion, userScore);
    }

    /**
     * The adapter caches are volatile and filled by check-then-set, so two threads reaching a key
     * at the same moment can each fetch an adapter from Gson, and either result ends up stored;
     * the default fields are plain and are read on every call to read.
     */
    public static final class EventTypeAdapter extends TypeAdapter<Quiz> {
        private volatile TypeAdapter<Quiz.Category> categoryAdapter;
        /**
         * Both Quiz.Link keys, start_target and help, share this cache, so whichever key is
         * handled first fills it for the other.
         */
        private volatile TypeAdapter<Quiz.Link> targetAdapter;
        private volatile TypeAdapter<Quiz.Lock> lockAdapter;
        private volatile TypeAdapter<Question2> resultQuestionAdapter;
        private volatile TypeAdapter<Answer> userScoreAdapter;
        /**
         * One cache serves both String keys, id and type.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * One cache serves both time keys, start_time and end_time.
         */
        private volatile TypeAdapter<Long> longAdapter;
        /**
         * Each default seeds the matching local in read, so a key that is absent or holds JSON
         * null yields this value; they start as null or 0 and change only through the setters
         * below.
         */
        private String defaultId = null;
        private long defaultStartTime = 0;
        private long defaultEndTime = 0;
        private Quiz.Category defaultCategory = null;
        private Quiz.Link defaultStartTarget = null;
        private Quiz.Lock defaultLock = null;
        private Quiz.Link defaultHelp = null;
        private String defaultType = null;
        private Question2 defaultResultQuestion = null;
        private Answer defaultUserScore = null;
        /**
         * Source of every nested adapter; a cache field calls getAdapter only while it is still
         * null.
         */
        private final Gson gson;

        public EventTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Quiz object) throws IOException {
            // A null event becomes the JSON literal null rather than an empty object, and read
            // turns that literal back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // Reference fields are written as an explicit null when absent, so every key appears
            // in the output even then; read treats that null the same as a missing key.
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> idAdapter = stringAdapter;
                if (idAdapter == null) {
                    idAdapter = gson.getAdapter(String.class);
                    stringAdapter = idAdapter;
                }
                idAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("start_time");
            // Unlike the reference fields, the two times are written without a null check, so
            // start_time and end_time always appear as values from the Long adapter.
            TypeAdapter<Long> startTimeAdapter = longAdapter;
            if (startTimeAdapter == null) {
                startTimeAdapter = gson.getAdapter(Long.class);
                longAdapter = startTimeAdapter;
            }
            startTimeAdapter.write(jsonWriter, object.startTime());
            jsonWriter.name("end_time");
            TypeAdapter<Long> endTimeAdapter = longAdapter;
            if (endTimeAdapter == null) {
                endTimeAdapter = gson.getAdapter(Long.class);
                longAdapter = endTimeAdapter;
            }
            endTimeAdapter.write(jsonWriter, object.endTime());
            jsonWriter.name("category");
            if (object.category() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Quiz.Category> categoryAdapter = this.categoryAdapter;
                if (categoryAdapter == null) {
                    categoryAdapter = gson.getAdapter(Quiz.Category.class);
                    this.categoryAdapter = categoryAdapter;
                }
                categoryAdapter.write(jsonWriter, object.category());
            }
            jsonWriter.name("start_target");
            if (object.startTarget() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Quiz.Link> startTargetAdapter = targetAdapter;
                if (startTargetAdapter == null) {
                    startTargetAdapter = gson.getAdapter(Quiz.Link.class);
                    targetAdapter = startTargetAdapter;
                }
                startTargetAdapter.write(jsonWriter, object.startTarget());
            }
            jsonWriter.name("lock");
            if (object.lock() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Quiz.Lock> lockAdapter = this.lockAdapter;
                if (lockAdapter == null) {
                    lockAdapter = gson.getAdapter(Quiz.Lock.class);
                    this.lockAdapter = lockAdapter;
                }
                lockAdapter.write(jsonWriter, object.lock());
            }
            jsonWriter.name("help");
            if (object.help() == null) {
                jsonWriter.nullValue();
            } else {
                // help reuses targetAdapter, which writing start_target has normally filled
                // already; the null check covers the case where start_target itself was null and
                // skipped the fetch.
                TypeAdapter<Quiz.Link> helpAdapter = targetAdapter;
                if (helpAdapter == null) {
                    helpAdapter = gson.getAdapter(Quiz.Link.class);
                    targetAdapter = helpAdapter;
                }
                helpAdapter.write(jsonWriter, object.help());
            }
            jsonWriter.name("type");
            if (object.type() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(String.class);
                    stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.type());
            }
            jsonWriter.name("result_question");
            if (object.resultQuestion() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Question2> resultQuestionAdapter = this.resultQuestionAdapter;
                if (resultQuestionAdapter == null) {
                    resultQuestionAdapter = gson.getAdapter(Question2.class);
                    this.resultQuestionAdapter = resultQuestionAdapter;
                }
                resultQuestionAdapter.write(jsonWriter, object.resultQuestion());
            }
            jsonWriter.name("user_score");
            // user_score is the last key, so both branches close the object: the null branch ends
            // it and returns early, and the other ends it after writing the score.
            if (object.userScore() == null) {
                jsonWriter.nullValue();
                jsonWriter.endObject();
                return;
            }
            TypeAdapter<Answer> userScoreAdapter = this.userScoreAdapter;
            if (userScoreAdapter == null) {
                userScoreAdapter = gson.getAdapter(Answer.class);
                this.userScoreAdapter = userScoreAdapter;
            }
            userScoreAdapter.write(jsonWriter, object.userScore());
            jsonWriter.endObject();
        }

        @Override
        public Quiz read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and gives a null result, leaving the reader
            // positioned after that token.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the configured defaults. For example, after setDefaultId("x"), the
            // input {"id":null} still yields id "x", and an empty object {} yields id "x", both
            // times 0 and every other field null unless its default was set.
            String id = defaultId;
            long startTime = defaultStartTime;
            long endTime = defaultEndTime;
            Quiz.Category category = defaultCategory;
            Quiz.Link startTarget = defaultStartTarget;
            Quiz.Lock lock = defaultLock;
            Quiz.Link help = defaultHelp;
            String type = defaultType;
            Question2 question = defaultResultQuestion;
            Answer answer = defaultUserScore;
            // The loop runs until the object's closing brace, handling one name/value pair per
            // pass; a repeated key is read again and the later value wins.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A JSON null for any key, known or unknown, is consumed here and never assigned,
                // so it cannot replace a default with null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        case "id": {
                            TypeAdapter<String> idAdapter = this.stringAdapter;
                            if (idAdapter == null) {
                                idAdapter = gson.getAdapter(String.class);
                                this.stringAdapter = idAdapter;
                            }
                            id = idAdapter.read(jsonReader);
                            break;
                        }
                        case "start_time": {
                            TypeAdapter<Long> startTimeAdapter = this.longAdapter;
                            if (startTimeAdapter == null) {
                                startTimeAdapter = gson.getAdapter(Long.class);
                                this.longAdapter = startTimeAdapter;
                            }
                            // Gson's Long adapter returns a boxed value that is unboxed into the
                            // local; null cannot reach this point because null tokens were
                            // consumed above.
                            startTime = startTimeAdapter.read(jsonReader);
                            break;
                        }
                        case "end_time": {
                            TypeAdapter<Long> endTimeAdapter = this.longAdapter;
                            if (endTimeAdapter == null) {
                                endTimeAdapter = gson.getAdapter(Long.class);
                                this.longAdapter = endTimeAdapter;
                            }
                            endTime = endTimeAdapter.read(jsonReader);
                            break;
                        }
                        case "category": {
                            TypeAdapter<Quiz.Category> categoryAdapter = this.categoryAdapter;
                            if (categoryAdapter == null) {
                                categoryAdapter = gson.getAdapter(Quiz.Category.class);
                                this.categoryAdapter = categoryAdapter;
                            }
                            category = categoryAdapter.read(jsonReader);
                            break;
                        }
                        case "start_target": {
                            TypeAdapter<Quiz.Link> startTargetAdapter = targetAdapter;
                            if (startTargetAdapter == null) {
                                startTargetAdapter = gson.getAdapter(Quiz.Link.class);
                                targetAdapter = startTargetAdapter;
                            }
                            startTarget = startTargetAdapter.read(jsonReader);
                            break;
                        }
                        case "lock": {
                            TypeAdapter<Quiz.Lock> lockAdapter = this.lockAdapter;
                            if (lockAdapter == null) {
                                lockAdapter = gson.getAdapter(Quiz.Lock.class);
                                this.lockAdapter = lockAdapter;
                            }
                            lock = lockAdapter.read(jsonReader);
                            break;
                        }
                        case "help": {
                            TypeAdapter<Quiz.Link> helpAdapter = targetAdapter;
                            if (helpAdapter == null) {
                                helpAdapter = gson.getAdapter(Quiz.Link.class);
                                targetAdapter = helpAdapter;
                            }
                            help = helpAdapter.read(jsonReader);
                            break;
                        }
                        case "type": {
                            TypeAdapter<String> typeAdapter = this.stringAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter;
                            }
                            type = typeAdapter.read(jsonReader);
                            break;
                        }
                        case "result_question": {
                            TypeAdapter<Question2> resultQuestionAdapter = this.resultQuestionAdapter;
                            if (resultQuestionAdapter == null) {
                                resultQuestionAdapter = gson.getAdapter(Question2.class);
                                this.resultQuestionAdapter = resultQuestionAdapter;
                            }
                            question = resultQuestionAdapter.read(jsonReader);
                            break;
                        }
                        case "user_score": {
                            TypeAdapter<Answer> userScoreAdapter = this.userScoreAdapter;
                            if (userScoreAdapter == null) {
                                userScoreAdapter = gson.getAdapter(Answer.class);
                                this.userScoreAdapter = userScoreAdapter;
                            }
                            answer = userScoreAdapter.read(jsonReader);
                            break;
                        }
                        // Unrecognized keys are skipped whole, including nested objects or arrays.
                        // For example, {"id":"a","extra":[1,2],"start_time":5} yields id "a",
                        // startTime 5 and endTime from its default.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // endObject must follow the loop to consume the closing brace; a malformed object
            // throws before any result is built.
            jsonReader.endObject();
            // Every non-null result is a ScheduledItemValue holding the ten collected locals in
            // constructor order.
            ScheduledItemValue scheduledItemValue = new ScheduledItemValue(
                id,
                startTime,
                endTime,
                category,
                startTarget,
                lock,
                help,
                type,
                question,
                answer
            );
            return scheduledItemValue;
        }

        /**
         * Each setter returns this adapter for chaining. It changes the fallback for every later
         * read call on this instance and has no effect on write.
         */
        public EventValue.EventTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public EventValue.EventTypeAdapter setDefaultStartTime(long startTime) {
            this.defaultStartTime = startTime;
            return this;
        }

        public EventValue.EventTypeAdapter setDefaultEndTime(long endTime) {
            this.defaultEndTime = endTime;
            return this;
        }

        public EventValue.EventTypeAdapter setDefaultCategory(Quiz.Category category) {
            this.defaultCategory = category;
            return this;
        }

        public EventValue.EventTypeAdapter setDefaultStartTarget(Quiz.Link startTarget) {
            this.defaultStartTarget = startTarget;
            return this;
        }

        public EventValue.EventTypeAdapter setDefaultLock(Quiz.Lock lock) {
            this.defaultLock = lock;
            return this;
        }

        public EventValue.EventTypeAdapter setDefaultHelp(Quiz.Link help) {
            this.defaultHelp = help;
            return this;
        }

        public EventValue.EventTypeAdapter setDefaultType(String type) {
            this.defaultType = type;
            return this;
        }

        public EventValue.EventTypeAdapter setDefaultResultQuestion(Question2 resultQuestion) {
            this.defaultResultQuestion = resultQuestion;
            return this;
        }

        public EventValue.EventTypeAdapter setDefaultUserScore(Answer userScore) {
            this.defaultUserScore = userScore;
            return this;
        }
    }
}
