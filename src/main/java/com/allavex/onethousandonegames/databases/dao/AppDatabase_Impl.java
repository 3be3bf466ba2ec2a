/*
 * Supplies the open helper, the invalidation tracker and the DAO for AppDatabase. createOpenHelper
 * wires a delegate for schema version 1 that creates or drops the game table. It also records the
 * opened handle and starts change tracking. get hands out one DAO_Impl per database, built on
 * first use.
 */
package com.allavex.onethousandonegames.databases.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so the unlocked read in get sees a fully built DAO_Impl.
  private volatile DAO _dAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 1 is the schema version that the helper compares with the version stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // game_id is the primary key, so INSERT OR REPLACE replaces a game saved again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game` (`game_id` INTEGER NOT NULL, `game_name` TEXT, `game_en_name` TEXT, `game_image` TEXT, `game_url` TEXT, `game_type` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `saved_date` INTEGER NOT NULL, PRIMARY KEY(`game_id`))");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops the only table, leaving the file ready for createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `game`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Keeps the opened handle in RoomDatabase's field and starts change tracking before any
        // query runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "5c1d0f3e2b7a4c6d8e9f0a1b2c3d4e5f", "5c1d0f3e2b7a4c6d8e9f0a1b2c3d4e5f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no views or shadow tables; game is the only tracked table.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "game");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row but keeps the table and its schema.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `game`");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DAO.class, DAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DAO get() {
    // Double-checked locking: after the first call the lock is skipped.
    if (_dAO != null) {
      return _dAO;
    } else {
      synchronized(this) {
        if(_dAO == null) {
          _dAO = new DAO_Impl(this);
        }
        return _dAO;
      }
    }
  }
}
