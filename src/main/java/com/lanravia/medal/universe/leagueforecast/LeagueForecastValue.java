/*
 * Converts league forecast cards between JSON and instances with Gson. The adapter writes twelve
 * fields as one object under short keys, writing JSON null for any absent field and a bare null
 * for a null card. Reading walks the object's names and maps each short or long key to its field.
 * Each field goes through an adapter fetched lazily from the shared Gson and cached in a volatile
 * field. Unknown keys and JSON nulls are skipped, and the result is a LeagueForecastCard.
 * Per-field defaults set through the fluent setters seed every read, so they remain wherever the
 * input lacks a key.
 */
package com.lanravia.medal.universe.leagueforecast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.lanravia.medal.universe.leagueforecast.LeagueForecast2.EnterItem;
import com.lanravia.medal.universe.leagueforecast.LeagueForecast2.WinnerItem;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Abstract base whose constructor forwards all twelve fields to LeagueForecastCoverValue in the
 * same order; it adds no state of its own and hosts the Gson adapter.
 */
abstract class LeagueForecastValue extends LeagueForecastCoverValue {
    LeagueForecastValue(AdLoader ads, Atom atom, String str, Flags flags, List<PageElement> list, WinnerItem winnerItem, WinnerItem winnerItem2, WinnerItem winnerItem3, CountDownView countDownView, Ranking ranking, EnterItem enterItem, PageElement pageElement) {
        super(ads, atom, str, flags, list, winnerItem, winnerItem2, winnerItem3, countDownView, ranking, enterItem, pageElement);
    }

