package app.quiz;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Converts the quiz package state (a channel subscription, a list of Quiz packages and a selected
 * package id) to and from JSON with Gson, under the keys "subscription", "packages" and
 * "selected_package_id". write emits the three keys in that order. read gathers them into locals
 * seeded from configurable defaults and builds a ParcelableQuestionsPackages. Each field's
 * delegate adapter is fetched lazily from the Gson instance and cached in its own volatile field,
 * which read and write share.
 */
abstract class Subscription extends QuestionsPackagesValue {
    Subscription(
            ChannelSubscription subscription,
            List<Quiz> questionsPackages,
            String uuid
    ) {
        super(subscription, questionsPackages, uuid);
    }

    // A GSON TypeAdapter for the states
    static public final class QuizPackageStateTypeAdapter
            extends TypeAdapter<QuestionPackages> {

        private final Gson gson;

        /**
         * One cached delegate per field type, filled on first use; volatile so other threads see a
         * cached adapter, and a race only fetches twice.
         */
        private volatile TypeAdapter<ChannelSubscription> subscriptionAdapter;
        private volatile TypeAdapter<List<Quiz>> questionsPackagesAdapter;
        private volatile TypeAdapter<String> uuidAdapter;

        /**
         * Read falls back to these when a key is missing or null; they stay null unless set
         * through the chained setters.
         */
        private ChannelSubscription defaultSubscription = null;
        private List<Quiz> defaultQuestionsPackages = null;
        private String defaultSelectedPackageId = null;

        public QuizPackageStateTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, QuestionPackages object) throws IOException {
            // A null state becomes JSON null rather than an empty object.
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("subscription");
            // A null subscription is written as an explicit null; whether the key survives depends
            // on the writer's serializeNulls setting.
            if (object.subscription() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ChannelSubscription> subscriptionTypeAdapter = this.subscriptionAdapter;
                if (subscriptionTypeAdapter == null) {
                    subscriptionTypeAdapter = this.gson.getAdapter(ChannelSubscription.class);
                    this.subscriptionAdapter = subscriptionTypeAdapter;
                }
                subscriptionTypeAdapter.write(out, object.subscription());
            }
            // The Quiz list goes under "packages"; read expects that same key.
            out.name("packages");
            if (object.questionsPackages() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<Quiz>> questionsPackagesTypeAdapter = this.questionsPackagesAdapter;
                if (questionsPackagesTypeAdapter == null) {
                    // getParameterized builds the List<Quiz> type, so Gson returns a list adapter
                    // that converts each element as a Quiz; getAdapter returns a wildcard adapter,
                    // so an unchecked cast is needed.
                    questionsPackagesTypeAdapter = (TypeAdapter<List<Quiz>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class,
                            Quiz.class)
                    );
                    this.questionsPackagesAdapter = questionsPackagesTypeAdapter;
                }
                questionsPackagesTypeAdapter.write(out, object.questionsPackages());
            }
            // The selected package id is a plain string, handled by the String delegate.
            out.name("selected_package_id");
            if (object.selectedPackageId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> uuidTypeAdapter = this.uuidAdapter;
                if (uuidTypeAdapter == null) {
                    uuidTypeAdapter = this.gson.getAdapter(String.class);
                    this.uuidAdapter = uuidTypeAdapter;
                }
                uuidTypeAdapter.write(out, object.selectedPackageId());
            }
            out.endObject();
        }

        @Override
        public QuestionPackages read(JsonReader in) throws IOException {
            // A JSON null yields a null state.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Missing keys keep these defaults; with a default package list set, reading
            // {"selected_package_id":"a"} returns that list and id "a".
            ChannelSubscription subscription = defaultSubscription;
            List<Quiz> questionsPackages = defaultQuestionsPackages;
            String selectedPackageId = defaultSelectedPackageId;
            // An empty object {} skips the loop and builds the state from defaults alone.
            if (in.hasNext()) {
                do {
                    String name = in.nextName();
                    // An explicit null is consumed and leaves the default in place, not null.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        switch (name) {
                            case "subscription": {
                                TypeAdapter<ChannelSubscription> subscriptionTypeAdapter = this.subscriptionAdapter;
                                if (subscriptionTypeAdapter == null) {
                                    subscriptionTypeAdapter = this.gson.getAdapter(ChannelSubscription.class);
                                    this.subscriptionAdapter = subscriptionTypeAdapter;
                                }
                                subscription = subscriptionTypeAdapter.read(in);
                                break;
                            }
                            case "packages": {
                                TypeAdapter<List<Quiz>> questionsPackagesTypeAdapter = this.questionsPackagesAdapter;
                                if (questionsPackagesTypeAdapter == null) {
                                    questionsPackagesTypeAdapter = (TypeAdapter<List<Quiz>>) this.gson.getAdapter(
                                            TypeToken.getParameterized(List.class,
                                                    Quiz.class)
                                    );
                                    this.questionsPackagesAdapter = questionsPackagesTypeAdapter;
                                }
                                questionsPackages = questionsPackagesTypeAdapter.read(in);
                                break;
                            }
                            case "selected_package_id": {
                                TypeAdapter<String> uuidTypeAdapter = this.uuidAdapter;
                                if (uuidTypeAdapter == null) {
                                    uuidTypeAdapter = this.gson.getAdapter(String.class);
                                    this.uuidAdapter = uuidTypeAdapter;
                                }
                                selectedPackageId = uuidTypeAdapter.read(in);
                                break;
                            }
                            // Unknown keys and their nested values are skipped, so extra fields in
                            // the JSON do not break parsing.
                            default: {
                                in.skipValue();
                            }
                        }
                    }
                } while (in.hasNext());
            }
            in.endObject();
            // Every non-null read builds a ParcelableQuestionsPackages, whatever implementation
            // was written.
            return new ParcelableQuestionsPackages(subscription, questionsPackages, selectedPackageId);
        }

        /**
         * The setters return this for chaining and affect only read calls made after them.
         */
        public QuizPackageStateTypeAdapter setDefaultSubscription(ChannelSubscription subscription) {
            this.defaultSubscription = subscription;
            return this;
        }

        public QuizPackageStateTypeAdapter setDefaultQuestionsPackages(List<Quiz> questionsPackages) {
            this.defaultQuestionsPackages = questionsPackages;
            return this;
        }

        public QuizPackageStateTypeAdapter setDefaultSelectedPackageId(String uuid) {
            this.defaultSelectedPackageId = uuid;
            return this;
        }
    }
}
