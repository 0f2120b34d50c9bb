/*
 * Converts the question-of-day summary to and from JSON with Gson. ResultSummaryBaseAdapter writes
 * the seven accessor values of a QuestionOfDay under fixed snake_case keys. It reads them back
 * into locals that it passes to the DailyQuestions constructor. Four strings share one cached
 * String adapter, the two medal covers share one Cover adapter, and the invitation has its own;
 * each is looked up from the supplied Gson on first use. Defaults set through the setDefault
 * methods seed every read, so missing or null keys take them.
 */
package com.fenvidor.smx.content.quizpackage.dailyquestions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Its constructor passes the seven values to QuestionOfDayImpl unchanged and in the same order.
 */
abstract class ResultSummaryBase extends QuestionOfDayImpl {
    ResultSummaryBase(String helpUrl, String winners, String scoreTable, QuestionOfDay.Cover medalQCover, QuestionOfDay.Cover medalPCover, String shareText, QuestionOfDay.Invitation invitation) {
        super(helpUrl, winners, scoreTable, medalQCover, medalPCover, shareText, invitation);
    }

    /**
     * JSON keys are snake_case and do not always match the accessor names; "medal_plus", for
     * example, maps to medalPCover. Reading always builds a DailyQuestions, whichever
     * QuestionOfDay was written.
     */
    static final public class ResultSummaryBaseAdapter extends TypeAdapter<QuestionOfDay> {

        /**
         * Adapters fetched lazily from gson and shared across calls. volatile makes a stored
         * reference visible to other threads; if two threads race, both look the adapter up and
         * store the result.
         */
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<QuestionOfDay.Cover> cover_adapter;
        private volatile TypeAdapter<QuestionOfDay.Invitation> invitation_adapter;

        /**
         * Read defaults, named after the JSON keys rather than the accessors; all start null and
         * change only through the setDefault methods.
         */
        private String _help_url = null;
        private String _winners = null;
        private String _score_table = null;
        private QuestionOfDay.Cover _medal_q = null;
        private QuestionOfDay.Cover _medal_plus = null;
        private String _share_text = null;
        private QuestionOfDay.Invitation _invitation = null;

        private final Gson gson;
        public ResultSummaryBaseAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes a JSON null for a null object. Otherwise it writes all seven names in the order
         * help_url, winners, score_table, medal_q, medal_plus, share_text, invitation.
         */
        @Override public void write(JsonWriter jsonWriter, QuestionOfDay object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("help_url");
            // A null value is written as an explicit JSON null, which Gson's JsonWriter leaves out
            // together with its name when serializeNulls is off.
            if (object.helpUrl() == null) {
                jsonWriter.nullValue();
            } else {
                // Whichever of the four string fields is written first fetches the String adapter;
                // the others reuse it from string_adapter.
                TypeAdapter<String> _adapter = string_adapter;
                if (_adapter == null) {
                    _adapter = gson.getAdapter(String.class);
                    string_adapter = _adapter;
                }
                _adapter.write(jsonWriter, object.helpUrl());
            }
            jsonWriter.name("winners");
            if (object.winners() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> _adapter = string_adapter;
                if (_adapter == null) {
                    _adapter = gson.getAdapter(String.class);
                    string_adapter = _adapter;
                }
                _adapter.write(jsonWriter, object.winners());
            }
            jsonWriter.name("score_table");
            if (object.scoreTable() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> _adapter = string_adapter;
                if (_adapter == null) {
                    _adapter = gson.getAdapter(String.class);
                    string_adapter = _adapter;
                }
                _adapter.write(jsonWriter, object.scoreTable());
            }
            jsonWriter.name("medal_q");
            if (object.medalQCover() == null) {
                jsonWriter.nullValue();
            } else {
                // The covers go through whatever adapter this gson resolves for
                // QuestionOfDay.Cover, so the adapters registered on gson decide the shape of the
                // nested object.
                TypeAdapter<QuestionOfDay.Cover> _adapter = cover_adapter;
                if (_adapter == null) {
                    _adapter = gson.getAdapter(QuestionOfDay.Cover.class);
                    cover_adapter = _adapter;
                }
                _adapter.write(jsonWriter, object.medalQCover());
            }
            jsonWriter.name("medal_plus");
            if (object.medalPCover() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<QuestionOfDay.Cover> _adapter = cover_adapter;
                if (_adapter == null) {
                    _adapter = gson.getAdapter(QuestionOfDay.Cover.class);
                    cover_adapter = _adapter;
                }
                _adapter.write(jsonWriter, object.medalPCover());
            }
            jsonWriter.name("share_text");
            if (object.shareText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> _adapter = string_adapter;
                if (_adapter == null) {
                    _adapter = gson.getAdapter(String.class);
                    string_adapter = _adapter;
                }
                _adapter.write(jsonWriter, object.shareText());
            }
            jsonWriter.name("invitation");
            if (object.invitation() == null) {
                jsonWriter.nullValue();
            } else {
                // The invitation goes to whatever adapter gson resolves for
                // QuestionOfDay.Invitation, cached in its own field.
                TypeAdapter<QuestionOfDay.Invitation> _adapter = invitation_adapter;
                if (_adapter == null) {
                    _adapter = gson.getAdapter(QuestionOfDay.Invitation.class);
                    invitation_adapter = _adapter;
                }
                _adapter.write(jsonWriter, object.invitation());
            }
            jsonWriter.endObject();
        }

