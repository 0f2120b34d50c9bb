/*
 * Holds the player deep-link URL pattern arrays: one per player tab plus one keyed by
 * PlayerTab.NONE, each built on first use and then cached. The static initializer only wraps each
 * builder's INSTANCE in a Kotlin lazy. A getter reads its lazy's value, so the first call runs
 * UrlPatternFactory and every later call returns that same array. Kotlin's default lazy mode
 * synchronizes, so concurrent first calls still run each builder only once.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class PlayerPatterns {
    public static final PlayerPatterns INSTANCE;
    /**
     * Holds the same text as the "player" literal the builders pass to UrlPatternFactory. They
     * don't read this constant, so changing it alone changes none of the patterns they build.
     */
    public static final String PLAYER = "player";
    private static final kotlin.Lazy aboutLazy;
    private static final kotlin.Lazy playerLazy;
    private static final kotlin.Lazy scheduleLazy;
    private static final kotlin.Lazy statLazy;
    private static final kotlin.Lazy transferLazy;
    /**
     * The getters index these property handles as 0 about, 1 stat, 2 transfer, 3 schedule, 4
     * player. Reordering the array means updating each getter's index to match.
     */
    static final kotlin.reflect.KProperty[] patternProperties;

    private PlayerPatterns() {
    }

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayerPatterns.class), "PATTERNS_PLAYER_ABOUT", "getPATTERNS_PLAYER_ABOUT()[Ljava/util/regex/Pattern;")), (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayerPatterns.class), "PATTERNS_PLAYER_STAT", "getPATTERNS_PLAYER_STAT()[Ljava/util/regex/Pattern;")), (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayerPatterns.class), "PATTERNS_PLAYER_TRANSFER", "getPATTERNS_PLAYER_TRANSFER()[Ljava/util/regex/Pattern;")), (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayerPatterns.class), "PATTERNS_PLAYER_SCHEDULE", "getPATTERNS_PLAYER_SCHEDULE()[Ljava/util/regex/Pattern;")), (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayerPatterns.class), "PATTERNS_PLAYER", "getPATTERNS_PLAYER()[Ljava/util/regex/Pattern;"))};
        patternProperties = properties;
        INSTANCE = new PlayerPatterns();
        // Creating a lazy runs no builder, so loading this class does not call UrlPatternFactory.
        // Each array is made only when its getter is first called.
        aboutLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) PlayerAboutPatterns.INSTANCE);
        statLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) PlayerStatPatterns.INSTANCE);
        transferLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) PlayerTransferPatterns.INSTANCE);
        scheduleLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) PlayerSchedulePatterns.INSTANCE);
        playerLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) PlayerNonePatterns.INSTANCE);
    }

    public final Pattern[] getPATTERNS_PLAYER() {
        kotlin.Lazy lazyValue = playerLazy;
        kotlin.reflect.KProperty property = patternProperties[4];
        // Returns the shared cached array itself, so writing into it changes what every later
        // caller of this getter sees.
        return (Pattern[]) lazyValue.getValue();
    }

    public final Pattern[] getPATTERNS_PLAYER_ABOUT() {
        kotlin.Lazy lazyValue = aboutLazy;
        kotlin.reflect.KProperty property = patternProperties[0];
        return (Pattern[]) lazyValue.getValue();
    }

    public final Pattern[] getPATTERNS_PLAYER_SCHEDULE() {
        kotlin.Lazy lazyValue = scheduleLazy;
        kotlin.reflect.KProperty property = patternProperties[3];
        return (Pattern[]) lazyValue.getValue();
    }

    public final Pattern[] getPATTERNS_PLAYER_STAT() {
        kotlin.Lazy lazyValue = statLazy;
        kotlin.reflect.KProperty property = patternProperties[1];
        return (Pattern[]) lazyValue.getValue();
    }

    public final Pattern[] getPATTERNS_PLAYER_TRANSFER() {
        kotlin.Lazy lazyValue = transferLazy;
        kotlin.reflect.KProperty property = patternProperties[2];
        return (Pattern[]) lazyValue.getValue();
    }
}
