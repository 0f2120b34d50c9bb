package app.deeplink2;

import java.util.regex.Pattern;

import internal.Forecast;
import internal.LeagueProgressImpl;

/**
 * Holder for the player deep-link URL pattern arrays, one per player tab plus the untabbed page.
 * Each array is built on first request and then reused.
 */
public final class PlayerPatterns {
    public static final PlayerPatterns INSTANCE;
    public static final String PLAYER = "player";
    private static final kotlin.Lazy aboutLazy;
    private static final kotlin.Lazy playerLazy;
    private static final kotlin.Lazy scheduleLazy;
    private static final kotlin.Lazy statLazy;
    private static final kotlin.Lazy transferLazy;
    /**
     * Getters reach these descriptors by fixed index, so the order of the static array below is
     * part of the contract.
     */
    static final reflect.CardSpec[] patternProperties;

    private PlayerPatterns() {
    }

    static {
        // Order is ABOUT, STAT, TRANSFER, SCHEDULE, PLAYER, giving the indexes 0 to 4 that the
        // getters use.
        reflect.CardSpec[] properties = new reflect.CardSpec[]{(reflect.CardSpec) LeagueProgressImpl.property1(new Forecast(LeagueProgressImpl.getOrCreateKotlinClass(PlayerPatterns.class), "PATTERNS_PLAYER_ABOUT", "getPATTERNS_PLAYER_ABOUT()[Ljava/util/regex/Pattern;")), (reflect.CardSpec) LeagueProgressImpl.property1(new Forecast(LeagueProgressImpl.getOrCreateKotlinClass(PlayerPatterns.class), "PATTERNS_PLAYER_STAT", "getPATTERNS_PLAYER_STAT()[Ljava/util/regex/Pattern;")), (reflect.CardSpec) LeagueProgressImpl.property1(new Forecast(LeagueProgressImpl.getOrCreateKotlinClass(PlayerPatterns.class), "PATTERNS_PLAYER_TRANSFER", "getPATTERNS_PLAYER_TRANSFER()[Ljava/util/regex/Pattern;")), (reflect.CardSpec) LeagueProgressImpl.property1(new Forecast(LeagueProgressImpl.getOrCreateKotlinClass(PlayerPatterns.class), "PATTERNS_PLAYER_SCHEDULE", "getPATTERNS_PLAYER_SCHEDULE()[Ljava/util/regex/Pattern;")), (reflect.CardSpec) LeagueProgressImpl.property1(new Forecast(LeagueProgressImpl.getOrCreateKotlinClass(PlayerPatterns.class), "PATTERNS_PLAYER", "getPATTERNS_PLAYER()[Ljava/util/regex/Pattern;"))};
        patternProperties = properties;
        INSTANCE = new PlayerPatterns();
        // Only the factories are stored here. No Pattern is compiled until the matching getter
        // first runs.
        aboutLazy = kotlin.LazyKt.lazy((functions.Callback2) PlayerAboutPatterns.INSTANCE);
        statLazy = kotlin.LazyKt.lazy((functions.Callback2) PlayerStatPatterns.INSTANCE);
        transferLazy = kotlin.LazyKt.lazy((functions.Callback2) PlayerTransferPatterns.INSTANCE);
        scheduleLazy = kotlin.LazyKt.lazy((functions.Callback2) PlayerSchedulePatterns.INSTANCE);
        playerLazy = kotlin.LazyKt.lazy((functions.Callback2) PlayerNonePatterns.INSTANCE);
    }

    public final Pattern[] getPATTERNS_PLAYER() {
        kotlin.Lazy lazyValue = playerLazy;
        // Index 4 is the PATTERNS_PLAYER entry, and reordering patternProperties would shift it.
        reflect.CardSpec property = patternProperties[4];
        return (Pattern[]) lazyValue.getValue();
    }

    public final Pattern[] getPATTERNS_PLAYER_ABOUT() {
        kotlin.Lazy lazyValue = aboutLazy;
        reflect.CardSpec property = patternProperties[0];
        return (Pattern[]) lazyValue.getValue();
    }

    public final Pattern[] getPATTERNS_PLAYER_SCHEDULE() {
        kotlin.Lazy lazyValue = scheduleLazy;
        reflect.CardSpec property = patternProperties[3];
        return (Pattern[]) lazyValue.getValue();
    }

    public final Pattern[] getPATTERNS_PLAYER_STAT() {
        kotlin.Lazy lazyValue = statLazy;
        reflect.CardSpec property = patternProperties[1];
        return (Pattern[]) lazyValue.getValue();
    }

    public final Pattern[] getPATTERNS_PLAYER_TRANSFER() {
        kotlin.Lazy lazyValue = transferLazy;
        reflect.CardSpec property = patternProperties[2];
        return (Pattern[]) lazyValue.getValue();
    }
}
