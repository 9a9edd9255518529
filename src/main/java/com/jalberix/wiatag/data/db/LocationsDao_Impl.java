/*
 * Stores and reads MessageEntity rows of the SQLite table events through Room. It offers a batch
 * insert, whole-table updates and deletes, deletes by a list of ids, a row count, and two reads of
 * all rows ordered newest time first. The constructor prepares one insertion adapter and two
 * shared statements on the same RoomDatabase, and every method goes through that database. Every
 * write runs inside a transaction that commits only if setTransactionSuccessful is reached before
 * endTransaction. The insert binds 26 positional parameters from entity getters, and both reads
 * map the same 26 columns back, so the column list, bind indices and constructor argument order
 * must always change together.
 */
package com.jalberix.wiatag.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract LocationsDao on top of one RoomDatabase; each public method is a single
 * query or statement, and none of them keeps state between calls beyond the reusable statements
 * prepared in the constructor.
 */
@SuppressWarnings("unchecked")
public final class LocationsDao_Impl extends LocationsDao {
  /**
   * Database every statement compiles against and every transaction is opened on; the same
   * instance is passed to the adapter and shared statements so they join its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert once and binds a MessageEntity into it per row; used only by
   * insertMessages.
   */
  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  /**
   * Reusable update that flips isSent on every row; acquire and release must stay paired so the
   * next caller can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAllSent;

  /**
   * Reusable delete of the whole table, acquired and released in clearTable like the statement
   * above.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public LocationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 26 follow the column order here, which the bind method below must
        // match index for index. OR ABORT makes a constraint clash throw instead of replacing a
        // row. For the id, nullif turns 0 into NULL, so an entity with id 0 inserts a NULL key
        // instead of a literal 0, and SQLite picks a new rowid when id is its integer primary key.
        return "INSERT OR ABORT INTO `events` (`type`,`textValue`,`intValue`,`paramName`,`paramsInJson`,`imagePath`,`isNeedToResize`,`status`,`statusId`,`latitude`,`longitude`,`altitude`,`speed`,`time`,`horizontalAccuracy`,`satellites`,`bearing`,`lbs_mcc`,`lbs_mnc`,`lbs_cid`,`lbs_lac`,`batteryLevel`,`isBeaconAvailable`,`isSent`,`isMockLocation`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // Each nullable wrapper field gets bindNull when absent, because unboxing a null Integer,
        // Double or String for the typed bind calls would throw.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getType());
        }
        if (value.getTextValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTextValue());
        }
        if (value.getIntValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIntValue());
        }
        if (value.getParamName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParamName());
        }
        if (value.getParamsInJson() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParamsInJson());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePath());
        }
        // The Boolean is stored as 1 or 0, and a null Boolean stays SQL NULL, so the read side can
        // restore all three states. For example, true is bound as 1, and a null value is bound as
        // NULL rather than 0.
        final Integer _tmp;
        if (value.isNeedToResize() == null) {
          _tmp = null;
        } else {
          _tmp = value.isNeedToResize() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getStatusId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStatusId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getLongitude());
        }
        if (value.getAltitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getAltitude());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getSpeed());
        }
        if (value.getTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTime());
        }
        if (value.getHorizontalAccuracy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getHorizontalAccuracy());
        }
        if (value.getSatellites() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getSatellites());
        }
        if (value.getBearing() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getBearing());
        }
        if (value.getLbs_mcc() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLbs_mcc());
        }
        if (value.getLbs_mnc() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getLbs_mnc());
        }
        if (value.getLbs_cid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getLbs_cid());
        }
        if (value.getLbs_lac() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getLbs_lac());
        }
        if (value.getBatteryLevel() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getBatteryLevel());
        }
        if (value.isBeaconAvailable() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.isBeaconAvailable());
        }
        // isSent is a primitive boolean, so it is always bound as 1 or 0 and never NULL.
        // setAllSent and the readers depend on that same 1/0 encoding.
        final int _tmp_1;
        _tmp_1 = value.isSent() ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
        // isMockLocation is already an integer and is bound unchanged, with no null check, so any
        // value the entity holds reaches the column as is.
        stmt.bindLong(25, value.isMockLocation());
        // Binds the raw id, which the nullif in the insert text turns into NULL when it is 0.
        stmt.bindLong(26, value.getId());
      }
    };
    this.__preparedStmtOfSetAllSent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the single parameter, 1 or 0, is written to every row in
        // the table.
        final String _query = "UPDATE events SET isSent= ? ";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row; whether rowids restart afterwards depends on the table's own
        // declaration.
        final String _query = "DELETE FROM events";
        return _query;
      }
    };
  }

  /**
   * Inserts the list in one transaction and returns the rowids SQLite assigned, in the same order
   * as the input. If any row throws, for example on an ABORT conflict, setTransactionSuccessful is
   * skipped and the whole batch rolls back.
   */
  @Override
  public List<Long> insertMessages(final List<MessageEntity> messages) {
    // Room's guard against running this blocking call from inside a suspending transaction
    // context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMessageEntity.insertAndReturnIdsList(messages);
      // Marking success must come after the last insert; endTransaction in finally commits only
      // when this flag was set, and otherwise rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setAllSent(final boolean sent) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the cached compiled statement when no other caller holds it; release in
    // finally returns it even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllSent.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Encodes the flag the same way the insert binds isSent, so readers that test for a nonzero
    // value see it correctly.
    _tmp = sent ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllSent.release(_stmt);
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  /**
   * Returns LiveData holding every row, newest time first. Room reruns the query whenever the
   * events table is invalidated by a write made through this database, so observers get a fresh
   * list after each insert, update or delete. Rows with a NULL time sort last, because SQLite
   * orders NULL below every value and the query sorts descending.
   */
  @Override
  public LiveData<List<MessageEntity>> getMessagesLiveData() {
    final String _sql = "SELECT `events`.`type` AS `type`, `events`.`textValue` AS `textValue`, `events`.`intValue` AS `intValue`, `events`.`paramName` AS `paramName`, `events`.`paramsInJson` AS `paramsInJson`, `events`.`imagePath` AS `imagePath`, `events`.`isNeedToResize` AS `isNeedToResize`, `events`.`status` AS `status`, `events`.`statusId` AS `statusId`, `events`.`latitude` AS `latitude`, `events`.`longitude` AS `longitude`, `events`.`altitude` AS `altitude`, `events`.`speed` AS `speed`, `events`.`time` AS `time`, `events`.`horizontalAccuracy` AS `horizontalAccuracy`, `events`.`satellites` AS `satellites`, `events`.`bearing` AS `bearing`, `events`.`lbs_mcc` AS `lbs_mcc`, `events`.`lbs_mnc` AS `lbs_mnc`, `events`.`lbs_cid` AS `lbs_cid`, `events`.`lbs_lac` AS `lbs_lac`, `events`.`batteryLevel` AS `batteryLevel`, `events`.`isBeaconAvailable` AS `isBeaconAvailable`, `events`.`isSent` AS `isSent`, `events`.`isMockLocation` AS `isMockLocation`, `events`.`id` AS `id` FROM events ORDER BY time DESC";
    // Zero bind arguments, because the query takes no parameters; the statement is kept for the
    // LiveData's lifetime rather than released after one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists which tables trigger a rerun. The false flag means the callable is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"events"}, false, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        // Each rerun opens a new cursor from the same statement; the cursor is closed in finally,
        // but the statement is not, because later reruns still need it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per query rather than per row; a missing alias
          // throws here before any row is read.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "textValue");
          final int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intValue");
          final int _cursorIndexOfParamName = CursorUtil.getColumnIndexOrThrow(_cursor, "paramName");
          final int _cursorIndexOfParamsInJson = CursorUtil.getColumnIndexOrThrow(_cursor, "paramsInJson");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfIsNeedToResize = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedToResize");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfHorizontalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAccuracy");
          final int _cursorIndexOfSatellites = CursorUtil.getColumnIndexOrThrow(_cursor, "satellites");
          final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
          final int _cursorIndexOfLbsMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "lbs_mcc");
          final int _cursorIndexOfLbsMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "lbs_mnc");
          final int _cursorIndexOfLbsCid = CursorUtil.getColumnIndexOrThrow(_cursor, "lbs_cid");
          final int _cursorIndexOfLbsLac = CursorUtil.getColumnIndexOrThrow(_cursor, "lbs_lac");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
          final int _cursorIndexOfIsBeaconAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeaconAvailable");
          final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final int _cursorIndexOfIsMockLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isMockLocation");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the row count, so an empty table yields an empty list and never null.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpTextValue;
            // String columns need no isNull check, because Cursor.getString returns null for a
            // NULL cell.
            _tmpTextValue = _cursor.getString(_cursorIndexOfTextValue);
            final Integer _tmpIntValue;
            if (_cursor.isNull(_cursorIndexOfIntValue)) {
              _tmpIntValue = null;
            } else {
              _tmpIntValue = _cursor.getInt(_cursorIndexOfIntValue);
            }
            final String _tmpParamName;
            _tmpParamName = _cursor.getString(_cursorIndexOfParamName);
            final String _tmpParamsInJson;
            _tmpParamsInJson = _cursor.getString(_cursorIndexOfParamsInJson);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final Boolean _tmpIsNeedToResize;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsNeedToResize)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsNeedToResize);
            }
            // Rebuilds the nullable Boolean: NULL stays null, 0 becomes false, and any other value
            // is true, so a stored 2 would also read as true.
            _tmpIsNeedToResize = _tmp == null ? null : _tmp != 0;
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final Integer _tmpStatusId;
            if (_cursor.isNull(_cursorIndexOfStatusId)) {
              _tmpStatusId = null;
            } else {
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Double _tmpAltitude;
            if (_cursor.isNull(_cursorIndexOfAltitude)) {
              _tmpAltitude = null;
            } else {
              _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            }
            final Float _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final Float _tmpHorizontalAccuracy;
            if (_cursor.isNull(_cursorIndexOfHorizontalAccuracy)) {
              _tmpHorizontalAccuracy = null;
            } else {
              _tmpHorizontalAccuracy = _cursor.getFloat(_cursorIndexOfHorizontalAccuracy);
            }
            final Integer _tmpSatellites;
            if (_cursor.isNull(_cursorIndexOfSatellites)) {
              _tmpSatellites = null;
            } else {
              _tmpSatellites = _cursor.getInt(_cursorIndexOfSatellites);
            }
            final Short _tmpBearing;
            if (_cursor.isNull(_cursorIndexOfBearing)) {
              _tmpBearing = null;
            } else {
              _tmpBearing = _cursor.getShort(_cursorIndexOfBearing);
            }
            final Integer _tmpLbs_mcc;
            if (_cursor.isNull(_cursorIndexOfLbsMcc)) {
              _tmpLbs_mcc = null;
            } else {
              _tmpLbs_mcc = _cursor.getInt(_cursorIndexOfLbsMcc);
            }
            final Integer _tmpLbs_mnc;
            if (_cursor.isNull(_cursorIndexOfLbsMnc)) {
              _tmpLbs_mnc = null;
            } else {
              _tmpLbs_mnc = _cursor.getInt(_cursorIndexOfLbsMnc);
            }
            final Integer _tmpLbs_cid;
            if (_cursor.isNull(_cursorIndexOfLbsCid)) {
              _tmpLbs_cid = null;
            } else {
              _tmpLbs_cid = _cursor.getInt(_cursorIndexOfLbsCid);
            }
            final Integer _tmpLbs_lac;
            if (_cursor.isNull(_cursorIndexOfLbsLac)) {
              _tmpLbs_lac = null;
            } else {
              _tmpLbs_lac = _cursor.getInt(_cursorIndexOfLbsLac);
            }
            final Byte _tmpBatteryLevel;
            if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
              _tmpBatteryLevel = null;
            } else {
              // The column is read as a short and narrowed to a byte, keeping only the low 8 bits;
              // a stored 100 stays 100, but a stored 200 would come back as -56.
              _tmpBatteryLevel = (byte) (_cursor.getShort(_cursorIndexOfBatteryLevel));
            }
            final Integer _tmpIsBeaconAvailable;
            if (_cursor.isNull(_cursorIndexOfIsBeaconAvailable)) {
              _tmpIsBeaconAvailable = null;
            } else {
              _tmpIsBeaconAvailable = _cursor.getInt(_cursorIndexOfIsBeaconAvailable);
            }
            final boolean _tmpIsSent;
            final int _tmp_1;
            // isSent is read without a null check; a NULL cell would come back from getInt as 0
            // and map to false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSent);
            _tmpIsSent = _tmp_1 != 0;
            final int _tmpIsMockLocation;
            _tmpIsMockLocation = _cursor.getInt(_cursorIndexOfIsMockLocation);
            // Constructor arguments follow the column order except id, which the constructor does
            // not take.
            _item = new MessageEntity(_tmpType,_tmpTextValue,_tmpIntValue,_tmpParamName,_tmpParamsInJson,_tmpImagePath,_tmpIsNeedToResize,_tmpStatus,_tmpStatusId,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpSpeed,_tmpTime,_tmpHorizontalAccuracy,_tmpSatellites,_tmpBearing,_tmpLbs_mcc,_tmpLbs_mnc,_tmpLbs_cid,_tmpLbs_lac,_tmpBatteryLevel,_tmpIsBeaconAvailable,_tmpIsSent,_tmpIsMockLocation);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // The id is set after construction, which is why it is read separately from the other
            // columns.
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable itself is garbage collected, since the
      // LiveData may run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MessageEntity> getAllMessages() {
    final String _sql = "SELECT `events`.`type` AS `type`, `events`.`textValue` AS `textValue`, `events`.`intValue` AS `intValue`, `events`.`paramName` AS `paramName`, `events`.`paramsInJson` AS `paramsInJson`, `events`.`imagePath` AS `imagePath`, `events`.`isNeedToResize` AS `isNeedToResize`, `events`.`status` AS `status`, `events`.`statusId` AS `statusId`, `events`.`latitude` AS `latitude`, `events`.`longitude` AS `longitude`, `events`.`altitude` AS `altitude`, `events`.`speed` AS `speed`, `events`.`time` AS `time`, `events`.`horizontalAccuracy` AS `horizontalAccuracy`, `events`.`satellites` AS `satellites`, `events`.`bearing` AS `bearing`, `events`.`lbs_mcc` AS `lbs_mcc`, `events`.`lbs_mnc` AS `lbs_mnc`, `events`.`lbs_cid` AS `lbs_cid`, `events`.`lbs_lac` AS `lbs_lac`, `events`.`batteryLevel` AS `batteryLevel`, `events`.`isBeaconAvailable` AS `isBeaconAvailable`, `events`.`isSent` AS `isSent`, `events`.`isMockLocation` AS `isMockLocation`, `events`.`id` AS `id` FROM events ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not wrapped for cancellation; the cursor and the
    // statement are both released in finally once the list is built.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "textValue");
      final int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intValue");
      final int _cursorIndexOfParamName = CursorUtil.getColumnIndexOrThrow(_cursor, "paramName");
      final int _cursorIndexOfParamsInJson = CursorUtil.getColumnIndexOrThrow(_cursor, "paramsInJson");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsNeedToResize = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedToResize");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfHorizontalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAccuracy");
      final int _cursorIndexOfSatellites = CursorUtil.getColumnIndexOrThrow(_cursor, "satellites");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfLbsMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "lbs_mcc");
      final int _cursorIndexOfLbsMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "lbs_mnc");
      final int _cursorIndexOfLbsCid = CursorUtil.getColumnIndexOrThrow(_cursor, "lbs_cid");
      final int _cursorIndexOfLbsLac = CursorUtil.getColumnIndexOrThrow(_cursor, "lbs_lac");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final int _cursorIndexOfIsBeaconAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeaconAvailable");
      final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
      final int _cursorIndexOfIsMockLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isMockLocation");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageEntity _item;
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpTextValue;
        _tmpTextValue = _cursor.getString(_cursorIndexOfTextValue);
        final Integer _tmpIntValue;
        if (_cursor.isNull(_cursorIndexOfIntValue)) {
          _tmpIntValue = null;
        } else {
          _tmpIntValue = _cursor.getInt(_cursorIndexOfIntValue);
        }
        final String _tmpParamName;
        _tmpParamName = _cursor.getString(_cursorIndexOfParamName);
        final String _tmpParamsInJson;
        _tmpParamsInJson = _cursor.getString(_cursorIndexOfParamsInJson);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final Boolean _tmpIsNeedToResize;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsNeedToResize)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsNeedToResize);
        }
        _tmpIsNeedToResize = _tmp == null ? null : _tmp != 0;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Double _tmpAltitude;
        if (_cursor.isNull(_cursorIndexOfAltitude)) {
          _tmpAltitude = null;
        } else {
          _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        }
        final Float _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        }
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final Float _tmpHorizontalAccuracy;
        if (_cursor.isNull(_cursorIndexOfHorizontalAccuracy)) {
          _tmpHorizontalAccuracy = null;
        } else {
          _tmpHorizontalAccuracy = _cursor.getFloat(_cursorIndexOfHorizontalAccuracy);
        }
        final Integer _tmpSatellites;
        if (_cursor.isNull(_cursorIndexOfSatellites)) {
          _tmpSatellites = null;
        } else {
          _tmpSatellites = _cursor.getInt(_cursorIndexOfSatellites);
        }
        final Short _tmpBearing;
        if (_cursor.isNull(_cursorIndexOfBearing)) {
          _tmpBearing = null;
        } else {
          _tmpBearing = _cursor.getShort(_cursorIndexOfBearing);
        }
        final Integer _tmpLbs_mcc;
        if (_cursor.isNull(_cursorIndexOfLbsMcc)) {
          _tmpLbs_mcc = null;
        } else {
          _tmpLbs_mcc = _cursor.getInt(_cursorIndexOfLbsMcc);
        }
        final Integer _tmpLbs_mnc;
        if (_cursor.isNull(_cursorIndexOfLbsMnc)) {
          _tmpLbs_mnc = null;
        } else {
          _tmpLbs_mnc = _cursor.getInt(_cursorIndexOfLbsMnc);
        }
        final Integer _tmpLbs_cid;
        if (_cursor.isNull(_cursorIndexOfLbsCid)) {
          _tmpLbs_cid = null;
        } else {
          _tmpLbs_cid = _cursor.getInt(_cursorIndexOfLbsCid);
        }
        final Integer _tmpLbs_lac;
        if (_cursor.isNull(_cursorIndexOfLbsLac)) {
          _tmpLbs_lac = null;
        } else {
          _tmpLbs_lac = _cursor.getInt(_cursorIndexOfLbsLac);
        }
        final Byte _tmpBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
          _tmpBatteryLevel = null;
        } else {
          _tmpBatteryLevel = (byte) (_cursor.getShort(_cursorIndexOfBatteryLevel));
        }
        final Integer _tmpIsBeaconAvailable;
        if (_cursor.isNull(_cursorIndexOfIsBeaconAvailable)) {
          _tmpIsBeaconAvailable = null;
        } else {
          _tmpIsBeaconAvailable = _cursor.getInt(_cursorIndexOfIsBeaconAvailable);
        }
        final boolean _tmpIsSent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp_1 != 0;
        final int _tmpIsMockLocation;
        _tmpIsMockLocation = _cursor.getInt(_cursorIndexOfIsMockLocation);
        _item = new MessageEntity(_tmpType,_tmpTextValue,_tmpIntValue,_tmpParamName,_tmpParamsInJson,_tmpImagePath,_tmpIsNeedToResize,_tmpStatus,_tmpStatusId,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpSpeed,_tmpTime,_tmpHorizontalAccuracy,_tmpSatellites,_tmpBearing,_tmpLbs_mcc,_tmpLbs_mnc,_tmpLbs_cid,_tmpLbs_lac,_tmpBatteryLevel,_tmpIsBeaconAvailable,_tmpIsSent,_tmpIsMockLocation);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData query, this statement is used once, so it goes back to Room's pool
      // right after the cursor closes.
      _statement.release();
    }
  }

  @Override
  public long getMessagesCount() {
    final String _sql = "SELECT COUNT(*) FROM events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) always yields one row, so the 0 branch only covers a cursor that unexpectedly
      // returns no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteMessages(final List<Long> idList) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM events where id in (");
    final int _inputSize = idList.size();
    // Adds one comma-separated placeholder per element. For example, ids [4, 7, 9] produce "DELETE
    // FROM events where id in (?,?,?)", and those ids bind to positions 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly instead of through a shared statement, since the text differs whenever the
    // list length does.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : idList) {
      // A null element is bound as NULL; id IN (NULL) matches no row, so it deletes nothing and
      // does not fail.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction opens; only the delete runs inside it, and a failure
    // rolls it back in endTransaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
