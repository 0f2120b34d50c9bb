/*
 * Gson serialization for TeamInfoPage plus a package-private base that forwards seven response
 * fields to TeamDetailValue. The nested adapter writes a page as a JSON object with keys ads, e_e,
 * code, message, cover, team_info and tabs, and reads such an object back into a TeamDetailParcel.
 * Reading starts every field from a configurable default, so a key that is missing or holds JSON
 * null keeps that default; TeamInfoPage.adapter uses this to make the code 200. Nested adapters
 * are fetched from the Gson instance on first use and cached in volatile fields shared by read and
 * write.
 */
package app.team;

import com.google.gson.Gson;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;

import com.google.gson.stream.JsonToken;

import com.google.gson.stream.JsonWriter;

import com.lanravia.nargeel.analytics.core.Event;

import com.google.gson.reflect.TypeToken;

import app.teamdetail.TeamDetailsTab;

import app.sports.FollowedTeam;

import app.ads4.AdLoader;

import java.io.IOException;

import java.util.List;

/**
 * Its constructor only hands its arguments on; TeamInfoPageValue adds no fields of its own.
 */
abstract class TeamInfoPageValue extends TeamDetailValue
{
    /**
     * Set defaults before reading: read copies them into locals at its start, so a later
     * setDefault call affects only later reads.
     */
    public static final class TeamInfoPageTypeAdapter extends TypeAdapter<TeamInfoPage>
    {

