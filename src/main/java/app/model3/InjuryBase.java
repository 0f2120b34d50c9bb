/*
 * Serializes a Schedule to and from a JSON object with the keys start_date, end_date,
 * expected_end_date and type, using Gson's streaming API. write always emits all four keys and
 * writes JSON null for any null field. read starts each field from a configurable default,
 * replaces it with any non-null value it finds, skips keys it does not know, and builds an
 * InjuryImpl. The Long and String delegate adapters are looked up lazily from the shared Gson and
 * cached in volatile fields. The default setters return the adapter so they can be chained.
 */
package app.model3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class InjuryBase extends InjuryModel {

  InjuryBase(Long startDate, Long endDate, Long exceptedEndDate, String type) {
    super(startDate, endDate, exceptedEndDate, type);
  }

  /**
   * Handles a whole Schedule object, including a top-level JSON null, and delegates each field
   * value to a Gson adapter for that field's type.
   */
  public static final class InjuryTypeAdapter extends TypeAdapter<Schedule> {

    private final Gson gson;
    /**
     * Null until the first time a non-null Long field is written or read. Volatile so that a
     * cached adapter stored by one thread is visible to others; a race on first use only repeats
     * the getAdapter lookup.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * read starts each field from these values, so a key that is absent or null yields the
     * default. Because they start as null, a missing key gives a null field until a setter changes
     * it.
     */
    private Long defaultStartDate = null;
    private Long defaultEndDate = null;
    private Long defaultExceptedEndDate = null;
    private String defaultType = null;

    public InjuryTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter writer, Schedule object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      // The key is written even when the value is null, so the output object always contains all
      // four names.
      writer.name("start_date");
      if (object.startDate() == null) {
        writer.nullValue();
      } else {
        // The volatile field is copied into a local once, so the null check and the write use the
        // same adapter instance.
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
        }
        longAdapter.write(writer, object.startDate());
      }
      writer.name("end_date");
      if (object.endDate() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
        }
        longAdapter.write(writer, object.endDate());
      }
      // The JSON key is spelled expected_end_date while the accessor is exceptedEndDate; read uses
      // the same key, so a value written here reads back into the same field.
      writer.name("expected_end_date");
      if (object.exceptedEndDate() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
        }
        longAdapter.write(writer, object.exceptedEndDate());
      }
      writer.name("type");
      if (object.type() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.type());
      }
      writer.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Schedule read(JsonReader reader) throws IOException {
      // A JSON null in place of the object is consumed so the reader moves past it, and it maps to
      // a null Schedule.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      Long startDate = this.defaultStartDate;
      Long endDate = this.defaultEndDate;
      Long exceptedEndDate = this.defaultExceptedEndDate;
      String type = this.defaultType;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null value is consumed and the current value is kept. For example, with a default
        // start date of 5, the input {"start_date":null} yields startDate 5. If a key appears
        // twice, a later null does not clear an earlier value.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "start_date": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
            }
            startDate = longAdapter.read(reader);
            continue;
          }
          case "end_date": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
            }
            endDate = longAdapter.read(reader);
            continue;
          }
          case "expected_end_date": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
            }
            exceptedEndDate = longAdapter.read(reader);
            continue;
          }
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            type = stringAdapter.read(reader);
            continue;
          }
          // Values under unrecognised keys, including nested objects and arrays, are skipped
          // whole, so extra fields in the input do not make parsing fail.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // The result is always an InjuryImpl, whatever concrete Schedule type was originally
      // written.
      return new InjuryImpl(startDate, endDate, exceptedEndDate, type);
    }

    /**
     * Sets the default value for startDate if it is missing or null.
     */
    @SuppressWarnings("all")
    public InjuryTypeAdapter setDefaultStartDate(Long defaultStartDate) {
      this.defaultStartDate = defaultStartDate;
      return this;
    }

    /**
     * Sets the default value for endDate if it is missing or null.
     */
    @SuppressWarnings("all")
    public InjuryTypeAdapter setDefaultEndDate(Long defaultEndDate) {
      this.defaultEndDate = defaultEndDate;
      return this;
    }

    /**
     * Sets the default value for exceptedEndDate if it is missing or null.
     */
    @SuppressWarnings("all")
    public InjuryTypeAdapter setDefaultExceptedEndDate(Long defaultExceptedEndDate) {
      this.defaultExceptedEndDate = defaultExceptedEndDate;
      return this;
    }

    /**
     * Sets the default value for type if it is missing or null.
     */
    @SuppressWarnings("all")
    public InjuryTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }
  }

}
