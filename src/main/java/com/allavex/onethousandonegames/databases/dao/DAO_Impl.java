/*
 * Implements DAO against the game table of a Room database. The constructor builds one insertion
 * adapter and two shared delete statements, which later calls reuse. Each write runs its statement
 * inside its own transaction. Each read acquires a RoomSQLiteQuery and maps the cursor column by
 * column into ChannelEntity objects. It then closes the cursor and releases the query in a finally
 * block, so this happens even when mapping fails. No type converters are needed because every
 * column is read as an int, long or String.
 */
package com.allavex.onethousandonegames.databases.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DAO_Impl implements DAO {
  // Every method calls assertNotSuspendingTransaction on this database before it runs any SQL.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChannelEntity> __insertionAdapterOfChannelEntity;

  // Shared statements are acquired for each call and must be released in finally, so later calls
  // can take them again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChannel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChannel;

  // Creates the adapter and both delete statements once per DAO instance, so their SQL is not
  // rebuilt for each call.
  public DAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelEntity = new EntityInsertionAdapter<ChannelEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique or primary key
        // replaces it instead of raising an error. Saving it again therefore refreshes saved_date.
        return "INSERT OR REPLACE INTO `game` (`game_id`,`game_name`,`game_en_name`,`game_image`,`game_url`,`game_type`,`category_id`,`saved_date`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
        stmt.bindLong(1, value.game_id);
        if (value.game_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.game_name);
        }
        if (value.game_en_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.game_en_name);
        }
        if (value.game_image == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.game_image);
        }
        if (value.game_url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.game_url);
        }
        // The int fields are widened to long for bindLong; saved_date is already a long.
        stmt.bindLong(6, value.game_type);
        stmt.bindLong(7, value.category_id);
        stmt.bindLong(8, value.saved_date);
      }
    };
    // Only the SQL text is fixed here; deleteChannel binds the ? on each call.
    this.__preparedStmtOfDeleteChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM game WHERE game_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM game";
        return _query;
      }
    };
  }

  @Override
  public void insertChannel(final ChannelEntity game) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only when setTransactionSuccessful was reached. If the
    // insert throws, it rolls back instead.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelEntity.insert(game);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChannel(final String game_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChannel.acquire();
    int _argIndex = 1;
    // A null id binds NULL. Since game_id = NULL is never true in SQL, that call deletes nothing.
    if (game_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, game_id);
    }
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the count of removed rows, but it is not passed on, so
        // callers cannot tell whether the id matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs after the transaction ends, even when the delete throws, so the shared statement is
      // always given back.
      __preparedStmtOfDeleteChannel.release(_stmt);
    }
  }

  @Override
  public void deleteAllChannel() {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, transaction and release order as deleteChannel, but binds no
    // argument and clears every row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChannel.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllChannel.release(_stmt);
    }
  }

  @Override
  public List<ChannelEntity> getAllChannel() {
    // Newest rows come first: rows saved at 1000 and 2000 ms are returned as 2000, then 1000.
    final String _sql = "SELECT * FROM game ORDER BY saved_date DESC";
    // The 0 is the number of ? arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once before the loop. getColumnIndexOrThrow fails at once if
      // the table lacks a column, rather than letting wrong data be read.
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
      final int _cursorIndexOfGameEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_en_name");
      final int _cursorIndexOfGameImage = CursorUtil.getColumnIndexOrThrow(_cursor, "game_image");
      final int _cursorIndexOfGameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "game_url");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfSavedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_date");
      // The list is sized to the row count so it never has to grow. An empty table gives an empty
      // list, never null.
      final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelEntity _item;
        _item = new ChannelEntity();
        _item.game_id = _cursor.getInt(_cursorIndexOfGameId);
        // A stored NULL stays null here, replacing the empty-string default the field had on
        // construction.
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _item.game_name = null;
        } else {
          _item.game_name = _cursor.getString(_cursorIndexOfGameName);
        }
        if (_cursor.isNull(_cursorIndexOfGameEnName)) {
          _item.game_en_name = null;
        } else {
          _item.game_en_name = _cursor.getString(_cursorIndexOfGameEnName);
        }
        if (_cursor.isNull(_cursorIndexOfGameImage)) {
          _item.game_image = null;
        } else {
          _item.game_image = _cursor.getString(_cursorIndexOfGameImage);
        }
        if (_cursor.isNull(_cursorIndexOfGameUrl)) {
          _item.game_url = null;
        } else {
          _item.game_url = _cursor.getString(_cursorIndexOfGameUrl);
        }
        _item.game_type = _cursor.getInt(_cursorIndexOfGameType);
        _item.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        // The new ChannelEntity was stamped with the current time, and this line replaces that
        // with the save time stored in the row.
        _item.saved_date = _cursor.getLong(_cursorIndexOfSavedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the query goes back to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getChannelCount() {
    // COUNT(game_id) skips rows whose game_id is NULL.
    final String _sql = "SELECT COUNT(game_id) FROM game";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // COUNT without GROUP BY always yields exactly one non-null row, so an empty table returns 0
      // and the null branches are not reached.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChannelEntity getChannel(final String game_id) {
    // LIMIT 1 means only the first match is mapped. With no match, or with a null id bound as
    // NULL, moveToFirst fails and the method returns null.
    final String _sql = "SELECT * FROM game WHERE game_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (game_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, game_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
      final int _cursorIndexOfGameEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_en_name");
      final int _cursorIndexOfGameImage = CursorUtil.getColumnIndexOrThrow(_cursor, "game_image");
      final int _cursorIndexOfGameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "game_url");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfSavedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_date");
      final ChannelEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ChannelEntity();
        _result.game_id = _cursor.getInt(_cursorIndexOfGameId);
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _result.game_name = null;
        } else {
          _result.game_name = _cursor.getString(_cursorIndexOfGameName);
        }
        if (_cursor.isNull(_cursorIndexOfGameEnName)) {
          _result.game_en_name = null;
        } else {
          _result.game_en_name = _cursor.getString(_cursorIndexOfGameEnName);
        }
        if (_cursor.isNull(_cursorIndexOfGameImage)) {
          _result.game_image = null;
        } else {
          _result.game_image = _cursor.getString(_cursorIndexOfGameImage);
        }
        if (_cursor.isNull(_cursorIndexOfGameUrl)) {
          _result.game_url = null;
        } else {
          _result.game_url = _cursor.getString(_cursorIndexOfGameUrl);
        }
        _result.game_type = _cursor.getInt(_cursorIndexOfGameType);
        _result.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        // Replaces the construction-time saved_date with the stored one, as in getAllChannel.
        _result.saved_date = _cursor.getLong(_cursorIndexOfSavedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed, since every field maps directly to an int, long or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