        private final Gson gson;
        private AdLoader defaultAds;
        /**
         * Stored by reference and passed unchanged into every page read without an events value.
         */
        private List<Event> defaultEvents;
        /**
         * Zero unless set; TeamInfoPage.adapter sets it to 200.
         */
        private int defaultCode;
        private String defaultMessage;
        private String defaultImageUrl;
        private FollowedTeam defaultTeamInfo;
        private TeamDetailsTab defaultTabs;
        /**
         * Nested adapters stay null until first needed; volatile makes a reference stored by one
         * thread visible to others, and two threads racing on first use may both look it up, with
         * the last store kept.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<List<Event>> eventsAdapter;
        private volatile TypeAdapter<Integer> codeAdapter;
        /**
         * Shared by message and cover, so whichever of the two is handled first fills it.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<FollowedTeam> teamInfoAdapter;
        private volatile TypeAdapter<TeamDetailsTab> tabsAdapter;

        @Override
        public void write(JsonWriter jsonwriter, TeamInfoPage teaminfopage)
            throws IOException
        {
            // A null page is written as JSON null, the same token read turns back into null.
            if (teaminfopage == null)
            {
                jsonwriter.nullValue();
                return;
            }
            jsonwriter.beginObject();
            jsonwriter.name("ads");
            // Null fields are written with nullValue rather than skipped here; whether the key
            // then appears in the output depends on the writer's serializeNulls setting.
            if (teaminfopage.ads() == null)
            {
                jsonwriter.nullValue();
            } else
            {
                TypeAdapter typeadapter;
                if ((typeadapter = adsAdapter) == null)
                {
                    typeadapter = gson.getAdapter(AdLoader.class);
                    adsAdapter = typeadapter;
                }
                typeadapter.write(jsonwriter, teaminfopage.ads());
            }
            // Events are written under e_e; read accepts both e_e and events, so output from write
            // reads back into the events field.
            jsonwriter.name("e_e");
            if (teaminfopage.events() == null)
            {
                jsonwriter.nullValue();
            } else
            {
                TypeAdapter typeadapter1;
                if ((typeadapter1 = eventsAdapter) == null)
                {
                    typeadapter1 = gson.getAdapter(TypeToken.getParameterized(List.class, Event.class));
                    eventsAdapter = typeadapter1;
                }
                typeadapter1.write(jsonwriter, teaminfopage.events());
            }
            // code is a primitive int, so it has no null branch and is always written, boxed for
            // the Integer adapter.
            jsonwriter.name("code");
            TypeAdapter typeadapter2;
            if ((typeadapter2 = codeAdapter) == null)
            {
                typeadapter2 = gson.getAdapter(Integer.class);
                codeAdapter = typeadapter2;
            }
            typeadapter2.write(jsonwriter, Integer.valueOf(teaminfopage.code()));
            jsonwriter.name("message");
            if (teaminfopage.message() == null)
            {
                jsonwriter.nullValue();
            } else
            {
                TypeAdapter typeadapter3;
                if ((typeadapter3 = stringAdapter) == null)
                {
                    typeadapter3 = gson.getAdapter(String.class);
                    stringAdapter = typeadapter3;
                }
                typeadapter3.write(jsonwriter, teaminfopage.message());
            }
            // cover carries imageUrl, matching the @SerializedName on ResponseBase.imageUrl.
            jsonwriter.name("cover");
            if (teaminfopage.imageUrl() == null)
            {
                jsonwriter.nullValue();
            } else
            {
                TypeAdapter typeadapter4;
                if ((typeadapter4 = stringAdapter) == null)
                {
                    typeadapter4 = gson.getAdapter(String.class);
                    stringAdapter = typeadapter4;
                }
                typeadapter4.write(jsonwriter, teaminfopage.imageUrl());
            }
            jsonwriter.name("team_info");
            if (teaminfopage.teamInfo() == null)
            {
                jsonwriter.nullValue();
            } else
            {
                TypeAdapter typeadapter5;
                if ((typeadapter5 = teamInfoAdapter) == null)
                {
                    typeadapter5 = gson.getAdapter(FollowedTeam.class);
                    teamInfoAdapter = typeadapter5;
                }
                typeadapter5.write(jsonwriter, teaminfopage.teamInfo());
            }
            jsonwriter.name("tabs");
            if (teaminfopage.tabs() == null)
            {
                jsonwriter.nullValue();
            } else
            {
                TypeAdapter typeadapter6;
                if ((typeadapter6 = tabsAdapter) == null)
                {
                    typeadapter6 = gson.getAdapter(TeamDetailsTab.class);
                    tabsAdapter = typeadapter6;
                }
                typeadapter6.write(jsonwriter, teaminfopage.tabs());
            }
            jsonwriter.endObject();
        }

        @Override
        public TeamInfoPage read(JsonReader jsonreader)
            throws IOException
        {
            // A top-level JSON null is consumed and yields null instead of a page.
            if (jsonreader.peek() == JsonToken.NULL)
            {
                jsonreader.nextNull();
                return null;
            }
            jsonreader.beginObject();
            // Each local starts at its default and is overwritten only when its key is seen with a
            // non-null value; a repeated key keeps the last value.
            AdLoader AdLoader = defaultAds;
            List list = defaultEvents;
            int i = defaultCode;
            String s = defaultMessage;
            String s1 = defaultImageUrl;
            FollowedTeam FollowedTeam = defaultTeamInfo;
            TeamDetailsTab TeamDetailsTab = defaultTabs;
            // Loops until the object has no more names; the break below exits this loop, not a
            // switch.
            do
            {
                if (!jsonreader.hasNext())
                {
                    break;
                }
                String s2 = jsonreader.nextName();
                // A null value is consumed but not assigned, so it leaves the default in place;
                // for example {"code":null} read through TeamInfoPage.adapter still yields code
                // 200.
                if (jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.nextNull();
                } else
                {
                    // A switch on a String compares with equals, so key matching is
                    // case-sensitive.
                    switch (s2)
                    {
                    case "ads":
                    {
                        TypeAdapter typeadapter;
                        if ((typeadapter = adsAdapter) == null)
                        {
                            typeadapter = gson.getAdapter(AdLoader.class);
                            adsAdapter = typeadapter;
                        }
                        AdLoader = (AdLoader)typeadapter.read(jsonreader);
                        break;
                    }

                    case "events":
                    case "e_e":
                    {
                        TypeAdapter typeadapter1;
                        if ((typeadapter1 = eventsAdapter) == null)
                        {
                            typeadapter1 = gson.getAdapter(TypeToken.getParameterized(List.class, Event.class));
                            eventsAdapter = typeadapter1;
                        }
                        list = (List)typeadapter1.read(jsonreader);
                        break;
                    }

                    case "code":
                    {
                        TypeAdapter typeadapter2;
                        if ((typeadapter2 = codeAdapter) == null)
                        {
                            typeadapter2 = gson.getAdapter(Integer.class);
                            codeAdapter = typeadapter2;
                        }
                        // JSON null never reaches this unboxing because the check above already
                        // consumed it.
                        i = ((Integer)typeadapter2.read(jsonreader)).intValue();
                        break;
                    }

                    case "message":
                    {
                        TypeAdapter typeadapter3;
                        if ((typeadapter3 = stringAdapter) == null)
                        {
                            typeadapter3 = gson.getAdapter(String.class);
                            stringAdapter = typeadapter3;
                        }
                        s = (String)typeadapter3.read(jsonreader);
                        break;
                    }

                    case "cover":
                    {
                        TypeAdapter typeadapter4;
                        if ((typeadapter4 = stringAdapter) == null)
                        {
                            typeadapter4 = gson.getAdapter(String.class);
                            stringAdapter = typeadapter4;
                        }
                        s1 = (String)typeadapter4.read(jsonreader);
                        break;
                    }

                    case "team_info":
                    {
                        TypeAdapter typeadapter5;
                        if ((typeadapter5 = teamInfoAdapter) == null)
                        {
                            typeadapter5 = gson.getAdapter(FollowedTeam.class);
                            teamInfoAdapter = typeadapter5;
                        }
                        FollowedTeam = (FollowedTeam)typeadapter5.read(jsonreader);
                        break;
                    }

                    case "tabs":
                    {
                        TypeAdapter typeadapter6;
                        if ((typeadapter6 = tabsAdapter) == null)
                        {
                            typeadapter6 = gson.getAdapter(TeamDetailsTab.class);
                            tabsAdapter = typeadapter6;
                        }
                        TeamDetailsTab = (TeamDetailsTab)typeadapter6.read(jsonreader);
                        break;
                    }

                    // Unknown names have their whole value skipped, nested objects included, so
                    // extra fields do not stop parsing.
                    default:
                        jsonreader.skipValue();
                        break;
                    }
                }
            } while (true);
            // endObject needs every name consumed first, which the hasNext loop ensures.
            jsonreader.endObject();
            // Values go in the order ads, events, code, message, cover, team_info, tabs; for
            // {"message":"ok","x":1} read through TeamInfoPage.adapter this is (null, null, 200,
            // "ok", null, null, null).
            return new TeamDetailParcel(AdLoader, list, i, s, s1, FollowedTeam, TeamDetailsTab);
        }

        /**
         * Each setter stores one default and returns this for chaining, as TeamInfoPage.adapter
         * does with setDefaultCode.
         */
        public TeamInfoPageTypeAdapter setDefaultAds(AdLoader AdLoader)
        {
            defaultAds = AdLoader;
            return this;
        }

