/*
 * Converts tournament info values to and from a flat JSON object with the keys logo, name,
 * country, from_date and to_date, for use through Gson. The abstract class only forwards its five
 * fields to its superclass, and the nested adapter does the conversion. Writing emits all five
 * keys in a fixed order and uses JSON null for absent values. Reading starts each field from a
 * per-adapter default, overwrites it from matching keys and builds a LeagueProgressParcel. String,
 * country and long values are delegated to adapters fetched from the supplied Gson on first use
 * and then kept in fields.
 */
package app.league2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.geo.Country;

import java.io.IOException;

abstract class Competition extends LeagueProgressValue
{
    Competition(String logo, String name, Country country, Long fromDate, Long toDate) {
        super(logo, name, country, fromDate, toDate);
    }

    /**
     * The defaults set through the fluent setters affect only read, so one adapter can fill gaps
     * in incoming JSON without changing what write produces.
     */
    public static final class LeagueProgressAdapter extends TypeAdapter<TournamentInfo>
    {
        private final com.google.gson.Gson gson;
        /**
         * Filled the first time write or read needs to convert a string, and shared by logo and
         * name.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Country> countryAdapter;
        /**
         * One Long adapter serves both from_date and to_date.
         */
        private volatile TypeAdapter<Long> longAdapter;
        /**
         * Starting values for read; all are null until a setter changes them.
         */
        private String defaultLogo;
        private String defaultName;
        private Country defaultCountry;
        private Long defaultFromDate;
        private Long defaultToDate;
        public LeagueProgressAdapter(com.google.gson.Gson gson)
        {
            defaultLogo = null;
            defaultName = null;
            defaultCountry = null;
            defaultFromDate = null;
            defaultToDate = null;
            this.gson = gson;
        }
        @Override
        public void write(final JsonWriter jsonWriter, final TournamentInfo object) throws IOException{
            if (object == null)
            {
                // A null object becomes JSON null rather than an empty object, and read turns that
                // back into null.
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("logo");
            if (object.logo() == null) jsonWriter.nullValue();
            else
            {
                TypeAdapter<String> strAdp = stringAdapter;
                if (strAdp == null) stringAdapter = (strAdp = gson.getAdapter(String.class));
                strAdp.write(jsonWriter, object.logo());
            }
            jsonWriter.name("name");
            if (object.name() == null) jsonWriter.nullValue();
            else
            {
                TypeAdapter<String> strAdp = stringAdapter;
                if (strAdp == null) stringAdapter = (strAdp = gson.getAdapter(String.class));
                strAdp.write(jsonWriter, object.name());
            }
            jsonWriter.name("country");
            if (object.country() == null) jsonWriter.nullValue();
            else
            {
                TypeAdapter<Country> country_adp=countryAdapter;
                if (country_adp == null) countryAdapter = (country_adp = gson.getAdapter(Country.class));
                country_adp.write(jsonWriter, object.country());
            }
            jsonWriter.name("from_date");
            if (object.fromDate() == null) jsonWriter.nullValue();
            else
            {
                TypeAdapter<Long> long_adp = longAdapter;
                if (long_adp == null) longAdapter = (long_adp = gson.getAdapter(Long.class));
                long_adp.write(jsonWriter, object.fromDate());
            }
            jsonWriter.name("to_date");
            if (object.toDate() == null) jsonWriter.nullValue();
            else
            {
                TypeAdapter<Long> long_adp = longAdapter;
                if (long_adp == null) longAdapter = (long_adp = gson.getAdapter(Long.class));
                long_adp.write(jsonWriter, object.toDate());
            }
            jsonWriter.endObject();
        }
        @Override
        public TournamentInfo read(final JsonReader jsonReader) throws IOException{
            if (jsonReader.peek() == JsonToken.NULL)
            {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // attributes missing from the JSON or set to null keep the configured defaults
            String strLogo = defaultLogo;
            String strName = defaultName;
            Country country = defaultCountry;
            Long longFromDate = defaultFromDate;
            Long longToDate = defaultToDate;
            while (jsonReader.hasNext()) {
                final String strAttribName = jsonReader.nextName();
                // An explicit null is consumed and skipped, so "logo": null leaves strLogo at
                // defaultLogo instead of setting it to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (strAttribName)
                {
                    case "logo":
                        final TypeAdapter<String> strAdp = stringAdapter;
                        strLogo=((strAdp == null) ? (stringAdapter = gson.getAdapter(String.class))
                                : strAdp).read(jsonReader);
                        break;
                    case "name":
                        final TypeAdapter<String> strAdp_name = stringAdapter;
                        strName=((strAdp_name == null) ? (stringAdapter = gson.getAdapter(String.class))
                                : strAdp_name).read(jsonReader);
                        break;
                    case "country":
                        final TypeAdapter<Country> country_adp = countryAdapter;
                        country = (country_adp==null?(countryAdapter=gson.getAdapter(Country.class)):country_adp).read(jsonReader);
                        break;
                    case "from_date":
                        final TypeAdapter<Long> long_adp = longAdapter;
                        longFromDate = (long_adp == null ? (longAdapter = gson.getAdapter(Long.class)) : long_adp).read(jsonReader);
                        break;
                    case "to_date":
                        final TypeAdapter<Long> long_adp1 = longAdapter;
                        longToDate = (long_adp1 == null ? (longAdapter = gson.getAdapter(Long.class)) : long_adp1).read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped together with their whole value, nested objects
                        // included, so extra fields in the input do not stop parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // On this path the result is a LeagueProgressParcel, whichever TournamentInfo type was
            // originally written.
            return new LeagueProgressParcel(strLogo,strName,country,longFromDate,longToDate);
        }
        /**
         * Each setter returns this so defaults can be chained; this one stores the default logo.
         */
        public Competition.LeagueProgressAdapter setDefaultLogo(final String strTitle) {
            defaultLogo = strTitle;
            return this;
        }
        public Competition.LeagueProgressAdapter setDefaultName(final String strName) {
            defaultName = strName;
            return this;
        }
        public Competition.LeagueProgressAdapter setDefaultCountry(final Country country) {
            defaultCountry = country;
            return this;
        }
        public Competition.LeagueProgressAdapter setDefaultFromDate(final Long fromDate) {
            defaultFromDate = fromDate;
            return this;
        }
        public Competition.LeagueProgressAdapter setDefaultToDate(final Long toDate) {
            defaultToDate = toDate;
            return this;
        }
    }
}
