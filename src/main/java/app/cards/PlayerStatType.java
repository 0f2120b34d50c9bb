/*
 * Lists each kind of row in a player stat list. For each kind it holds the JSON key and numeric id
 * that name it, and a parser that turns a JsonElement into a PlayerStatItem through the Gson from
 * SwordSystem.get(). It also holds a factory that inflates that kind's layout into a
 * StatsViewHolder. The Companion lookups turn a stored key or id back into a constant, and that
 * constant's parser and factory then handle the row. Unmatched keys and ids both resolve to
 * HEADER, so a lookup never returns null.
 */
package app.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;

import app.stats.holder.CardViewHolder;
import app.stats.holder.CoverStatViewHolder;
import app.stats.holder.CoverViewHolder;
import app.stats.holder.EmptyViewHolder;
import app.stats.holder.HeaderViewHolder;
import app.stats.holder.KeyValueViewHolder;
import app.stats.holder.PitchViewHolder;
import app.stats.holder.ScoreBoxViewHolder;
import app.stats.holder.StatsViewHolder;
import app.network.SwordSystem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each constant is built as (key, id, parser, view holder factory). The ids run 0 to 9 in
 * declaration order but are written out explicitly, so reordering constants does not change them.
 */
public enum PlayerStatType {

    HEADER("header", 0, (kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>)(new kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>() {
        @Override
        public PlayerStatItem invoke(JsonElement jsonString) {
            // Throws if the JSON element is null, before Gson is called.
            Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
            Object parsed = SwordSystem.get().gson().fromJson(jsonString, StatHeaderItem.class);
            // Throws if Gson returns null, for example when the element is a JSON null, so the
            // parser never returns null. The string is only the failure message.
            Intrinsics.checkExpressionValueIsNotNull(parsed, "SwordSystem.get().gson()\u2026atHeaderItem::class.java)");
            return (PlayerStatItem)((StatHeaderItem)parsed);
        }
    }), 
       (kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>)(new kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>() {
    // Inflates with attachToRoot false: the parent's layout parameters are applied, but the view
    // is not added to the parent here. Whoever receives the holder attaches it.
    @Override
    public StatsViewHolder invoke(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(com.lanravia.medal.R.layout.m_match_player_stat_header_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026ader_item, parent, false)");
        return new HeaderViewHolder(view);
    }
})),

