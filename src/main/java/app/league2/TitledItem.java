/*
 * Converts countdown values to and from a JSON object with a single title key through Gson. The
 * abstract class forwards the title to its superclass. The nested adapter writes the title, or
 * JSON null when it is absent, and reads it back into a SimpleTitle, falling back to a
 * configurable default title. The string adapter is fetched from the supplied Gson on first use
 * and kept in a field.
 */
package app.league2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class TitledItem extends CountDownValue
{
    TitledItem( String title ) { super ( title ); }

    public static final class CountDownTitleAdapter extends TypeAdapter<AboutLeague.Countdown>
    {
        private final com.google.gson.Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        private String defaultTitle;
        public CountDownTitleAdapter(com.google.gson.Gson gson)
        {
            defaultTitle = null;
            this.gson = gson;
        }
        @Override
        public void write(final JsonWriter jsonWriter, final AboutLeague.Countdown object) throws IOException
        {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("title");
            // A countdown with a null title is written as {"title":null}, which read turns into a
            // SimpleTitle holding defaultTitle.
            if (object.title() == null) jsonWriter.nullValue();
            else {
                TypeAdapter<String> strAdp = stringAdapter;
                if (strAdp == null) stringAdapter = (strAdp = gson.getAdapter(String.class));
                strAdp.write(jsonWriter, object.title());
            }
            jsonWriter.endObject();
        }
        @Override
        public AboutLeague.Countdown read(final JsonReader jsonReader) throws IOException
        {
            if (jsonReader.peek() == JsonToken.NULL)
            {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // attributes missing from the JSON or set to null keep the configured default
            String strTitle = defaultTitle;
            while (jsonReader.hasNext()) {
                final String name = jsonReader.nextName();
                // A null title is consumed and ignored, and any other key is skipped with its
                // whole value.
                if (jsonReader.peek() == JsonToken.NULL)
                    jsonReader.nextNull();
                else {
                    switch (name){
                        case "title":
                            final TypeAdapter<String> strAdp = stringAdapter;
                            strTitle = ((strAdp == null) ? (stringAdapter = gson.getAdapter(String.class)) : strAdp)
                                    .read(jsonReader);
                            break;
                        default:
                            jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Any object input produces a SimpleTitle, even one with no keys: {} gives a
            // SimpleTitle holding defaultTitle.
            return new SimpleTitle(strTitle);
        }
        /**
         * Stores the default used by later read calls and returns this for chaining.
         */
        public CountDownTitleAdapter setDefaultTitle(final String strLeagueTitle) {
            defaultTitle = strLeagueTitle;
            return this;
        }
    }
}
