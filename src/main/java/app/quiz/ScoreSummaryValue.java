/*
 * Converts score summaries to and from JSON objects holding five score strings and a page element
 * for the daily question target. The abstract class only forwards its six values to its parent,
 * and the nested adapter does the reading and writing. The adapter takes a Gson instance and looks
 * up a String adapter and a PageElement adapter on first use, then reuses them. Writing always
 * emits all six keys in a fixed order, using JSON null where a value is missing. Reading starts
 * from per-field defaults, overwrites them with any non-null keys found, and returns a
 * ScoreSummary2.
 */
package app.quiz;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class ScoreSummaryValue extends ScoreDetail {

    ScoreSummaryValue(
        String totalScores,
        String todayScore,
        String weekScore,
        String monthScore,
        String fromFriends,
        PageElement questionOfDayTarget) {
        super(totalScores, todayScore, weekScore, monthScore, fromFriends, questionOfDayTarget);
    }

    /**
     * Gson adapter for ScoreSummary. Some keys differ from the accessor names: totalScores is
     * "total_score", fromFriends is "from_friend_score", and questionOfDayTarget is
     * "daily_question_target".
     */
    public static final class ScoreSummaryTypeAdapter extends TypeAdapter<ScoreSummary> {
        /**
         * Stays null until a daily question target is first written or read, and is then kept for
         * later calls.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        /**
         * Shared by all five score fields. Each use copies it into a local, checks it for null and
         * stores the looked-up adapter back, so later calls skip the gson lookup.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private final Gson gson;
        /**
         * Defaults used only by read: a key that is missing or JSON null keeps the value set here,
         * which is null unless a setter changed it.
         */
        private String defaultTotalScores = null;
        private String defaultTodayScore = null;
        private String defaultWeekScore = null;
        private String defaultMonthScore = null;
        private String defaultFromFriends = null;
        private PageElement defaultQuestionOfDayTarget = null;
        public ScoreSummaryTypeAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        public void write(JsonWriter jsonWriter, ScoreSummary object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The value goes out as a JSON string through the String adapter, so a total of "120"
            // appears quoted, not as a number.
            jsonWriter.name("total_score");
            if (object.totalScores() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.totalScores());
            }
            jsonWriter.name("today_score");
            if (object.todayScore() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.todayScore());
            }
            jsonWriter.name("week_score");
            if (object.weekScore() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.weekScore());
            }
            jsonWriter.name("month_score");
            if (object.monthScore() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.monthScore());
            }
            jsonWriter.name("from_friend_score");
            if (object.fromFriends() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.fromFriends());
            }
            // The target is written as a nested value by whatever adapter gson supplies for
            // PageElement.
            jsonWriter.name("daily_question_target");
            if (object.questionOfDayTarget() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
                }
                targetAdapter.write(jsonWriter, object.questionOfDayTarget());
            }
            jsonWriter.endObject();
        }
        @Override
        public ScoreSummary read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String totalScores = defaultTotalScores;
            String todayScore = defaultTodayScore;
            String weekScore = defaultWeekScore;
            String monthScore = defaultMonthScore;
            String fromFriends = defaultFromFriends;
            // The locals start at the defaults, so a key never seen leaves its default in the
            // result.
            PageElement questionOfDayTarget = defaultQuestionOfDayTarget;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and the loop moves on, so it cannot replace a default.
                // With setDefaultWeekScore("0"), the input {"week_score": null} reads back as "0".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys must match exactly, case included; "Total_Score" falls to the default
                // branch and is skipped.
                switch (_name) {
                    case "total_score": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        totalScores = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "today_score": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        todayScore = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "week_score": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        weekScore = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "month_score": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        monthScore = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "from_friend_score": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        fromFriends = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "daily_question_target": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
                        }
                        questionOfDayTarget = targetAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys have their value skipped in full, so added fields do not break
                    // reading.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // If a key appears twice, the later non-null value is the one passed here.
            return new ScoreSummary2(totalScores, todayScore, weekScore, monthScore, fromFriends, questionOfDayTarget);
        }
        /**
         * Each setter changes one default for later reads and returns the adapter, so calls can be
         * chained after construction.
         */
        public ScoreSummaryTypeAdapter setDefaultTotalScores(String totalScores) {
            this.defaultTotalScores = totalScores;
            return this;
        }
        public ScoreSummaryTypeAdapter setDefaultTodayScore(String todayScore) {
            this.defaultTodayScore = todayScore;
            return this;
        }
        public ScoreSummaryTypeAdapter setDefaultWeekScore(String weekScore) {
            this.defaultWeekScore = weekScore;
            return this;
        }
        public ScoreSummaryTypeAdapter setDefaultMonthScore(String monthScore) {
            this.defaultMonthScore = monthScore;
            return this;
        }
        public ScoreSummaryTypeAdapter setDefaultFromFriends(String fromFriends) {
            this.defaultFromFriends = fromFriends;
            return this;
        }
        public ScoreSummaryTypeAdapter setDefaultQuestionOfDayTarget(PageElement questionOfDayTarget) {
            this.defaultQuestionOfDayTarget = questionOfDayTarget;
            return this;
        }
    }
}
