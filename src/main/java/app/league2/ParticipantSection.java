/*
 * Converts stat categories between JSON and objects with Gson, using the keys title, show_all and
 * participants_stat. write emits all three keys, using JSON null for absent values. read starts
 * from configurable defaults, overwrites them from keys that carry non-null values, ignores
 * unknown keys and builds a PlayerListSection from the result. The String, PageElement and
 * player-list adapters are fetched from the shared Gson on first use and kept for later calls.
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

abstract class ParticipantSection extends PlayerStatCategory {
  ParticipantSection(String title, PageElement showAllTarget, List<Player> players) {
    super(title, showAllTarget, players);
  }

  public static final class ParticipantSectionAdapter extends TypeAdapter<StatCategory> {
    private final Gson gson;
    /**
     * Volatile, so an adapter stored by one thread is visible to others. Two threads racing on
     * first use may each fetch an adapter for the same type, and whichever is stored works.
     */
    private volatile TypeAdapter<String> titleAdapter;
    private volatile TypeAdapter<PageElement> showAllTargetAdapter;
    private volatile TypeAdapter<List<Player>> playersAdapter;
    /**
     * These values fill keys that are missing or null in the input. They stay null unless a setter
     * below changes them.
     */
    private String defaultTitle = null;
    private PageElement defaultShowAllTarget = null;
    private List<Player> defaultPlayers = null;

    public ParticipantSectionAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null category becomes JSON null rather than an object. Otherwise every key is written even
     * when its value is null, for example
     * {"title":"Goals","show_all":null,"participants_stat":[...]}.
     */
    @Override public void write(JsonWriter writer,
        StatCategory statCategory) throws IOException {
      if (statCategory == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("title");
      if (statCategory.title() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> _titleAdapter = this.titleAdapter;
        if (_titleAdapter == null) {
          this.titleAdapter = _titleAdapter = gson.getAdapter(String.class);
        }
        _titleAdapter.write(writer, statCategory.title());
      }
      writer.name("show_all");
      if (statCategory.showAllTarget() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<PageElement> _showAllTargetAdapter = this.showAllTargetAdapter;
        if (_showAllTargetAdapter == null) {
          this.showAllTargetAdapter = _showAllTargetAdapter = gson.getAdapter(PageElement.class);
        }
        _showAllTargetAdapter.write(writer, statCategory.showAllTarget());
      }
      writer.name("participants_stat");
      if (statCategory.players() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<List<Player>> _playersAdapter = this.playersAdapter;
        if (_playersAdapter == null) {
          // The parameterized List<Player> token lets Gson handle each element as a Player, which
          // List.class alone would not. The unchecked cast matches that token.
          this.playersAdapter = _playersAdapter = (TypeAdapter<List<Player>>) gson.getAdapter(TypeToken.getParameterized(List.class, Player.class));
        }
        _playersAdapter.write(writer, statCategory.players());
      }
      writer.endObject();
    }

    @Override public StatCategory read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String title1 = this.defaultTitle;
      PageElement showAllTarget1 = this.defaultShowAllTarget;
      List<Player> players2 = this.defaultPlayers;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is consumed and skipped, so the default survives. With defaultTitle "Top"
        // and input {"title":null}, title1 stays "Top".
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
            title1 = _titleAdapter.read(reader);
            break;
          }
          case "show_all": {
            TypeAdapter<PageElement> _showAllTargetAdapter = this.showAllTargetAdapter;
            if (_showAllTargetAdapter == null) {
              this.showAllTargetAdapter = _showAllTargetAdapter = gson.getAdapter(PageElement.class);
            }
            showAllTarget1 = _showAllTargetAdapter.read(reader);
            break;
          }
          case "participants_stat": {
            TypeAdapter<List<Player>> _playersAdapter = this.playersAdapter;
            if (_playersAdapter == null) {
              this.playersAdapter = _playersAdapter = (TypeAdapter<List<Player>>) gson.getAdapter(TypeToken.getParameterized(List.class, Player.class));
            }
            players2 = _playersAdapter.read(reader);
            break;
          }
          // skipValue consumes the whole value, nested objects included, so extra fields in the
          // input do not break parsing.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new PlayerListSection(title1, showAllTarget1, players2);
    }

    /**
     * Setters return the adapter for chaining. The defaults are copied at the start of each read,
     * so a change affects only later reads.
     */
    public ParticipantSectionAdapter setDefaultTitle(String title1) {
      this.defaultTitle = title1;
      return this;
    }

    public ParticipantSectionAdapter setDefaultShowAllTarget(PageElement showAllTarget1) {
      this.defaultShowAllTarget = showAllTarget1;
      return this;
    }

    public ParticipantSectionAdapter setDefaultPlayers(List<Player> players) {
      this.defaultPlayers = players;
      return this;
    }
  }
}
