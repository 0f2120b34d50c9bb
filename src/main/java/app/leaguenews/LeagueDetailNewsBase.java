package app.leaguenews;

abstract class LeagueDetailNewsBase extends LeagueDetailNewsValue {
    LeagueDetailNewsBase(NewsTabContent mediaNewsTabContent, NewsTabContent transferNewsTabContent, NewsTabContent hotNewsTabContent) {
        super(mediaNewsTabContent, transferNewsTabContent, hotNewsTabContent);
    }

    /**
     * Gson adapter for LeagueDetail with the keys media_news, transfer_news and hot_news. One
     * NewsTabContent adapter serves all three.
     */
    public static final class LeagueDetailNewsTypeAdapter extends com.google.gson.TypeAdapter<LeagueDetail> {

        /**
         * Fetched from Gson on first use and then cached. Volatile makes the cached value visible
         * across threads, and a race only costs a duplicate lookup.
         */
        private volatile com.google.gson.TypeAdapter<NewsTabContent> tabContentAdapter;
        private final com.google.gson.Gson gson;
        /**
         * Defaults start as null and stand in for tabs that are missing or null in the JSON.
         */
        private NewsTabContent defaultMediaNewsTabContent = null;
        private NewsTabContent defaultTransferNewsTabContent = null;
        private NewsTabContent defaultHotNewsTabContent = null;

        public LeagueDetailNewsTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(com.google.gson.stream.JsonWriter out, LeagueDetail value) throws java.io.IOException {
            // A null LeagueDetail becomes JSON null, matching how read returns null for it.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Keys are written in a fixed order, but read accepts them in any order.
            out.beginObject();
            out.name("media_news");
            // A missing tab is written through nullValue. The name may be dropped when the writer
            // does not serialize nulls.
            if (value.leagueDetailMediaNewsTabContent() == null) {
                out.nullValue();
            } else {
                com.google.gson.TypeAdapter<NewsTabContent> tabContentAdapter = this.tabContentAdapter;
                if (tabContentAdapter == null) {
                    this.tabContentAdapter = tabContentAdapter = gson.getAdapter(NewsTabContent.class);
                }
                tabContentAdapter.write(out, value.leagueDetailMediaNewsTabContent());
            }
            out.name("transfer_news");
            if (value.leagueDetailTransferNewsTabContent() == null) {
                out.nullValue();
            } else {
                com.google.gson.TypeAdapter<NewsTabContent> tabContentAdapter = this.tabContentAdapter;
                if (tabContentAdapter == null) {
                    this.tabContentAdapter = tabContentAdapter = gson.getAdapter(NewsTabContent.class);
                }
                tabContentAdapter.write(out, value.leagueDetailTransferNewsTabContent());
            }
            out.name("hot_news");
            if (value.leagueDetailHotNewsTabContent() == null) {
                out.nullValue();
            } else {
                com.google.gson.TypeAdapter<NewsTabContent> tabContentAdapter = this.tabContentAdapter;
                if (tabContentAdapter == null) {
                    this.tabContentAdapter = tabContentAdapter = gson.getAdapter(NewsTabContent.class);
                }
                tabContentAdapter.write(out, value.leagueDetailHotNewsTabContent());
            }
            out.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public LeagueDetail read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
            // A top-level JSON null yields null, not a value built from the defaults.
            if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Starting from the defaults lets a tab that is absent from the JSON keep its preset
            // value.
            NewsTabContent mediaNewsTabContent = defaultMediaNewsTabContent;
            NewsTabContent transferNewsTabContent = defaultTransferNewsTabContent;
            NewsTabContent hotNewsTabContent = defaultHotNewsTabContent;
            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit null is skipped rather than assigned, so it also keeps the default.
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Key order in the input does not matter. A duplicate key keeps the last value
                // read.
                switch (_name) {
                    case "media_news": {
                        com.google.gson.TypeAdapter<NewsTabContent> tabContentAdapter = this.tabContentAdapter;
                        if (tabContentAdapter == null) {
                            this.tabContentAdapter = tabContentAdapter = gson.getAdapter(NewsTabContent.class);
                        }
                        mediaNewsTabContent = tabContentAdapter.read(in);
                        continue;
                    }
                    case "transfer_news": {
                        com.google.gson.TypeAdapter<NewsTabContent> tabContentAdapter = this.tabContentAdapter;
                        if (tabContentAdapter == null) {
                            this.tabContentAdapter = tabContentAdapter = gson.getAdapter(NewsTabContent.class);
                        }
                        transferNewsTabContent = tabContentAdapter.read(in);
                        continue;
                    }
                    case "hot_news": {
                        com.google.gson.TypeAdapter<NewsTabContent> tabContentAdapter = this.tabContentAdapter;
                        if (tabContentAdapter == null) {
                            this.tabContentAdapter = tabContentAdapter = gson.getAdapter(NewsTabContent.class);
                        }
                        hotNewsTabContent = tabContentAdapter.read(in);
                        continue;
                    }
                    // Unknown keys are consumed whole, nested objects included, so the reader
                    // stays in step with the input.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new LeagueDetailTabs(
                    mediaNewsTabContent,
                    transferNewsTabContent,
                    hotNewsTabContent
            );
        }

        /**
         * Returns this for chaining. The default applies only to reads made after the call.
         */
        public LeagueDetailNewsTypeAdapter setDefaultLeagueDetailMediaNewsTabContent(NewsTabContent mediaNewsTabContent) {
            this.defaultMediaNewsTabContent = mediaNewsTabContent;
            return this;
        }

        public LeagueDetailNewsTypeAdapter setDefaultLeagueDetailTransferNewsTabContent(NewsTabContent transferNewsTabContent) {
            this.defaultTransferNewsTabContent = transferNewsTabContent;
            return this;
        }

        public LeagueDetailNewsTypeAdapter setDefaultLeagueDetailHotNewsTabContent(NewsTabContent hotNewsTabContent) {
            this.defaultHotNewsTabContent = hotNewsTabContent;
            return this;
        }

    }

}