        public TeamInfoPageTypeAdapter setDefaultCode(int i)
        {
            defaultCode = i;
            return this;
        }

        public TeamInfoPageTypeAdapter setDefaultEvents(List<Event> list)
        {
            defaultEvents = list;
            return this;
        }

        public TeamInfoPageTypeAdapter setDefaultImageUrl(String s)
        {
            defaultImageUrl = s;
            return this;
        }

        public TeamInfoPageTypeAdapter setDefaultMessage(String s)
        {
            defaultMessage = s;
            return this;
        }

        public TeamInfoPageTypeAdapter setDefaultTabs(TeamDetailsTab TeamDetailsTab)
        {
            defaultTabs = TeamDetailsTab;
            return this;
        }

        public TeamInfoPageTypeAdapter setDefaultTeamInfo(FollowedTeam FollowedTeam)
        {
            defaultTeamInfo = FollowedTeam;
            return this;
        }

        /**
         * Starts with null defaults and code 0; the adapter caches stay null until first use.
         */
        public TeamInfoPageTypeAdapter(Gson gson1)
        {
            defaultAds = null;
            defaultEvents = null;
            defaultCode = 0;
            defaultMessage = null;
            defaultImageUrl = null;
            defaultTeamInfo = null;
            defaultTabs = null;
            gson = gson1;
        }
    }


    /**
     * Package-private; arguments go to TeamDetailValue unchanged in the order ads, events, code,
     * message, image URL, team info, tabs.
     */
    TeamInfoPageValue(AdLoader adloader, List<Event> list, int i, String s, String s1, FollowedTeam FollowedTeam, TeamDetailsTab TeamDetailsTab)
    {
        super(adloader, list, i, s, s1, FollowedTeam, TeamDetailsTab);
    }
}
