package app.league;

import app.league2.LeagueSettings;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Base type that holds the Gson adapter for LeagueDetail. Its constructor only passes the values
 * to LeagueDetailValue.
 */
abstract class LeagueDetailGsonBase extends LeagueDetailValue {
  LeagueDetailGsonBase(int code, String message, LeagueSettings leagueInfo, LeagueDetailTabs2 tabs) {
    super(code, message, leagueInfo, tabs);
  }
  
  /**
   * Reads and writes a LeagueDetail as a JSON object with the keys "code", "message",
   * "league_info" and "tabs". Each field's adapter is fetched from the Gson instance on first use
   * and then cached.
   */
  public static final class LeagueDetailTypeAdapter extends TypeAdapter<LeagueDetail> {
    private final com.google.gson.Gson gson;
    /**
     * These fields are volatile so that an adapter cached by one thread is seen by other threads.
     * If two threads race, both fetch the adapter, which only repeats the lookup.
     */
    private volatile TypeAdapter<Integer> codeAdapter;
    private volatile TypeAdapter<String> messageAdapter;
    private volatile TypeAdapter<LeagueSettings> leagueInfoAdapter;
    private volatile TypeAdapter<LeagueDetailTabs2> tabsAdapter;
    private int defaultCode = 0;
    private String defaultMessage = null;
    private LeagueSettings defaultLeagueInfo = null;
    private LeagueDetailTabs2 defaultTabs = null;

    
    public LeagueDetailTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, LeagueDetail object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("code");
      // The cached field is copied into a local so that the null check and the write use the same
      // reference.
      TypeAdapter<Integer> codeAdapter = this.codeAdapter;
      if (codeAdapter == null) {
        codeAdapter = this.codeAdapter = gson.getAdapter(Integer.class);
      }
      codeAdapter.write(jsonWriter, object.code());
      jsonWriter.name("message");
      // A null field is written as an explicit JSON null, so the output always contains all four
      // keys.
      if (object.message() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> messageAdapter = this.messageAdapter;
        if (messageAdapter == null) {
          messageAdapter = this.messageAdapter = gson.getAdapter(String.class);
        }
        messageAdapter.write(jsonWriter, object.message());
      }
      jsonWriter.name("league_info");
      if (object.leagueInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<LeagueSettings> leagueInfoAdapter = this.leagueInfoAdapter;
        if (leagueInfoAdapter == null) {
          leagueInfoAdapter = this.leagueInfoAdapter = gson.getAdapter(LeagueSettings.class);
        }
        leagueInfoAdapter.write(jsonWriter, object.leagueInfo());
      }
      jsonWriter.name("tabs");
      if (object.tabs() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<LeagueDetailTabs2> tabsAdapter = this.tabsAdapter;
        if (tabsAdapter == null) {
          tabsAdapter = this.tabsAdapter = gson.getAdapter(LeagueDetailTabs2.class);
        }
        tabsAdapter.write(jsonWriter, object.tabs());
      }
      jsonWriter.endObject();
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public LeagueDetail read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object gives a null LeagueDetail instead of an error.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A key missing from the input keeps its default. For example, code stays 0 unless
      // setDefaultCode changed it.
      int code = defaultCode;
      String message = defaultMessage;
      LeagueSettings leagueInfo = defaultLeagueInfo;
      LeagueDetailTabs2 tabs = defaultTabs;
      while (jsonReader.hasNext()) {
        String tempName = jsonReader.nextName();
        // A key whose value is null is consumed and ignored, so the field keeps its default
        // instead of becoming null. For code, this also avoids unboxing a null Integer.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (tempName) {
        case "code":
          TypeAdapter<Integer> codeAdapter = this.codeAdapter;
          if (codeAdapter == null) {
            codeAdapter = this.codeAdapter = gson.getAdapter(Integer.class);
          }
          code = codeAdapter.read(jsonReader);
          break;
        case "message":
          TypeAdapter<String> messageAdapter = this.messageAdapter;
          if (messageAdapter == null) {
            messageAdapter = this.messageAdapter = gson.getAdapter(String.class);
          }
          message = messageAdapter.read(jsonReader);
          break;
        case "league_info":
          TypeAdapter<LeagueSettings> leagueInfoAdapter = this.leagueInfoAdapter;
          if (leagueInfoAdapter == null) {
            leagueInfoAdapter = this.leagueInfoAdapter = gson.getAdapter(LeagueSettings.class);
          }
          leagueInfo = leagueInfoAdapter.read(jsonReader);
          break;
        case "tabs":
          TypeAdapter<LeagueDetailTabs2> tabsAdapter = this.tabsAdapter;
          if (tabsAdapter == null) {
            tabsAdapter = this.tabsAdapter = gson.getAdapter(LeagueDetailTabs2.class);
          }
          tabs = tabsAdapter.read(jsonReader);
          break;
        // Keys not listed here are skipped, so extra fields in the input do not stop parsing.
        default:
          jsonReader.skipValue();
          break;
        }
      }
      jsonReader.endObject();
      // Reading always builds a LeagueInfoResponse, whichever LeagueDetail subclass was written.
      return new LeagueInfoResponse(code, message, leagueInfo, tabs);
    }
    
    /**
     * A default only affects reads made after it is set. The setters return this so calls can be
     * chained.
     */
    public LeagueDetailTypeAdapter setDefaultCode(int defaultCode) {
      this.defaultCode = defaultCode;
      return this;
    }
    
    public LeagueDetailTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }
    
    public LeagueDetailTypeAdapter setDefaultLeagueInfo(LeagueSettings defaultLeagueInfo) {
      this.defaultLeagueInfo = defaultLeagueInfo;
      return this;
    }
    
    public LeagueDetailTypeAdapter setDefaultTabs(LeagueDetailTabs2 defaultTabs) {
      this.defaultTabs = defaultTabs;
      return this;
    }
  }
}
