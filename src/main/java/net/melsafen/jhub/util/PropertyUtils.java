package net.melsafen.jhub.util;

import net.melsafen.jhub.CharkhoneSdkApp;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the host application's SDK settings from properties files in its assets (for example
 * params.properties with bg.color).
 */
public final class PropertyUtils {

    private PropertyUtils() {
    }

    /**
     * The value of key in the assets file, or null when the file or the key is missing.
     */
    public static String getProperty(String fileName, String key) {
        try (InputStream in = CharkhoneSdkApp.getContext().getAssets().open(fileName)) {
            Properties properties = new Properties();
            properties.load(in);
            return properties.getProperty(key);
        } catch (Exception e) {
            return null;
        }
    }
}
