/*
 * The static block first fills patternSpecs with Kotlin property references to the five getters,
 * then creates INSTANCE, then wraps one Function0 singleton per page or tab in LazyKt.lazy. Each
 * getter asks its own Lazy for the value, so the matching supplier calls CommentHelper only on
 * that getter's first call. Later calls return the cached array. Callers go through INSTANCE,
 * since the constructor is private.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

// Deep link patterns of the player page and its tabs, each built on first use.
public final class PlayerPatterns
{

    public static final PlayerPatterns INSTANCE;
    public static final String PLAYER = "player";
    /**
     * Like the other Lazy fields, it is made by LazyKt.lazy with no mode, which is synchronized,
     * so the supplier runs at most once even if threads race on the first call.
     */
    private static final Lazy aboutPatternsLazy;
    private static final Lazy playerPatternsLazy;
    private static final Lazy schedulePatternsLazy;
    private static final Lazy statPatternsLazy;
    // property references of the lazily delegated pattern getters
    static final KProperty patternSpecs[];
    private static final Lazy transferPatternsLazy;

    static 
    {
        // The slot order is 0 about, 1 stat, 2 transfer, 3 schedule, 4 player; each getter reads
        // its slot by number, so a reordering here must be mirrored in the getters.
        KProperty properties[] = new KProperty[5];
        properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayerPatterns.class), "PATTERNS_PLAYER_ABOUT", "getPATTERNS_PLAYER_ABOUT()[Ljava/util/regex/Pattern;"));
        properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayerPatterns.class), "PATTERNS_PLAYER_STAT", "getPATTERNS_PLAYER_STAT()[Ljava/util/regex/Pattern;"));
        properties[2] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayerPatterns.class), "PATTERNS_PLAYER_TRANSFER", "getPATTERNS_PLAYER_TRANSFER()[Ljava/util/regex/Pattern;"));
        properties[3] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayerPatterns.class), "PATTERNS_PLAYER_SCHEDULE", "getPATTERNS_PLAYER_SCHEDULE()[Ljava/util/regex/Pattern;"));
        properties[4] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayerPatterns.class), "PATTERNS_PLAYER", "getPATTERNS_PLAYER()[Ljava/util/regex/Pattern;"));
        patternSpecs = properties;
        INSTANCE = new PlayerPatterns();
        // LazyKt.lazy only stores the supplier, so loading this class compiles no pattern; the
        // work waits for the first getter call.
        aboutPatternsLazy = LazyKt.lazy(PlayerAboutPatterns.INSTANCE);
        statPatternsLazy = LazyKt.lazy(PlayerStatPatterns.INSTANCE);
        transferPatternsLazy = LazyKt.lazy(PlayerTransferPatterns.INSTANCE);
        schedulePatternsLazy = LazyKt.lazy(PlayerSchedulePatterns.INSTANCE);
        playerPatternsLazy = LazyKt.lazy(PlayerDefaultPatterns.INSTANCE);
    }

    private PlayerPatterns()
    {
    }

    /**
     * The first call runs PlayerDefaultPatterns, which is built with PlayerTab.NONE's key.
     */
    public final Pattern[] getPATTERNS_PLAYER()
    {
        Lazy lazy = playerPatternsLazy;
        KProperty property = patternSpecs[4];
        // The cast is needed because the Lazy fields are raw. Every call hands back the same array
        // object, so writing into it changes it for all callers.
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_PLAYER_ABOUT()
    {
        Lazy lazy = aboutPatternsLazy;
        KProperty property = patternSpecs[0];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_PLAYER_SCHEDULE()
    {
        Lazy lazy = schedulePatternsLazy;
        KProperty property = patternSpecs[3];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_PLAYER_STAT()
    {
        Lazy lazy = statPatternsLazy;
        KProperty property = patternSpecs[1];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_PLAYER_TRANSFER()
    {
        Lazy lazy = transferPatternsLazy;
        KProperty property = patternSpecs[2];
        return (Pattern[])lazy.getValue();
    }
}
