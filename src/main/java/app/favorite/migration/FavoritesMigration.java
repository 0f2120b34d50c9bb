/*
 * Rebuilds the subscription and favorite tables so that every row carries a creatorIdentifier,
 * which now joins each primary key. Each table is read fully into memory, dropped, recreated with
 * the new schema and refilled, with the id of the user signed in at migration time, or an empty
 * string when there is none, as the creator of every old row. migrate runs the subscription step
 * before the favorite step inside a class-level lock, and a flag stops the same instance from
 * running both twice.
 */
package app.favorite.migration;

import app.channels2.FavoriteStatus;
import app.channels2.SubscriptionStatus;
import app.favorite.data.FavoriteItem;
import app.favorite.data.SubscriptionItem;

import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.UserManager;

import db.migration.SchemaMigration;
import android.arch.persistence.db.SupportSQLiteDatabase;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FavoritesMigration extends SchemaMigration {

    /**
     * Set only after both tables are rebuilt, so an exception partway leaves it false.
     */
    private boolean migrated;

    public FavoritesMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        synchronized (FavoritesMigration.class){
            if (migrated) {
                Log.i("Mdl","Favorite Repository Migration Skipped. Already Done");
                return;
            }
            migrateSubscribeItems(db);
            migrateFavorites(db);
            migrated = true;
            Log.i("Mdl","Favorite Repository Migration Done");
        }
    }

    private void migrateSubscribeItems(SupportSQLiteDatabase database) {
        List<SubscriptionItem> favoriteList = new ArrayList<>();
        Cursor cursor = database.query("Select * from SubscribeItemEntity");
        // Read once so every row gets the same creator; a null user gives the empty string, which
        // the NOT NULL column accepts.
        final AppUser currentUser = UserManager.get().getUser().getValue();
        final String subscriber = currentUser == null ? "" : currentUser.id();
        while (cursor.moveToNext()) {
            // Old columns are read by position, 0 to 4 as text and 5 as the status ordinal; an
            // ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
            SubscriptionItem subscriptionItem = new SubscriptionItem(
                    cursor.getString(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    subscriber,
                    SubscriptionStatus.values()[cursor.getInt(5)]
            );
            favoriteList.add(subscriptionItem);
        }
        cursor.close();
        // Rows must be copied out and the cursor closed before the drop, since the old table and
        // its data are gone after this line.
        database.execSQL("DROP TABLE `SubscribeItemEntity`");
        database.execSQL("CREATE TABLE IF NOT EXISTS `SubscribeItemEntity` (`subscribedItemId` TEXT NOT NULL, `subscribedItemType` TEXT NOT NULL, `channelId` TEXT NOT NULL, `channelKey` TEXT NOT NULL, `tag` TEXT NOT NULL, `creatorIdentifier` TEXT NOT NULL, `status` INTEGER, PRIMARY KEY(`subscribedItemId`, `subscribedItemType`, `channelId`, `creatorIdentifier`))");
        for (SubscriptionItem item : favoriteList) {
            // INSERT OR REPLACE keeps one row per new key, the last one written; String.valueOf
            // writes an object that is null as the text null, and status goes back as the enum
            // ordinal.
            database.execSQL(
                    "INSERT OR REPLACE INTO SubscribeItemEntity (subscribedItemId,subscribedItemType,channelId,channelKey,tag,creatorIdentifier,status)VALUES(?,?,?,?,?,?,?)",
                    new Object[]{
                            String.valueOf(item.subscribedItemId()),
                            String.valueOf(item.subscribedItemType()),
                            String.valueOf(item.channelId()),
                            String.valueOf(item.channelKey()),
                            String.valueOf(item.tag()),
                            String.valueOf(subscriber),
                            item.getStatus().ordinal()
                    });
        }
    }

    private void migrateFavorites(SupportSQLiteDatabase database) {
        List<FavoriteItem> favoriteList = new ArrayList<>();
        Cursor cursor = database.query("Select * from FavoriteEntity");
        final AppUser currentUser = UserManager.get().getUser().getValue();
        final String creatorId = currentUser == null ? "" : currentUser.id();
        while (cursor.moveToNext()) {
            // Here the old table gives id and type at positions 0 and 1 and the status ordinal at
            // 2.
            FavoriteItem favoriteItem = new FavoriteItem(
                    cursor.getString(0),
                    cursor.getString(1),
                    creatorId,
                    FavoriteStatus.values()[cursor.getInt(2)]
            );
            favoriteList.add(favoriteItem);
        }
        cursor.close();
        database.execSQL("Drop TABLE `FavoriteEntity` ");
        database.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `creatorIdentifier` TEXT NOT NULL, `status` INTEGER, PRIMARY KEY(`id`, `type`, `creatorIdentifier`))");
        for (FavoriteItem item : favoriteList) {
            database.execSQL(
                    "INSERT OR REPLACE INTO FavoriteEntity (id,type,creatorIdentifier,status)VALUES(?,?,?,?)",
                    new Object[]{
                            String.valueOf(item.id()),
                            String.valueOf(item.type()),
                            String.valueOf(creatorId),
                            item.getStatus().ordinal()
                    });
        }
    }
}
