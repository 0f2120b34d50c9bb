/*
 * Concrete Trophy used for both Parcel transfer and JSON. The parcel form is the league as a
 * Parcelable followed by the stat list, and CREATOR reads them in that order. TrophyJsonAdapter
 * writes an object with keys league and favorableItems, each delegated to a Gson adapter fetched
 * on first use and cached, and reads the same keys back into a new TrophyValue. Because TrophyBase
 * rejects null fields, reading JSON that lacks either key, or gives it as null, fails unless a
 * default for that field was set.
 */
package team.info;

import android.os.Parcel;
import android.os.Parcelable;

import app.geo.ChannelItem;
import com.google.gson.reflect.TypeToken;
import app.teamdetail.StatItem;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class TrophyValue extends TrophyBase {
    /**
     * Recreates the value from a parcel: the league, then its stat items as an ArrayList.
     */
    public static final Parcelable.Creator<TrophyValue> CREATOR = new Parcelable.Creator<TrophyValue>() {
        @Override
        public TrophyValue createFromParcel(Parcel in) {
            // readParcelable must come before readArrayList to mirror writeToParcel; the Trophy
            // class loader resolves the parcelled league and list element classes.
            return new TrophyValue(in.readParcelable(Trophy.class.getClassLoader()), in.readArrayList(Trophy.class.getClassLoader()));
        }

        @Override
        public TrophyValue[] newArray(int size) {
            return new TrophyValue[size];
        }
    };

    TrophyValue(ChannelItem league, List<StatItem> info) {
        super(league, info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed on so the league is written with the same write flags as this trophy.
        dest.writeParcelable(league(), flags);
        dest.writeList(info());
    }

    public static final class TrophyJsonAdapter extends TypeAdapter<Trophy> {
        private final Gson gson;
        /**
         * Lazily fetched adapters; volatile so a value stored by one thread is visible to others,
         * and a race only repeats the gson lookup.
         */
        private volatile TypeAdapter<ChannelItem> leagueAdapter;
        private volatile TypeAdapter<List<StatItem>> infoAdapter;
        /**
         * Start values for read, used when a key is absent or null; left null, a missing league or
         * favorableItems makes the constructor throw.
         */
        private ChannelItem defaultLeague = null;
        private List<StatItem> defaultInfo = null;

        public TrophyJsonAdapter (Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Trophy object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Copying the field to a local gives one consistent read for the check and the write.
            TypeAdapter<ChannelItem> leagueAdapter = TrophyJsonAdapter.this.leagueAdapter;
            jsonWriter.name("league");
            if (object.league() == null) {
                jsonWriter.nullValue();
            } else {
                if (leagueAdapter == null) {
                    leagueAdapter = TrophyJsonAdapter.this.leagueAdapter = gson.getAdapter(ChannelItem.class);
                }
                leagueAdapter.write(jsonWriter, object.league());
            }
            TypeAdapter<List<StatItem>> infoAdapter = TrophyJsonAdapter.this.infoAdapter;
            // Both names are always written; the JSON key favorableItems carries info().
            jsonWriter.name("favorableItems");
            if (object.info() == null) {
                jsonWriter.nullValue();
            } else {
                if (infoAdapter == null) {
                    // The parameterized token gives gson the element type StatItem; the cast is
                    // unchecked because getAdapter returns a wildcard adapter.
                    infoAdapter = TrophyJsonAdapter.this.infoAdapter = (TypeAdapter<List<StatItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, StatItem.class));
                }
                infoAdapter.write(jsonWriter, object.info());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Trophy read(JsonReader jsonReader) throws IOException {
            // A JSON null yields null rather than a TrophyValue.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            ChannelItem league = defaultLeague;
            List<StatItem> info = defaultInfo;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed and ignored, so they leave the default in place rather
                // than clearing it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "league": {
                        TypeAdapter<ChannelItem> leagueAdapter = TrophyJsonAdapter.this.leagueAdapter;
                        if (leagueAdapter == null) {
                            leagueAdapter = TrophyJsonAdapter.this.leagueAdapter = gson.getAdapter(ChannelItem.class);
                        }
                        league = leagueAdapter.read(jsonReader);
                        continue;
                    }
                    case "favorableItems": {
                        TypeAdapter<List<StatItem>> infoAdapter = TrophyJsonAdapter.this.infoAdapter;
                        if (infoAdapter == null) {
                            infoAdapter = TrophyJsonAdapter.this.infoAdapter = (TypeAdapter<List<StatItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, StatItem.class));
                        }
                        info = infoAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Skipping the whole value keeps the reader positioned at the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Example: {"league":{...}} with no default info passes info as null, and TrophyBase
            // throws NullPointerException with message Null info.
            return new TrophyValue(league, info);
        }

        /**
         * Returns this for chaining; set before read to take effect.
         */
        public TrophyJsonAdapter setDefaultLeague(ChannelItem defaultLeague) {
            this.defaultLeague = defaultLeague;
            return this;
        }

        public TrophyJsonAdapter setDefaultInfo(List<StatItem> defaultInfo) {
            this.defaultInfo = defaultInfo;
            return this;
        }
    }

}
