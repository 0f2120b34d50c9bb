package db.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;

/**
 * The tables of MedalDatabase at its current version (10), as MedalDatabase_Impl creates them.
 * The stored rows are caches and local state (url cache, channels, notification messages, recent
 * searches, connection log, channel subscriptions), so a migration step drops each table and
 * creates it again in the current shape, as the statistics migrations do.
 */
final class MedalSchema {

    private static final String[] TABLES = {
            "urlCacheObject", "channel", "notification_message", "recent_item_search",
            "ably_connection_status", "SubscribeChannelModel"};

    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `urlCacheObject` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `url` TEXT, `body` TEXT, `expireAt` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `channel` (`name` TEXT NOT NULL, `type` TEXT NOT NULL, `instance_id` TEXT, `pending` INTEGER NOT NULL, PRIMARY KEY(`name`, `type`))",
            "CREATE TABLE IF NOT EXISTS `notification_message` (`rowIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `langKey` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `recent_item_search` (`queryText` TEXT NOT NULL, `type` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`queryText`))",
            "CREATE TABLE IF NOT EXISTS `ably_connection_status` (`connection_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_state` TEXT, `connection_date_time` TEXT)",
            "CREATE TABLE IF NOT EXISTS `SubscribeChannelModel` (`ItemId` TEXT NOT NULL, `actionType` TEXT NOT NULL, `channels` TEXT, `type` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`ItemId`))"};

    private MedalSchema() {
    }

    static void recreate(SupportSQLiteDatabase database) {
        for (String table : TABLES) {
            database.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        for (String sql : CREATE) {
            database.execSQL(sql);
        }
    }
}
