/*
 * Converts team stat categories between JSON and objects through Gson, under the keys title,
 * show_all and participants_stat. Writing always emits those three keys, with null where a value
 * is absent. Reading begins from adjustable defaults, replaces each one whose key carries a
 * non-null value, skips any other key and returns a ParcelableTeamStatCategory. Field adapters
 * come from the shared Gson the first time they are needed and are cached in this instance.
 */
package app.league2;
import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import app.target.PageElement;

abstract class RosterSection extends TeamStatCategoryValue {
  RosterSection(String title, PageElement showAllTarget, List<Player> players) {
    super(title, showAllTarget, players);
  }

  public static final class RosterSectionAdapter extends TypeAdapter<TeamStatCategory> {
    private final Gson gson;
    /**
     * Volatile, so a cached adapter is visible across threads. A first-use race can only cause
     * more than one lookup for the same type, and any stored result is usable.
     */
    private volatile TypeAdapter<String> titleAdapter;
    private volatile TypeAdapter<PageElement> showAllTargetAdapter;
    private volatile TypeAdapter<List<Player>> playersAdapter;
    /**
     * Starting values for read. A key absent from the input, or present with null, leaves its
     * default in place.
     */
    private String defaultTitle = null;
    private PageElement defaultShowAllTarget = null;
    private List<Player> defaultPlayers = null;

    public RosterSectionAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null category is written as JSON null. Otherwise all three keys appear in a fixed order
     * even when their values are null, so readers always see the same shape.
     */
    @Override public void write(JsonWriter writer,
        TeamStatCategory teamStatCategory) throws IOException {
      if (teamStatCategory == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("title");
      if (teamStatCategory.title() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> _titleAdapter = this.titleAdapter;
        if (_titleAdapter == null) {
          this.titleAdapter = _titleAdapter = gson.getAdapter(String.class);
        }
        _titleAdapter.write(writer, teamStatCategory.title());
      }
      writer.name("show_all");
      if (teamStatCategory.showAllTarget() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<PageElement> _showAllTargetAdapter = this.showAllTargetAdapter;
        if (_showAllTargetAdapter == null) {
          this.showAllTargetAdapter = _showAllTargetAdapter = gson.getAdapter(PageElement.class);
        }
        _showAllTargetAdapter.write(writer, teamStatCategory.showAllTarget());
      }
      writer.name("participants_stat");
      if (teamStatCategory.players() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<List<Player>> _playersAdapter = this.playersAdapter;
        if (_playersAdapter == null) {
          // The token for List<Player> carries the element type to Gson so each entry is treated
          // as a Player. The unchecked cast is consistent with that token.
          this.playersAdapter = _playersAdapter = (TypeAdapter<List<Player>>) gson.getAdapter(TypeToken.getParameterized(List.class, Player.class));
        }
        _playersAdapter.write(writer, teamStatCategory.players());
      }
      writer.endObject();
    }

    @Override public TeamStatCategory read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String title2 = this.defaultTitle;
      PageElement showAllTarget2 = this.defaultShowAllTarget;
      List<Player> players3 = this.defaultPlayers;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Nulls are dropped instead of assigned, so with defaultPlayers holding a list and input
        // {"participants_stat":null}, players3 keeps that list.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "title": {
            TypeAdapter<String> _titleAdapter = this.titleAdapter;
            if (_titleAdapter == null) {
              this.titleAdapter = _titleAdapter = gson.getAdapter(String.class);
            }
            title2 = _titleAdapter.read(reader);
            break;
          }
          case "show_all": {
            TypeAdapter<PageElement> _showAllTargetAdapter = this.showAllTargetAdapter;
            if (_showAllTargetAdapter == null) {
              this.showAllTargetAdapter = _showAllTargetAdapter = gson.getAdapter(PageElement.class);
            }
            showAllTarget2 = _showAllTargetAdapter.read(reader);
            break;
          }
          case "participants_stat": {
            TypeAdapter<List<Player>> _playersAdapter = this.playersAdapter;
            if (_playersAdapter == null) {
              this.playersAdapter = _playersAdapter = (TypeAdapter<List<Player>>) gson.getAdapter(TypeToken.getParameterized(List.class, Player.class));
            }
            players3 = _playersAdapter.read(reader);
            break;
          }
          // Any unrecognized key has its value skipped in full, including nested arrays or
          // objects, and parsing continues with the next key.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // Whatever subtype was written, reading yields a ParcelableTeamStatCategory, so a JSON round
      // trip can change the runtime class.
      return new ParcelableTeamStatCategory(title2, showAllTarget2, players3);
    }

    /**
     * Chaining setters. They change plain fields that read copies at its start, so the new
     * defaults apply to reads begun afterwards.
     */
    public RosterSectionAdapter setDefaultTitle(String title2) {
      this.defaultTitle = title2;
      return this;
    }

    public RosterSectionAdapter setDefaultShowAllTarget(PageElement showAllTarget2) {
      this.defaultShowAllTarget = showAllTarget2;
      return this;
    }

    public RosterSectionAdapter setDefaultPlayers(List<Player> players3) {
      this.defaultPlayers = players3;
      return this;
    }
  }
}
