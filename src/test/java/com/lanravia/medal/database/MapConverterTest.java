package com.lanravia.medal.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonSyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

/** The database keeps string maps as JSON text and reads them back. */
public class MapConverterTest {
    @Test
    public void aMapSurvivesTheColumn() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("team", "201");
        map.put("name", "پرسپولیس");
        assertEquals(map, MapConverter.fromString(MapConverter.fromArrayList(map)));
        assertEquals("1", MapConverter.fromString("{\"a\":\"1\"}").get("a"));
    }

    @Test
    public void anEmptyOrNullColumnReadsAsNull() {
        assertNull(MapConverter.fromString(""));
        assertNull(MapConverter.fromString(MapConverter.fromArrayList(null)));
    }

    @Test(expected = JsonSyntaxException.class)
    public void aBrokenColumnFails() {
        MapConverter.fromString("{\"a\":");
    }
}
