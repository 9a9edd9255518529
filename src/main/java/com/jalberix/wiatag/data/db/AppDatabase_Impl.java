/*
 * Opens and maintains the SQLite file behind AppDatabase. On first open the helper creates the
 * `events` table, and on each open it hands the connection to Room's base class. Every existing
 * schema passes validation. The invalidation tracker watches that one table so observable queries
 * rerun after writes. clearAllTables empties the table, and locationsDao lazily creates one DAO
 * bound to this database.
 */
package com.jalberix.wiatag.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, written by hand in the generated style since no Room
 * compiler runs. Room.databaseBuilder finds it by name. The `events` schema must stay in step with
 * MessageEntity and the column lists in LocationsDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked first check in locationsDao sees a fully built DAO published by
  // another thread.
  private volatile LocationsDao _locationsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the user version written to the file; opening a file with another version goes
    // through Room's migration handling, and AppComponent's builder registers no migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // isSent and isMockLocation are the only NOT NULL columns besides id, so every other field
        // may be stored as null. AUTOINCREMENT keeps the ids of deleted rows from being handed out
        // again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`type` INTEGER, `textValue` TEXT, `intValue` INTEGER, `paramName` TEXT, `paramsInJson` TEXT, `imagePath` TEXT, `isNeedToResize` INTEGER, `status` TEXT, `statusId` INTEGER, `latitude` REAL, `longitude` REAL, `altitude` REAL, `speed` REAL, `time` INTEGER, `horizontalAccuracy` REAL, `satellites` INTEGER, `bearing` INTEGER, `lbs_mcc` INTEGER, `lbs_mnc` INTEGER, `lbs_cid` INTEGER, `lbs_lac` INTEGER, `batteryLevel` INTEGER, `isBeaconAvailable` INTEGER, `isSent` INTEGER NOT NULL, `isMockLocation` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Removes the queue with every message in it when Room resets the schema.
        db.execSQL("DROP TABLE IF EXISTS `events`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection for the base class and installs the tracker's triggers on it,
        // which is how LiveData queries learn of writes to `events`.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Accepts any existing table without comparing its columns to the ones above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8f0c4a7d2b1e6f39a5c0d7e4b3a29f61", "5e2b9c8a1d7f4e06b3c9a2d8f1e7b4c5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The builder's factory, the framework SQLite one by default, creates the helper; Room opens
    // it on first use.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Only `events` is observed, so LiveData from LocationsDao_Impl requeries after each change to
   * it.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Inside a transaction, so a failed delete leaves the table as it was.
      _db.execSQL("DELETE FROM `events`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In finally, so the write-ahead log is checkpointed even after a failed delete. VACUUM
      // follows only when no outer transaction is open, because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LocationsDao locationsDao() {
    // Double-checked: the fast path reads the volatile field without a lock, and the locked path
    // checks again so two threads never build two DAOs.
    if (_locationsDao != null) {
      return _locationsDao;
    } else {
      synchronized(this) {
        if(_locationsDao == null) {
          _locationsDao = new LocationsDao_Impl(this);
        }
        return _locationsDao;
      }
    }
  }
}
