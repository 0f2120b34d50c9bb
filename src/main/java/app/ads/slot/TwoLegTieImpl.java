/*
 * Holds the two legs of a knockout tie as MatchModel values. TieTypeAdapter writes a tie as a JSON
 * object with first_leg and second_leg keys and reads it back into a new TwoLegTieImpl. Each leg
 * is handed to Gson's MatchModel adapter, which is looked up on first use and then cached.
 * Optional defaults set beforehand fill in any leg that the JSON omits or leaves null.
 */
package app.ads.slot;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class TwoLegTieImpl extends TwoLeggedTie {

    TwoLegTieImpl(app.ads.slot.MatchModel firstLeg, app.ads.slot.MatchModel secondLeg) {
        super(firstLeg, secondLeg);
    }

    public static final class TieTypeAdapter extends com.google.gson.TypeAdapter<KnockoutTie> {

        private final com.google.gson.Gson gson;
        /**
         * The cache starts empty and is filled from gson on the first leg read or written. If two
         * threads find it empty together, each looks the adapter up and stores it.
         */
        private volatile com.google.gson.TypeAdapter<MatchModel> matchAdapter;
        /**
         * These stay null unless set, and read copies them at its start as the starting value of
         * each leg.
         */
        private MatchModel firstLegDefault = null;
        private MatchModel secondLegDefault = null;

        public TieTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        /**
         * Returns the adapter for chaining, and it affects only reads that begin after this call.
         */
        public TieTypeAdapter setDefaultFirstLeg(MatchModel firstLeg) {
            this.firstLegDefault = firstLeg;
            return this;
        }

        public TieTypeAdapter setDefaultSecondLeg(MatchModel secondLeg) {
            this.secondLegDefault = secondLeg;
            return this;
        }

        @Override
        public void write(JsonWriter out, KnockoutTie value) throws IOException {
            // A null tie becomes a JSON null rather than an object.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("first_leg");
            // A null leg is still written under its key as an explicit null, so the output object
            // always has both keys.
            if (value.firstLeg() == null) {
                out.nullValue();
            } else {
                com.google.gson.TypeAdapter<MatchModel> matchTypeAdapter = this.matchAdapter;
                if (matchTypeAdapter == null) {
                    matchTypeAdapter = this.gson.getAdapter(MatchModel.class);
                    this.matchAdapter = matchTypeAdapter;
                }
                matchTypeAdapter.write(out, value.firstLeg());
            }
            out.name("second_leg");
            if (value.secondLeg() == null) {
                out.nullValue();
            } else {
                com.google.gson.TypeAdapter<MatchModel> matchTypeAdapter = this.matchAdapter;
                if (matchTypeAdapter == null) {
                    matchTypeAdapter = this.gson.getAdapter(MatchModel.class);
                    this.matchAdapter = matchTypeAdapter;
                }
                matchTypeAdapter.write(out, value.secondLeg());
            }
            out.endObject();
        }

        @Override
        public KnockoutTie read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Starting from the defaults means a missing key keeps its default. With
            // secondLegDefault set, the input {"first_leg": {...}} yields the parsed first leg and
            // the default second leg.
            MatchModel firstLeg = this.firstLegDefault;
            MatchModel secondLeg = this.secondLegDefault;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed and skipped, so an explicit null never overwrites a
                // default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "first_leg": {
                        com.google.gson.TypeAdapter<MatchModel> matchTypeAdapter = this.matchAdapter;
                        if (matchTypeAdapter == null) {
                            matchTypeAdapter = this.gson.getAdapter(MatchModel.class);
                            this.matchAdapter = matchTypeAdapter;
                        }
                        firstLeg = matchTypeAdapter.read(in);
                        break;
                    }
                    case "second_leg": {
                        com.google.gson.TypeAdapter<MatchModel> matchTypeAdapter = this.matchAdapter;
                        if (matchTypeAdapter == null) {
                            matchTypeAdapter = this.gson.getAdapter(MatchModel.class);
                            this.matchAdapter = matchTypeAdapter;
                        }
                        secondLeg = matchTypeAdapter.read(in);
                        break;
                    }
                    // Unknown keys are skipped whole, including any nested objects or arrays, so
                    // extra fields do not break the read.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            // The result is always a TwoLegTieImpl, whatever KnockoutTie subtype was originally
            // written.
            return new app.ads.slot.TwoLegTieImpl(firstLeg, secondLeg);
        }
    }
}