        /**
         * Returns null for a JSON null. Otherwise it reads one whole object and always returns a
         * new DailyQuestions, even for {}.
         */
        @Override public QuestionOfDay read(JsonReader jsonReader) throws IOException {
            JsonToken _jsonToken = jsonReader.peek();
            if (_jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each read starts from the current defaults in locals and never writes back to the
            // fields. For example, with setDefaultShareText("s") set, {"winners":"w"} gives
            // winners "w" and share text "s", and the next read starts from "s" again.
            String _help_url = this._help_url;
            String _winners = this._winners;
            String _score_table = this._score_table;
            QuestionOfDay.Cover _medal_q = this._medal_q;
            QuestionOfDay.Cover _medal_plus = this._medal_plus;
            String _share_text = this._share_text;
            QuestionOfDay.Invitation _invitation = this._invitation;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and ignored, so {"help_url":null} keeps the default help
                // URL instead of clearing it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Unlike ContentItemBaseAdapter, this adapter accepts no alternative names: each
                // field is read only from its one snake_case key. A key seen twice keeps its last
                // value.
                switch (_name) {
                    case "help_url": {
                        TypeAdapter<String> _adapter = string_adapter;
                        if (_adapter == null) {
                            _adapter = gson.getAdapter(String.class);
                            string_adapter = _adapter;
                        }
                        _help_url = _adapter.read(jsonReader);
                        continue;
                    }
                    case "winners": {
                        TypeAdapter<String> _adapter = string_adapter;
                        if (_adapter == null) {
                            _adapter = gson.getAdapter(String.class);
                            string_adapter = _adapter;
                        }
                        _winners = _adapter.read(jsonReader);
                        continue;
                    }
                    case "score_table": {
                        TypeAdapter<String> _adapter = string_adapter;
                        if (_adapter == null) {
                            _adapter = gson.getAdapter(String.class);
                            string_adapter = _adapter;
                        }
                        _score_table = _adapter.read(jsonReader);
                        continue;
                    }
                    // medal_q and medal_plus share cover_adapter, and their order in the JSON does
                    // not matter, since whichever comes first fetches it.
                    case "medal_q": {
                        TypeAdapter<QuestionOfDay.Cover> _adapter = cover_adapter;
                        if (_adapter == null) {
                            _adapter = gson.getAdapter(QuestionOfDay.Cover.class);
                            cover_adapter = _adapter;
                        }
                        _medal_q = _adapter.read(jsonReader);
                        continue;
                    }
                    case "medal_plus": {
                        TypeAdapter<QuestionOfDay.Cover> _adapter = cover_adapter;
                        if (_adapter == null) {
                            _adapter = gson.getAdapter(QuestionOfDay.Cover.class);
                            cover_adapter = _adapter;
                        }
                        _medal_plus = _adapter.read(jsonReader);
                        continue;
                    }
                    case "share_text": {
                        TypeAdapter<String> _adapter = string_adapter;
                        if (_adapter == null) {
                            _adapter = gson.getAdapter(String.class);
                            string_adapter = _adapter;
                        }
                        _share_text = _adapter.read(jsonReader);
                        continue;
                    }
                    case "invitation": {
                        TypeAdapter<QuestionOfDay.Invitation> _adapter = invitation_adapter;
                        if (_adapter == null) {
                            _adapter = gson.getAdapter(QuestionOfDay.Invitation.class);
                            invitation_adapter = _adapter;
                        }
                        _invitation = _adapter.read(jsonReader);
                        continue;
                    }
                    // Any other key has its value skipped, nested structures included; break exits
                    // the switch, and the loop moves on to the next name.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Arguments follow the constructor's order, with _medal_q fourth and _medal_plus
            // fifth; keys never seen pass their defaults, which are null unless set.
            return new DailyQuestions(_help_url, _winners, _score_table, _medal_q, _medal_plus, _share_text, _invitation);
        }

        /**
         * Setters change the defaults of this shared adapter, affecting every later read on it,
         * and return the adapter so calls can be chained.
         */
        public ResultSummaryBaseAdapter setDefaultHelpUrl(String _help_url) {
            this._help_url = _help_url;
            return this;
        }

        public ResultSummaryBaseAdapter setDefaultWinners(String _winners) {
            this._winners = _winners;
            return this;
        }

        public ResultSummaryBaseAdapter setDefaultScoreTable(String _score_table) {
            this._score_table = _score_table;
            return this;
        }

        public ResultSummaryBaseAdapter setDefaultMedalQCover(QuestionOfDay.Cover _medal_q) {
            this._medal_q = _medal_q;
            return this;
        }

        public ResultSummaryBaseAdapter setDefaultMedalPCover(QuestionOfDay.Cover _medal_plus) {
            this._medal_plus = _medal_plus;
            return this;
        }

        public ResultSummaryBaseAdapter setDefaultShareText(String _share_text) {
            this._share_text = _share_text;
            return this;
        }

        public ResultSummaryBaseAdapter setDefaultInvitation(QuestionOfDay.Invitation _invitation) {
            this._invitation = _invitation;
            return this;
        }
    }
}
