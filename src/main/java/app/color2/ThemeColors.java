/*
 * Holds the named theme colors that ColorValue looks up when a color string does not start with
 * "#". get() builds one shared instance on first use, and that instance reloads any theme saved
 * earlier in the "Theme" shared preferences. init replaces the theme in memory and saves its name
 * and colors there as JSON. colorFor answers lookups from the map.
 */
package app.color2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.atom.Universe;
import app.network.SwordSystem;

import com.google.gson.reflect.TypeToken;

public class ThemeColors {

    private Map<String, String> colors = new HashMap<>();

    private String name;

    private static ThemeColors instance;

    public ThemeColors() {
        Context context = Universe.get().context();
        // When no theme name is saved, loading stops here, leaving the color map empty and name
        // null.
        if (preferences(context).getString("Name","").isEmpty()) {
            return;
        }
        this.name = preferences(context).getString("Name","");
        // The saved colors were written by init as a JSON object and are read back into a
        // String-to-String map.
        Map<String, String> savedColors = SwordSystem.get().gson()
                .fromJson(preferences(context).getString("Colors",""), new TypeToken<Map<String, String>>(){}.getType());
        colors.putAll(savedColors);
    }

    public void init(String name, Map<String, String> colors) {
        JSONObject jsonObject = new JSONObject(colors);
        String jsonString = jsonObject.toString();
        // The colors and the name are saved in two separate edits, each applied asynchronously.
        preferences(Universe.get().context()).edit().putString("Colors", jsonString).apply();
        preferences(Universe.get().context()).edit().putString("Name",name).apply();
        this.name = name;
        // The caller's map is kept as it is, so later changes to it change the lookups.
        this.colors = colors;
    }


    public static ThemeColors get(){
        // The instance is created lazily on the first call, which reads the saved theme at that
        // point.
        if (instance == null) {
            instance = new ThemeColors();
        }
        return instance;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("Theme" , Context.MODE_PRIVATE);
    }

    public Map<String, String> getColors() {
        return colors;
    }

    // Theme colors are stored under "<theme name>_<color name>"; unknown colors fall back to white.
    String colorFor(String color) {
        // Keys combine the theme name and the color name; theme "dark" with color "primary" looks
        // up "dark_primary".
        String variant = name + "_" + color;
        if (colors.containsKey(variant))
            return colors.get(variant);
        else {
            Log.i("color", "Unknown " + color + " color");
            // An unknown color logs a message and returns opaque white in "#aarrggbb" form, which
            // Color.parseColor accepts.
            return "#ffffffff";
        }

    }
}
