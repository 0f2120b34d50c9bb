/*
 * Builds, on first use, one in-memory table of every notification channel option for each favorite
 * type. Each entry is keyed by the type's push channel value plus the channel key. Each register
 * function calls addConfig for one type, the lookups read the same table, and reset empties the
 * table and rebuilds it. Because mutableMapOf keeps insertion order, lists come out in the order
 * the items were registered.
 */
package com.fenvidor.smx.misc.favoriterepository.notificationconfigs

import app.push3.PushChannel

object NotificationConfigRegistry {

    /**
     * A second addConfig for the same prefix and channel key replaces the earlier item rather than
     * adding another one.
     */
    private val configs = mutableMapOf<String, NotificationConfigItem>()

    init {
        registerMatchConfigs()
        registerTeamConfigs()
        registerPlayerConfigs()
        registerLeagueConfigs()
        registerQuestionOfDayConfigs()
        registerNewsConfigs()
    }

    // Key is the favorite type prefix joined to the channel key with an underscore
    private fun buildKey(config: NotificationConfig, prefix: String): String {
        // For example, prefix P and channel key K give the key P_K.
        return "$prefix${'_'}${config.channelKey}"
    }

    private fun registerMatchConfigs() {
        val prefix = PushChannel.MATCH.getValue()
        addConfig(prefix, "1", NotificationConfig.GOAL, true)
        addConfig(prefix, "2", NotificationConfig.START_TIME, true)
        addConfig(prefix, "3", NotificationConfig.END_TIME, true)
        addConfig(prefix, "4", NotificationConfig.YELLOW_CARD, false)
        addConfig(prefix, "5", NotificationConfig.RED_CARD, false)
        addConfig(prefix, "6", NotificationConfig.SECOND_YELLOW_CARD, false)
        addConfig(prefix, "7", NotificationConfig.SUBSTITUTION, false)
        // The forecast items are the only ones given a category other than GENERAL; all the others
        // take the default.
        addConfig(prefix, "9", NotificationConfig.FORECAST_THIRTY_MIN, false, type = ConfigCategory.FORECAST)
        addConfig(prefix, "29", NotificationConfig.HALF_TIME, false)
        addConfig(prefix, "33", NotificationConfig.MISSED_PENALTY, false)
        addConfig(prefix, "36", NotificationConfig.NEWS_TOP, true)
        // The id -1 recurs under several prefixes; ids need not be unique because the map key uses
        // the channel key, not the id.
        addConfig(prefix, "-1", NotificationConfig.NEWS_NORMAL, false)
        addConfig(prefix, "39", NotificationConfig.LINE_UP, false)
    }

    private fun registerTeamConfigs() {
        val prefix = PushChannel.TEAM.getValue()
        addConfig(prefix, "12", NotificationConfig.GOAL, true)
        addConfig(prefix, "11", NotificationConfig.START_TIME, true)
        addConfig(prefix, "13", NotificationConfig.END_TIME, true)
        addConfig(prefix, "14", NotificationConfig.YELLOW_CARD, false)
        addConfig(prefix, "15", NotificationConfig.RED_CARD, false)
        addConfig(prefix, "16", NotificationConfig.SECOND_YELLOW_CARD, false)
        addConfig(prefix, "17", NotificationConfig.SUBSTITUTION, false)
        addConfig(prefix, "19", NotificationConfig.FORECAST_THIRTY_MIN, false, ConfigCategory.FORECAST)
        addConfig(prefix, "31", NotificationConfig.HALF_TIME, false)
        addConfig(prefix, "35", NotificationConfig.MISSED_PENALTY, false)
        addConfig(prefix, "37", NotificationConfig.NEWS_TOP, true)
        addConfig(prefix, "-1", NotificationConfig.NEWS_NORMAL, false)
        addConfig(prefix, "41", NotificationConfig.LINE_UP, false)
        addConfig(prefix, "42", NotificationConfig.TRANSFER, false)
    }

