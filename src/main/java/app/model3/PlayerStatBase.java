/*
 * Maps PlayerItem values to and from JSON objects with the keys order, player_basic, team, rate,
 * shirt_number, position and injury, using a Gson TypeAdapter nested in an abstract base that only
 * forwards its seven constructor values to SmPlayerValue. write always emits all seven keys in
 * that order. read accepts them in any order, skips unknown ones and returns a RankedPlayerValue.
 * The adapter for each value type is fetched lazily from the shared Gson and cached in a volatile
 * field, and one cache serves both PlayerBasic fields. Defaults set through the chained setters
 * are the starting values of each read, so they apply only to reads made after they are set.
 */
package app.model3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import sports.model.StarRank2;

import java.io.IOException;

abstract class PlayerStatBase extends SmPlayerValue {

    /**
     * Passes all seven values unchanged to SmPlayerValue.
     */
    PlayerStatBase(final double order, final PlayerBasic playerBasic, final PlayerBasic team, final StarRank2 rate, final Integer shirtNumber, final String position, final Schedule injury) {
        super(order, playerBasic, team, rate, shirtNumber, position, injury);
    }

    public static final class PlayerStatAdapter extends TypeAdapter<PlayerItem> {
        private final Gson gson;
        /**
         * Serves both player_basic and team, since both values are PlayerBasic.
         */
        private volatile TypeAdapter<PlayerBasic> entityAdapter;
        private volatile TypeAdapter<Double> orderAdapter;
        private volatile TypeAdapter<StarRank2> rateAdapter;
        private volatile TypeAdapter<Integer> shirtNumberAdapter;
        private volatile TypeAdapter<String> positionAdapter;
        private volatile TypeAdapter<Schedule> injuryAdapter;
        /**
         * order is a primitive double, so its default is 0 rather than null. A read with no order
         * key yields 0.0 unless setDefaultOrder changed it.
         */
        private double defaultOrder = 0;
        private PlayerBasic defaultPlayerBasic = null;
        private PlayerBasic defaultTeam = null;
        private StarRank2 defaultRate = null;
        private Integer defaultShirtNumber = null;
        private String defaultPosition = null;
        private Schedule defaultInjury = null;

