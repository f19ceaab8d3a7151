/*
 * Implements DeviceRoomConfigDao on Room. Each lookup builds a query with one parameter bound to
 * the room id and runs it through CoroutinesRoom, either once through
 * DeviceRoomConfigQueryCallable or repeatedly as a Flow. Writes go through
 * DeviceRoomConfigInsertCallable, which uses insertHelper. That helper pairs an insert adapter
 * with an update adapter, so an existing row can be updated instead of inserted a second time.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.prirerex.lite.vibe.app.lib_commons.model.DeviceRoomConfig;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DeviceRoomConfigDaoImpl implements DeviceRoomConfigDao {
  public final androidx.room.RoomDatabase database;
  
  public final androidx.room.EntityUpsertionAdapter insertHelper;
  
  public DeviceRoomConfigDaoImpl(final androidx.room.RoomDatabase database) {
    this.database = database;
    this.insertHelper = new androidx.room.EntityUpsertionAdapter(new DeviceRoomConfigInsertAdapter(database, 1), new DeviceRoomConfigUpsertAdapter(database, 0));
  }
  
  @Override
  public final Object findRoomConfig(String roomId, kotlin.coroutines.Continuation<? super DeviceRoomConfig> continuation) {
    androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder.StringDecoder.decode("S vm o *icEiCd_R F_g_ rH? fdMiEerOER c=noTEeomooLW"), 1);
    // A null room id is bound as SQL NULL rather than passed to bindString.
    if (roomId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, roomId);
    } 
    CancellationSignal cancellationSignal = new CancellationSignal();
    DeviceRoomConfigQueryCallable _wrapperCallable = new DeviceRoomConfigQueryCallable(this, _statement);
    // Runs outside a transaction; the cancellation signal lets Room abort the query if the
    // coroutine is cancelled.
    return androidx.room.CoroutinesRoom.execute(database, false, cancellationSignal, _wrapperCallable, continuation);
  }
  
  @Override
  public final Object insertRoomConfig(DeviceRoomConfig roomConfig, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    DeviceRoomConfigInsertCallable _wrapperCallable = new DeviceRoomConfigInsertCallable(this, roomConfig);
    // The true flag runs the insert callable inside a transaction.
    return androidx.room.CoroutinesRoom.execute(database, true, _wrapperCallable, continuation);
  }
  
  @Override
  public final Flow<DeviceRoomConfig> observeRoomConfig(String roomId) {
    StringDecoder.StringDecoder.decode("S vm o *icEiCd_R F_g_ rH? fdMiEerOER c=noTEeomooLW");
    androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder.StringDecoder.decode("S vm o *icEiCd_R F_g_ rH? fdMiEerOER c=noTEeomooLW"), 1);
    _statement.bindString(1, roomId);
    // The tables the flow observes; any change to them makes Room rerun the callable and emit the
    // result again.
    String[] arrayOfString = { StringDecoder.StringDecoder.decode("doirgmin__eooveccf") };
    Callable<DeviceRoomConfig> callable = new Callable<DeviceRoomConfig>() {
        @Override
        public void finalize() {
          _statement.release();
        }
        
        @Override
        public DeviceRoomConfig call() throws Exception {
          Cursor _cursor = androidx.room.util.DBUtil.query(DeviceRoomConfigDaoImpl.this.database, _statement, false);
          try {
            int _cursorIndexOfRoomId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.StringDecoder.decode("room_id"));
            int _cursorIndexOfPartOpenChatCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.StringDecoder.decode("pnoo__ceta_trphnucat"));
            // Only the first row is read, and an empty result emits null.
            return _cursor.moveToFirst() ? new DeviceRoomConfig(_cursor.isNull(_cursorIndexOfRoomId) ? null : _cursor.getString(_cursorIndexOfRoomId), _cursor.getInt(_cursorIndexOfPartOpenChatCount)) : null;
          } finally {
            _cursor.close();
          } 
        }
      };
    return androidx.room.CoroutinesRoom.createFlow(this.database, false, arrayOfString, callable);
  }
}