    private fun registerPlayerConfigs() {
        val prefix = PushChannel.PLAYER.getValue()
        addConfig(prefix, "45", NotificationConfig.YELLOW_CARD, true)
        addConfig(prefix, "46", NotificationConfig.RED_CARD, false)
        addConfig(prefix, "48", NotificationConfig.SECOND_YELLOW_CARD, false)
        addConfig(prefix, "53", NotificationConfig.SUBSTITUTION, false)
        addConfig(prefix, "49", NotificationConfig.MISSED_PENALTY, false)
        // Player and team both use id 37 for NEWS_TOP, and their different prefixes keep the two
        // entries apart.
        addConfig(prefix, "37", NotificationConfig.NEWS_TOP, true)
        addConfig(prefix, "-1", NotificationConfig.NEWS_NORMAL, false)
        // Player defaults differ from match and team: yellow card, top news, line-up, transfer and
        // goal are on by default.
        addConfig(prefix, "51", NotificationConfig.LINE_UP, isDefault = true)
        addConfig(prefix, "44", NotificationConfig.TRANSFER, isDefault = true)
        addConfig(prefix, "54", NotificationConfig.ASSIST, false)
        addConfig(prefix, "55", NotificationConfig.RATING, false)
        addConfig(prefix, "69", NotificationConfig.GOAL, isDefault = true)
    }

    private fun registerLeagueConfigs() {
        val prefix = PushChannel.LEAGUE.getValue()
        addConfig(prefix, "58", NotificationConfig.GOAL, true)
        addConfig(prefix, "57", NotificationConfig.START_TIME, true)
        addConfig(prefix, "59", NotificationConfig.END_TIME, true)
        addConfig(prefix, "67", NotificationConfig.RED_CARD, false)
        addConfig(prefix, "68", NotificationConfig.FORECAST_THIRTY_MIN, false, type = ConfigCategory.FORECAST)
        addConfig(prefix, "62", NotificationConfig.HALF_TIME, false)
        addConfig(prefix, "63", NotificationConfig.MISSED_PENALTY, false)
        addConfig(prefix, "64", NotificationConfig.NEWS_TOP, true)
        addConfig(prefix, "-1", NotificationConfig.NEWS_NORMAL, false)
        addConfig(prefix, "65", NotificationConfig.LINE_UP, false)
        addConfig(prefix, "66", NotificationConfig.TRANSFER, false)
    }

    /**
     * The daily-question and news types have one option each, and both are off by default.
     */
    private fun registerQuestionOfDayConfigs() {
        val prefix = PushChannel.DAILY_QUESTION.getValue()
        addConfig(prefix, "28", NotificationConfig.DAILY_QUESTION, false)
    }

    private fun registerNewsConfigs() {
        val prefix = PushChannel.NEWS.getValue()
        addConfig(prefix, "56", NotificationConfig.NEWS_ELEMENT, false)
    }


    private fun addConfig(
        prefix: String,
        channelId: String,
        config: NotificationConfig,
        isDefault: Boolean,
        type: ConfigCategory = ConfigCategory.GENERAL,
    ) {
        // The name, icon and channel key come from the NotificationConfig entry; only the id,
        // default flag and category are set for each type.
        configs[buildKey(config, prefix)] = NotificationConfigItem(
            channelId = channelId,
            channelKey = config.channelKey,
            name = config.channelName,
            icon = config.icon,
            isDefault = isDefault,
            type = type
        )
    }

    /**
     * Matches on the start of the whole key, so it takes every item whose stored prefix begins
     * with favoriteType, and it returns a new list.
     */
    fun getNotificationConfigList(favoriteType: String): List<NotificationConfigItem> =
        configs.filterKeys { it.startsWith(favoriteType) }.values.toList()

    /**
     * Rebuilds the key from NotificationConfig.forValue(channelKey), so an item is found only when
     * that config's channel key and the given type form a registered key; otherwise the result is
     * null.
     */
    fun getNotificationItem(subscribedItemType: String, channelKey: String): NotificationConfigItem? =
        configs[buildKey(NotificationConfig.forValue(channelKey), subscribedItemType)]

    // Clears all configs and registers them again
    @JvmStatic
    fun reset() {
        configs.clear()
        // Uses the same order as init, so the rebuilt map has the same content and iteration order
        // as the first build.
        registerMatchConfigs()
        registerTeamConfigs()
        registerPlayerConfigs()
        registerLeagueConfigs()
        registerQuestionOfDayConfigs()
        registerNewsConfigs()
    }
}