    /**
     * Parses into GeneralStat and shows it as a key and value row. YELLOW_CARD and RED_CARD read
     * the same class and use the same layout, but they get a different holder.
     */
    GENERAL("general", 1, (kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>)(new kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>() {
        @Override
        public PlayerStatItem invoke(JsonElement jsonString) {
            Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
            Object parsed = SwordSystem.get().gson().fromJson(jsonString, GeneralStat.class);
            Intrinsics.checkExpressionValueIsNotNull(parsed, "SwordSystem.get().gson()\u2026 GeneralStat::class.java)");
            return (PlayerStatItem)((GeneralStat)parsed);
        }
    }), (kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>)(new kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>() {
       @Override
       public StatsViewHolder invoke(ViewGroup parent) {
           Intrinsics.checkParameterIsNotNull(parent, "parent");
           View view = LayoutInflater.from(parent.getContext()).inflate(com.lanravia.medal.R.layout.m_match_player_stat_general_item, parent, false);
           Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026eral_item, parent, false)");
           return (StatsViewHolder)(new KeyValueViewHolder(view));
       }
   })),

    /**
     * SIMPLE_COVER and ACCURACY_COVER use separate classes, layouts and holders:
     * CoverStatViewHolder here, CoverViewHolder for the accuracy cover.
     */
    SIMPLE_COVER("simple_cover", 2, (kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>)(new kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>() {
        @Override
        public PlayerStatItem invoke(JsonElement jsonString) {
            Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
            Object parsed = SwordSystem.get().gson().fromJson(jsonString, SimpleCover.class);
            Intrinsics.checkExpressionValueIsNotNull(parsed, "SwordSystem.get().gson()\u2026 SimpleCover::class.java)");
            return (PlayerStatItem)((SimpleCover)parsed);
        }
    }), (kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>)(new kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>() {
       @Override
       public StatsViewHolder invoke(ViewGroup parent) {
           Intrinsics.checkParameterIsNotNull(parent, "parent");
           View view = LayoutInflater.from(parent.getContext()).inflate(com.lanravia.medal.R.layout.m_match_player_stat_simple_cover_item, parent, false);
           Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026over_item, parent, false)");
           return (StatsViewHolder)(new CoverStatViewHolder(view));
       }
   })),

    /**
     * Differs from GENERAL only in the holder: the JSON is still read as GeneralStat, and the
     * general item layout is still used, but it is bound by CardViewHolder.
     */
    YELLOW_CARD("yellow_card", 3, (kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>)(new kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>() {
        @Override
        public PlayerStatItem invoke(JsonElement jsonString) {
            Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
            Object parsed = SwordSystem.get().gson().fromJson(jsonString, GeneralStat.class);
            Intrinsics.checkExpressionValueIsNotNull(parsed, "SwordSystem.get().gson()\u2026 GeneralStat::class.java)");
            return (PlayerStatItem)((GeneralStat)parsed);
        }
    }), (kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>)(new kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>() {
       @Override
       public StatsViewHolder invoke(ViewGroup parent) {
           Intrinsics.checkParameterIsNotNull(parent, "parent");
           View view = LayoutInflater.from(parent.getContext()).inflate(com.lanravia.medal.R.layout.m_match_player_stat_general_item, parent, false);
           Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026eral_item, parent, false)");
           return (StatsViewHolder)(new CardViewHolder(view));
       }
   })),

    /**
     * Has the same parser, layout and holder as YELLOW_CARD. Only the key and id tell the two
     * apart.
     */
    RED_CARD("red_card", 4, (kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>)(new kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>() {
        @Override
        public PlayerStatItem invoke(JsonElement jsonString) {
            Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
            Object parsed = SwordSystem.get().gson().fromJson(jsonString, GeneralStat.class);
            Intrinsics.checkExpressionValueIsNotNull(parsed, "SwordSystem.get().gson()\u2026 GeneralStat::class.java)");
            return (PlayerStatItem)((GeneralStat)parsed);
        }
    }), (kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>)(new kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>() {
       @Override
       public StatsViewHolder invoke(ViewGroup parent) {
           Intrinsics.checkParameterIsNotNull(parent, "parent");
           View view = LayoutInflater.from(parent.getContext()).inflate(com.lanravia.medal.R.layout.m_match_player_stat_general_item, parent, false);
           Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026eral_item, parent, false)");
           return (StatsViewHolder)(new CardViewHolder(view));
       }
   })),

    /**
     * The JSON is read as HeatMap, but the view comes from the header layout and HeaderViewHolder,
     * the same pair that HEADER uses.
     */
    HEAT_MAP("heat_map", 5, (kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>)(new kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>() {
        @Override
        public PlayerStatItem invoke(JsonElement jsonString) {
            Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
            Object parsed = SwordSystem.get().gson().fromJson(jsonString, HeatMap.class);
            Intrinsics.checkExpressionValueIsNotNull(parsed, "SwordSystem.get().gson()\u2026ing, HeatMap::class.java)");
            return (PlayerStatItem)((HeatMap)parsed);
        }
    }), (kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>)(new kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>() {
       @Override
       public StatsViewHolder invoke(ViewGroup parent) {
           Intrinsics.checkParameterIsNotNull(parent, "parent");
           View view = LayoutInflater.from(parent.getContext()).inflate(com.lanravia.medal.R.layout.m_match_player_stat_header_item, parent, false);
           Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026ader_item, parent, false)");
           return (StatsViewHolder)(new HeaderViewHolder(view));
       }
   })),

    ACCURACY_COVER("accuracy_cover", 6, (kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>)(new kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>() {
        @Override
        public PlayerStatItem invoke(JsonElement jsonString) {
            Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
            Object parsed = SwordSystem.get().gson().fromJson(jsonString, AccuracyCover.class);
            Intrinsics.checkExpressionValueIsNotNull(parsed, "SwordSystem.get().gson()\u2026ccuracyCover::class.java)");
            return (PlayerStatItem)((AccuracyCover)parsed);
        }
    }), (kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>)(new kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>() {
       @Override
       public StatsViewHolder invoke(ViewGroup parent) {
           Intrinsics.checkParameterIsNotNull(parent, "parent");
           View view = LayoutInflater.from(parent.getContext()).inflate(com.lanravia.medal.R.layout.m_match_player_stat_accuracy_cover_item, parent, false);
           Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026over_item, parent, false)");
           return (StatsViewHolder)(new CoverViewHolder(view));
       }
   })),

    /**
     * A save cover is shown with the save cover layout and bound by PitchViewHolder.
     */
    SAVE_COVER("save_cover", 7, (kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>)(new kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>() {
        @Override
        public PlayerStatItem invoke(JsonElement jsonString) {
            Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
            Object parsed = SwordSystem.get().gson().fromJson(jsonString, SaveCover.class);
            Intrinsics.checkExpressionValueIsNotNull(parsed, "SwordSystem.get().gson()\u2026g, SaveCover::class.java)");
            return (PlayerStatItem)((SaveCover)parsed);
        }
    }), (kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>)(new kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>() {
       @Override
       public StatsViewHolder invoke(ViewGroup parent) {
           Intrinsics.checkParameterIsNotNull(parent, "parent");
           View view = LayoutInflater.from(parent.getContext()).inflate(com.lanravia.medal.R.layout.m_match_player_stat_save_cover_item, parent, false);
           Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026over_item, parent, false)");
           return (StatsViewHolder)(new PitchViewHolder(view));
       }
   })),

    /**
     * A total shots cover is shown with the total shots layout and ScoreBoxViewHolder.
     */
    TOTAL_SHOTS_COVER("total_shots_cover", 8, (kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>)(new kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>() {
        @Override
        public PlayerStatItem invoke(JsonElement jsonString) {
            Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
            Object parsed = SwordSystem.get().gson().fromJson(jsonString, TotalShotsCover.class);
            Intrinsics.checkExpressionValueIsNotNull(parsed, "SwordSystem.get().gson()\u2026alShotsCover::class.java)");
            return (PlayerStatItem)((TotalShotsCover)parsed);
        }
    }), (kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>)(new kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>() {
       @Override
       public StatsViewHolder invoke(ViewGroup parent) {
           Intrinsics.checkParameterIsNotNull(parent, "parent");
           View view = LayoutInflater.from(parent.getContext()).inflate(com.lanravia.medal.R.layout.m_match_player_stat_total_shots_item, parent, false);
           Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026hots_item, parent, false)");
           return (StatsViewHolder)(new ScoreBoxViewHolder(view));
       }
   })),

    /**
     * The parser ignores the JSON content and returns a fresh DividerItem each time. It still
     * throws on a null element.
     */
    DIVIDER("divider", 9, (kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>)(new kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>() {
        @Override
        public PlayerStatItem invoke(JsonElement it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return (PlayerStatItem)(new DividerItem());
        }
    }), (kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>)(new kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>() {
       @Override
       public StatsViewHolder invoke(ViewGroup parent) {
           Intrinsics.checkParameterIsNotNull(parent, "parent");
           View view = LayoutInflater.from(parent.getContext()).inflate(com.lanravia.medal.R.layout.m_match_player_stat_divider, parent, false);
           Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026t_divider, parent, false)");
           // EmptyViewHolder wraps the divider view.
           return (StatsViewHolder)(new EmptyViewHolder(view));
       }
   }));

    /**
     * Shared lookup object. Its key and id searches live outside the enum constants.
     */
    public static final PlayerStatType.Companion Companion = new PlayerStatType.Companion((DefaultConstructorMarker)null);
    /**
     * Numeric form of the kind, matched by getById. Each constant's value is unique, from 0 to 9.
     */
    private final int id;
    /**
     * JSON key of the kind, matched case-sensitively by getByKey. Each constant's key is unique.
     */
    private final String key;
    /**
     * Turns one row's JSON into its item. Every parser throws on a null element.
     */
    private final kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem> parser;
    /**
     * Builds a holder for a given parent. Each call inflates a new view.
     */
    private final kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder> provideViewHolder;

    public final int getId() {
        return this.id;
    }

    public final String getKey() {
        return this.key;
    }

    public final kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem> getParser() {
        return this.parser;
    }

    public final kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder> getProvideViewHolder() {
        return this.provideViewHolder;
    }

    /**
     * The parameters accept wildcard function types so that the anonymous function classes above
     * fit. The fields store them with exact types.
     */
    PlayerStatType(String key, int id, kotlin.jvm.functions.Function1<? super JsonElement, ? extends PlayerStatItem> parser,
            kotlin.jvm.functions.Function1<? super ViewGroup, ? extends StatsViewHolder> provideViewHolder) {
        this.key = key;
        this.id = id;
        // An unchecked cast that only narrows the generic view. A function that accepts a
        // supertype of JsonElement and returns a PlayerStatItem subtype can be used where the
        // exact types are expected.
        this.parser = (kotlin.jvm.functions.Function1<JsonElement, PlayerStatItem>) parser;
        this.provideViewHolder = (kotlin.jvm.functions.Function1<ViewGroup, StatsViewHolder>) provideViewHolder;
    }

    /**
     * Holds the reverse lookups from a stored key or id back to a constant.
     */
    public static final class Companion {
        // Unknown keys fall back to HEADER.
        public final PlayerStatType getByKey(String key) {
            // A null key throws here and is never treated as unknown.
            Intrinsics.checkParameterIsNotNull(key, "key");
            // Compares the key against each constant's key in a fixed chain, DIVIDER first. Since
            // the keys are distinct, the order does not change the result. For example,
            // "yellow_card" gives YELLOW_CARD, while "YELLOW_CARD" or "" matches none and ends at
            // HEADER. Adding a constant means adding a branch here, or its key will resolve to
            // HEADER.
            return Intrinsics.areEqual(key, PlayerStatType.DIVIDER.getKey()) ? PlayerStatType.DIVIDER : (Intrinsics.areEqual(key, PlayerStatType.HEADER.getKey()) ? PlayerStatType.HEADER : (Intrinsics.areEqual(key, PlayerStatType.GENERAL.getKey()) ? PlayerStatType.GENERAL : (Intrinsics.areEqual(key, PlayerStatType.SIMPLE_COVER.getKey()) ? PlayerStatType.SIMPLE_COVER : (Intrinsics.areEqual(key, PlayerStatType.YELLOW_CARD.getKey()) ? PlayerStatType.YELLOW_CARD : (Intrinsics.areEqual(key, PlayerStatType.RED_CARD.getKey()) ? PlayerStatType.RED_CARD : (Intrinsics.areEqual(key, PlayerStatType.HEAT_MAP.getKey()) ? PlayerStatType.HEAT_MAP : (Intrinsics.areEqual(key, PlayerStatType.ACCURACY_COVER.getKey()) ? PlayerStatType.ACCURACY_COVER : (Intrinsics.areEqual(key, PlayerStatType.SAVE_COVER.getKey()) ? PlayerStatType.SAVE_COVER : (Intrinsics.areEqual(key, PlayerStatType.TOTAL_SHOTS_COVER.getKey()) ? PlayerStatType.TOTAL_SHOTS_COVER : PlayerStatType.HEADER)))))))));
        }

        // Unknown ids fall back to HEADER.
        public final PlayerStatType getById(int id) {
            // Uses the same chain over ids. For example, 9 gives DIVIDER and 3 gives YELLOW_CARD,
            // while -1 or 10 falls through to HEADER, which is also what id 0 returns. A new
            // constant needs its own branch here too.
            return id == PlayerStatType.DIVIDER.getId() ? PlayerStatType.DIVIDER : (id == PlayerStatType.HEADER.getId() ? PlayerStatType.HEADER : (id == PlayerStatType.GENERAL.getId() ? PlayerStatType.GENERAL : (id == PlayerStatType.SIMPLE_COVER.getId() ? PlayerStatType.SIMPLE_COVER : (id == PlayerStatType.YELLOW_CARD.getId() ? PlayerStatType.YELLOW_CARD : (id == PlayerStatType.RED_CARD.getId() ? PlayerStatType.RED_CARD : (id == PlayerStatType.HEAT_MAP.getId() ? PlayerStatType.HEAT_MAP : (id == PlayerStatType.ACCURACY_COVER.getId() ? PlayerStatType.ACCURACY_COVER : (id == PlayerStatType.SAVE_COVER.getId() ? PlayerStatType.SAVE_COVER : (id == PlayerStatType.TOTAL_SHOTS_COVER.getId() ? PlayerStatType.TOTAL_SHOTS_COVER : PlayerStatType.HEADER)))))))));
        }

        /**
         * The private constructor keeps outside code from creating more instances. The public
         * overload only forwards to it.
         */
        private Companion() {
        }

        /**
         * The marker argument is ignored. It only gives this overload a distinct signature.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