    /**
     * Any non-null read yields a LeagueForecastCard, while write uses only the LeagueForecast2
     * accessors, so it can write any implementation. One instance can serve many reads and writes;
     * its only state besides gson is the cached adapters and the defaults.
     */
    public static final class GsonAdapter extends TypeAdapter<LeagueForecast2> {
        private final Gson gson;
        /**
         * Each delegate adapter is fetched from gson on first use and then stored. Volatile makes
         * a stored adapter visible to other threads, and a race only means two threads both fetch
         * and store one.
         */
        private volatile TypeAdapter<AdLoader> adLoader_adapter;
        private volatile TypeAdapter<Atom> atom_adapter;
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<Flags> flags_adapter;
        private volatile TypeAdapter<List<PageElement>> list__pageElement_adapter;
        /**
         * One adapter serves all three winner slots, so whichever of wi1, wi2 or wi3 is handled
         * first fetches it for the other two.
         */
        private volatile TypeAdapter<WinnerItem> winnerItem_adapter;
        private volatile TypeAdapter<CountDownView> countDownView_adapter;
        private volatile TypeAdapter<Ranking> ranking_adapter;
        private volatile TypeAdapter<EnterItem> enterItem_adapter;
        private volatile TypeAdapter<PageElement> pageElement_adapter;
        /**
         * Seed values for read; each stays null unless its setter is called, and write never
         * consults them.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private WinnerItem defaultWinnerItem1 = null;
        private WinnerItem defaultWinnerItem2 = null;
        private WinnerItem defaultWinnerItem3 = null;
        private CountDownView defaultCountDown = null;
        private Ranking defaultRanking = null;
        private EnterItem defaultEnter = null;
        private PageElement defaultTarget = null;

        /**
         * Keeps the Gson used to look up every delegate adapter; no adapter is fetched until a
         * field of that type is first written or read.
         */
        public GsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, LeagueForecast2 leagueForecast2) throws IOException {
            // A null card becomes a JSON null rather than an empty object.
            if (leagueForecast2 == null) {
                jsonWriter.nullValue();
                return;
            }
            // Fields are written in a fixed order under their short keys, and every key is always
            // present. A null field is written as an explicit null: a card with no ranking yields
            // "r":null, which read then treats as absent.
            jsonWriter.beginObject();
            // Ads is the only field whose written key is also its single accepted read key; it has
            // no long form.
            jsonWriter.name("ads");
            if (leagueForecast2.ads() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AdLoader> typeAdapter = this.adLoader_adapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adLoader_adapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, leagueForecast2.ads());
            }
            jsonWriter.name("e_a");
            if (leagueForecast2.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> typeAdapter2 = this.atom_adapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(Atom.class);
                    this.atom_adapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, leagueForecast2.atom());
            }
            jsonWriter.name("e_i");
            // The id goes through Gson's String adapter, so it is written as a JSON string.
            if (leagueForecast2.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter3 = this.string_adapter;
                if (typeAdapter3 == null) {
                    typeAdapter3 = this.gson.getAdapter(String.class);
                    this.string_adapter = typeAdapter3;
                }
                typeAdapter3.write(jsonWriter, leagueForecast2.id());
            }
            jsonWriter.name("e_f");
            if (leagueForecast2.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> typeAdapter4 = this.flags_adapter;
                if (typeAdapter4 == null) {
                    typeAdapter4 = this.gson.getAdapter(Flags.class);
                    this.flags_adapter = typeAdapter4;
                }
                typeAdapter4.write(jsonWriter, leagueForecast2.flags());
            }
            // A List class literal loses its element type, so the adapter is requested with a
            // parameterized type token for List of PageElement. The unchecked cast then restores
            // the generic type.
            jsonWriter.name("e_o");
            if (leagueForecast2.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> typeAdapter5 = this.list__pageElement_adapter;
                if (typeAdapter5 == null) {
                    typeAdapter5 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.list__pageElement_adapter = typeAdapter5;
                }
                typeAdapter5.write(jsonWriter, leagueForecast2.options());
            }
            // The three winner slots are written under separate keys but through the same cached
            // adapter.
            jsonWriter.name("wi1");
            if (leagueForecast2.winnerItem1() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<WinnerItem> typeAdapter6 = this.winnerItem_adapter;
                if (typeAdapter6 == null) {
                    typeAdapter6 = this.gson.getAdapter(WinnerItem.class);
                    this.winnerItem_adapter = typeAdapter6;
                }
                typeAdapter6.write(jsonWriter, leagueForecast2.winnerItem1());
            }
            jsonWriter.name("wi2");
            if (leagueForecast2.winnerItem2() == null) {
                jsonWriter.nullValue();
            } else {
                // The cache check repeats for each slot because any slot may be the first non-null
                // one, and so the first to need the adapter.
                TypeAdapter<WinnerItem> typeAdapter7 = this.winnerItem_adapter;
                if (typeAdapter7 == null) {
                    typeAdapter7 = this.gson.getAdapter(WinnerItem.class);
                    this.winnerItem_adapter = typeAdapter7;
                }
                typeAdapter7.write(jsonWriter, leagueForecast2.winnerItem2());
            }
            jsonWriter.name("wi3");
            if (leagueForecast2.winnerItem3() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<WinnerItem> typeAdapter8 = this.winnerItem_adapter;
                if (typeAdapter8 == null) {
                    typeAdapter8 = this.gson.getAdapter(WinnerItem.class);
                    this.winnerItem_adapter = typeAdapter8;
                }
                typeAdapter8.write(jsonWriter, leagueForecast2.winnerItem3());
            }
            jsonWriter.name("cd");
            if (leagueForecast2.countDown() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<CountDownView> typeAdapter9 = this.countDownView_adapter;
                if (typeAdapter9 == null) {
                    typeAdapter9 = this.gson.getAdapter(CountDownView.class);
                    this.countDownView_adapter = typeAdapter9;
                }
                typeAdapter9.write(jsonWriter, leagueForecast2.countDown());
            }
            jsonWriter.name("r");
            if (leagueForecast2.ranking() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Ranking> typeAdapter10 = this.ranking_adapter;
                if (typeAdapter10 == null) {
                    typeAdapter10 = this.gson.getAdapter(Ranking.class);
                    this.ranking_adapter = typeAdapter10;
                }
                typeAdapter10.write(jsonWriter, leagueForecast2.ranking());
            }
            jsonWriter.name("en");
            if (leagueForecast2.enter() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<EnterItem> typeAdapter11 = this.enterItem_adapter;
                if (typeAdapter11 == null) {
                    typeAdapter11 = this.gson.getAdapter(EnterItem.class);
                    this.enterItem_adapter = typeAdapter11;
                }
                typeAdapter11.write(jsonWriter, leagueForecast2.enter());
            }
            // Target is written under "e_t", the same key ForecastPanel declares for its target.
            jsonWriter.name("e_t");
            if (leagueForecast2.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> typeAdapter12 = this.pageElement_adapter;
                if (typeAdapter12 == null) {
                    typeAdapter12 = this.gson.getAdapter(PageElement.class);
                    this.pageElement_adapter = typeAdapter12;
                }
                typeAdapter12.write(jsonWriter, leagueForecast2.target());
            }
            jsonWriter.endObject();
        }

        @Override
        public LeagueForecast2 read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every field starts at its configured default, so a card read from {} carries exactly
            // the defaults, all null if no setter was called.
            AdLoader adLoader = this.defaultAds;
            Atom atom = this.defaultAtom;
            String str = this.defaultId;
            Flags flags = this.defaultFlags;
            List<PageElement> list = this.defaultOptions;
            WinnerItem winnerItem = this.defaultWinnerItem1;
            WinnerItem winnerItem2 = this.defaultWinnerItem2;
            WinnerItem winnerItem3 = this.defaultWinnerItem3;
            CountDownView countDownView = this.defaultCountDown;
            Ranking ranking = this.defaultRanking;
            EnterItem enterItem = this.defaultEnter;
            PageElement pageElement = this.defaultTarget;
            // Names are handled in input order and later ones overwrite earlier ones. For
            // {"id":"a","e_i":"b"} the id is set to "a" and then to "b", so the card gets "b".
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A JSON null is consumed and the field keeps its current value, so an explicit
                // null cannot clear a default; only a non-null value replaces it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each field is accepted under its long and its short key
                switch (nextName) {
                    // Accepted only under "ads", matching what write emits.
                    case "ads": {
                        TypeAdapter<AdLoader> typeAdapter = this.adLoader_adapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(AdLoader.class);
                            this.adLoader_adapter = typeAdapter;
                        }
                        adLoader = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> typeAdapter2 = this.atom_adapter;
                        if (typeAdapter2 == null) {
                            typeAdapter2 = this.gson.getAdapter(Atom.class);
                            this.atom_adapter = typeAdapter2;
                        }
                        atom = typeAdapter2.read(jsonReader);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> typeAdapter3 = this.string_adapter;
                        if (typeAdapter3 == null) {
                            typeAdapter3 = this.gson.getAdapter(String.class);
                            this.string_adapter = typeAdapter3;
                        }
                        str = typeAdapter3.read(jsonReader);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> typeAdapter4 = this.flags_adapter;
                        if (typeAdapter4 == null) {
                            typeAdapter4 = this.gson.getAdapter(Flags.class);
                            this.flags_adapter = typeAdapter4;
                        }
                        flags = typeAdapter4.read(jsonReader);
                        break;
                    }
                    // Uses the same parameterized list adapter as write, so both sides agree on
                    // the element type.
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> typeAdapter5 = this.list__pageElement_adapter;
                        if (typeAdapter5 == null) {
                            typeAdapter5 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.list__pageElement_adapter = typeAdapter5;
                        }
                        list = typeAdapter5.read(jsonReader);
                        break;
                    }
                    // Each winner slot's long and short keys fill their own local, even though all
                    // three slots share one adapter.
                    case "winner_item1":
                    case "wi1": {
                        TypeAdapter<WinnerItem> typeAdapter6 = this.winnerItem_adapter;
                        if (typeAdapter6 == null) {
                            typeAdapter6 = this.gson.getAdapter(WinnerItem.class);
                            this.winnerItem_adapter = typeAdapter6;
                        }
                        winnerItem = typeAdapter6.read(jsonReader);
                        break;
                    }
                    case "winner_item2":
                    case "wi2": {
                        TypeAdapter<WinnerItem> typeAdapter7 = this.winnerItem_adapter;
                        if (typeAdapter7 == null) {
                            typeAdapter7 = this.gson.getAdapter(WinnerItem.class);
                            this.winnerItem_adapter = typeAdapter7;
                        }
                        winnerItem2 = typeAdapter7.read(jsonReader);
                        break;
                    }
                    case "winner_item3":
                    case "wi3": {
                        TypeAdapter<WinnerItem> typeAdapter8 = this.winnerItem_adapter;
                        if (typeAdapter8 == null) {
                            typeAdapter8 = this.gson.getAdapter(WinnerItem.class);
                            this.winnerItem_adapter = typeAdapter8;
                        }
                        winnerItem3 = typeAdapter8.read(jsonReader);
                        break;
                    }
                    // "count_down" is accepted on read, but write emits only "cd".
                    case "count_down":
                    case "cd": {
                        TypeAdapter<CountDownView> typeAdapter9 = this.countDownView_adapter;
                        if (typeAdapter9 == null) {
                            typeAdapter9 = this.gson.getAdapter(CountDownView.class);
                            this.countDownView_adapter = typeAdapter9;
                        }
                        countDownView = typeAdapter9.read(jsonReader);
                        break;
                    }
                    case "ranking":
                    case "r": {
                        TypeAdapter<Ranking> typeAdapter10 = this.ranking_adapter;
                        if (typeAdapter10 == null) {
                            typeAdapter10 = this.gson.getAdapter(Ranking.class);
                            this.ranking_adapter = typeAdapter10;
                        }
                        ranking = typeAdapter10.read(jsonReader);
                        break;
                    }
                    case "enter":
                    case "en": {
                        TypeAdapter<EnterItem> typeAdapter11 = this.enterItem_adapter;
                        if (typeAdapter11 == null) {
                            typeAdapter11 = this.gson.getAdapter(EnterItem.class);
                            this.enterItem_adapter = typeAdapter11;
                        }
                        enterItem = typeAdapter11.read(jsonReader);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> typeAdapter12 = this.pageElement_adapter;
                        if (typeAdapter12 == null) {
                            typeAdapter12 = this.gson.getAdapter(PageElement.class);
                            this.pageElement_adapter = typeAdapter12;
                        }
                        pageElement = typeAdapter12.read(jsonReader);
                        break;
                    }
                    // Any unknown name has its whole value skipped, including nested objects or
                    // arrays, so the loop resumes at the next name and extra fields are tolerated.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace so the caller's reader is left just after this object.
            jsonReader.endObject();
            // Arguments follow the constructor order shared with LeagueForecastValue, with ranking
            // before enter and target last. Swapping two arguments of the same type, such as two
            // WinnerItems, would still compile but would put data in the wrong field.
            return new LeagueForecastCard(adLoader, atom, str, flags, list, winnerItem, winnerItem2, winnerItem3, countDownView, ranking, enterItem, pageElement);
        }

        /**
         * Each setter stores a default for later reads and returns this so several can be chained;
         * changing a default affects only reads that start afterwards.
         */
        public GsonAdapter setDefaultAds(AdLoader adLoader) {
            this.defaultAds = adLoader;
            return this;
        }

        public GsonAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public GsonAdapter setDefaultId(String str) {
            this.defaultId = str;
            return this;
        }

        public GsonAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public GsonAdapter setDefaultOptions(List<PageElement> list) {
            this.defaultOptions = list;
            return this;
        }

        public GsonAdapter setDefaultWinnerItem1(WinnerItem winnerItem) {
            this.defaultWinnerItem1 = winnerItem;
            return this;
        }

        public GsonAdapter setDefaultWinnerItem2(WinnerItem winnerItem) {
            this.defaultWinnerItem2 = winnerItem;
            return this;
        }

        public GsonAdapter setDefaultWinnerItem3(WinnerItem winnerItem) {
            this.defaultWinnerItem3 = winnerItem;
            return this;
        }

        public GsonAdapter setDefaultCountDown(CountDownView countDownView) {
            this.defaultCountDown = countDownView;
            return this;
        }

        public GsonAdapter setDefaultRanking(Ranking ranking) {
            this.defaultRanking = ranking;
            return this;
        }

        public GsonAdapter setDefaultEnter(EnterItem enterItem) {
            this.defaultEnter = enterItem;
            return this;
        }

        public GsonAdapter setDefaultTarget(PageElement pageElement) {
            this.defaultTarget = pageElement;
            return this;
        }
    }
}
