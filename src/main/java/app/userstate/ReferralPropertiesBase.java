/*
 * Gson TypeAdapter that converts UserStats.Referral to and from a JSON object with the keys
 * has_referrer, invite_count, golden_friends_percent and last_invite_time. write always emits all
 * four keys, using JSON null for missing strings. read rebuilds a ReferralStateParcel, starting
 * each field from a configurable default. The Boolean and String delegate adapters are fetched
 * from Gson on first use and cached in volatile fields.
 */
package app.userstate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class ReferralPropertiesBase extends ReferralValue {

   /**
    * Only forwards to ReferralValue; all JSON handling is in the nested adapter.
    */
   ReferralPropertiesBase(boolean hasReferrer, String inviteCount, String goldenFriendsPercent, String lastInviteTime) {
      super(hasReferrer, inviteCount, goldenFriendsPercent, lastInviteTime);
   }

   public static final class ReferralTypeAdapter extends TypeAdapter<UserStats.Referral> {
      /**
       * Filled on first use; if two threads race, both may call getAdapter and either result is
       * kept.
       */
      private volatile TypeAdapter<String> stringAdapter;
      private volatile TypeAdapter<Boolean> booleanAdapter;
      /**
       * Starting values that read uses for keys that are absent or explicitly null; set through
       * the chained setters below.
       */
      private boolean defaultHasReferrer = false;
      private String defaultInviteCount = null;
      private String defaultGoldenFriendsPercent = null;
      private String defaultLastInviteTime = null;
      private final Gson gson;

      @Override
      public void write(JsonWriter jsonWriter, UserStats.Referral users) throws IOException {
         // A null Referral becomes JSON null rather than an empty object, and read maps JSON null
         // back to null.
         if (users == null) {
            jsonWriter.nullValue();
         } else {
            jsonWriter.beginObject();
            // has_referrer is always written, while each string field is written as JSON null when
            // its accessor returns null rather than being left out.
            jsonWriter.name("has_referrer");
            TypeAdapter adapter = this.booleanAdapter;
            if (adapter == null) {
               adapter = this.booleanAdapter = this.gson.getAdapter(Boolean.class);
            }

            adapter.write(jsonWriter, users.hasReferrer());
            jsonWriter.name("invite_count");
            if (users.inviteCount() == null) {
               jsonWriter.nullValue();
            } else {
               adapter = this.stringAdapter;
               if (adapter == null) {
                  adapter = this.stringAdapter = this.gson.getAdapter(String.class);
               }

               adapter.write(jsonWriter, users.inviteCount());
            }

            jsonWriter.name("golden_friends_percent");
            if (users.goldenFriendsPercent() == null) {
               jsonWriter.nullValue();
            } else {
               adapter = this.stringAdapter;
               if (adapter == null) {
                  adapter = this.stringAdapter = this.gson.getAdapter(String.class);
               }

               adapter.write(jsonWriter, users.goldenFriendsPercent());
            }

            jsonWriter.name("last_invite_time");
            if (users.lastInviteTime() == null) {
               jsonWriter.nullValue();
            } else {
               adapter = this.stringAdapter;
               if (adapter == null) {
                  adapter = this.stringAdapter = this.gson.getAdapter(String.class);
               }

               adapter.write(jsonWriter, users.lastInviteTime());
            }

            jsonWriter.endObject();
         }
      }

      @Override
      public UserStats.Referral read(JsonReader jsonReader) throws IOException {
         if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
         } else {
            jsonReader.beginObject();
            // Keys may come in any order. A repeated key overwrites the earlier value, and a key
            // whose value is JSON null is consumed and leaves the default in place.
            boolean hasReferrer = this.defaultHasReferrer;
            String inviteCount = this.defaultInviteCount;
            String goldenFriendsPercent = this.defaultGoldenFriendsPercent;
            String lastInviteTime = this.defaultLastInviteTime;

            while(jsonReader.hasNext()) {
               String name = jsonReader.nextName();
               if (jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
               } else {
                  // Maps the key to a slot number. An unrecognized key stays at -1 and its value
                  // is skipped with skipValue, so extra fields do not stop parsing.
                  byte fieldIndex = -1;
                  switch(name) {
                  case "has_referrer":
                     fieldIndex = 0;
                     break;
                  case "invite_count":
                     fieldIndex = 1;
                     break;
                  case "golden_friends_percent":
                     fieldIndex = 2;
                     break;
                  case "last_invite_time":
                     fieldIndex = 3;
                     break;
                  default:
                     break;
                  }

                  TypeAdapter adapter;
                  switch(fieldIndex) {
                  case 0:
                     adapter = this.booleanAdapter;
                     if (adapter == null) {
                        adapter = this.booleanAdapter = this.gson.getAdapter(Boolean.class);
                     }

                     // The JSON null case was consumed above, so unboxing is reached only after
                     // reading an actual value.
                     hasReferrer = ((Boolean)adapter.read(jsonReader)).booleanValue();
                     break;
                  case 1:
                     adapter = this.stringAdapter;
                     if (adapter == null) {
                        adapter = this.stringAdapter = this.gson.getAdapter(String.class);
                     }

                     inviteCount = (String)adapter.read(jsonReader);
                     break;
                  case 2:
                     adapter = this.stringAdapter;
                     if (adapter == null) {
                        adapter = this.stringAdapter = this.gson.getAdapter(String.class);
                     }

                     goldenFriendsPercent = (String)adapter.read(jsonReader);
                     break;
                  case 3:
                     adapter = this.stringAdapter;
                     if (adapter == null) {
                        adapter = this.stringAdapter = this.gson.getAdapter(String.class);
                     }

                     lastInviteTime = (String)adapter.read(jsonReader);
                     break;
                  default:
                     jsonReader.skipValue();
                  }
               }
            }

            // Valid because the loop has read or skipped every value in the object.
            jsonReader.endObject();
            // The result is always a ReferralStateParcel, whatever Referral implementation was
            // written.
            return new ReferralStateParcel(hasReferrer, inviteCount, goldenFriendsPercent, lastInviteTime);
         }
      }

      /**
       * Each setter returns this so defaults can be chained, e.g. new
       * ReferralTypeAdapter(gson).setDefaultInviteCount("0"), and affects only later read calls.
       */
      public ReferralTypeAdapter setDefaultHasReferrer(boolean defaultValue) {
         this.defaultHasReferrer = defaultValue;
         return this;
      }

      public ReferralTypeAdapter setDefaultInviteCount(String defaultValue) {
         this.defaultInviteCount = defaultValue;
         return this;
      }

      public ReferralTypeAdapter setDefaultGoldenFriendsPercent(String defaultValue) {
         this.defaultGoldenFriendsPercent = defaultValue;
         return this;
      }

      public ReferralTypeAdapter setDefaultLastInviteTime(String defaultValue) {
         this.defaultLastInviteTime = defaultValue;
         return this;
      }

      /**
       * The Gson instance supplies the delegate adapters; none is fetched until the first write or
       * read needs it.
       */
      public ReferralTypeAdapter(Gson gson) {
         this.gson = gson;
      }
   }
}