        public PlayerStatAdapter(final Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(final JsonWriter jsonWriter, final PlayerItem object)
                throws IOException {
            // A null PlayerItem becomes a bare JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("order");
            // order has no null branch: the primitive is boxed to Double and always written, so
            // the output always carries a number for it.
            TypeAdapter<Double> tmpOrderAdapter = orderAdapter;
            if (tmpOrderAdapter == null) {
                tmpOrderAdapter = gson.getAdapter(Double.class);
                orderAdapter = tmpOrderAdapter;
            }
            tmpOrderAdapter.write(jsonWriter, object.order());
            jsonWriter.name("player_basic");
            if (object.playerBasic() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile cache once into a local, so the check and the use agree. On
                // first use the adapter is fetched from gson and stored for later calls.
                TypeAdapter<PlayerBasic> tmpEntityAdapter = entityAdapter;
                if (tmpEntityAdapter == null) {
                    tmpEntityAdapter = gson.getAdapter(PlayerBasic.class);
                    entityAdapter = tmpEntityAdapter;
                }
                tmpEntityAdapter.write(jsonWriter, object.playerBasic());
            }
            jsonWriter.name("team");
            if (object.team() == null) {
                jsonWriter.nullValue();
            } else {
                // If player_basic was non-null, the adapter is already cached here; otherwise team
                // fills the same field.
                TypeAdapter<PlayerBasic> tmpEntityAdapter = entityAdapter;
                if (tmpEntityAdapter == null) {
                    tmpEntityAdapter = gson.getAdapter(PlayerBasic.class);
                    entityAdapter = tmpEntityAdapter;
                }
                tmpEntityAdapter.write(jsonWriter, object.team());
            }
            jsonWriter.name("rate");
            if (object.rate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<StarRank2> tmpAdapter = rateAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(StarRank2.class);
                    rateAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.rate());
            }
            // shirt_number is a boxed Integer, so unlike order it can be written as JSON null.
            jsonWriter.name("shirt_number");
            if (object.shirtNumber() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> tmpAdapter = shirtNumberAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(Integer.class);
                    shirtNumberAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.shirtNumber());
            }
            jsonWriter.name("position");
            if (object.position() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tmpAdapter = positionAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(String.class);
                    positionAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.position());
            }
            jsonWriter.name("injury");
            if (object.injury() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Schedule> tmpAdapter = injuryAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(Schedule.class);
                    injuryAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.injury());
            }
            // Every key is written even when its value is null, so each object has seven keys.
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public PlayerItem read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads back as a null PlayerItem.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start from the configured defaults. For example, after
            // setDefaultShirtNumber(0), JSON without shirt_number yields a result whose shirt
            // number is 0.
            double deserializedOrder = defaultOrder;
            PlayerBasic deserializedPlayerBasic = defaultPlayerBasic;
            PlayerBasic deserializedTeam = defaultTeam;
            StarRank2 deserializedRate = defaultRate;
            Integer deserializedShirtNumber = defaultShirtNumber;
            String deserializedPosition = defaultPosition;
            Schedule deserializedInjury = defaultInjury;
            while (jsonReader.hasNext()) {
                final String jsonName = jsonReader.nextName();
                // An explicit null is consumed before the switch. This matters for order: the
                // Double read there is unboxed into a double, which cannot hold null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "order": {
                        TypeAdapter<Double> tmpAdapter = orderAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(Double.class);
                            orderAdapter = tmpAdapter;
                        }
                        // Unboxes the Double read from the JSON; for example, a JSON value of 3
                        // becomes 3.0.
                        deserializedOrder = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "player_basic": {
                        TypeAdapter<PlayerBasic> tmpAdapter = entityAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(PlayerBasic.class);
                            entityAdapter = tmpAdapter;
                        }
                        deserializedPlayerBasic = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "team": {
                        TypeAdapter<PlayerBasic> tmpAdapter = entityAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(PlayerBasic.class);
                            entityAdapter = tmpAdapter;
                        }
                        // Shares the PlayerBasic adapter with player_basic, so whichever key comes
                        // first fills the cache.
                        deserializedTeam = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "rate": {
                        TypeAdapter<StarRank2> tmpAdapter = rateAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(StarRank2.class);
                            rateAdapter = tmpAdapter;
                        }
                        deserializedRate = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "shirt_number": {
                        TypeAdapter<Integer> tmpAdapter = shirtNumberAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(Integer.class);
                            shirtNumberAdapter = tmpAdapter;
                        }
                        deserializedShirtNumber = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "position": {
                        TypeAdapter<String> tmpAdapter = positionAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(String.class);
                            positionAdapter = tmpAdapter;
                        }
                        deserializedPosition = tmpAdapter.read(jsonReader);
                        break;
                    }
                    case "injury": {
                        TypeAdapter<Schedule> tmpAdapter = injuryAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(Schedule.class);
                            injuryAdapter = tmpAdapter;
                        }
                        deserializedInjury = tmpAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys have their whole value skipped, nested structures included,
                        // keeping the reader on the next key.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            // Consumes the closing brace. Together with the hasNext loop, this requires the value
            // to be a JSON object.
            jsonReader.endObject();
            // Always builds a RankedPlayerValue, whatever PlayerItem subtype was written.
            return new RankedPlayerValue(deserializedOrder, deserializedPlayerBasic, deserializedTeam, deserializedRate, deserializedShirtNumber, deserializedPosition, deserializedInjury);
        }

        /**
         * Each setter returns this, so defaults can be chained after construction.
         */
        public PlayerStatAdapter setDefaultOrder(double object) {
            this.defaultOrder = object;
            return this;
        }
        public PlayerStatAdapter setDefaultPlayerBasic(PlayerBasic object) {
            this.defaultPlayerBasic = object;
            return this;
        }
        public PlayerStatAdapter setDefaultTeam(PlayerBasic object) {
            this.defaultTeam = object;
            return this;
        }
        public PlayerStatAdapter setDefaultRate(StarRank2 object) {
            this.defaultRate = object;
            return this;
        }
        public PlayerStatAdapter setDefaultShirtNumber(Integer object) {
            this.defaultShirtNumber = object;
            return this;
        }
        public PlayerStatAdapter setDefaultPosition(String object) {
            this.defaultPosition = object;
            return this;
        }
        /**
         * Like the other setters, this only affects later reads; reads already done are unchanged.
         */
        public PlayerStatAdapter setDefaultInjury(Schedule object) {
            this.defaultInjury = object;
            return this;
        }
    }
}
